/*
 * Emits the body of a directory options dropdown. It shows one item per SortBy entry, a divider
 * and four fixed actions, plus an extra action outside the root and a create/rename section when
 * write access is supported. Each item's click handler is cached in the composer's remembered
 * slots and rebuilt only when its keys change, so recomposition reuses the same handler objects.
 * Every conditional section opens a replace group in both branches, so the group layout stays
 * aligned when isRoot or supportsWriteAccess flips. The three MutableState values are captured by
 * handlers but never read here.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda6`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.SortBy
import com.calrivik.library.ui.IconsKt
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda1`

/**
 * The view model keys most handler caches, and isRoot and supportsWriteAccess choose which
 * optional sections appear.
 */
class DirectoryScreenLambda30(
    @JvmField val viewModel: FilesViewModel,
    @JvmField val isRoot: Boolean,
    @JvmField val supportsWriteAccess: Boolean,
    @JvmField val showSortMenu: MutableState<*>,
    @JvmField val uiState: FilesUiState,
    @JvmField val showCreateMenu: MutableState<*>,
    @JvmField val showRenameDialog: MutableState<*>
) : (ColumnScopeInstance, Composer, Int) -> Unit {
    /**
     * Uses only the composer and the change bits; the column scope is ignored.
     */
    override operator fun invoke(columnScope: ColumnScopeInstance, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // Bit 0 of changed is the force flag, and the second argument tests bits 0 and 4 together
        // against 16; for example changed 16 gives false and 17 gives true. When shouldExecute
        // returns false, the whole body is skipped.
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Sort options
            gapComposer.startReplaceGroup(-1406451357)
            for (option in SortBy.entries) {
                val optionText: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                    1065292752,
                    `StringsKt__StringsKt$$ExternalSyntheticLambda1`(option, 24.toByte()),
                    gapComposer
                )
                // Uses or rather than || so both changed calls run on every pass and the composer
                // reads its slots in the same order; a new view model or a different ordinal at
                // this position rebuilds the handler.
                val invalid = gapComposer.changedInstance(viewModel) or gapComposer.changed(option.ordinal)
                var onOptionClick = gapComposer.rememberedValue()
                // Composer.Empty means the slot has never been filled, as on first composition.
                if (invalid || onOptionClick === Composer.Empty) {
                    onOptionClick = `GapComposer$$ExternalSyntheticLambda0`(viewModel, option, showSortMenu, 13.toByte())
                    gapComposer.updateRememberedValue(onOptionClick)
                }
                // The fourth argument is a remembered composable built from uiState and the
                // current option.
                IconsKt.DropdownMenuItem(
                    optionText, onOptionClick as Function0<*>, null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1694041107,
                        `MenuKt$$ExternalSyntheticLambda6`(uiState, option, 20.toByte()),
                        gapComposer
                    ),
                    false, null, gapComposer, 3078, 116
                )
            }
            gapComposer.end(false)

            // Separates the sort entries from the fixed actions that follow.
            IconsKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, gapComposer, 0, 7)

            // Each fixed item repeats the remember pattern, keyed only on viewModel. The byte
            // passed to DirectoryMenuAction differs per item.
            var text: ComposableLambdaImpl = HomeScreenKt.`lambda$475743644`
            // Only the view model instance keys this handler, so a change to showSortMenu alone
            // keeps the cached one.
            var modelChanged = gapComposer.changedInstance(viewModel)
            var onClick = gapComposer.rememberedValue()
            if (modelChanged || onClick === Composer.Empty) {
                onClick = DirectoryMenuAction(viewModel, showSortMenu, 2.toByte())
                gapComposer.updateRememberedValue(onClick)
            }
            IconsKt.DropdownMenuItem(
                text, onClick as Function0<*>, null,
                Expect_jvmKt.rememberComposableLambda(-1055616225, DirectoryScreenLambda57(uiState, 2.toByte()), gapComposer),
                false, null, gapComposer, 3078, 116
            )

            text = HomeScreenKt.`lambda$1850063827`
            modelChanged = gapComposer.changedInstance(viewModel)
            onClick = gapComposer.rememberedValue()
            if (modelChanged || onClick === Composer.Empty) {
                onClick = DirectoryMenuAction(viewModel, showSortMenu, 3.toByte())
                gapComposer.updateRememberedValue(onClick)
            }
            IconsKt.DropdownMenuItem(
                text, onClick as Function0<*>, null,
                Expect_jvmKt.rememberComposableLambda(-907955050, DirectoryScreenLambda57(uiState, 3.toByte()), gapComposer),
                false, null, gapComposer, 3078, 116
            )

            // Unlike the first two fixed items, this label is built from uiState instead of a
            // shared constant.
            text = Expect_jvmKt.rememberComposableLambda(-306063596, DirectoryScreenLambda57(uiState, 4.toByte()), gapComposer)
            modelChanged = gapComposer.changedInstance(viewModel)
            onClick = gapComposer.rememberedValue()
            if (modelChanged || onClick === Composer.Empty) {
                onClick = DirectoryMenuAction(viewModel, showSortMenu, 4.toByte())
                gapComposer.updateRememberedValue(onClick)
            }
            IconsKt.DropdownMenuItem(
                text, onClick as Function0<*>, null,
                Expect_jvmKt.rememberComposableLambda(1230884823, DirectoryScreenLambda57(uiState, 5.toByte()), gapComposer),
                false, null, gapComposer, 3078, 116
            )

            // Same caching pattern, and the label again depends on uiState.
            text = Expect_jvmKt.rememberComposableLambda(1832776277, DirectoryScreenLambda57(uiState, 0.toByte()), gapComposer)
            modelChanged = gapComposer.changedInstance(viewModel)
            onClick = gapComposer.rememberedValue()
            if (modelChanged || onClick === Composer.Empty) {
                onClick = DirectoryMenuAction(viewModel, showSortMenu, 0.toByte())
                gapComposer.updateRememberedValue(onClick)
            }
            IconsKt.DropdownMenuItem(
                text, onClick as Function0<*>, null,
                Expect_jvmKt.rememberComposableLambda(-925242600, DirectoryScreenLambda57(uiState, 1.toByte()), gapComposer),
                false, null, gapComposer, 3078, 116
            )

            // Shown only below the root, and this item passes null where the others pass a
            // uiState-derived composable.
            if (!isRoot) {
                gapComposer.startReplaceGroup(-647887744)
                text = HomeScreenKt.`lambda$750623735`
                modelChanged = gapComposer.changedInstance(viewModel)
                onClick = gapComposer.rememberedValue()
                if (modelChanged || onClick === Composer.Empty) {
                    onClick = DirectoryMenuAction(viewModel, showSortMenu, 1.toByte())
                    gapComposer.updateRememberedValue(onClick)
                }
                IconsKt.DropdownMenuItem(text, onClick as Function0<*>, null, null, false, null, gapComposer, 6, 124)
                gapComposer.end(false)
            } else {
                // An empty group keeps the structure matching the other branch when isRoot changes
                // between compositions.
                gapComposer.startReplaceGroup(-647620586)
                gapComposer.end(false)
            }

            // The create and rename actions appear only with write access, preceded by their own
            // divider.
            if (supportsWriteAccess) {
                gapComposer.startReplaceGroup(-647554649)
                IconsKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, gapComposer, 0, 7)
                text = HomeScreenKt.`_lambda$_278141074`
                onClick = gapComposer.rememberedValue()
                // Remembered without any key, so the first handler stays in this slot for as long
                // as the slot lives, even if showSortMenu or showCreateMenu later refer to
                // different objects.
                if (onClick === Composer.Empty) {
                    onClick = DirectoryScreenLambda61(showSortMenu, showCreateMenu, 0.toByte())
                    gapComposer.updateRememberedValue(onClick)
                }
                IconsKt.DropdownMenuItem(
                    text, onClick as Function0<*>, null, HomeScreenKt.`_lambda$_1129969551`, false, null,
                    gapComposer, 3126, 116
                )
                text = HomeScreenKt.`lambda$1434174245`
                onClick = gapComposer.rememberedValue()
                if (onClick === Composer.Empty) {
                    // Pairs showSortMenu with showRenameDialog instead of showCreateMenu, under
                    // the same keyless caching.
                    onClick = DirectoryScreenLambda61(showSortMenu, showRenameDialog, 1.toByte())
                    gapComposer.updateRememberedValue(onClick)
                }
                IconsKt.DropdownMenuItem(
                    text, onClick as Function0<*>, null, HomeScreenKt.`_lambda$_1129205912`, false, null,
                    gapComposer, 3126, 116
                )
                // Closes the write-access group opened before the divider.
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(-646863690)
                gapComposer.end(false)
            }
        } else {
            // Skipping leaves the previously emitted items and remembered handlers in place.
            gapComposer.skipToGroupEnd()
        }
    }
}
