/*
 * Builds the body of the directory screen. It first filters directories and files by the trimmed
 * search text. It then optionally shows a clipboard bar and lays the matches out as an adaptive
 * grid or a list, depending on the view mode. When nothing matches, it shows a centred message
 * instead. Click and long-click handlers are remembered and passed to the item builders, and the
 * long-click handler also gets the shared menuOpen flag.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.files.R
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.ViewMode

internal class DirectoryContent(
    private val state: FilesUiState,
    private val showPaste: Boolean,
    private val model: FilesViewModel,
    private val isReadOnly: Boolean,
    private val menuOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Trimming makes a query of only spaces act as no query, and matching is a
        // case-insensitive substring test, so " doc " matches "MyDocs.txt".
        val query = state.searchQuery.trim()
        // Directories are concatenated before files, so they come first in the filtered order.
        val filesToShow = (state.directories + state.files).filter {
            query.isEmpty() || it.name.contains(query, ignoreCase = true)
        }

        Column(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The paste bar appears only when the clipboard holds something, pasting is allowed
            // here, nothing is selected and search is not active.
            if (state.clipboardCount > 0 && showPaste && state.selectedPaths.isEmpty() && !state.isSearchActive) {
                Surface(color = MaterialTheme.colorScheme.secondaryContainer) {
                    ClipboardBar(state, model)
                }
            }
            // Handlers are rebuilt only when their remember keys change; the long-click one keys
            // on isReadOnly and model.
            val onItemClick = remember(state, model) { itemClickHandler(state, model) }
            val onItemLongClick = remember(isReadOnly, model) { itemLongClickHandler(isReadOnly, model, menuOpen) }
            if (filesToShow.isEmpty()) {
                // weight(1f) lets the message, grid or list take the height left below the
                // optional clipboard bar.
                Box(Modifier.weight(1f).fillMaxWidth(), Alignment.Center) {
                    Text(stringResource(R.string.no_files), color = MaterialTheme.colorScheme.outline)
                }
            } else if (state.viewMode == ViewMode.GRID) {
                // Adaptive cells fit as many columns of at least 104dp as the width allows, for
                // example three on a 360dp-wide screen, since 360 / 104 is about 3.5.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(104.dp),
                    modifier = Modifier.weight(1f).fillMaxWidth()
                ) {
                    directoryScreenGridItems(filesToShow, state, onItemClick, onItemLongClick)
                }
            } else {
                LazyColumn(modifier = Modifier.weight(1f)) {
                    directoryScreenListItems(filesToShow, state, isReadOnly, onItemClick, onItemLongClick, model)
                }
            }
        }
    }

}
