/*
 * Packs two unrelated callbacks into one function object. A byte field picks the branch when the
 * object is invoked, and each shared field holds a different type depending on the branch. The
 * directory constructor stores a file list, UI state, two callbacks and a view model; invoking
 * that object with lazy-list content registers one item per list element. The text-field
 * constructor stores the field state, window info, selection manager, current value and offset
 * mapping. Invoking that object with new layout coordinates refreshes toolbar and handle
 * visibility, then pushes the text layout to the active input session. Both branches return Unit.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LazyWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1$1$3`
import androidx.work.impl.WorkManagerImplExtKt
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import kotlin.math.MathKt
import kotlinx.coroutines.channels.`ProduceKt$awaitClose$4$1`
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`

// kind 0: directory list items, kind 1: text field positioning callback
class DirectoryScreenLambda25 : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 or 1, and invoke treats any value other than 0 as the
     * text-field branch.
     */
    @JvmField val kind: Byte
    @JvmField val listOrState: Any
    /**
     * Holds searchMode in the directory branch, where it is only forwarded to the item content,
     * and gates all selection and input-session work in the text-field branch.
     */
    @JvmField val enabled: Boolean
    @JvmField val stateOrWindowInfo: Any
    @JvmField val callbackOrManager: Any
    @JvmField val callbackOrValue: Any
    @JvmField val modelOrMapping: Any

    /**
     * The casts in the else branch of invoke rely on each argument landing in the field assigned
     * here.
     */
    constructor(
        state: LegacyTextFieldState,
        enabled: Boolean,
        windowInfo: WindowInfo,
        manager: TextFieldSelectionManager,
        value: TextFieldValue,
        mapping: OffsetMapping
    ) {
        kind = 1
        listOrState = state
        this.enabled = enabled
        stateOrWindowInfo = windowInfo
        callbackOrManager = manager
        callbackOrValue = value
        modelOrMapping = mapping
    }

    override operator fun invoke(argument: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Every field is cast back to the type the directory constructor stored, and a
                // mismatch throws ClassCastException.
                val list = listOrState as ArrayList<*>
                val _state = stateOrWindowInfo as FilesUiState
                val onNav = callbackOrManager as Function1<*, *>
                val onClick = callbackOrValue as Function1<*, *>
                val viewModel = modelOrMapping as FilesViewModel
                val content = argument as LazyListIntervalContent
                val keySelector = `ZipFilesKt$$ExternalSyntheticLambda0`(11.toByte())
                // Size is read once here, so the item count is fixed at this call, while the key
                // and content-type objects keep a reference to the same list.
                val size = list.size
                val key = `Latch$await$2$2`(keySelector, list, 13.toByte())
                val contentType = `AndroidPopup_androidKt$SimpleStack$1$1$3`(list, 2.toByte())
                val itemContent = `DirectoryScreenKt$DirectoryScreen$lambda$47$1$5$0$$inlined$items$default$4`(
                    list, _state, enabled, onNav, onClick, viewModel
                )
                // Registers size items, each rendered by the captured item content wrapped as a
                // tracked composable lambda.
                content.items(size, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            }
            else -> {
                val state = listOrState as LegacyTextFieldState
                // Read up front because both handle-state branches below write the cursor-handle
                // flag.
                val showCursorHandle: ParcelableSnapshotMutableState = state.`showCursorHandle$delegate`
                val windowInfo = stateOrWindowInfo as WindowInfo
                val manager = callbackOrManager as TextFieldSelectionManager
                val value = callbackOrValue as TextFieldValue
                val mapping = modelOrMapping as OffsetMapping
                val coordinates = argument as LayoutCoordinates
                // Coordinates are stored first so that the later reads of layout state see the new
                // position.
                state._layoutCoordinates = coordinates
                val layoutResult: TextLayoutResultProxy? = state.layoutResult
                if (layoutResult != null) {
                    // The layout proxy keeps its own copy, which is read back below as
                    // innerTextFieldCoordinates before the session update.
                    layoutResult.innerTextFieldCoordinates = coordinates
                }
                if (enabled) {
                    // In selection mode the toolbar appears only when the floating-toolbar flag is
                    // true and the window has focus; otherwise it is hidden, so losing window
                    // focus hides it on the next positioning pass.
                    if (state.handleState == HandleState.Selection) {
                        if ((state.`showFloatingToolbar$delegate`.value as Boolean) &&
                            (windowInfo as LazyWindowInfo).isWindowFocused
                        ) {
                            manager.`showSelectionToolbar$foundation`()
                        } else {
                            manager.`hideSelectionToolbar$foundation`()
                        }
                        // Each handle is flagged separately with the manager's bound check,
                        // passing true for the start handle and false for the end handle.
                        val startVisible = WorkManagerImplExtKt.isSelectionHandleInVisibleBoundDefault(manager, true)
                        state.`showSelectionHandleStart$delegate`.value = startVisible
                        val endVisible = WorkManagerImplExtKt.isSelectionHandleInVisibleBoundDefault(manager, false)
                        state.`showSelectionHandleEnd$delegate`.value = endVisible
                        // A collapsed selection, for example start 4 and end 4, sets the
                        // cursor-handle flag to true even in selection mode.
                        showCursorHandle.value = value.selection.collapsed
                    } else if (state.handleState == HandleState.Cursor) {
                        // In cursor mode the single handle uses the same bound check as the start
                        // handle, and with any other handle state no flag changes.
                        showCursorHandle.value = WorkManagerImplExtKt.isSelectionHandleInVisibleBoundDefault(manager, true)
                    }
                    // Runs whenever enabled, before any session check, with the current value and
                    // mapping.
                    BasicTextKt.notifyFocusedRect(state, value, mapping)
                    // Re-read after the focused-rect notification rather than reusing the
                    // layoutResult read above.
                    val currentLayout: TextLayoutResultProxy? = state.layoutResult
                    if (currentLayout != null) {
                        val inputSession: TextInputSession? = state.inputSession
                        // Layout is pushed only while a session exists and the field has focus.
                        if (inputSession != null && state.hasFocus) {
                            val innerCoordinates: LayoutCoordinates? = currentLayout.innerTextFieldCoordinates
                            // localBoundingBoxOf needs attached coordinates, so a detached field
                            // stops here.
                            if (innerCoordinates != null && innerCoordinates.`isAttached$1`()) {
                                val decorationCoordinates: LayoutCoordinates? = currentLayout.decorationBoxCoordinates
                                if (decorationCoordinates != null) {
                                    val textLayout: TextLayoutResult = currentLayout.value
                                    // Built from the inner field coordinates and passed as the
                                    // transform argument of updateTextLayoutResult.
                                    val toWindow = `ProduceKt$awaitClose$4$1`(innerCoordinates, 1.toByte())
                                    val visibleBounds: Rect = MathKt.visibleBounds(innerCoordinates)
                                    val decorationBounds: Rect =
                                        innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                                    // Only the session that is still current may push layout updates
                                    if (inputSession.textInputService._currentInputSession.get() == inputSession) {
                                        inputSession.platformTextInputService.updateTextLayoutResult(
                                            value, mapping, textLayout, toWindow, visibleBounds, decorationBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Neither branch produces a value of its own.
        return Unit
    }

    /**
     * The searchMode argument lands in the shared enabled field.
     */
    constructor(
        list: ArrayList<*>,
        _state: FilesUiState,
        searchMode: Boolean,
        onNav: Function1<*, *>,
        onClick: Function1<*, *>,
        viewModel: FilesViewModel
    ) {
        kind = 0
        listOrState = list
        stateOrWindowInfo = _state
        enabled = searchMode
        callbackOrManager = onNav
        callbackOrValue = onClick
        modelOrMapping = viewModel
    }
}
