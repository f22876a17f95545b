/*
 * Packs several callbacks into one class chosen by kind. Most kinds cast the argument to String,
 * Boolean or LayoutCoordinates? and store it in the state. Kinds 1, 2 and 3, and any kind outside
 * 0 to 11, call the function currently held in the state.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Callback that either stores its argument in [state] or forwards it to the callback held in [state];
 * [kind] selects the variant.
 */
@Suppress("UNCHECKED_CAST")
internal class StateSetter(private val state: MutableState<Any?>, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> state.value = value as String
            1 -> (state.value as (Float) -> Unit)(value as Float)
            // Only kind 2 returns a result: the callback's Number converted to Float, so 3 becomes
            // 3.0f; every other kind returns Unit.
            2 -> return (state.value as (Float) -> Number)(value as Float).toFloat()
            3 -> (state.value as (Offset) -> Unit)(value as Offset)
            4 -> state.value = value as LayoutCoordinates?
            5 -> state.value = value as LayoutCoordinates?
            6 -> state.value = value as LayoutCoordinates?
            7 -> state.value = value as String
            8 -> state.value = value as Boolean
            9 -> state.value = value as String
            10 -> state.value = value as String
            11 -> state.value = value as Boolean
            else -> (state.value as (List<*>) -> Unit)(value as List<*>)
        }
        return Unit
    }
}
