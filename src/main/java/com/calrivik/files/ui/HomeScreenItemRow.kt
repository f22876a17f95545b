/*
 * Renders the home-list row for the item at an index, with its name, its size as a short file size
 * when known, and a tap that passes the item to openItem.
 */
package com.calrivik.files.ui

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel

internal class HomeScreenItemRow(private val items: List<FileBrowserItem>, private val viewModel: FilesViewModel, private val context: Context) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // A null size leaves the subtitle null.
        val subtitle = item.size?.let { Formatter.formatShortFileSize(context, it.toLong()) }
        // Keyed on item and viewModel, so recompositions reuse one click lambda until either
        // changes.
        val onClick = remember(item, viewModel) {
            { openItem(item, viewModel) }
        }
        HomeRow({ itemIcon(item) }, item.name, subtitle, onClick)
    }
}
