/*
 * Builds each cell of a lazy file grid: it takes the item at the cell index, marks it selected
 * when a selected path has the same key, and passes GridItem click and long-click handlers that
 * hand that item to the caller's callbacks.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState

import kotlin.Unit

class GridItemContent(
    val items: ArrayList<FileBrowserItem>,
    val state: FilesUiState,
    val onItemClick: (FileBrowserItem) -> Unit,
    val onItemLongClick: (FileBrowserItem) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyGridItemScope, p2: Int, composer: Composer, changed: Int) {
        // Starts from the caller's flags and adds whether the scope and the index changed, so the
        // skip check sees both.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(p2)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x93) != 146)) {
            val item = items[p2]
            composer.startReplaceGroup(-1540294579)
            // Selection is matched by key, not by object identity.
            val isSelected = state.selectedPaths.any { it.key == item.key }
            // Rebuilt only when the callback or the item instance changes, so unchanged cells keep
            // the same handler objects.
            val onClick = composer.cache(composer.changed(onItemClick) or composer.changedInstance(item)) {
                ItemClickAction(onItemClick, item)
            }
            val onLongClick = composer.cache(composer.changed(onItemLongClick) or composer.changedInstance(item)) {
                ItemClickAction(onItemLongClick, item)
            }
            GridItem(item, isSelected, onClick, onLongClick, composer, 8)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
