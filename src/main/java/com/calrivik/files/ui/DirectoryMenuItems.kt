/*
 * Builds the directory screen's overflow-menu entries inside a ColumnScope. Each click does one of
 * three things: it calls a FilesViewModel operation, writes to a MutableState holder shared with
 * the caller (selected item, rename target, copy list, move list), or runs onAction. Which entries
 * appear is decided during composition from the uiState, showAdditional and item captured in the
 * constructor. A new instance is therefore needed to reflect a newer selection.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.DropdownMenuItem

/** Entries of the directory screen's overflow menu; every entry closes the menu through [menuState]. */
internal class DirectoryMenuItemsLambda(
    private val viewModel: FilesViewModel,
    private val uiState: FilesUiState,
    private val showAdditional: Boolean,
    private val item: FileBrowserItem?,
    private val onAction: () -> Unit,
    private val menuState: MutableState<Boolean>,
    private val selectedItemState: MutableState<FileBrowserItem?>,
    private val renameState: MutableState<FileBrowserItem?>,
    private val copyState: MutableState<List<FileBrowserItem>?>,
    private val moveState: MutableState<List<FileBrowserItem>?>,
) {
    /**
     * Delete, Invert selection and Select all are always shown; the other entries depend on the
     * selection and the constructor flags.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            { Text("Delete") },
            {
                viewModel.deleteSelection()
                menuState.value = false
            },
            leadingIcon = { Icon(Icons.Default.Delete, null) },
        )
        DropdownMenuItem(
            { Text("Invert selection") },
            {
                viewModel.invert()
                menuState.value = false
            },
            leadingIcon = { Icon(Icons.Default.Refresh, null) },
        )
        DropdownMenuItem(
            { Text("Select all") },
            {
                viewModel.selectAll()
                menuState.value = false
            },
            leadingIcon = { Icon(Icons.Default.CheckCircle, null) },
        )
        // Entries below only apply when exactly one item is selected
        val selectedItem = uiState.selectedPaths.singleOrNull()
        // Share needs a single selected item that is not a directory, so two selected files or one
        // folder give no Share entry.
        if (selectedItem != null && !selectedItem.isDirectory) {
            DropdownMenuItem(
                { Text("Share") },
                {
                    viewModel.shareFile(selectedItem)
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Share, null) },
            )
        }
        if (selectedItem != null) {
            DropdownMenuItem(
                { Text("Properties") },
                {
                    // Properties only stores the item in selectedItemState; nothing else is
                    // triggered from here.
                    selectedItemState.value = selectedItem
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Info, null) },
            )
            DropdownMenuItem(
                { Text("Rename") },
                {
                    // Rename likewise only records the target in renameState.
                    renameState.value = selectedItem
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Edit, null) },
            )
        }
        // Bookmarking is limited to a single directory with a non-null realFile; a directory item
        // without one gets no entry.
        if (selectedItem != null && selectedItem.isDirectory && selectedItem.realFile != null) {
            DropdownMenuItem(
                { Text("Add bookmark") },
                {
                    viewModel.addBookmark(selectedItem)
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Star, null) },
            )
        }
        if (showAdditional) {
            DropdownMenuItem(
                { Text("Copy") },
                {
                    // toList copies the current selection, so the pending copy list stays fixed if
                    // the selection changes later; clearing moveState drops any pending move in
                    // favour of this copy.
                    copyState.value = uiState.selectedPaths.toList()
                    moveState.value = null
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.List, null) },
            )
        }
        // Folder properties is shown when the constructor's item is non-null, and it delegates to
        // onAction rather than the view model.
        if (item != null) {
            DropdownMenuItem(
                { Text("Folder properties") },
                {
                    onAction()
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Settings, null) },
            )
        }
        // Save here appears only while uiState reports incoming URIs.
        if (uiState.hasIncomingUris) {
            DropdownMenuItem(
                { Text("Save here") },
                {
                    viewModel.saveIncomingUris()
                    menuState.value = false
                },
                leadingIcon = { Icon(Icons.Default.Done, null) },
            )
        }
    }
}
