package com.calrivik.files.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.dp
import com.calrivik.files.data.saf.DocumentPickerActivity
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.library.ui.HorizontalDivider

/**
 * Supplies the content of one picker row; selected holds the keys of the selected items.
 */
internal class DocumentPickerItemRow(private val items: List<FileBrowserItem>, private val activity: DocumentPickerActivity, private val selected: SnapshotStateMap<String, Boolean>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // An item counts as selected when its key is present in the map, whatever Boolean is
        // stored.
        val isSelected = selected.containsKey(item.key)
        // The lambda is rebuilt only when the item or activity changes.
        val onClick = remember(item, activity) {
            { selectItem(item, activity, selected) }
        }
        activity.PickerRow(item, isSelected, onClick)
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant, thickness = 0.5.dp)
    }
}

/** A tap on a picker row: a folder opens, a file is returned or its selection toggled. */
fun selectItem(item: FileBrowserItem, activity: DocumentPickerActivity, selected: SnapshotStateMap<String, Boolean>) = activity.open(item)
