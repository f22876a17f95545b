package com.calrivik.files.ui

import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState

import java.io.File

// Files carried by a drag: the whole selection if the item is part of it, else only the item.
class SelectedFilesProvider(
    val isReadOnly: Boolean,
    val state: FilesUiState,
    val child: FileBrowserItem
) : Function0<List<File>> {
    override operator fun invoke(): List<File> {
        val selectedPaths = state.selectedPaths
        // Read-only locations offer nothing to drag.
        if (isReadOnly) return emptyList()
        if (selectedPaths.isNotEmpty() && selectedPaths.any { it.key == child.key }) {
            // Selected entries without a real file are left out, so this list can be shorter than
            // the selection.
            return selectedPaths.mapNotNull { it.realFile }.toList()
        } else {
            val realFile = child.realFile
            return if (realFile != null) listOf(realFile) else emptyList()
        }
    }
}
