package com.calrivik.files.platform

import android.net.Uri
import android.os.StatFs
import android.provider.MediaStore

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

/**
 * kind 2 requests focus, and any other value refreshes
 * storage, bookmarks and recents on a FilesViewModel.
 */
class FilesViewModelLoadHome(
    private val target: Any,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            2.toByte() -> {
                (target as FocusRequester).requestFocus()
                Unit
            }
            else -> {
                val model = target as FilesViewModel
                // Storage figures fall back to zero when the root cannot be queried.
                val info = try {
                    val fs = StatFs(model.rootDirectory.absolutePath)
                    StorageInfo(fs.totalBytes, fs.availableBytes)
                } catch (e: Exception) {
                    StorageInfo(0L, 0L)
                }
                model._storage.value = info
                model._bookmarks.value = model.loadBookmarks()
                val contentUri: Uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                model._recents.value = model.queryMedia(contentUri, null, null, 40)
                Unit
            }
        }
}
