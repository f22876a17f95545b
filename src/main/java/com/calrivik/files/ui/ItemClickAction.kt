/*
 * Binds one FileBrowserItem to a callback, so a no-argument click handler can pass it along.
 */
package com.calrivik.files.ui

import com.calrivik.files.platform.FileBrowserItem

import kotlin.Unit

class ItemClickAction(
    val onItemClick: (FileBrowserItem) -> Unit,
    val child: FileBrowserItem
) : Function0<Unit> {
    override operator fun invoke() = onItemClick.invoke(child)
}
