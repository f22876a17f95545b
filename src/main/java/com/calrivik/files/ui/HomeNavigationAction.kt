/*
 * Binds each drawer destination to one function object. The variant byte chooses which navigation
 * call on FilesActions runs, and afterNavigate then runs for every variant.
 */
package com.calrivik.files.ui

import com.calrivik.files.platform.FileCategory
import com.calrivik.files.platform.FilesActions

/**
 * Navigates to a drawer destination selected by [variant], then runs [afterNavigate].
 */
class HomeNavigationAction(
    private val actions: FilesActions,
    private val afterNavigate: () -> Unit,
    private val variant: Byte,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 goes home, 1 opens internal storage, and 2 to 5 open the image, video, audio
        // and document categories. Any other value, including negatives, opens downloads.
        when (variant.toInt()) {
            0 -> {
                actions.goHome()
                // afterNavigate runs only after the navigation call returns. If that call throws,
                // afterNavigate is skipped.
                afterNavigate()
            }
            1 -> {
                actions.openInternalStorage()
                afterNavigate()
            }
            2 -> {
                actions.openCategory(FileCategory.IMAGES)
                afterNavigate()
            }
            3 -> {
                actions.openCategory(FileCategory.VIDEOS)
                afterNavigate()
            }
            4 -> {
                actions.openCategory(FileCategory.AUDIO)
                afterNavigate()
            }
            5 -> {
                actions.openCategory(FileCategory.DOCUMENTS)
                afterNavigate()
            }
            else -> {
                actions.openCategory(FileCategory.DOWNLOADS)
                afterNavigate()
            }
        }
    }
}
