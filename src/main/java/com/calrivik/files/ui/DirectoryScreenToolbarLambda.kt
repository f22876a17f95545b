/*
 * Supplies the action-bar content of the directory screen as a composable function object over a
 * RowScope, picking one of three button sets from FilesUiState. While search is active only a
 * button that calls toggleSearch is shown; while paths are selected the bar shows select-all,
 * share and a dropdown of selection operations; otherwise it shows an optional incoming-URI
 * button, a search toggle and a dropdown of view, sort, pick and info entries. The dropdowns open
 * and close through the MutableState flags passed in, and file operations go to FilesViewModel.
 * This class only sets pickMenuOpen and infoMenuOpen and never reads them.
 */
package com.calrivik.files.ui

import android.os.Build.VERSION.SDK_INT

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier

import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.DropdownMenu
import com.calrivik.library.ui.IconButton

import kotlin.Unit

/**
 * Holds the values the toolbar content reads; the menu flags are shared MutableState objects, so
 * writes from the click handlers here trigger recomposition wherever those flags are read.
 */
class DirectoryScreenToolbarLambda(
    val state: FilesUiState,
    val model: FilesViewModel,
    val incomingHandled: Boolean,
    val menuExpanded: MutableState<Boolean>,
    val isReadOnly: Boolean,
    val item: FileBrowserItem,
    val onAction: () -> Unit,
    val viewMenuOpen: MutableState<Boolean>,
    val sortMenuOpen: MutableState<Boolean>,
    val selectMenuOpen: MutableState<Boolean>,
    val extraMenuOpen: MutableState<Boolean>,
    val moreMenuOpen: MutableState<Boolean>,
    val pickMenuOpen: MutableState<Boolean>,
    val infoMenuOpen: MutableState<Boolean>
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Runs on each composition of the toolbar row; the RowScope receiver is not used, while
     * composer and changed feed the skip check.
     */
    override operator fun invoke(p1: RowScope, composer: Composer, changed: Int) {
        // Lets the composer skip the whole body when it reports the inputs unchanged, falling
        // through to skipToGroupEnd at the end, which keeps the previously emitted buttons.
        if (composer.shouldExecute(changed and 0x1, (changed and 0x11) != 16)) {
            // Search takes precedence over selection: with search active and paths selected at the
            // same time, only the close-search button appears.
            if (state.isSearchActive) {
                // Each branch opens its own replace group, so when the condition flips Compose
                // replaces that branch's content instead of matching it against the other branch's
                // slots.
                composer.startReplaceGroup(1933969498)
                // Keyed on the model instance, so the cached lambda is rebuilt only when a
                // different FilesViewModel is passed; the other buttons that call the model use
                // the same key.
                val onCloseSearch = composer.cache(composer.changedInstance(model)) { { model.toggleSearch() } }
                IconButton(onCloseSearch, null, false, null, HomeScreenKt.`lambda$116002415`, composer, 24576)
                composer.endReplaceGroup()
            } else {
                // Selection branch, entered as soon as one path is selected; a single selected
                // path already shows the full selection toolbar.
                if (state.selectedPaths.isNotEmpty()) {
                    composer.startReplaceGroup(1934267563)
                    val onToggleSelectAll = composer.cache(composer.changedInstance(model)) { { model.toggleSelectAll() } }
                    IconButton(onToggleSelectAll, null, false, null, HomeScreenKt.`_lambda$_1499124520`, composer, 24576)
                    val onShare = composer.cache(composer.changedInstance(model)) { { model.shareItems() } }
                    IconButton(onShare, null, false, null, HomeScreenKt.`lambda$1821933391`, composer, 24576)
                    // Cached with a constant false key, so the lambda created on the first
                    // composition is reused on every later one; it writes to the menuExpanded held
                    // by this object.
                    val onOpenMenu = composer.cache(false) {
                        {
                            menuExpanded.value = true
                        }
                    }
                    IconButton(onOpenMenu, null, false, null, HomeScreenKt.`_lambda$_982465200`, composer, 24582)
                    // Reading menuExpanded.value during composition subscribes this scope, so
                    // setting the flag recomposes the toolbar and re-evaluates the dropdown's
                    // expanded argument.
                    val expanded = menuExpanded.value
                    val onDismissMenu = composer.cache(false) {
                        {
                            menuExpanded.value = false
                        }
                    }
                    // The menu body is wrapped by rememberComposableLambda so the same lambda
                    // instance is kept across recompositions; it runs in its own composer scope
                    // with its own skip check.
                    DropdownMenu(expanded, onDismissMenu, null, rememberComposableLambda(-1183628628, true, { _: ColumnScope, menuComposer: Composer, menuChanged: Int ->
                        if (menuComposer.shouldExecute(menuChanged and 0x1, (menuChanged and 0x11) != 16)) {
                            // Each onClick in this menu calls one model operation and then clears
                            // menuExpanded.
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$289496724`, onClick = {
                                model.selectAll()
                                menuExpanded.value = false
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1555365430`, onClick = {
                                model.selectNone()
                                menuExpanded.value = false
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1734102939`, onClick = {
                                model.selectInvert()
                                menuExpanded.value = false
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            // Cut and delete are omitted when the location is read-only.
                            if (!isReadOnly) {
                                DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1913639048`, onClick = {
                                    model.cutItems()
                                    menuExpanded.value = false
                                }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$696094764`, onClick = {
                                    model.deleteSelection()
                                    menuExpanded.value = false
                                }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            }
                            // Copy is listed whatever isReadOnly is, between the two blocks that
                            // the read-only flag gates.
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1392589905`, onClick = {
                                model.copyItems()
                                menuExpanded.value = false
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            // Paste and merge are gated on the same flag as cut and delete, so a
                            // read-only location lists five entries (select all, none, invert,
                            // copy, export) and a writable one lists nine.
                            if (!isReadOnly) {
                                DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$650316880`, onClick = {
                                    model.pasteItems()
                                    menuExpanded.value = false
                                }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1829039906`, onClick = {
                                    model.mergeSelectedItems()
                                    menuExpanded.value = false
                                }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            }
                            // Export passes the string form of item.realFile, the item this
                            // toolbar was built with, rather than any value taken from the
                            // selection.
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$111840481`, onClick = {
                                model.exportSelectedItems(item.realFile.toString())
                                menuExpanded.value = false
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                        } else {
                            // When the menu's composer reports nothing changed, its previously
                            // emitted items are kept.
                            menuComposer.skipToGroupEnd()
                        }
                    }, composer), composer, 3120)
                    composer.endReplaceGroup()
                } else {
                    // Idle branch: search is off and nothing is selected.
                    composer.startReplaceGroup(1938951198)
                    // The incoming-URI button appears only while the state reports pending URIs
                    // and the caller's incomingHandled flag is still false.
                    if (state.hasIncomingUris && !incomingHandled) {
                        composer.startReplaceGroup(1938890903)
                        val onHandleIncoming = composer.cache(composer.changedInstance(model)) { { model.handleIncomingUris() } }
                        IconButton(onHandleIncoming, null, false, null, HomeScreenKt.`_lambda$_1468117741`, composer, 24576)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group in the other case, so both sides of the condition emit
                        // exactly one group before the buttons that follow.
                        composer.startReplaceGroup(1939001418)
                        composer.endReplaceGroup()
                    }
                    val onToggleSearch = composer.cache(composer.changedInstance(model)) { { model.toggleSearch() } }
                    IconButton(onToggleSearch, null, false, null, HomeScreenKt.`lambda$466181624`, composer, 24576)
                    val onOpenMore = composer.cache(false) {
                        {
                            moreMenuOpen.value = true
                        }
                    }
                    IconButton(onOpenMore, null, false, null, HomeScreenKt.`_lambda$_1925282833`, composer, 24582)
                    // Read the same way as menuExpanded, so setting moreMenuOpen recomposes the
                    // toolbar and opens or closes this dropdown.
                    val moreExpanded = moreMenuOpen.value
                    val onDismissMore = composer.cache(false) {
                        {
                            moreMenuOpen.value = false
                        }
                    }
                    DropdownMenu(moreExpanded, onDismissMore, null, rememberComposableLambda(588479948, true, { _: ColumnScope, menuComposer: Composer, menuChanged: Int ->
                        if (menuComposer.shouldExecute(menuChanged and 0x1, (menuChanged and 0x11) != 16)) {
                            // In zip mode the view toggle, the sort entries and both dividers are
                            // hidden, leaving only the pick and info entries.
                            if (!model.isZipMode()) {
                                DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1912153768`, onClick = {
                                    model.toggleViewMode()
                                    moreMenuOpen.value = false
                                }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                // Sort options appear only outside tree view; in tree view the
                                // view toggle is followed directly by the single divider below.
                                if (!state.viewMode.isTree) {
                                    Divider()
                                    DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1005403657`, onClick = {
                                        model.setSort(SortOption.Name)
                                        moreMenuOpen.value = false
                                    }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                    DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1769237511`, onClick = {
                                        model.setSort(SortOption.Date)
                                        moreMenuOpen.value = false
                                    }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                    DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$118096016`, onClick = {
                                        model.setSort(SortOption.Size)
                                        moreMenuOpen.value = false
                                    }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                                }
                                // Separates the view section from the pick and info entries
                                // whenever zip mode is off.
                                Divider()
                            }
                            // With SDK_INT below 28 and no storage permission the click only
                            // closes the more menu; otherwise it sets pickMenuOpen and leaves the
                            // more menu open, as on SDK 30 whether or not permission is held.
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$1582222826`, onClick = {
                                if (SDK_INT < 28 && !LibraryKt.hasStoragePermission()) {
                                    moreMenuOpen.value = false
                                } else {
                                    pickMenuOpen.value = true
                                }
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                            // Sets infoMenuOpen without clearing moreMenuOpen, so both flags can
                            // be true at once.
                            DropdownMenuItem(text = `ComposableSingletons$DirectoryScreenKt`.`lambda$435252635`, onClick = {
                                infoMenuOpen.value = true
                            }, modifier = Modifier.Companion, enabled = false, trailingIcon = null, colors = MenuDefaults.itemColors(textColor = LocalLibraryColors.current.primaryText), contentPadding = MenuDefaults.DropdownMenuItemContentPadding, interactionSource = null, `$composer` = menuComposer, `$changed` = 24582)
                        } else {
                            menuComposer.skipToGroupEnd()
                        }
                    }, composer), composer, 3120)
                    composer.endReplaceGroup()
                }
            }
        } else {
            // Outer skip: nothing in the body runs and the previous toolbar stays in place.
            composer.skipToGroupEnd()
        }
    }
}
