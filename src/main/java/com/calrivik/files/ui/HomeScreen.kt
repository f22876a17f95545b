/*
 * Builds the home page from the model's homeUiState: an optional storage card, a row that opens
 * internal storage, bookmark rows with a remove button, recent-file rows and category cards. Each
 * tap is wrapped in a small action object, HomeScreenModelAction or FileItemAction, held in
 * remember so recomposition reuses the same instance. HomeRow gives every list row one layout, and
 * StorageCard turns total and free bytes into a bar and a label. Two effects keyed on the model
 * start SnackbarMessagesEffect and IntentsEffect collecting, and they restart only when the model
 * instance changes.
 */
package com.calrivik.files.ui

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.files.R
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.StorageInfo
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.IconClose
import com.calrivik.library.ui.IconFolder
import com.calrivik.library.ui.IconMenu
import com.calrivik.library.ui.IconStar
import com.calrivik.library.ui.IconContent

/**
 * These are top-level composable lambdas, so each row reuses one instance instead of building a
 * new lambda per item. Bookmark rows use the star, and the remove button uses the close icon with
 * its content description.
 */
val internalStorageIcon: @Composable () -> Unit = { IconFolder(tint = MaterialTheme.colorScheme.primary) }
val bookmarkIcon: @Composable () -> Unit = { IconStar(tint = MaterialTheme.colorScheme.primary) }
val removeBookmarkIcon: @Composable () -> Unit = { IconClose("Remove bookmark") }

/**
 * Start padding of 16 dp lines the header up with HomeRow's 16 dp horizontal inset.
 */
@Composable
fun HomeSectionHeader(text: String) {
    Text(text, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp))
}

@Composable
fun HomeRow(icon: @Composable () -> Unit, title: String, subtitle: String?, onClick: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    // The whole row, padding included, is the tap target because clickable comes before padding in
    // the modifier chain.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        icon()
        // weight(1f) gives the text column all the width the icon and the trailing slot leave,
        // which pushes any trailing content to the end edge.
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // A null subtitle drops the second line, so the row shrinks to the title alone, as it
            // does for bookmarks.
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
        }
        trailing?.invoke()
    }
}

/** Opens a recent file as a tap on it in a folder would. */
fun openItem(item: FileBrowserItem, viewModel: FilesViewModel) = FileItemAction(item, viewModel, 2).invoke()

@Composable
fun itemIcon(item: FileBrowserItem) = FileLeading(item, false, 40.dp)

@Composable
fun StorageCard(info: StorageInfo, context: Context) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.internal_storage), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.size(10.dp))
            val totalBytes = info.totalBytes
            val freeBytes = info.freeBytes
            var usedPercent = 0.0f
            // A total of zero or less leaves the bar at 0 and avoids dividing by zero.
            // Free space above the total clamps used bytes to 0. For example, total
            // 64_000_000_000 and free 16_000_000_000 give 48_000_000_000 used and 0.75.
            if (totalBytes > 0L) {
                val usedBytes = totalBytes - freeBytes
                usedPercent = (if (usedBytes < 0L) 0L else usedBytes).toFloat().div(totalBytes).coerceIn(
                    0.0f,
                    1.0f
                )
            }
            // The progress lambda reads the value computed above, so 0.75 fills three quarters of
            // the bar.
            LinearProgressIndicator(progress = { usedPercent }, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.size(10.dp))
            // Used bytes are recomputed outside the total check. The label still shows 0,
            // not a negative size, when free exceeds total, and it is shown even when the
            // total is zero.
            val usedBytes = info.totalBytes - freeBytes
            val shownUsedBytes = if (usedBytes < 0L) 0L else usedBytes
            Text(stringResource(R.string.storage_usage, Formatter.formatShortFileSize(context, shownUsedBytes),
                Formatter.formatShortFileSize(context, totalBytes)), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The home page: storage, bookmarks, recent files and categories. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeScreenBinder(model: FilesViewModel, onOpenDrawer: () -> Unit) {
    // Every emission of homeUiState recomposes the page, and storage, bookmarks and recents are
    // all read from this one snapshot.
    val state by model.homeUiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(model) { SnackbarMessagesEffect(model, snackbarHostState, 0).collectMessages() }
    LaunchedEffect(model) { IntentsEffect(model, context, context.resources, 0).collectIntents() }
    AppScaffold(
        title = { Text(stringResource(R.string.app_name)) },
        navigationIcon = { IconButton(onClick = onOpenDrawer) { IconMenu() } },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            // While storage is null, the card is skipped entirely rather than drawn empty.
            state.storage?.let { info -> item { StorageCard(info, context) } }
            item {
                // Action 12 falls outside HomeScreenModelAction's 0 to 11 cases, so the tap opens
                // internal storage. The subtitle is the formatted total, or it is absent while
                // storage is null.
                HomeRow(internalStorageIcon, stringResource(R.string.internal_storage),
                    state.storage?.let { Formatter.formatShortFileSize(context, it.totalBytes) }, remember(model) { HomeScreenModelAction(model, 12) })
            }
            // Kind 0 makes HomeSectionText draw HomeSectionHeader.
            item { HomeSectionText(stringResource(R.string.bookmarks), 0).invoke() }
            // Each row is keyed by "b" plus the bookmark's key, so rows keep their identity when
            // the list changes. The open and remove actions are remembered per bookmark.
            items(state.bookmarks, key = { "b" + it.key }) { bookmark ->
                HomeRow(bookmarkIcon, bookmark.name, null, remember(bookmark) { FileItemAction(bookmark, model, 0) }) {
                    IconButton(onClick = remember(bookmark) { FileItemAction(bookmark, model, 1) }) { removeBookmarkIcon() }
                }
            }
            item { HomeSectionText(stringResource(R.string.recent_files), 0).invoke() }
            // This is built once per content pass from the current recents. Each item slot then
            // calls it with the item scope and its index, so rows are found by position, not by
            // key.
            val recentRow = HomeScreenItemRow(state.recents, model, context)
            items(state.recents.size) { index -> recentRow(this, index) }
            item { HomeSectionText(stringResource(R.string.categories), 0).invoke() }
            item {
                FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each triple is a label, an IconContent kind and a HomeScreenModelAction
                    // kind. For example, cat_images draws kind 7, IconImage in COLOR_IMAGE, and a
                    // tap runs kind 0, openCategory(IMAGES), while cat_documents pairs icon kind 1
                    // with action kind 10, DOCUMENTS.
                    for ((label, icon, action) in listOf(
                        Triple(R.string.cat_images, 7, 0), Triple(R.string.cat_videos, 8, 8), Triple(R.string.cat_audio, 9, 9),
                        Triple(R.string.cat_documents, 1, 10), Triple(R.string.cat_downloads, 2, 11))) {
                        // The action is remembered per model and action, so each card keeps one
                        // action instance across recompositions.
                        Card(onClick = remember(model, action) { HomeScreenModelAction(model, action.toByte()) }) {
                            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                IconContent(icon.toByte()).invoke()
                                Text(stringResource(label), Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}
