package com.calrivik.files.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import com.calrivik.files.platform.TextEditorViewModel
import com.calrivik.library.ui.DynamicTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextEditorActivity : ComponentActivity() {
    private val viewModel: TextEditorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent?.data
        // Without a data URI there is nothing to edit, so the activity closes before any work
        // starts.
        if (uri == null) {
            finish()
            return
        }

        // The rename does storage I/O on the IO dispatcher; the editor shows, loads and saves the
        // URI it leaves, and a recreated activity keeps that URI instead of renaming again.
        val current = mutableStateOf(viewModel.documentUri)
        if (current.value == null) viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val displayName =
                        getDisplayName(context = viewModel.getApplication(), uri)
                fun renameFile(
                    context: Context, uri: Uri, newName: String
                ): Uri? {
                    // Use the DocumentFile helper
                    val documentFile = DocumentFile.fromSingleUri(context, uri)

                    // Attempt the rename through the document's provider; a provider that refuses
                    // leaves the document as it is, under its old URI.
                    return if (documentFile != null && documentFile.exists()) {
                        runCatching { DocumentsContract.renameDocument(context.contentResolver, uri, newName) }.getOrNull()
                    } else {
                        null
                    }
                }

                // Replaces the text after the last dot: "notes.md" becomes "notes.txt". A name
                // with no dot is left unchanged.
                val newDisplayName = displayName.replaceAfterLast('.', "txt")

                viewModel.documentUri = renameFile(viewModel.getApplication(), uri, newDisplayName) ?: uri
                current.value = viewModel.documentUri
        }

        this.enableEdgeToEdge()

        setContent {
            DynamicTheme {

                current.value?.let { TextEditorScreen(it, viewModel) }
            }
        }
    }
}
