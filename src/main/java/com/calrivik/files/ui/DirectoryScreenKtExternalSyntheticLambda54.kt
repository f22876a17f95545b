/*
 * Renders DirectoryScreenKt.FileLeading for a captured item, selection flag and size whenever the
 * Compose runtime invokes it, whatever classId holds.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.calrivik.files.platform.FileBrowserItem

class DirectoryScreenKtExternalSyntheticLambda54(
    val item: FileBrowserItem,
    val selected: Boolean,
    val size: Float,
    val changedFlags: Int,
    val classId: Byte
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            // The flags passed on come from changedFlags with its lowest bit set; e.g. 6 becomes
            // 7.
            0 -> DirectoryScreenKt.FileLeading(item, selected, size, composer, Updater.updateChangedFlags(changedFlags or 1))
            else -> DirectoryScreenKt.FileLeading(item, selected, size, composer, Updater.updateChangedFlags(changedFlags or 1))
        }
    }
}
