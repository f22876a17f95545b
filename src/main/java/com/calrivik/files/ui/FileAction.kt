/*
 * The requests the directory screen sends to the model, as a sealed hierarchy, so a when over
 * FileAction can be checked for exhaustiveness. Data classes carry the item, name, query or crumb
 * each request needs.
 */
package com.calrivik.files.ui

import com.calrivik.files.platform.FileBrowserItem

/** What the directory screen asks the model to do. */
sealed class FileAction {
    data class Open(val item: FileBrowserItem) : FileAction()
    data class ToggleSelection(val item: FileBrowserItem) : FileAction()
    data class Search(val query: String) : FileAction()
    data class JumpToCrumb(val crumb: Crumb) : FileAction()
    data class Rename(val item: FileBrowserItem, val newName: String) : FileAction()
    data class CreateFolder(val name: String) : FileAction()
    data class CreateFile(val name: String) : FileAction()
    data class CreateZip(val name: String) : FileAction()
    data class Unzip(val item: FileBrowserItem) : FileAction()
    /**
     * Requests with no payload are single objects, so each one is compared by identity.
     */
    object Back : FileAction()
    object Copy : FileAction()
    object Cut : FileAction()
    object SelectAll : FileAction()
    object ClearClipboard : FileAction()
    object ToggleViewMode : FileAction()
    object ToggleHidden : FileAction()
    object ShowSortDialog : FileAction()
    object CategorySort : FileAction()
}
