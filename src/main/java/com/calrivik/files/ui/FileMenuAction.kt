/*
 * Acts as a file menu entry shaped as a function object, so it can be passed wherever a () -> Unit
 * is expected. Opening turns the file into a content URI through the app's FileProvider, wraps a
 * VIEW intent in a chooser and starts it on the view model's scope. Bookmarking adds the absolute
 * path to a string set in the view model's preferences, reloads the view model's bookmark state
 * and emits a message.
 */
package com.calrivik.files.ui

import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.calrivik.files.R
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel
import kotlinx.coroutines.launch

/**
 * kind picks the action: 0 opens the file in another app through a chooser, and any other value
 * bookmarks it. Both close the menu first and do nothing more when realFile is null.
 */
class FileMenuAction(val viewModel: FilesViewModel, val item: FileBrowserItem, val menuState: MutableState<Boolean>, val kind: Byte) :
    Function0<Unit> {
    override operator fun invoke() {
        when(kind) {
            0.toByte() -> {
                menuState.value = false
                val context = viewModel.application
                val file = item.realFile
                if (file != null) {
                    val uri = try {
                        // getUriForFile throws when the file lies outside the paths configured for
                        // this authority; the failure is reported through emitMoveFailed and
                        // nothing is started.
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            file
                        )
                    } catch (e: Exception) {
                        viewModel.emitMoveFailed(e)
                        return
                    }

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                        setDataAndType(uri, mime ?: "*/*")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    val chooser = Intent.createChooser(intent, null)
                    // The context is the Application, not an Activity, so the chooser needs
                    // NEW_TASK.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    viewModel.viewModelScope.launch {
                        viewModel.tryStartActivity(chooser)
                    }
                }
            }
            else -> {
                menuState.value = false
                val file = item.realFile
                if (file != null) {
                    val prefs = viewModel.prefs
                    // Copied because the set SharedPreferences returns must not be changed in
                    // place; a duplicate path is absorbed by the set, but the message still shows.
                    val bookmarks = prefs.getStringSet("bookmarks", emptySet())?.toMutableSet() ?: mutableSetOf()
                    bookmarks.add(file.absolutePath)
                    prefs.edit { putStringSet("bookmarks", bookmarks) }
                    viewModel._bookmarks.value = viewModel.loadBookmarks()
                    viewModel.emit(viewModel.application.getString(R.string.bookmark_added))
                }
            }
        }
    }
}
