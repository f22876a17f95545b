package com.calrivik.files.platform

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The text of one document: null until loaded, then the last loaded or saved text. */
class TextEditorViewModel(app: Application) : AndroidViewModel(app) {
    val _initialContent = MutableStateFlow<String?>(null)
    val initialContent: StateFlow<String?> = _initialContent

    /** The document being edited once the rename on opening has run; kept when the activity is recreated. */
    @Volatile var documentUri: Uri? = null

    fun load(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO, block = LoadTextCoroutine(getApplication(), uri, this))
    }

    fun save(uri: Uri, text: String) {
        viewModelScope.launch(Dispatchers.IO, block = FilesViewModelMoveFiles(getApplication(), uri, this, text) as suspend CoroutineScope.() -> Unit)
    }
}
