package com.calrivik.files.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeAction
import com.calrivik.library.ui.TextButton
import com.calrivik.library.ui.TextField

/**
 * Parts of the name dialog: [kind] 0 is the confirm button, any other value the name field.
 * Both hand the current text in [state] to [onValueChange] on confirmation.
 */
internal class DirectoryFieldContentLambda(
    private val onValueChange: (String) -> Unit,
    private val state: MutableState<String>,
    private val label: String,
    private val kind: Byte,
) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0, negative values included, renders the text field.
        when (kind.toInt()) {
            // The button confirms with whatever text is in state. Typing only updates state and
            // never calls onValueChange.
            0 -> TextButton(onClick = { onValueChange(state.value) }) {
                Text(label)
            }
            else -> TextField(
                value = state.value,
                onValueChange = { state.value = it },
                label = { Text(label) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                keyboardActions = KeyboardActions(onDone = { onValueChange(state.value) }),
                singleLine = true,
            )
        }
    }
}
