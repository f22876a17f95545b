package com.calrivik.files.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the menu through lambda$17, then shows whatever shownState controls.
 */
class DirectoryScreenKtExternalSyntheticLambda61(
    val menuState: MutableState<Boolean>,
    val shownState: MutableState<Boolean>,
    val classId: Byte
) : Function0<Unit> {

    override fun invoke() {
        when (classId.toInt()) {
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
