/*
 * One class serves two unrelated callbacks, and classId picks which. Id 0 treats the arguments as
 * a Composer and changed flags, then draws the leading visual of the captured item at 40.dp. Any
 * other id treats them as a focus direction and a boolean, then plays a sound effect on the
 * captured view.
 */
package com.calrivik.files.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.Api31Impl
import androidx.compose.ui.unit.dp
import com.calrivik.files.platform.FileBrowserItem

class FileLeadingSlot(
    val captured: Any,
    val classId: Byte
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (classId) {
            0.toByte() -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val item = captured as FileBrowserItem
                    DirectoryScreenKt.FileLeading(item, false, 40.dp, composer, 440)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val direction = p1 as FocusDirection
                p2 as Boolean
                val keyCode = direction.toAndroidFocusDirection()
                // A direction with no Android equivalent plays no sound. The boolean is passed
                // through to choose the sound constant.
                if (keyCode != null) {
                    val view = captured as AndroidComposeView
                    view.playSoundEffect(Api31Impl.getConstantForFocusDirection(keyCode, p2))
                }
            }
        }
    }
}
