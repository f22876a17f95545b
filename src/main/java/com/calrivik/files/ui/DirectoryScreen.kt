/*
 * Renders the main file browser screen: a top bar with breadcrumbs or a search field, selection
 * actions, an optional clipboard strip and the file list, plus dialogs for naming, renaming,
 * zipping and properties. Every user action becomes a FileAction passed to
 * FilesViewModel.onAction. The screen reads the resulting FilesUiState and keeps only the open or
 * closed state of its own dialogs and menus. The top bar has three modes: selection when any paths
 * are selected, then search, then normal browsing. Breadcrumbs come from the real directory chain
 * and, inside an archive, from the archive name and its inner path. FileLeading picks a thumbnail
 * or a type icon by lower-cased extension, using the sets and colors declared first.
 */
package com.calrivik.files.ui

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.calrivik.files.R
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.ViewMode
import com.calrivik.library.ui.AlertDialog
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.IconArchive
import com.calrivik.library.ui.IconClose
import com.calrivik.library.ui.IconCode
import com.calrivik.library.ui.IconDescription
import com.calrivik.library.ui.IconFile
import com.calrivik.library.ui.IconFilter
import com.calrivik.library.ui.IconFolder
import com.calrivik.library.ui.IconImage
import com.calrivik.library.ui.IconLibraryMusic
import com.calrivik.library.ui.IconMenu
import com.calrivik.library.ui.IconMoreVert
import com.calrivik.library.ui.IconPackage
import com.calrivik.library.ui.IconSearch
import com.calrivik.library.ui.IconVideoCamera
import com.calrivik.library.ui.appBarScrollBehavior

/**
 * Extension sets are matched against the lower-cased text after the last dot in FileLeading. "ts"
 * is in both VIDEO_EXTS and CODE_EXTS, and FileLeading tests video first, so a .ts file gets the
 * video icon.
 */
val IMAGE_EXTS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif")
val VIDEO_EXTS = setOf("mp4", "mkv", "webm", "mov", "avi", "3gp", "m4v", "flv", "ts")
val AUDIO_EXTS = setOf("mp3", "wav", "flac", "ogg", "m4a", "aac", "opus", "mid", "amr")
val DOC_EXTS = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "md", "rtf", "csv", "odt")
val ARCHIVE_EXTS = setOf("zip", "rar", "7z", "tar", "gz", "bz2", "xz")
val CODE_EXTS = setOf("kt", "java", "c", "cpp", "h", "py", "js", "ts", "html", "css", "json", "xml", "sh", "rs", "go")

/**
 * Fixed tints for typed file icons in FileLeading. Folders and unmatched files take theme colors
 * instead, and image thumbnails take no tint.
 */
val COLOR_IMAGE = Color(0xFF4CAF50)
val COLOR_VIDEO = Color(0xFF9C27B0)
val COLOR_AUDIO = Color(0xFFFF9800)
val COLOR_DOC = Color(0xFF2196F3)
val COLOR_ARCHIVE = Color(0xFFB28500)
val COLOR_APK = Color(0xFF009688)
val COLOR_CODE = Color(0xFF607D8B)

/**
 * Single-field name prompt. The confirm button is disabled while the text is blank, and it passes
 * the trimmed text, so "  notes.txt " becomes "notes.txt". It never closes itself: each caller
 * hides it in both onConfirm and onDismiss.
 */
