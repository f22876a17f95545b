/*
 * Runs one action of the directory screen's menu each time the object is invoked, picked by the
 * kind byte given at construction. Every branch sets the shared menu state to false, which closes
 * the menu. The actions toggle hidden files, select everything, set the sort order, switch between
 * list and grid view, fill the clipboard for copy or cut, share files, save incoming URIs, or
 * record that notifications were prompted. Hidden-file and view-mode choices are written both to
 * the model's flows and to prefs; the other branches act only on the model.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.calrivik.files.R
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.OpenFileEmitter
import com.calrivik.files.platform.ViewMode
import java.io.File
import kotlinx.coroutines.launch

/**
 * Menu actions, chosen by kind. Most first close their menu.
 */
class DirectoryMenuAction(
    val model: FilesViewModel,
    val state: MutableState<Boolean>,
    val kind: Byte
) : Function0<Unit> {

    override fun invoke() {
        // Kind is widened to Int; 9 and every value not matched above take the same path,
        // recording the notification prompt.
        when (kind.toInt()) {
            0 -> {
                state.value = false
                val showHiddenFlow = model._showHidden
                // The new value is the negation of the flow's current value, so each invoke flips
                // it. It is then saved under show_hidden, and the directory is reloaded.
                val showHidden = !showHiddenFlow.value
                showHiddenFlow.value = showHidden
                model.prefs.edit().putBoolean("show_hidden", showHidden).apply()
                model.loadDirectory()
            }
            1 -> {
                state.value = false
                // While isZipMode() returns true nothing is selected, though the menu still
                // closes.
                if (!model.isZipMode()) {
                    val entries = model._entries.value
                    val firstEntries = entries.first
                    val secondEntries = entries.second
                    val selectedPathsFlow = model._selectedPaths
                    // Both halves of the entries pair are joined and made a set, which replaces
                    // any earlier selection and merges duplicates; e.g. 3 entries in first and 5
                    // in second give 8 selected items when all are distinct.
                    val selection = (firstEntries + secondEntries).toSet()
                    selectedPathsFlow.value = selection
                }
            }
            2 -> {
                state.value = false
                model.setSortAscending(true)
            }
            3 -> {
                state.value = false
                model.setSortAscending(false)
            }
            4 -> {
                state.value = false
                val viewModeFlow = model._viewMode
                val current = viewModeFlow.value
                // Starts from LIST and switches to GRID only when the current mode is LIST, so any
                // other mode becomes LIST. The result is saved by its enum name.
                var viewMode = ViewMode.LIST
                if (current == viewMode) {
                    viewMode = ViewMode.GRID
                }
                viewModeFlow.value = viewMode
                model.prefs.edit().putString("view_mode", viewMode.name).apply()
            }
            5 -> {
                state.value = false
                if (!model.isZipMode()) {
                    val files = ArrayList<File>()
                    // Selected items whose realFile is null are skipped, so only items backed by a
                    // File reach the clipboard.
                    for (item in model._selectedPaths.value) {
                        val realFile = item.realFile
                        if (realFile != null) {
                            files.add(realFile)
                        }
                    }
                    // If no selected item has a real file, the clipboard, cut flag and selection
                    // stay as they were and no message is emitted.
                    if (!files.isEmpty()) {
                        model._clipboard.value = files
                        model._clipboardIsCut.value = false
                        model.clearSelection()
                        // The count is of files kept, not of items selected; e.g. 4 selected
                        // items, one without a realFile, report 3.
                        val message = model.application.getString(R.string.copied_n, files.size)
                        model.emit(message)
                    }
                }
            }
            6 -> {
                state.value = false
                if (!model.isZipMode()) {
                    val files = ArrayList<File>()
                    for (item in model._selectedPaths.value) {
                        val realFile = item.realFile
                        if (realFile != null) {
                            files.add(realFile)
                        }
                    }
                    if (!files.isEmpty()) {
                        model._clipboard.value = files
                        // As copy, but with the cut flag set and the cut message.
                        model._clipboardIsCut.value = true
                        model.clearSelection()
                        val message = model.application.getString(R.string.cut_n, files.size)
                        model.emit(message)
                    }
                }
            }
            7 -> {
                state.value = false
                // This branch does not check isZipMode, so it acts on whatever selection holds
                // real files.
                val application: Context = model.application
                val realFiles = ArrayList<File>()
                for (item in model._selectedPaths.value) {
                    val realFile = item.realFile
                    if (realFile != null) {
                        realFiles.add(realFile)
                    }
                }
                // Only regular files can be shared
                val files = ArrayList<File>()
                // Directories and paths that do not exist fail isFile and are dropped.
                for (file in realFiles) {
                    if (file.isFile) {
                        files.add(file)
                    }
                }
                if (!files.isEmpty()) {
                    // Each file gets a content URI under the authority packageName plus
                    // .fileprovider. If any conversion throws, the error goes to emitMoveFailed
                    // and invoke returns with the selection left in place.
                    val uris = try {
                        ArrayList(files.map { file ->
                            FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)
                        })
                    } catch (e: Exception) {
                        model.emitMoveFailed(e)
                        return
                    }
                    val intent: Intent
                    if (uris.size == 1) {
                        intent = Intent(Intent.ACTION_SEND)
                        val file = files.first()
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                        intent.type = mimeType ?: "*/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uris.first())
                    } else {
                        intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        intent.type = "*/*"
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    }
                    // NEW_TASK is needed because the intent is started from the application
                    // context, and the read grant lets the receiving app open the content URIs.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    model.clearSelection()
                    // The selection is cleared first, then OpenFileEmitter runs as a coroutine in
                    // the view model scope with the built intent.
                    model.viewModelScope.launch(
                        block = OpenFileEmitter(model, intent)
                    )
                }
            }
            8 -> {
                state.value = false
                model.saveIncomingUris()
            }
            9 -> {
                model.setNotificationsPrompted()
                state.value = false
            }
            else -> {
                model.setNotificationsPrompted()
                state.value = false
            }
        }
    }
}
