/*
 * Runs one tap on a file browser item against FilesViewModel, and kind picks the path. The
 * bookmark kinds work through the view model's preferences and its bookmark state. Any other kind
 * hands the item to the view model to open or install.
 */
package com.calrivik.files.ui

import androidx.core.content.edit
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel

/**
 * The action depends on kind: 0 opens the bookmark, 1 removes it, and any other value opens or
 * installs the item.
 */
class FileItemAction(
    val item: FileBrowserItem,
    val model: FilesViewModel,
    val kind: Byte
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0.toByte() -> {
                item.realFile?.let { model.openBookmark(it) }
            }
            1.toByte() -> {
                item.realFile?.let { file ->
                    val set =
                        model.prefs.getStringSet("bookmarks", emptySet())
                            .orEmpty()
                            .toMutableSet()
                    // The stored set is copied before the path is removed, because
                    // SharedPreferences forbids editing the set it returns. A path that is not in
                    // the set is still written back, and the list is still reloaded.
                    set.remove(file.absolutePath)
                    model.prefs.edit(commit = false) {
                        putStringSet("bookmarks", set)
                    }
                    model._bookmarks.value = model.loadBookmarks()
                }
            }
            else -> {
                // An .apk name in any letter case with no real file falls through to openFile.
                if (item.name.endsWith(".apk", ignoreCase = true) && item.realFile != null) {
                    model.installApk(item)
                } else {
                    model.openFile(item)
                }
            }
        }
    }
}