@Composable
fun NameDialog(title: String, label: String, initial: String, confirmLabel: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // remember has no key here, so initial is read only once, when the dialog enters composition.
    // A later change to initial does not reset the field.
    var name by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text(label) }, singleLine = true) },
        confirmButton = {
            Button(onClick = { if (name.isNotBlank()) onConfirm(name.trim()) }, enabled = name.isNotBlank()) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

/**
 * Holds no file data itself. The flags below are local UI state that survives recomposition but is
 * lost when the screen leaves composition, and everything else is read from state or sent to
 * model.
 */
@Composable
fun DirectoryScreen(state: FilesUiState, model: FilesViewModel, snackbarHostState: SnackbarHostState, onOpenSettings: () -> Unit, onOpenDrawer: () -> Unit) {
    val currentDir = state.currentDirectory
    val selectedPaths = state.selectedPaths
    val zipPath = state.zipPath
    val zipInternalPath = state.zipInternalPath
    // Creating files and folders is only possible in a plain directory, not inside an archive or a category view
    val canCreate = zipPath == null && state.categoryTitle == null

    // renameItem and properties hold the item a dialog is open for, and null means that dialog is
    // closed.
    var renameItem by remember { mutableStateOf<FileBrowserItem?>(null) }
    var properties by remember { mutableStateOf<FileBrowserItem?>(null) }
    var showZipDialog by remember { mutableStateOf(false) }
    // zipName keeps the last typed archive name, but the Compress menu item resets it before each
    // prompt.
    var zipName by remember { mutableStateOf("archive.zip") }
    var showNewFolderDialog by remember { mutableStateOf(false) }
    var showNewFileDialog by remember { mutableStateOf(false) }
    var selectionMenuOpen by remember { mutableStateOf(false) }
    var moreMenuOpen by remember { mutableStateOf(false) }

    // Any change to the selection closes an open rename dialog, because its target came from the
    // selection and may no longer be in it. The effect also runs on first composition, when
    // renameItem is already null.
    LaunchedEffect(selectedPaths) { renameItem = null }

    // CreateZip carries only the typed name, so the model decides which entries go into the
    // archive.
    if (showZipDialog) {
        AlertDialog(
            onDismissRequest = { showZipDialog = false },
            title = { Text(stringResource(R.string.create_zip_title)) },
            text = {
                OutlinedTextField(
                    value = zipName,
                    onValueChange = { zipName = it },
                    label = { Text(stringResource(R.string.archive_name_label)) },
                    singleLine = true
                )
            },
            confirmButton = {
                Button(onClick = {
                    model.onAction(FileAction.CreateZip(zipName))
                    showZipDialog = false
                }) { Text(stringResource(R.string.create)) }
            },
            dismissButton = { TextButton(onClick = { showZipDialog = false }) { Text(stringResource(R.string.cancel)) } }
        )
    }

    // Keying renameText on item.key refills the field with the new item's name whenever a
    // different item is targeted, instead of keeping text typed for the previous one.
    renameItem?.let { item ->
        var renameText by remember(item.key) { mutableStateOf(item.name) }
        // Confirming blank text closes the dialog without sending Rename. Otherwise the trimmed
        // text is sent with the item.
        AlertDialog(
            onDismissRequest = { renameItem = null },
            title = { Text(stringResource(R.string.rename)) },
            text = {
                OutlinedTextField(
                    value = renameText,
                    onValueChange = { renameText = it },
                    singleLine = true,
                    label = { Text(stringResource(R.string.new_name_label)) }
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    if (renameText.isNotBlank()) model.onAction(FileAction.Rename(item, renameText.trim()))
                    renameItem = null
                }) { Text(stringResource(R.string.rename)) }
            },
            dismissButton = {
                TextButton(onClick = { renameItem = null }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }

    // Both create prompts go through NameDialog, so a blank name cannot be confirmed. The folder
    // prompt starts empty and the file prompt starts with "untitled.txt".
    if (showNewFolderDialog) {
        NameDialog(
            title = stringResource(R.string.new_folder),
            label = stringResource(R.string.folder_name_label),
            initial = "",
            confirmLabel = stringResource(R.string.create),
            onConfirm = {
                model.onAction(FileAction.CreateFolder(it))
                showNewFolderDialog = false
            },
            onDismiss = { showNewFolderDialog = false }
        )
    }
    if (showNewFileDialog) {
        NameDialog(
            title = stringResource(R.string.new_file),
            label = stringResource(R.string.file_name_label),
            initial = "untitled.txt",
            confirmLabel = stringResource(R.string.create),
            onConfirm = {
                model.onAction(FileAction.CreateFile(it))
                showNewFileDialog = false
            },
            onDismiss = { showNewFileDialog = false }
        )
    }

    // Opened from the selection menu, and closed by its dismiss callback clearing properties.
    properties?.let { item ->
        PropertiesDialog(item) { properties = null }
    }

    val focusManager = LocalFocusManager.current
    // The device model name labels the root crumb in place of the root folder's own name.
    val deviceName = Build.MODEL
    // Crumbs are rebuilt only when one of the listed keys changes. Each crumb carries either a
    // real directory in realFile or a path relative to the archive root in zipInternalPath, never
    // both.
    val breadcrumbs = remember(currentDir, zipPath, zipInternalPath, deviceName) {
        val list = ArrayList<Crumb>()
        val root = state.rootDirectory
        if (zipPath == null) {
            // One crumb is made for each directory fileAncestors returns. The one whose absolute
            // path equals root shows deviceName.
            for (seg in fileAncestors(currentDir, root)) {
                val atRoot = seg.absolutePath == root.absolutePath
                list.add(Crumb(if (atRoot) deviceName else seg.name, seg, null))
            }
        } else {
            // Inside an archive the real crumbs lead to the folder that holds the archive file. An
            // archive with no parent falls back to root.
            val archiveDir = zipPath.parentFile ?: root
            for (seg in fileAncestors(archiveDir, root)) {
                val atRoot = seg.absolutePath == root.absolutePath
                list.add(Crumb(if (atRoot) deviceName else seg.name, seg, null))
            }
            // The archive itself is a crumb with an empty inner path, which stands for the archive
            // root.
            list.add(Crumb(zipPath.name, realFile = null, zipInternalPath = ""))
            // Example: zipInternalPath "/docs//img/" splits into "docs" and "img" once empty parts
            // are dropped. That gives crumbs with inner paths "docs" and "docs/img".
            val parts = zipInternalPath.split("/").filter { it.isNotEmpty() }
            var acc = ""
            for (part in parts) {
                acc = if (acc.isEmpty()) part else "$acc/$part"
                list.add(Crumb(part, realFile = null, zipInternalPath = acc))
            }
        }
        list
    }

    // Back is intercepted only while something can be unwound: a non-root directory, a selection,
    // an open archive, search or a category view. At the root with none of these, the handler is
    // disabled and the system's own back handling applies.
    BackHandler(
        currentDir.absolutePath != state.rootDirectory.absolutePath ||
                selectedPaths.isNotEmpty() ||
                zipPath != null ||
                state.isSearchActive ||
                state.categoryTitle != null
    ) {
        // Clearing renameItem first keeps the rename dialog from staying open over whatever Back
        // changes.
        renameItem = null
        model.onAction(FileAction.Back)
    }

    // Unzip is offered only for exactly one selected entry that is a file, has a realFile and ends
    // in .zip in any case, such as "Photos.ZIP". Any entry without a realFile is excluded.
    val selectedZip = remember(selectedPaths) {
        selectedPaths.singleOrNull()?.takeIf {
            !it.isDirectory && it.realFile != null && it.name.endsWith(".zip", ignoreCase = true)
        }
    }

    val scrollBehavior = appBarScrollBehavior()

    AppScaffold(
        title = {
            // Outside search the title part carries the crumbs with their drop targets.
            if (!state.isSearchActive) DirectoryTopBarTitle(state, model, false, breadcrumbs, true).invoke()
            else LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(0.dp), state = rememberLazyListState()) {
                // Archive crumbs are keyed by their inner path and plain crumbs by absolute path.
                // The `!!` relies on every crumb with a null zipInternalPath carrying a file, which
                // holds for all crumbs built above. Keys stay unique: inner paths never start with
                // "/" (empty segments are dropped), while absolute paths do.
                itemsIndexed(breadcrumbs, key = { _, crumb -> crumb.zipInternalPath ?: crumb.realFile!!.absolutePath }) { index, crumb ->
                    val isLast = index == breadcrumbs.lastIndex
                    // Each crumb jumps to its location on tap. The last crumb is the current
                    // location and gets the container background and bolder text.
                    Box(modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (isLast) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                        .clickable { model.onAction(FileAction.JumpToCrumb(crumb)) }
                        .padding(vertical = 2.dp, horizontal = 8.dp), contentAlignment = Alignment.Center) {
                        Text(text = crumb.displayName, style = MaterialTheme.typography.bodySmall, fontWeight = if (isLast) FontWeight.ExtraBold else FontWeight.SemiBold, color = if (isLast) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
                    }
                }
            }
        },
        modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
            // This scaffold-wide click shows no ripple and only clears focus, so a tap outside the
            // search field takes focus away from it.
            focusManager.clearFocus()
        },
        navigationIcon = {
            if (selectedPaths.isEmpty()) {
                // The drawer button appears only when nothing is selected.
                IconButton(onClick = onOpenDrawer) { IconMenu() }
            }
        },
        actions = {
            if (selectedPaths.isNotEmpty()) {
                // In selection mode, the number of selected entries is shown before the actions.
                Text("${selectedPaths.size}", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(end = 8.dp))
                // Remembering the lambda on model keeps the same click handler across
                // recompositions.
                IconButton(onClick = remember(model) { HomeScreenModelAction(model, 3) }) { Icon(Icons.Default.Share, stringResource(R.string.share)) }
                IconButton(onClick = { selectionMenuOpen = true }) { IconMoreVert() }
                DropdownMenu(expanded = selectionMenuOpen, onDismissRequest = { selectionMenuOpen = false }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.copy)) }, onClick = { model.onAction(FileAction.Copy); selectionMenuOpen = false })
                    DropdownMenuItem(text = { Text(stringResource(R.string.cut)) }, onClick = { model.onAction(FileAction.Cut); selectionMenuOpen = false })
                    // Compress resets the name before opening the dialog, so every new archive
                    // prompt starts from "archive.zip".
                    DropdownMenuItem(text = { Text(stringResource(R.string.compress)) }, onClick = { zipName = "archive.zip"; showZipDialog = true; selectionMenuOpen = false })
                    if (selectedZip != null) DropdownMenuItem(text = { Text(stringResource(R.string.unzip)) }, onClick = { model.onAction(FileAction.Unzip(selectedZip)); selectionMenuOpen = false })
                    // Rename and Properties require exactly one selected entry, because
                    // selectedPaths.single() throws for any other size.
                    if (selectedPaths.size == 1) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.rename)) }, onClick = { renameItem = selectedPaths.single(); selectionMenuOpen = false })
                        DropdownMenuItem(text = { Text(stringResource(R.string.properties)) }, onClick = { properties = selectedPaths.single(); selectionMenuOpen = false })
                    }
                    DropdownMenuItem(text = { Text(stringResource(R.string.select_all)) }, onClick = { model.onAction(FileAction.SelectAll); selectionMenuOpen = false })
                }
            } else if (state.isSearchActive) {
                // In search mode the field shows state.searchQuery and sends each edit as Search,
                // so the text on screen always comes back from the model.
                val focusRequester = remember { FocusRequester() }
                val searchFocusManager = LocalFocusManager.current
                TextField(value = state.searchQuery, onValueChange = { model.onAction(FileAction.Search(it)) }, singleLine = true, placeholder = { Text(stringResource(R.string.search_placeholder)) }, colors = TextFieldDefaults.colors(focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent), modifier = Modifier.fillMaxWidth(0.7f).focusRequester(focusRequester))
                // Closing search sends an empty query and drops focus from the field.
                IconButton(onClick = { model.onAction(FileAction.Search("")); searchFocusManager.clearFocus() }) { IconClose() }
                // Keyed on Unit, this runs once each time the search field enters composition,
                // which moves focus into it as search opens.
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
            } else {
                // In normal mode, search starts with an empty query.
                IconButton(onClick = { model.onAction(FileAction.Search(""), true) }) { IconSearch() }
                // In a category view the sort button sends CategorySort, and anywhere else it
                // opens the sort dialog.
                IconButton(onClick = { model.onAction(if (state.categoryTitle != null) FileAction.CategorySort else FileAction.ShowSortDialog) }) { IconFilter() }
                IconButton(onClick = { moreMenuOpen = true }) { IconMoreVert() }
                DropdownMenu(expanded = moreMenuOpen, onDismissRequest = { moreMenuOpen = false }) {
                    // New folder and new file are listed only when canCreate holds, so they never
                    // appear inside an archive or a category view.
                    if (canCreate) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.new_folder)) }, onClick = { moreMenuOpen = false; showNewFolderDialog = true })
                        DropdownMenuItem(text = { Text(stringResource(R.string.new_file)) }, onClick = { moreMenuOpen = false; showNewFileDialog = true })
                    }
                    // The label names the mode the toggle switches to, so grid view offers the
                    // list view.
                    DropdownMenuItem(text = { Text(if (state.viewMode == ViewMode.GRID) stringResource(R.string.view_list) else stringResource(R.string.view_grid)) }, onClick = { model.onAction(FileAction.ToggleViewMode); moreMenuOpen = false })
                    DropdownMenuItem(text = { Text(stringResource(R.string.select_all)) }, onClick = { model.onAction(FileAction.SelectAll); moreMenuOpen = false })
                    // The label names the action, reading hide while hidden files are shown and
                    // show otherwise. Both send ToggleHidden.
                    if (state.showHidden) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.hide_hidden)) }, onClick = { model.onAction(FileAction.ToggleHidden); moreMenuOpen = false })
                    } else {
                        DropdownMenuItem(text = { Text(stringResource(R.string.show_hidden)) }, onClick = { model.onAction(FileAction.ToggleHidden); moreMenuOpen = false })
                    }
                    DropdownMenuItem(text = { Text(stringResource(R.string.settings)) }, onClick = { moreMenuOpen = false; onOpenSettings() })
                }
            }
        },
        scrollBehavior = scrollBehavior,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) {
        Column(Modifier.padding(it)) {
            // The clipboard strip shows only while state reports a non-zero count. Its entries are
            // read from model.clipboard.
            if (state.clipboardCount > 0) {
                // Folders come first, because false sorts before true for !isDirectory. Names then
                // sort by plain String order, which is case-sensitive: "Zeta" comes before
                // "alpha".
                val entries = model.clipboard.value.sortedWith(compareBy({ !it.isDirectory }, { it.name }))
                Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                ), modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                    .fillMaxWidth()) {
                    LazyRow(
                        modifier = Modifier.padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                                Text(stringResource(R.string.clipboard), fontWeight = FontWeight.Black)
                                // A small move-mode note marks a cut, as opposed to a copy.
                                if(state.clipboardIsCut)
                                    Text("(" + stringResource(R.string.move_mode) + ")", fontSize = 8.sp)
                                IconButton(onClick = {
                                    model.onAction(FileAction.ClearClipboard)
                                }) {
                                    IconClose(modifier = Modifier.size(20.dp))
                                }
                            }
                        }
                        items(entries) { entry ->
                            ClipboardFileItem(entry)
                        }
                    }
                }
            }
            // While any selection exists, a tap toggles the item; otherwise it opens the item. A
            // long press always toggles, which is how a selection starts from empty.
            FilesScreen(state, model, Modifier.fillMaxSize(), onItemClick = { item ->
                if (selectedPaths.isNotEmpty()) model.onAction(FileAction.ToggleSelection(item)) else model.onAction(FileAction.Open(item))
            }, onItemLongClick = { item -> model.onAction(FileAction.ToggleSelection(item)) })
        }
    }
}

