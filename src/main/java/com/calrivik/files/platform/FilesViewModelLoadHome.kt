package com.calrivik.files.platform

import android.net.Uri
import android.os.StatFs
import android.provider.MediaStore
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

/**
 * classId 1 opens a text classification session, 2 requests focus, and any other value refreshes
 * storage, bookmarks and recents on a FilesViewModel.
 */
class FilesViewModelLoadHome(
    private val target: Any,
    private val classId: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (classId) {
            1.toByte() -> {
                val impl = target as PlatformSelectionBehaviorsImpl
                val context = impl.context
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // Only the first two ordinals map to a widget type; any other ordinal throws.
                val widgetType = when (impl.selectedTextType.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                val classifier: TextClassifier = systemService!!.createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build()
                )
                // The session is kept on impl as well as returned.
                impl.textClassificationSession = classifier
                classifier
            }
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
                val contentUri: Uri = MediaStore.Files.getContentUri("external")
                model._recents.value = model.queryMedia(contentUri, null, null, 40)
                Unit
            }
        }
}
