/*
 * Calls moveFiles on the view model only when every check below passes; if any check fails, the
 * list is ignored and nothing is reported.
 */
package com.calrivik.files.ui

import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel

import java.io.File

import kotlin.Unit

// Moves files dropped onto a writable directory entry into that directory.
class MoveFilesHandler(
    val isReadOnly: Boolean,
    val child: FileBrowserItem,
    val actions: FilesViewModel
) : Function1<List<File>, Unit> {
    override operator fun invoke(files: List<File>) {
        if (!isReadOnly && child.isDirectory) {
            val realFile = child.realFile
            if (realFile != null) {
                // Checks the file on disk as well as the entry flag, so an entry marked as a
                // directory whose real file is not one is skipped.
                if (!actions.isZipMode() && realFile.isDirectory) {
                    actions.moveFiles(files, realFile)
                }
            }
        }
    }
}
