/*
 * Wraps a NameDialog call in an object holding its six arguments, so each invocation composes the
 * same dialog with the same title, text, labels and callbacks.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composable

/** Re-runs [NameDialog] with the captured arguments. */
internal class NameDialogContentLambda(
    private val title: String,
    private val text: String,
    private val confirmLabel: String,
    private val cancelLabel: String,
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NameDialog(title, text, confirmLabel, cancelLabel, onConfirm, onDismiss)
    }
}
