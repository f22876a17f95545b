/*
 * Handles Compose drag-and-drop events for the page. Entry, exit and end become a boolean
 * drag-state callback, and dropped clip texts that name existing files become a list handed to
 * onDrop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.files.ui

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import java.io.File

class HomeDirectoryDropTarget(
    private val onDragStateChange: (Boolean) -> Unit,
    private val onDrop: (List<File>) -> Unit,
) : DragAndDropTarget {
    override fun onEntered(event: DragAndDropEvent) {
        onDragStateChange(true)
    }

    override fun onExited(event: DragAndDropEvent) {
        onDragStateChange(false)
    }

    override fun onEnded(event: DragAndDropEvent) {
        onDragStateChange(false)
    }

    override fun onDrop(event: DragAndDropEvent): Boolean {
        // The drag state is cleared first, so the highlighting ends even when the drop is then
        // rejected.
        onDragStateChange(false)

        val clipData = event.dragEvent.clipData ?: return false
        if (clipData.itemCount == 0) return false

        // Keep only dropped texts that name existing files
        val paths = buildList {
            for (index in 0 until clipData.itemCount) {
                val path = clipData.getItemAt(index).text?.toString()?.let(::File)?.takeIf(File::exists)

                if (path != null) {
                    add(path)
                }
            }
        }

        // Returning false reports the drop as not consumed. With three clip items of which one
        // names an existing file, onDrop gets a one-element list and true is returned.
        if (paths.isEmpty()) return false

        onDrop(paths)
        return true
    }
}
