package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import com.calrivik.files.platform.FilesViewModel

// Recomposition callback: classId 0 restarts DirectoryPage, any other value HomeScreenBinder.
class DirectoryPageLambda3(private val model: FilesViewModel, private val padding: Function0<Unit>, private val startPath: Int, private val classId: Byte) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not forwarded; the flags passed on come from the captured
     * startPath flags, through Updater.updateChangedFlags(startPath or 1).
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                // The same model and padding are passed again so the restarted composable gets its
                // original arguments.
                DirectoryPage(model, padding, composer, Updater.updateChangedFlags(startPath or 1))
            }
            else -> {
                HomeScreenBinder(model, padding, composer, Updater.updateChangedFlags(startPath or 1))
            }
        }
    }
}
