/*
 * Runs one of four file jobs as a suspend function: moving files into a directory, creating a
 * uniquely named empty file for a document picker, saving content URIs into a directory, or
 * writing editor text to a URI. Move and save jobs report errors through emitMoveFailed and reload
 * the directory. The picker job returns the created File or null. The editor job updates
 * _initialContent only after the write returns normally.
 */
package com.calrivik.files.platform

import android.app.Application
import android.net.Uri
import android.widget.Toast

import com.calrivik.files.R

import androidx.lifecycle.viewModelScope

import com.calrivik.files.data.saf.DocumentPickerActivity

import java.io.File
import java.io.OutputStreamWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each constructor fixes kind and packs its arguments into the four untyped fields. invoke
 * casts them back by kind, so a field's type depends on which constructor ran.
 */
class FilesViewModelMoveFiles : suspend (CoroutineScope) -> Any? {
    /**
     * Constructors set only 0, 2, 3 or 4; invoke runs the editor write for any value other than 0,
     * 2 and 3.
     */
    private val kind: Byte
    private val sources: Any?
    private val owner: Any?
    private val canMove: Any?
    private val target: Any?

    constructor(
        sources: List<File>,
        owner: FilesViewModel,
        canMove: (File) -> Boolean,
        target: File,
    ) {
        this.kind = 0.toByte()
        this.sources = sources
        this.owner = owner
        this.canMove = canMove
        this.target = target
    }

    constructor(
        activity: DocumentPickerActivity,
        directory: File,
        fileName: String,
    ) {
        this.kind = 2.toByte()
        this.sources = null
        this.owner = activity
        this.canMove = fileName
        this.target = directory
    }

    constructor(
        uris: List<Uri>,
        owner: FilesViewModel,
        application: Application,
        targetDir: File,
    ) {
        this.kind = 3.toByte()
        this.sources = uris
        this.owner = owner
        this.canMove = application
        this.target = targetDir
    }

    constructor(
        application: Application,
        outputUri: Uri,
        editor: TextEditorViewModel,
        text: String,
    ) {
        this.kind = 4.toByte()
        this.sources = application
        this.owner = outputUri
        this.canMove = editor
        this.target = text
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0.toByte() -> {
                val files = sources as List<File>
                val canMove = canMove as (File) -> Boolean
                val target = target as File
                val model = owner as FilesViewModel
                // moved records whether at least one move succeeded; lastError holds only the
                // latest failure, so one message is emitted however many moves fail.
                var moved = false
                var lastError: Exception? = null
                for (f in files) {
                    // Files the predicate rejects are skipped and count neither as moved nor as
                    // failed.
                    if (canMove(f)) {
                        try {
                            // Each file keeps its name under target, and a thrown move does not
                            // stop the loop.
                            FilesViewModel.atomicMoveTo(f, File(target, f.name))
                            moved = true
                        } catch (e: Exception) {
                            lastError = e
                        }
                    }
                }
                // Selection is cleared and the listing reloaded whenever any file moved, even if
                // others failed.
                if (moved) {
                    model.clearSelection()
                    model.loadDirectory()
                }
                lastError?.let { model.emitMoveFailed(it) }
                Unit
            }
            2.toByte() -> {
                val directory = target as File
                val fileName = canMove as String
                var file = File(directory, fileName)
                // Append " (n)" before the extension until the name is free.
                if (file.exists()) {
                    // dot > 0 keeps a leading dot in the base, so ".bashrc" becomes ".bashrc (1)",
                    // while "a.txt" becomes "a (1).txt", then "a (2).txt".
                    val dot = fileName.lastIndexOf('.')
                    val base = if (dot > 0) fileName.substring(0, dot) else fileName
                    val extension = if (dot > 0) fileName.substring(dot) else ""
                    var counter = 1
                    while (file.exists()) {
                        file = File(directory, "$base ($counter)$extension")
                        counter++
                    }
                }
                try {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                } catch (e: Throwable) {
                    // A failed creation is reported through the null result below.
                }
                // A false createNewFile still yields the file if it exists by this check.
                if (file.exists()) file else null
            }
            3.toByte() -> {
                val uris = sources as List<Uri>
                val model = owner as FilesViewModel
                val context = canMove as Application
                val targetDir = target as File
                var failure: Exception? = null
                for (uri in uris) {
                    try {
                        // A failing URI records its exception and the loop goes on with the rest,
                        // keeping only the last failure.
                        FilesViewModel.saveUriToPath(context, uri, targetDir)
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Pending incoming URIs are cleared and the listing reloaded whether or not a save
                // failed.
                model._incomingUris.value = null
                model.loadDirectory()
                // The success message is emitted from a new coroutine in viewModelScope, so invoke
                // returns without waiting for it.
                if (failure != null) model.emitMoveFailed(failure)
                else model.viewModelScope.launch(
                    block = { model.emit(context.getString(R.string.files_saved)) },
                )
                Unit
            }
            else -> {
                val uri = owner as Uri
                val context = sources as Application
                val text = target as String
                // On a thrown write error, the error is shown and this returns before
                // _initialContent is touched, so it keeps its previous value. "wt" truncates, so
                // a shorter text leaves none of the old bytes behind.
                try {
                    // A null stream skips the write without an error, and _initialContent is still
                    // set below.
                    context.contentResolver.openOutputStream(uri, "wt")?.use { out ->
                        OutputStreamWriter(out, Charsets.UTF_8).use { writer -> writer.write(text) }
                    }
                } catch (e: Exception) {
                    (canMove as TextEditorViewModel).viewModelScope.launch {
                        // viewModelScope runs on the main thread, where the toast is shown.
                        Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                    }
                    return Unit
                }
                (canMove as TextEditorViewModel)._initialContent.value = text
                Unit
            }
        }
    }
}
