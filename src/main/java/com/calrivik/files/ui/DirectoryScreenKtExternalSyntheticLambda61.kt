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
                DirectoryScreenKt.`DirectoryScreen$lambda$17`(menuState, false)
                shownState.value = true
            }
            else -> {
                DirectoryScreenKt.`DirectoryScreen$lambda$17`(menuState, false)
                shownState.value = true
            }
        }
    }
}
