/*
 * Draws one piece of the directory menu from a FilesUiState, chosen by classId. The pieces are the
 * show or hide hidden label and its icon, check marks for ascending and descending sort, and the
 * grid or list label and icon. Each branch draws only when the composer's shouldExecute allows it
 * and otherwise skips to the end of its group. Branches that choose between icons open a replace
 * group whose key differs for each choice and close it with end(false).
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.sqlite.SQLite
import com.calrivik.files.R
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.ViewMode
import com.calrivik.library.ui.IconsKt

class DirectoryScreenKtExternalSyntheticLambda57(
    val state: FilesUiState,
    val classId: Byte
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // LIST is the value that branch 4 and the last branch compare against state.viewMode.
        val mode = ViewMode.LIST
        // False only when the low two bits of changed equal 2; e.g. changed 6 gives false and
        // changed 3 gives true. Each branch passes this, with the lowest bit, to shouldExecute.
        val shouldRun = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        when (classId.toInt()) {
            0 -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    IconsKt.Text(
                        SQLite.stringResource(
                            if (state.showHidden) R.string.hide_hidden else R.string.show_hidden,
                            gapComposer
                        ), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        gapComposer, 0, 0, 131070
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            1 -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    if (state.showHidden) {
                        gapComposer.startReplaceGroup(-99907541)
                        IconsKt.IconVisibilityOff(null, 0L, gapComposer, 0)
                    } else {
                        gapComposer.startReplaceGroup(-99906747)
                        IconsKt.IconVisible(null, 0L, gapComposer, 0)
                    }
                    gapComposer.end(false)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            2 -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    // A check icon appears only for ascending. The other case still opens an empty
                    // group with its own key, so start and end stay paired; branch 3 mirrors this
                    // for descending.
                    if (state.sortAscending) {
                        gapComposer.startReplaceGroup(-834909494)
                        IconsKt.IconCheck(null, 0L, gapComposer, 0)
                    } else {
                        gapComposer.startReplaceGroup(-112379965)
                    }
                    gapComposer.end(false)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            3 -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    if (!state.sortAscending) {
                        gapComposer.startReplaceGroup(-666441055)
                        IconsKt.IconCheck(null, 0L, gapComposer, 0)
                    } else {
                        gapComposer.startReplaceGroup(815174348)
                    }
                    gapComposer.end(false)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            4 -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    IconsKt.Text(
                        SQLite.stringResource(
                            if (state.viewMode == mode) R.string.grid_view else R.string.list_view,
                            gapComposer
                        ), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        gapComposer, 0, 0, 131070
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val invocation = ComposerKt.invocation
                    // LIST mode shows the grid icon, and any other mode shows the list icon.
                    if (state.viewMode == mode) {
                        gapComposer.startReplaceGroup(1764310785)
                        IconsKt.IconGrid(null, 0L, gapComposer, 0)
                    } else {
                        gapComposer.startReplaceGroup(1764311297)
                        IconsKt.IconList(null, 0L, gapComposer, 0)
                    }
                    gapComposer.end(false)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
