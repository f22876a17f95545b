package com.calrivik.files.platform

import java.io.File
import kotlin.io.copyRecursively
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineScope

class PasteHereCoroutine(private val sources: List<File>, private val isCut: Boolean, private val model: FilesViewModel, private val target: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var failure: Exception? = null
        for (src in sources) {
            try {
                // A source that no longer exists is skipped silently and never counts as a
                // failure.
                if (!src.exists()) continue
                if (src.absolutePath == target.absolutePath) {
                    continue
                }
                // A cut entry already in the target folder stays as it is.
                if (isCut && src.parentFile?.absolutePath == target.absolutePath) continue
                // A folder cannot be pasted into one of its own subfolders.
                if (target.absolutePath.startsWith(src.absolutePath + "/")) {
                    // The added "/" keeps a sibling such as /a/bc from counting as inside /a/b.
                    continue
                }
                val dest = FilesViewModel.uniqueDestination(target, src.name)
                if (isCut) FilesViewModel.atomicMoveTo(src, dest)
                else if (src.isDirectory) src.copyRecursively(dest, overwrite = false)
                else src.copyTo(dest, overwrite = false)
            } catch (e: Exception) {
                // Keep going with the other entries; only the last failure is reported.
                failure = e
            }
        }
        // Cut clears the clipboard even when some entries failed or were skipped.
        if (isCut) model.clearClipboard()
        // Reloading before the error is reported lets the listing show what did get pasted.
        model.loadDirectory()
        if (failure != null) model.emitMoveFailed(failure)
    }
}
