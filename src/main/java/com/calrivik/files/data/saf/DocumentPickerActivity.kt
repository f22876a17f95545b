package com.calrivik.files.data.saf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.coroutineScope
import com.calrivik.files.R
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModelMoveFiles
import com.calrivik.files.ui.DocumentPickerItemRow
import com.calrivik.files.ui.FileLeading
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.DynamicTheme
import com.calrivik.library.ui.IconContent
import com.calrivik.library.ui.TextButton
import com.calrivik.library.ui.TextField
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The document picker: choose a folder, save a new document, or pick files, from the storage root down. */
class DocumentPickerActivity : ComponentActivity() {
    private val root: File = Environment.getExternalStorageDirectory()
    val baseDirState = mutableStateOf<File?>(root)
    val nameState = mutableStateOf("")
    val selected = mutableStateMapOf<String, Boolean>()
    private val action get() = intent?.action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameState.value = intent?.getStringExtra(Intent.EXTRA_TITLE).orEmpty()
        setContent { DynamicTheme { PickerScreen() } }
    }

    private fun entries(dir: File?): List<FileBrowserItem> {
        val files = dir?.listFiles().orEmpty().filter { !it.name.startsWith(".") && (it.isDirectory || action != Intent.ACTION_OPEN_DOCUMENT_TREE) }
        return files.sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() })).map {
            FileBrowserItem(it.name, it.isDirectory, if (it.isDirectory) null else it.length(), it, null, it.absolutePath, it.lastModified())
        }
    }

    fun goUp() {
        val dir = baseDirState.value
        if (dir == null || dir.absolutePath == root.absolutePath) cancel() else baseDirState.value = dir.parentFile
    }

    fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** The external-storage documents URI of [file], or a FileProvider URI off the known volumes. */
    fun uriFor(file: File, tree: Boolean = false): Uri {
        val id = StorageUris.documentIdFor(this, file)
            ?: return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        return if (tree) DocumentsContract.buildTreeDocumentUri(AUTHORITY, id) else DocumentsContract.buildDocumentUri(AUTHORITY, id)
    }

    fun finishWith(uris: List<Uri>) {
        val result = Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        result.data = uris.first()
        if (uris.size > 1) {
            result.clipData = android.content.ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /** Creates the named document in the shown folder (" (n)" when the name is taken) and returns it. */
    fun save() {
        val activity = this
        val baseDir = baseDirState.value ?: return
        val name = nameState.value.trim()
        if (name.length != 0) {
            activity.lifecycle.coroutineScope.launch {
                val file = withContext(Dispatchers.IO) { FilesViewModelMoveFiles(activity, baseDir, name).invoke(this) as File? }
                if (file != null) finishWith(listOf(uriFor(file)))
                else Toast.makeText(activity, R.string.create_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun open(item: FileBrowserItem) {
        val file = item.realFile ?: return
        if (item.isDirectory) {
            baseDirState.value = file
        } else if (action == Intent.ACTION_OPEN_DOCUMENT || action == Intent.ACTION_GET_CONTENT) {
            if (!intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) finishWith(listOf(uriFor(file)))
            else if (selected.remove(item.key) == null) selected[item.key] = true
        }
    }

    @Composable
    fun PickerRow(item: FileBrowserItem, isSelected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FileLeading(item, isSelected, 32.dp)
            Text(item.name, Modifier.padding(start = 16.dp))
        }
    }

    @Composable
    private fun PickerScreen() {
        val dir = baseDirState.value
        val items = entries(dir)
        BackHandler { goUp() }
        AppScaffold(
            title = { Text(dir?.name?.takeIf { dir.absolutePath != root.absolutePath } ?: android.os.Build.MODEL) },
            navigationIcon = { IconButton(onClick = { goUp() }) { IconContent(0).invoke() } },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                LazyColumn(Modifier.weight(1f)) {
                    val row = DocumentPickerItemRow(items, this@DocumentPickerActivity, selected)
                    items(items.size, key = { items[it].key }) { index -> row(this, index) }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    when (action) {
                        Intent.ACTION_CREATE_DOCUMENT -> Column(Modifier.weight(1f)) {
                            TextField(nameState.value, { nameState.value = it }, label = { Text(stringResource(R.string.file_name_label)) }, singleLine = true)
                        }
                        else -> Column(Modifier.weight(1f)) {}
                    }
                    TextButton(onClick = { cancel() }) { Text(stringResource(R.string.cancel)) }
                    when (action) {
                        Intent.ACTION_CREATE_DOCUMENT -> TextButton(onClick = { save() }) { Text(stringResource(R.string.saf_save)) }
                        Intent.ACTION_OPEN_DOCUMENT_TREE -> TextButton(onClick = { dir?.let { finishWith(listOf(uriFor(it, tree = true))) } }) {
                            Text(stringResource(R.string.saf_use_this_folder))
                        }
                        else -> if (selected.isNotEmpty()) TextButton(onClick = {
                            finishWith(selected.keys.map { uriFor(File(it)) })
                        }) { Text("Select (${selected.size})") }
                    }
                }
            }
        }
    }

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
    }
}
