/*
 * Wraps Material 3 with the app's defaults, so screens call one set of composables instead of the
 * library's directly. DynamicTheme picks the dark or light colour scheme from the system setting.
 * AppIcon forwards to Icon, and each IconX passes one fixed filled vector through it. Only the
 * close, sort, menu, more and search icons carry a default content description; the rest default
 * to null, so screen readers skip them unless the caller passes a label. AppScaffold wires one
 * optional scroll behaviour into both the scaffold and its top bar. The remaining wrappers expose
 * a narrow set of parameters and forward them to Material components imported under aliases, since
 * they share the same names.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AlertDialog as MaterialAlertDialog
import androidx.compose.material3.DropdownMenuItem as MaterialDropdownMenuItem
import androidx.compose.material3.HorizontalDivider as MaterialHorizontalDivider
import androidx.compose.material3.ModalDrawerSheet as MaterialModalDrawerSheet
import androidx.compose.material3.TextButton as MaterialTextButton
import androidx.compose.material3.TextField as MaterialTextField

// The maker's UI kit: Material 3 with the app's defaults, and its icons.

@Composable
fun DynamicTheme(content: @Composable () -> Unit) {
    // Uses the baseline Material schemes, not wallpaper-derived colours. The choice is
    // re-evaluated on each composition, so a change to the system's dark setting takes effect when
    // this recomposes.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(), content = content)
}

/**
 * The default tint is read from LocalContentColor at the call site, so an icon takes the content
 * colour of whatever surrounds it, for example the top bar's, unless a tint is given.
 */
@Composable
fun AppIcon(vector: ImageVector, contentDescription: String?, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) {
    // Icon takes modifier before tint, the reverse of this function's order. Their types differ,
    // so swapping them would fail to compile rather than draw wrongly.
    Icon(vector, contentDescription, modifier, tint)
}

/**
 * Each wrapper below only fixes the vector and default description. With a null description, the
 * icon counts as decorative for accessibility.
 */
@Composable fun IconArchive(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Archive, contentDescription, tint, modifier)
@Composable fun IconChevronRight(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.ChevronRight, contentDescription, tint, modifier)
/**
 * DirectoryTest finds this icon by its default "Close" description, so renaming the default breaks
 * that lookup.
 */
@Composable fun IconClose(contentDescription: String? = "Close", tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Close, contentDescription, tint, modifier)
@Composable fun IconCode(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Code, contentDescription, tint, modifier)
@Composable fun IconDescription(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Description, contentDescription, tint, modifier)
@Composable fun IconDownload(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Download, contentDescription, tint, modifier)
/**
 * Draws the InsertDriveFile vector.
 */
@Composable fun IconFile(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.InsertDriveFile, contentDescription, tint, modifier)
/**
 * The default description says "Sort", though the vector is FilterList.
 */
@Composable fun IconFilter(contentDescription: String? = "Sort", tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.FilterList, contentDescription, tint, modifier)
@Composable fun IconFolder(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Folder, contentDescription, tint, modifier)
@Composable fun IconHome(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Home, contentDescription, tint, modifier)
@Composable fun IconImage(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Image, contentDescription, tint, modifier)
@Composable fun IconLibraryMusic(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.LibraryMusic, contentDescription, tint, modifier)
@Composable fun IconMenu(contentDescription: String? = "Menu", tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Menu, contentDescription, tint, modifier)
@Composable fun IconMoreVert(contentDescription: String? = "More", tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.MoreVert, contentDescription, tint, modifier)
/**
 * Draws the Android robot vector.
 */
@Composable fun IconPackage(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Android, contentDescription, tint, modifier)
/**
 * DirectoryTest clicks the node with description "Search", so this default is part of what tests
 * rely on.
 */
@Composable fun IconSearch(contentDescription: String? = "Search", tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Search, contentDescription, tint, modifier)
@Composable fun IconStar(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Star, contentDescription, tint, modifier)
@Composable fun IconVideoCamera(contentDescription: String? = null, tint: Color = LocalContentColor.current, modifier: Modifier = Modifier) = AppIcon(Icons.Filled.Videocam, contentDescription, tint, modifier)

/**
 * The pinned behaviour keeps the bar in place and only changes its container colour while content
 * scrolls beneath it. It is composable because the behaviour's state is remembered across
 * recompositions, and the opt-in is needed because the scroll behaviours are experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appBarScrollBehavior(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

/** A scaffold with a centred top app bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The same behaviour object must reach both the nestedScroll modifier and the bar. Without the
    // modifier, scroll events from content never reach the bar's state; without the bar parameter,
    // nothing reads that state. Callers must apply the PaddingValues handed to content, or it
    // draws under the bar.
    Scaffold(
        modifier = if (scrollBehavior != null) modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else modifier,
        topBar = { CenterAlignedTopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, scrollBehavior = scrollBehavior) },
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * The first two arguments match Material's positional order. The rest are passed by name because
 * Material's AlertDialog has a modifier, an icon and more in between.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
) = MaterialAlertDialog(onDismissRequest, confirmButton, dismissButton = dismissButton, title = title, text = text)

/**
 * Only text, onClick and leadingIcon are exposed; the trailing icon, modifier and colours keep
 * Material's defaults.
 */
@Composable
fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, leadingIcon: @Composable (() -> Unit)? = null) =
    MaterialDropdownMenuItem(text, onClick, leadingIcon = leadingIcon)

/**
 * The defaults match Material's divider: 1 dp and the scheme's outlineVariant. The colour is read
 * from the nearest MaterialTheme, so it follows DynamicTheme only when called inside it.
 */
@Composable
fun HorizontalDivider(thickness: Dp = 1.dp, color: Color = MaterialTheme.colorScheme.outlineVariant) =
    MaterialHorizontalDivider(thickness = thickness, color = color)

/**
 * Only the content slot is exposed; shape, colours and insets keep Material's defaults.
 */
@Composable
fun ModalDrawerSheet(content: @Composable ColumnScope.() -> Unit) = MaterialModalDrawerSheet(content = content)

/**
 * content is named because Material's TextButton puts modifier, enabled and other parameters
 * between onClick and content.
 */
@Composable
fun TextButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = MaterialTextButton(onClick, content = content)

/**
 * value and onValueChange go by position; everything else, including a placeholder and visual
 * transformation, is left at Material's defaults.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) = MaterialTextField(value, onValueChange, label = label, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine)
