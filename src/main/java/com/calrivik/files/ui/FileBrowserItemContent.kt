/*
 * Renders one part of a file browser entry as a composable function that takes the composer and
 * change flags, and the variant byte chooses which part is drawn.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.library.ui.IconFile
import com.calrivik.library.ui.IconFolder
import com.calrivik.library.ui.Text

/**
 * Composable content for a [FileBrowserItem]: its name (0), its icon (1), or its name with "/" for an empty name (other).
 */
class FileBrowserItemContent(
    private val item: FileBrowserItem,
    private val variant: Byte,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer permits skipping, the previous
        // output is kept and the group is closed without rendering.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (variant.toInt()) {
            0 -> Text(item.name)
            1 -> {
                if (item.isDirectory) {
                    // Folder and file icons use distinct group keys, so when an item changes kind
                    // its group is replaced instead of its slots being reused.
                    composer.startReplaceGroup(-1516123661)
                    IconFolder()
                } else {
                    composer.startReplaceGroup(-1516123087)
                    IconFile()
                }
                composer.endReplaceGroup()
            }
            // For example, a name of "" displays as "/", while "Docs" displays unchanged.
            2 -> Text(if (item.name.length == 0) "/" else item.name)
            else -> Text(if (item.name.length == 0) "/" else item.name)
        }
    }
}
