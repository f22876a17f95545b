/*
 * Turns a byte code into one home-screen action on FilesViewModel, run on each invoke. Codes 3 and
 * 6 read selection or clipboard state first, skip zip mode, and hand file work to an IO coroutine
 * in the model's scope.
 */
package com.calrivik.files.ui

import androidx.lifecycle.viewModelScope
import com.calrivik.files.platform.FileCategory
import com.calrivik.files.platform.FilesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind picks the action; any value outside 0 to 11 opens internal storage.
 */
class HomeScreenModelAction(private val model: FilesViewModel, private val kind: Byte) : () -> Unit {
    override fun invoke() { when (kind.toInt()) { 0 -> model.openCategory(FileCategory.IMAGES)
1 -> model.setSearchActive(false)
2 -> model.clearSelection()
3 -> if (!model.isZipMode()) {
                // Only entries backed by a real file on disk are taken
                val paths = model.selectedPaths.value.mapNotNull { it.realFile }
                // Paths are collected before launching, so sharing uses the selection as of this
                // call.
                model.viewModelScope.launch(Dispatchers.IO, block = { shareFiles(paths, model) })
            }
4 -> model.saveIncomingUris()
5 -> model.setSearchActive(true)
6 -> if (!model.isZipMode()) {
                // Clipboard, cut flag and target directory are read here, before the IO launch, so
                // later state changes do not affect this paste.
                val selection = model.clipboard.value
                if (selection.isNotEmpty()) {
                    val targetDir = model.currentDirectory.value
                    val cut = model.clipboardIsCut.value
                    model.viewModelScope.launch(Dispatchers.IO, block = { pasteHere(selection, cut, model, targetDir) })
                }
            }
7 -> model.clearClipboard()
8 -> model.openCategory(FileCategory.VIDEOS)
9 -> model.openCategory(FileCategory.AUDIO)
10 -> model.openCategory(FileCategory.DOCUMENTS)
11 -> model.openCategory(FileCategory.DOWNLOADS)
 else -> model.openInternalStorage() } }
}
