/*
 * Draws one row of a lazy list for either of two screens, and classId picks which. Id 0 renders a
 * home-screen bookmark row with a remove icon; any other id renders a picker row followed by a
 * thin divider. Each call receives a list element, its index, a Composer and changed flags. The
 * row reads its data from the captured items list at that index, so item only feeds change
 * tracking. The second captured value is a FilesViewModel or a DocumentPickerActivity, depending
 * on classId.
 */
package com.calrivik.files.ui

import androidx.compose.material3.`AppBarKt$SingleRowTopAppBar$targetColor$2$1`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.unit.dp
import com.calrivik.files.data.saf.DocumentPickerActivity
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.IconsKt

class ItemRowContent(
    val items: List<Any?>,
    val actionsInlined: Any,
    val classId: Byte
) : Function4<Any, Any, Any, Any, Unit> {

    override fun invoke(item: Any, index: Any, composer: Any, int: Any) {
        when (classId) {
            0.toByte() -> {
                index as Int
                composer as Composer
                val flags = (int as Number).toInt()
                val model = actionsInlined as FilesViewModel
                // Change bits are filled in when the caller left them unset: 4 or 2 for item in
                // bits 6, and 32 or 16 for index in bits 0x30.
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composer.changed(item)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The mask 0x93 keeps bits 1, 2, 16 and 128, and the row is skipped only when
                // these equal 146 (2+16+128). A changed item or index therefore makes the check
                // fail.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val bookmark = items[index] as FileBrowserItem
                    // The replace group keeps this row's remembered click handler in its own slot
                    // group.
                    composer.startReplaceGroup(-352478228)
                    val invalid = composer.changedInstance(bookmark) or composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Kind 0 makes the tap open the bookmark. The trailing slot wraps
                        // FileItemIcon, so the row also offers removal.
                        onClick = FileItemAction(bookmark, model, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    HomeScreenKt.HomeRow(
                        HomeScreenKt.bookmarkIcon,
                        bookmark.name,
                        null,
                        onClick as () -> Unit,
                        Expect_jvmKt.rememberComposableLambda(
                            1296495116,
                            FileItemIcon(bookmark, model),
                            composer
                        ),
                        composer,
                        24966,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                index as Int
                composer as Composer
                val flags = (int as Number).toInt()
                val activity = actionsInlined as DocumentPickerActivity
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composer.changed(item)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val file = items[index] as FileBrowserItem
                    composer.startReplaceGroup(524249995)
                    val invalid = composer.changedInstance(file) or composer.changedInstance(activity)
                    var onTap = composer.rememberedValue()
                    if (invalid || onTap === Composer.Empty) {
                        // The tap handler is rebuilt only when file or activity is a new instance,
                        // or when nothing was remembered yet.
                        onTap = `AppBarKt$SingleRowTopAppBar$targetColor$2$1`(file, activity, 2)
                        composer.updateRememberedValue(onTap)
                    }
                    activity.PickerRow(file, false, onTap as () -> Unit, composer, 56)
                    // A 0.5.dp divider in the theme's outlineVariant color follows each picker
                    // row, inside the same replace group.
                    IconsKt.HorizontalDivider(
                        null,
                        0.5.dp,
                        composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.outlineVariant,
                        composer,
                        48,
                        1
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