/**
 * Draws a cropped thumbnail for image files backed by a real file, and a type icon for everything
 * else. iconSize applies only to the thumbnail; the icons are drawn at their own size.
 */
@Composable
fun FileLeading(item: FileBrowserItem, isTinted: Boolean, iconSize: Dp) {
    val isDir = item.isDirectory
    // Takes the text after the last dot, lower-cased. "IMG.JPG" gives "jpg" and "backup.tar.gz"
    // gives "gz". A name with no dot gives "", which matches no set and falls through to the
    // generic icon.
    val ext = item.name.substringAfterLast('.', "").lowercase()
    if (!isDir && item.realFile != null && ext in IMAGE_EXTS) {
        AsyncImage(
            model = item.realFile,
            contentDescription = null,
            modifier = Modifier.size(iconSize).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        // Returning here keeps a thumbnail from also getting an icon.
        return
    }
    // Only folders and unmatched files use this theme tint: primary when isTinted, outline
    // otherwise.
    val tintColor = if (isTinted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    // The first matching branch wins, so an extension listed in two sets goes to the earlier
    // branch, as "ts" goes to video.
    when {
        isDir -> IconFolder(tint = tintColor)
        ext in VIDEO_EXTS -> IconVideoCamera(tint = COLOR_VIDEO)
        ext in AUDIO_EXTS -> IconLibraryMusic(tint = COLOR_AUDIO)
        ext in DOC_EXTS -> IconDescription(tint = COLOR_DOC)
        ext in ARCHIVE_EXTS -> IconArchive(tint = COLOR_ARCHIVE)
        // "apk" is matched directly rather than through a set.
        ext == "apk" -> IconPackage(tint = COLOR_APK)
        ext in CODE_EXTS -> IconCode(tint = COLOR_CODE)
        // Reached only for image extensions without a realFile, which get an image icon instead of
        // a thumbnail.
        ext in IMAGE_EXTS -> IconImage(tint = COLOR_IMAGE)
        else -> IconFile(tint = tintColor)
    }
}
