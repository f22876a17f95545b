/*
 * Runs one small action on a shared MutableState<Any?>, chosen by kind, and returns the result as
 * Any?. Many kinds write false, true or null and return Unit. Kinds 1 to 3 treat the stored value
 * as a lazy-list, lazy-grid or item-provider builder and build from it. Kinds 4 to 7 return the
 * stored value cast to Boolean or to non-null LayoutCoordinates. The file-level suppression lets
 * this code reference Compose internal declarations such as the interval content classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.files.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.ui.layout.LayoutCoordinates

internal class StateAction(
    private val state: MutableState<Any?>,
    private val kind: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                state.value = false
                Unit
            }
            // The state must hold the list-building lambda, which is wrapped in interval content;
            // kind 2 does the same for grids.
            1 -> LazyListIntervalContent(state.value as Function1<LazyListScope, Unit>)
            2 -> LazyGridIntervalContent(state.value as Function1<LazyGridScope, Unit>)
            3 -> (state.value as Function0<LazyLayoutItemProvider>)()
            4 -> {
                state.value as Boolean
            }
            // Kinds 5 to 7 throw IllegalStateException when no coordinates are stored yet.
            5 -> state.value as LayoutCoordinates? ?: error("Required value was null.")
            6 -> state.value as LayoutCoordinates? ?: error("Required value was null.")
            7 -> state.value as LayoutCoordinates? ?: error("Required value was null.")
            8 -> {
                state.value = false
                Unit
            }
            9 -> {
                state.value = null
                Unit
            }
            10 -> {
                state.value = null
                Unit
            }
            11 -> {
                state.value = false
                Unit
            }
            12 -> {
                state.value = true
                Unit
            }
            13 -> {
                state.value = false
                Unit
            }
            14 -> {
                state.value = true
                Unit
            }
            15 -> {
                state.value = false
                Unit
            }
            16 -> {
                state.value = false
                Unit
            }
            else -> {
                // Kinds not listed here clear the state to null, as kinds 9 and 10 do.
                state.value = null
                Unit
            }
        }
    }

}
