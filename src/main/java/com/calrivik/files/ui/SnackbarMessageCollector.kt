/*
 * Shows each collected String as a snackbar. showSnackbar suspends until that snackbar is
 * dismissed, so the next message waits for the current one.
 */
package com.calrivik.files.ui

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

class SnackbarMessageCollector(private val snackbarHostState: SnackbarHostState, private val kind: Byte) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (kind.toInt()) {
            0 -> {
                snackbarHostState.showSnackbar(value)
            }
            else -> {
                snackbarHostState.showSnackbar(value)
            }
        }
    }
}
