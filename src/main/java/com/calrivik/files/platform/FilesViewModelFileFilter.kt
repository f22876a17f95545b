package com.calrivik.files.platform

import java.io.File

// kind 0: accepts anything except the file itself and its ancestors.
// Otherwise: accepts anything except the file itself and its direct children.
class FilesViewModelFileFilter(
    private val file: File,
    private val kind: Byte,
) : (File) -> Boolean {
    override fun invoke(candidate: File): Boolean =
        when (kind) {
            0.toByte() -> {
                // The trailing separator keeps /a/b from counting as an ancestor of /a/bc.
                val candidatePath = candidate.absolutePath.let { if (it.endsWith(File.separator)) it else it + File.separator }
                (candidate != file) && !(file.absolutePath.startsWith(candidatePath))
            }
            else -> candidate.parentFile != file && candidate != file
        }
}
