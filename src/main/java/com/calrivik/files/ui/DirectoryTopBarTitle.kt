/*
 * Renders the file browser's top bar title in one of three modes, chosen on each composition from
 * the values passed in: a search field while search is active, a plain category title when
 * showTitle is set, and otherwise a horizontally scrolling breadcrumb row. Search input and
 * breadcrumb taps go straight to the view model, and this class only reads uiState and crumbs. A
 * breadcrumb that points at a real folder outside a zip also accepts dropped files. It highlights
 * while hovered and asks the view model to move the dropped sources into that folder.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.IconChevronRight

class DirectoryTopBarTitle(val uiState: FilesUiState, val viewModel: FilesViewModel, val showTitle: Boolean, val crumbs: List<Crumb>, val dropEnabled: Boolean) {
    @Composable
    operator fun invoke() {
        // Search wins over showTitle: when both are true, only the text field is shown.
        if (uiState.isSearchActive) {
            // Remembered inside the search branch, so leaving search drops it and each new search
            // session gets a fresh requester.
            val focusRequester = remember { FocusRequester() }
            TextField(
                value = uiState.searchQuery,
                onValueChange = { viewModel.onSearchQueryChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = { Text("Search in this folder...") },
                singleLine = true
            )
            // Focus the text field as soon as it appears
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        } else if (showTitle) {
            // A null category title renders as an empty string rather than hiding the Text.
            Text(uiState.categoryTitle.orEmpty(), style = MaterialTheme.typography.titleLarge)
        } else {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                crumbs.forEachIndexed { index, crumb ->
                    // State to track if this breadcrumb is being hovered over
                    val isHovered = remember(crumb) { mutableStateOf(false) }

                    // Dropping is only allowed onto real folders outside of zips
                    val canDrop = dropEnabled && crumb.realFile != null && crumb.zipInternalPath == null

                    Box(
                        modifier = Modifier
                            // Visual cue when dragging over
                            .background(
                                if (isHovered.value) MaterialTheme.colorScheme.primaryContainer.copy(
                                    alpha = 0.5f
                                ) else Color.Transparent,
                                MaterialTheme.shapes.small
                            )
                            .then(
                                // Only add drop target if valid
                                if (canDrop) {
                                    Modifier.dragAndDropTarget(
                                        shouldStartDragAndDrop = { true },
                                        target = remember(crumb.realFile!!.absolutePath) {
                                            HomeDirectoryDropTarget(
                                                { hovered -> isHovered.value = hovered },
                                                { sources -> viewModel.moveFiles(sources = sources, targetDir = crumb.realFile!!) }
                                            )
                                        }
                                    )
                                } else {
                                    Modifier
                                }
                            )
                            .clickable {
                                // Taps navigate whether or not this crumb accepts drops, and the
                                // current uiState is passed along with the crumb.
                                viewModel.navigateTo(crumb, uiState)
                            }
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(crumb.displayName, style = MaterialTheme.typography.titleLarge)
                    }

                    // Chevrons go only between crumbs: with three crumbs, indexes 0 and 1 get one
                    // and index 2 does not, and a single crumb gets none.
                    if (index < crumbs.size - 1) {
                        IconChevronRight(
                            null,
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        }
    }
}
