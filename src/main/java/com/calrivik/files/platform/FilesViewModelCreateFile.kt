/*
 * Creates an empty file or a directory, as kind selects, at a unique destination in the model's
 * current directory, then reloads the listing or reports failure.
 */
package com.calrivik.files.platform

import com.calrivik.files.R

import kotlinx.coroutines.CoroutineScope

// kind 0 creates an empty file, any other value creates a directory.
class FilesViewModelCreateFile(
    private val model: FilesViewModel,
    private val name: String,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dest = FilesViewModel.uniqueDestination(model._currentDirectory.value, name.trim())
            val ok = when (kind) {
                0.toByte() -> dest.createNewFile()
                else -> dest.mkdirs()
            }
            // createNewFile and mkdirs return false instead of throwing when nothing is created,
            // so that case gets its own message.
            if (ok) model.loadDirectory()
            else model.emit(model.application.getString(R.string.create_failed))
        } catch (e: Exception) {
            model.emitMoveFailed(e)
        }
    }
}
