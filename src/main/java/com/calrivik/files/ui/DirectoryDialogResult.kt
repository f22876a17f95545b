/*
 * Handles a dialog's confirmed result by kind and then closes the dialog by setting its Boolean
 * flag to false. Kinds 0 and 1 create a folder or a file with the entered name on the IO
 * dispatcher. Creation is skipped in zip mode or when the name is blank. Any other kind records
 * that the notification prompt was shown.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.calrivik.files.platform.FilesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DirectoryDialogResult(
    private val model: FilesViewModel,
    private val state: MutableState<Boolean>,
    private val kind: Byte
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val name = value as String
                if (!model.isZipMode() && name.isNotBlank()) {
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.createFolder(name)
                    }
                }
                // The flag is cleared even when creation was skipped, and before the launched work
                // finishes.
                state.value = false
            }
            1 -> {
                val name = value as String
                if (!model.isZipMode() && name.isNotBlank()) {
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.createFile(name)
                    }
                }
                state.value = false
            }
            else -> {
                value as Boolean
                model.setNotificationsPrompted()
                state.value = false
            }
        }
    }
}
