/*
 * Suspend lambdas for file work: one renames a file in place and refreshes the listing, the other
 * loads a document's text into the editor model.
 */
package com.calrivik.files.platform

import android.app.Application
import android.net.Uri
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope

class RenameCoroutine(private val f: File, private val newName: String, private val model: FilesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The target keeps the file's current parent, so only the name changes.
            FilesViewModel.atomicMoveTo(f, File(f.parentFile, newName))
            // Reached only when the move did not throw; on failure the selection and listing stay
            // as they were.
            model.clearSelection()
            model.loadDirectory()
        } catch (e: Exception) {
            model.emitMoveFailed(e)
        }
    }
}

// Reads the document as UTF-8 text; an unreadable document starts out empty.
class LoadTextCoroutine(private val application: Application, private val uri: Uri, private val model: TextEditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = try {
            // A null stream falls through to the empty string.
            application.contentResolver.openInputStream(uri)?.use { stream ->
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).readText()
            } ?: ""
        } catch (e: Exception) {
            ""
        }
        model._initialContent.value = content
    }
}
