/*
 * Draws the remove-bookmark icon button for one bookmark row, as a composable lambda that takes a
 * Composer and Compose's changed flags. Its click handler is a FileItemAction of kind 1, which is
 * kept in the composition with rememberedValue.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.IconsKt

class FileItemIcon(
    val item: FileBrowserItem,
    val model: FilesViewModel
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val invalid = composer.changedInstance(item) or composer.changedInstance(model)
            // The handler is rebuilt only when item or model is a new instance, or when nothing is
            // stored yet, so recompositions reuse it.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = FileItemAction(item, model, 1)
                composer.updateRememberedValue(onClick)
            }
            IconsKt.IconButton(
                onClick as () -> Unit,
                null,
                false,
                null,
                HomeScreenKt.removeBookmarkIcon,
                composer,
                24576
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
