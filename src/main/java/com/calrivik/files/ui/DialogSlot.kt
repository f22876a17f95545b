/*
 * Draws one dialog element chosen by kind and writes user input straight into a shared
 * MutableState<Any?> that the enclosing dialog also reads, so the type of value stored depends on
 * the kind.
 */
package com.calrivik.files.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.calrivik.files.R

internal class DialogSlot(
    private val state: MutableState<Any?>,
    private val kind: Byte
) {
    @Composable
    operator fun invoke() {
        when (kind.toInt()) {
            // Kind 0 is a cancel button that resets a Boolean flag to false.
            0 -> {
                TextButton(
                    onClick = {
                        state.value = false
                    }
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
            2 -> {
                // Kind 2 needs the state to hold a String; the cast throws for any other value,
                // null included.
                val name = state.value as String
                // Each keystroke replaces the stored text, so the field always shows the latest
                // value in the state.
                TextField(
                    value = name,
                    onValueChange = {
                        state.value = it
                    },
                    label = {
                        Text(stringResource(R.string.new_file_prompt))
                    },
                    singleLine = true
                )
            }
            else -> {
                // Every other kind, 1 included, resets the state to null rather than false.
                TextButton(
                    onClick = {
                        state.value = null
                    }
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
        }
    }
}
