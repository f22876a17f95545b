/*
 * Builds the directory page in Compose. The page collects the model's UI state, shows the
 * notification and sort dialogs, runs effects for messages, intents and install permissions, and
 * hands the listing to the directory screen. The listing helpers turn a filtered item list into
 * list rows or grid cells, and their click handlers toggle selection while anything is selected
 * and open the item otherwise. List rows also act as drag sources carrying the selection's paths
 * and, for writable folders, as drop targets. Small helpers build a folder's ancestor chain, run a
 * paste in the caller's coroutine and start a share on the main thread.
 */
package com.calrivik.files.ui

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.draganddrop.dragAndDropSource
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calrivik.files.R
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.PasteHereCoroutine
import com.calrivik.files.platform.SortBy
import com.calrivik.library.ui.AlertDialog
import com.calrivik.library.ui.DropdownMenuItem
import com.calrivik.library.ui.HorizontalDivider
import com.calrivik.library.ui.IconMoreVert
import com.calrivik.library.ui.TextButton
import java.io.File

/** Folders from [root] down to [dir], both included. */
fun fileAncestors(dir: File, root: File): List<File> {
    // Walks up by parentFile until a path equals root's absolute path. For dir /s/a/b and root /s
    // it yields /s/a/b, /s/a, /s. If root is never met, the walk stops at the filesystem top.
    val chain = generateSequence(dir) { if (it.absolutePath == root.absolutePath) null else it.parentFile }.toList()
    // Reversed so the chain reads root first, for example [/s, /s/a, /s/a/b].
    return chain.reversed()
}

/** Runs [PasteHereCoroutine] in the calling coroutine. */
suspend fun pasteHere(sources: List<File>, cut: Boolean, model: FilesViewModel, target: File) =
    kotlinx.coroutines.coroutineScope { PasteHereCoroutine(sources, cut, model, target).invoke(this) }

/** Shares the selected files ([paths] are their real files). */
suspend fun shareFiles(paths: List<File>, model: FilesViewModel) {
    // The share action reads the model's current selection, not [paths], which only decides
    // whether it runs at all. The action builds and launches intents, so it is moved onto the main
    // dispatcher.
    if (paths.isNotEmpty()) kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        // The throwaway state only absorbs the action's menu-closing write.
        DirectoryMenuAction(model, mutableStateOf(false), 7).invoke()
    }
}

/**
 * While any item is selected, a tap extends or shrinks the selection instead of opening the item.
 */
fun itemClickHandler(state: FilesUiState, model: FilesViewModel): (FileBrowserItem) -> Unit = { item ->
    if (state.selectedPaths.isNotEmpty()) model.toggleSelection(item) else model.onAction(FileAction.Open(item))
}

/**
 * The menu is closed even in read-only mode, where the long press otherwise does nothing.
 */
fun itemLongClickHandler(isReadOnly: Boolean, model: FilesViewModel, menuOpen: MutableState<Boolean>): (FileBrowserItem) -> Unit = { item ->
    menuOpen.value = false
    if (!isReadOnly) model.toggleSelection(item)
}

