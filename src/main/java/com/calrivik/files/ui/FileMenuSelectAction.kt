package com.calrivik.files.ui

import androidx.compose.runtime.MutableState
import com.calrivik.files.platform.FileBrowserItem

/**
 * Every kind value does the same thing: it closes the menu and records item as the selected
 * one.
 */
class FileMenuSelectAction(
    val item: FileBrowserItem,
    val menuState: MutableState<Boolean>,
    val selectedItemState: MutableState<FileBrowserItem?>,
    val kind: Byte
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0.toByte() -> {
                menuState.value = false
                selectedItemState.value = item
            }
            else -> {
                menuState.value = false
                selectedItemState.value = item
            }
        }
    }
}
