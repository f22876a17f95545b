/*
 * Shows a document as text: the view model loads it, the loaded content is copied into a text
 * field state, and a toggle switches the field between read-only and editable. Save hands the URI
 * and the field's current text back to the view model, whichever mode is on.
 */
package com.calrivik.files.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.files.R
import com.calrivik.files.platform.TextEditorViewModel
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.TextButton

/** The document's display name, or the last segment of its URI. */
fun getDisplayName(context: Context, uri: Uri): String =
    try {
        // The query asks only for the display name column. use closes the cursor, and an empty
        // result gives null.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    } catch (e: Exception) {
        // Any failure of the query falls back to the URI's last segment with everything up to its
        // last slash cut off. For example, a segment "docs/notes.txt" gives "notes.txt", and a
        // null segment gives an empty string.
        null
    } ?: uri.lastPathSegment.orEmpty().substringAfterLast('/')

/** The text of [uri], read-only until editing is switched on, saved back on request. */
@Composable
fun TextEditorScreen(uri: Uri, viewModel: TextEditorViewModel) {
    val context = LocalContext.current
    val initialContent by viewModel.initialContent.collectAsState()
    val textState = rememberTextFieldState()
    // This is held with remember only, so every new composition of this screen starts in view
    // mode.
    val editing = remember { mutableStateOf(false) }
    LaunchedEffect(uri) { viewModel.load(uri) }
    // The effect reruns on each new content. The text is replaced, with the cursor placed at the
    // end, only when it differs, so a repeated identical value leaves edits and the cursor alone,
    // and a null value before loading does nothing.
    LaunchedEffect(initialContent) {
        initialContent?.let { if (textState.text.toString() != it) textState.setTextAndPlaceCursorAtEnd(it) }
    }
    AppScaffold(
        title = { Text(remember(uri) { getDisplayName(context, uri) }) },
        actions = {
            TextButton(onClick = { editing.value = !editing.value }) { Text(if (editing.value) "View" else "Edit") }
            TextButton(onClick = { viewModel.save(uri, textState.text.toString()) }) { Text(stringResource(R.string.saf_save)) }
        },
    ) { contentPadding ->
        Column(Modifier.padding(contentPadding).fillMaxSize()) {
            BasicTextField(
                state = textState,
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                readOnly = !editing.value,
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                lineLimits = TextFieldLineLimits.Default,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                scrollState = rememberScrollState(),
            )
        }
    }
}