/** List rows; each row can be dragged (the selection's paths travel as text) and a folder row takes drops. */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.directoryScreenListItems(
    items: List<FileBrowserItem>, state: FilesUiState, isReadOnly: Boolean,
    onItemClick: (FileBrowserItem) -> Unit, onItemLongClick: (FileBrowserItem) -> Unit, model: FilesViewModel,
) {
    // Rows are keyed by item key, so remembered row state such as hover follows the item when the
    // list reorders.
    items(items.size, key = { items[it].key }) { index ->
        val item = items[index]
        // Set by this row's drop target while a drag hovers over it, and used for the highlight
        // below.
        val hovered = remember(item.key) { mutableStateOf(false) }
        // The gesture block below is set up once, so it reads the latest provider through this
        // state and sees the current selection when a drag begins.
        val dragged = rememberUpdatedState(SelectedFilesProvider(isReadOnly, state, item))
        val shadowColor = MaterialTheme.colorScheme.primaryContainer
        // Only folders backed by a real file outside read-only mode accept drops, and they accept
        // every drag offered. All other rows get no drop target.
        val dropModifier = if (!isReadOnly && item.isDirectory && item.realFile != null) Modifier.dragAndDropTarget(
            shouldStartDragAndDrop = { true },
            target = remember(item.key) { HomeDirectoryDropTarget({ hovered.value = it }, MoveFilesHandler(isReadOnly, item, model)) },
        ) else Modifier
        Box(
            Modifier
                .background(if (hovered.value) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                // The drag shadow is the row's area in the container colour.
                .dragAndDropSource(drawDragDecoration = { drawRect(shadowColor) }, block = {
                    // The row's own long press (selection) takes the gesture, so the drag watches the
                    // press on the Initial pass and starts when it is held still past the long-press timeout.
                    awaitEachGesture {
                        // Listening on the Initial pass without requiring an unconsumed event lets
                        // the drag see the press even though the row's clickable also handles it.
                        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        // The block ends early when the finger lifts or moves past touch slop.
                        // Only a press held still for the whole long-press timeout returns null.
                        val liftedOrMoved = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                            do { val change = awaitPointerEvent(PointerEventPass.Initial).changes.first() }
                            while (change.pressed && (change.position - down.position).getDistance() < viewConfiguration.touchSlop)
                        }
                        // The files are read at the moment the drag would start.
                        val files = dragged.value.invoke()
                        if (liftedOrMoved == null && files.isNotEmpty()) {
                            // The first path becomes a plain-text clip labelled "paths", and each
                            // further path is added as its own clip item. The global flag lets
                            // other apps receive the drop.
                            val clip = ClipData.newPlainText("paths", files.first().absolutePath)
                            files.drop(1).forEach { clip.addItem(ClipData.Item(it.absolutePath)) }
                            startTransfer(DragAndDropTransferData(clip, flags = View.DRAG_FLAG_GLOBAL))
                        }
                    }
                })
                .then(dropModifier)
        ) {
            // DirectoryItemsContent gets the whole list plus the index rather than the item alone.
            Column { DirectoryItemsContent(index, items, state, isReadOnly, onItemClick, onItemLongClick, model) }
        }
    }
}

fun LazyGridScope.directoryScreenGridItems(
    items: List<FileBrowserItem>, state: FilesUiState, onItemClick: (FileBrowserItem) -> Unit, onItemLongClick: (FileBrowserItem) -> Unit,
) {
    items(items.size, key = { items[it].key }) { index ->
        val item = items[index]
        // Matching by key instead of by identity keeps a cell highlighted after a reload creates
        // new item objects for the same paths.
        val isSelected = state.selectedPaths.any { it.key == item.key }
        // The actions are remembered per handler and item, so cells keep the same callbacks across
        // recompositions.
        GridItem(item, isSelected, remember(onItemClick, item) { ItemClickAction(onItemClick, item) },
            remember(onItemLongClick, item) { ItemClickAction(onItemLongClick, item) })
    }
}

