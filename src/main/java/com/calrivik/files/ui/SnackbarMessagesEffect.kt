/*
 * Routes the view model's snackbarMessages flow into a SnackbarMessageCollector bound to the given
 * SnackbarHostState.
 */
package com.calrivik.files.ui

import androidx.compose.material3.SnackbarHostState

import com.calrivik.files.platform.FilesViewModel

class SnackbarMessagesEffect(private val viewModel: FilesViewModel, private val snackbarHostState: SnackbarHostState, private val kind: Byte) {
    suspend fun collectMessages() {
        viewModel.snackbarMessages.collect(SnackbarMessageCollector(snackbarHostState, kind))
    }
}
