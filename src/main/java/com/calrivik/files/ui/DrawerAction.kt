/*
 * Wraps one drawer command as a no-argument function that launches the drawer animation in the
 * given coroutine scope and returns at once, before the animation ends. The variant byte, fixed at
 * construction, picks the command, and the two-argument constructor selects variant 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.files.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens (variants 0 and 2) or closes the drawer. Variant 1 closes it only if the state change is confirmed.
 */
class DrawerAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val variant: Byte,
) : () -> Any {

    constructor(drawerState: DrawerState, scope: CoroutineScope) : this(scope, drawerState, 1)

    override fun invoke(): Any {
        when (variant.toInt()) {
            0 -> {
                scope.launch { drawerState.open() }
                return Unit
            }
            1 -> {
                // Variant 1 asks the drawer's confirmation callback first. When that callback
                // rejects Closed, nothing is launched, yet true is still returned.
                val confirmStateChange = drawerState.confirmStateChange
                if (confirmStateChange(DrawerValue.Closed)) {
                    scope.launch { drawerState.close() }
                }
                return true
            }
            2 -> {
                scope.launch { drawerState.open() }
                return Unit
            }
            else -> {
                // Any variant other than 0, 1 or 2 closes the drawer without asking for
                // confirmation.
                scope.launch { drawerState.close() }
                return Unit
            }
        }
    }
}