private fun subtitleOf(context: android.content.Context, item: FileBrowserItem): String {
    val date = DateFormat.getDateFormat(context).format(item.lastModified)
    // With no size, only the date is shown; otherwise the short size, a middle dot, and the date.
    return item.size?.let { Formatter.formatShortFileSize(context, it) + " · " + date } ?: date
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DirectoryItem(item: FileBrowserItem, isSelected: Boolean, isReadOnly: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, onToggleSelect: () -> Unit) {
    val context = LocalContext.current
    Row(
        Modifier.fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon has its own click that toggles selection, and it is disabled in
        // read-only mode. The rest of the row uses the normal tap and long press.
        Box(Modifier.clickable(enabled = !isReadOnly, onClick = onToggleSelect)) { FileLeading(item, isSelected, 40.dp) }
        Column(Modifier.padding(start = 16.dp)) {
            Text(item.name, style = MaterialTheme.typography.bodyLarge)
            Text(subtitleOf(context, item), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GridItem(item: FileBrowserItem, isSelected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    Column(
        Modifier.padding(4.dp)
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FileLeading(item, isSelected, 56.dp)
        // Long names are cut off at two lines so cells in a row stay a similar height.
        Text(item.name, style = MaterialTheme.typography.bodySmall, maxLines = 2)
    }
}

@Composable
fun ClipboardFileItem(entry: File) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The File is wrapped in a throwaway item only so FileLeading can draw its icon.
        FileLeading(FileBrowserItem(entry.name, entry.isDirectory, null, entry, null, entry.absolutePath, 0L), false, 20.dp)
        Text(entry.name, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(start = 4.dp))
    }
}

/** Paste bar: pastes the clipboard into the shown folder, or clears it. */
@Composable
fun ClipboardBar(state: FilesUiState, model: FilesViewModel) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The count takes all the spare width and pushes the Cancel and Paste buttons to the end.
        Text("${state.clipboardCount}", Modifier.weight(1f))
        TextButton(onClick = remember(model) { HomeScreenModelAction(model, 7) }) { Text(stringResource(R.string.cancel)) }
        TextButton(onClick = remember(model) { HomeScreenModelAction(model, 6) }) { Text(stringResource(R.string.paste)) }
    }
}

@Composable
fun PropertiesDialog(item: FileBrowserItem, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val file = item.realFile
    val size = remember(item.key) {
        // A folder's size is the sum of the lengths of every regular file beneath it, so files of
        // 100 and 300 bytes give 400. It is computed once per item key. Anything else uses the
        // item's size, or 0 when that is null.
        if (file != null && file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else item.size ?: 0L
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.properties)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Name: ${item.name}")
                // Without a real file, the location is the key up to its last slash, so a key
                // a/b/c.txt shows a/b.
                Text("Location: ${file?.parent ?: item.key.substringBeforeLast('/')}")
                Text("Size: ${Formatter.formatFileSize(context, size)}")
                Text("Modified: ${DateFormat.getDateFormat(context).format(item.lastModified)} ${DateFormat.getTimeFormat(context).format(item.lastModified)}")
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
    )
}

/** The listing under the directory screen's bar: the selection's extra actions, the paste bar, the rows or cells. */
@Composable
fun FilesScreen(state: FilesUiState, model: FilesViewModel, modifier: Modifier, onItemClick: (FileBrowserItem) -> Unit, onItemLongClick: (FileBrowserItem) -> Unit) {
    // The selection menu writes into these holders, and the dialogs after the column open whenever
    // their holder is non-null.
    val menuOpen = remember { mutableStateOf(false) }
    val propertiesItem = remember { mutableStateOf<FileBrowserItem?>(null) }
    val renameItem = remember { mutableStateOf<FileBrowserItem?>(null) }
    val copyItems = remember { mutableStateOf<List<FileBrowserItem>?>(null) }
    val moveItems = remember { mutableStateOf<List<FileBrowserItem>?>(null) }
    Column(modifier) {
        // The category title is hidden while a search is active.
        if (state.categoryTitle != null && !state.isSearchActive) Box(Modifier.padding(horizontal = 16.dp)) { DirectoryTopBarTitle(state, model, true, emptyList(), false).invoke() }
        // The overflow button appears for a selection or for pending incoming URIs.
        if (state.selectedPaths.isNotEmpty() || state.hasIncomingUris) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Box {
                    IconButton(onClick = { menuOpen.value = true }, modifier = Modifier.semantics { contentDescription = "Selection actions" }) { IconMoreVert(null) }
                    DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                        DirectoryMenuItemsLambda(model, state, false, null, {}, menuOpen, propertiesItem, renameItem, copyItems, moveItems).invoke(this)
                    }
                }
            }
        }
        // A set zip path makes the listing read-only.
        DirectoryContent(state, true, model, state.zipPath != null, menuOpen).invoke(PaddingValues(0.dp))
    }
    propertiesItem.value?.let { PropertiesDialog(it) { propertiesItem.value = null } }
    // Confirming sends the rename action and closes the dialog, and dismissing only closes it.
    renameItem.value?.let { item ->
        NameDialog(stringResource(R.string.rename), stringResource(R.string.new_name_label), item.name, stringResource(R.string.rename),
            { model.onAction(FileAction.Rename(item, it)); renameItem.value = null }, { renameItem.value = null })
    }
}

