/*
 * Immutable record of one listed entry; size, backing file and zip inner path are each nullable.
 */
package com.calrivik.files.platform

import java.io.File

data class FileBrowserItem(
    val name: String,
    val isDirectory: Boolean,
    val size: Long?,
    val realFile: File?,
    val zipInnerPath: String?,
    val key: String,
    val lastModified: Long,
)
