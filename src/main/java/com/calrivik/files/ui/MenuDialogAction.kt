/*
 * A reusable click handler that closes a menu and opens what shownState controls; every kind, the
 * else branch included, sets menuState to false and then shownState to true.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the menu, then shows whatever shownState controls.
 */
class MenuDialogAction(
    val menuState: MutableState<Boolean>,
    val shownState: MutableState<Boolean>,
    val kind: Byte
) : Function0<Unit> {

    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                menuState.value = false
                shownState.value = true
            }
            else -> {
                menuState.value = false
                shownState.value = true
            }
        }
    }
}