/** Enable on the notification prompt: [onResult] at once when the permission is held, else the system prompt. */
fun requestNotifications(context: Context, onResult: Function1<Boolean, Any?>, permissionLauncher: ManagedActivityResultLauncher<String, *>) {
    // Only when the permission is granted is the callback called directly, otherwise the
    // system prompt is shown and the callback is not invoked here.
    val notifGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    if (notifGranted) {
        onResult.invoke(true)
    } else {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/** The directory page: the directory screen with its effects, sort menu and permission requests. */
@Composable
fun DirectoryPage(model: FilesViewModel, onOpenDrawer: () -> Unit) {
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The results of both launchers go to the page callback, with kind 0 for install and kind 2
    // for all-files access settings.
    val installLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { DirectoryPageCallback(model, 0).invoke(it) }
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { DirectoryPageCallback(model, 2).invoke(it) }
    val openAccessSettings = {
        settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", context.packageName, null)))
    }
    val hasAllFilesAccess by model.hasAllFilesAccess.collectAsState()
    // Remembered, so after the prompt is answered or skipped it stays closed for this composition
    // even before the model's flag changes.
    val notificationPrompt = remember { mutableStateOf(!model.notificationsPrompted.value) }
    // Whether the permission is granted or refused, the result marks the prompt as shown and
    // closes it.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { DirectoryDialogResult(model, notificationPrompt, 2).invoke(it) }
    if (notificationPrompt.value) {
        // Dismissing the dialog and pressing Skip both record the prompt as answered and hide it.
        AlertDialog(
            onDismissRequest = DirectoryMenuAction(model, notificationPrompt, 9),
            title = { Text(stringResource(R.string.enable_notifications)) },
            text = { Text(stringResource(R.string.notification_permission_rationale)) },
            confirmButton = { TextButton(onClick = { requestNotifications(context, DirectoryDialogResult(model, notificationPrompt, 2), notificationLauncher) }) { Text(stringResource(R.string.enable)) } },
            dismissButton = { TextButton(onClick = DirectoryMenuAction(model, notificationPrompt, 9)) { Text(stringResource(R.string.skip)) } },
        )
    }
    // Each effect is keyed on the model, so it runs for the page's lifetime and restarts only if a
    // different model is passed in.
    LaunchedEffect(model) { SnackbarMessagesEffect(model, snackbarHostState, 1).collectMessages() }
    LaunchedEffect(model) { IntentsEffect(model, context, context.resources, 1).collectIntents() }
    LaunchedEffect(model) { InstallPermissionRequestsEffect(model, installLauncher, context, 0).collectInstallPermissionRequests() }
    // At the storage root with nothing to undo, back returns home.
    BackHandler { model.onAction(FileAction.Back) }
    // The sort dialog's open flag lives on the model, and choosing an option passes this flag to
    // setSort.
    val sortMenu = model.sortMenuOpen
    if (sortMenu.value) {
        AlertDialog(
            onDismissRequest = { sortMenu.value = false },
            title = { Text("Sort by") },
            text = {
                Column {
                    // Labels come from enum names, lowercased and then capitalised, so NAME shows
                    // as Name. A check mark marks the current field.
                    for (option in SortBy.entries) {
                        DropdownMenuItem({ Text(option.name.lowercase().replaceFirstChar { it.uppercase() } + if (state.sortBy == option) " ✓" else "") },
                            { model.setSort(option, sortMenu) })
                    }
                    HorizontalDivider()
                    // Ascending and descending close the dialog and set the order through menu
                    // action kinds 2 and 3.
                    DropdownMenuItem({ Text(stringResource(R.string.sort_ascending) + if (state.sortAscending) " ✓" else "") },
                        DirectoryMenuAction(model, sortMenu, 2))
                    DropdownMenuItem({ Text(stringResource(R.string.sort_descending) + if (!state.sortAscending) " ✓" else "") },
                        DirectoryMenuAction(model, sortMenu, 3))
                }
            },
            confirmButton = { TextButton(onClick = { sortMenu.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    Column {
        // This banner and the screen's settings entry open the same settings page, and its result
        // goes through page callback kind 2.
        if (!hasAllFilesAccess) Button(onClick = openAccessSettings, Modifier.fillMaxWidth().padding(8.dp)) { Text(stringResource(R.string.grant_all_files_access)) }
        DirectoryScreen(state, model, snackbarHostState, onOpenSettings = openAccessSettings, onOpenDrawer = onOpenDrawer)
    }
}
