package com.calrivik.files.platform

import com.calrivik.files.R
import com.calrivik.files.ui.AUDIO_EXTS
import com.calrivik.files.ui.DOC_EXTS
import com.calrivik.files.ui.IMAGE_EXTS
import com.calrivik.files.ui.VIDEO_EXTS
import java.io.File

enum class SortBy { NAME, DATE, SIZE }

enum class ViewMode { LIST, GRID }

/** A category listing: files whose name ends in one of [extensions], or, without any, the files under Download. */
enum class FileCategory(val title: Int, val extensions: Set<String>) {
    IMAGES(R.string.cat_images, IMAGE_EXTS),
    VIDEOS(R.string.cat_videos, VIDEO_EXTS),
    AUDIO(R.string.cat_audio, AUDIO_EXTS),
    DOCUMENTS(R.string.cat_documents, DOC_EXTS),
    DOWNLOADS(R.string.cat_downloads, emptySet()),
}

/** Space of the storage root in bytes. */
data class StorageInfo(val totalBytes: Long, val freeBytes: Long)

data class HomeUiState(
    val storage: StorageInfo?,
    val bookmarks: List<FileBrowserItem>,
    val recents: List<FileBrowserItem>,
)

/** Destinations of the drawer and the home page. */
interface FilesActions {
    fun goHome()
    fun openInternalStorage()
    fun openCategory(category: FileCategory)
    fun openBookmark(file: File)
}
