/*
 * Draws one row of a lazy file list, showing selection from the UI state, followed by a thin
 * divider.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.HorizontalDivider

@Composable
fun LazyItemScope.DirectoryItemsContent(
    index: Int,
    items: List<FileBrowserItem>,
    state: FilesUiState,
    isReadOnly: Boolean,
    onItemClick: (FileBrowserItem) -> Unit,
    onItemLongClick: (FileBrowserItem) -> Unit,
    model: FilesViewModel
) {
    // index must lie within items, or this lookup throws.
    val item = items[index]
    // Selection is matched by key, so any item sharing a selected entry's key shows as selected.
    val isSelected = state.selectedPaths.any { it.key == item.key }
    DirectoryItem(
        item = item,
        isSelected = isSelected,
        isReadOnly = isReadOnly,
        onClick = { onItemClick(item) },
        onLongClick = { onItemLongClick(item) },
        onToggleSelect = { if(!isReadOnly) model.toggleSelection(item) }
    )
    HorizontalDivider(
        thickness = 0.5f.dp,
        color = MaterialTheme.colorScheme.outlineVariant
    )
}
