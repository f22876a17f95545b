/*
 * Shows a SnackbarHost for the captured hostState inside a composition, and both classId branches
 * run the same body.
 */
package com.calrivik.files.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

import com.calrivik.library.ui.IconsKt

import kotlin.Function2

class HomeScreenLambda2(
    val hostState: SnackbarHostState?,
    // Selects which of the merged lambda bodies runs.
    val classId: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        val state = hostState
        val composer = first as Composer?
        val changed = second as Int
        return when (classId.toInt()) {
            0 -> {
                // With changed = 2 the mask yields 2 and shouldRun is false, so an unchanged call
                // may skip through skipToGroupEnd; 0, 1 or 3 keep it true.
                val shouldRun = (changed and 3) != 2
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    IconsKt.SnackbarHost(state, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val shouldRun = (changed and 3) != 2
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    IconsKt.SnackbarHost(state, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
