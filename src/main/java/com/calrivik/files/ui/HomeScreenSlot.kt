/*
 * Holds two composable bodies for the home screen, and classId picks one; the types of the three
 * captured values depend on that choice. Id 0 draws the internal storage row from the UI state,
 * with a click handler remembered per model. Any other id renders the screen's lazy list inside
 * the padding passed as the first argument, and passes the captured list state, arrangement and
 * item builder through to it. When Compose reports nothing changed, both bodies call
 * skipToGroupEnd instead.
 */
package com.calrivik.files.ui

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLite
import androidx.work.impl.WorkManagerImplExtKt
import com.calrivik.files.R
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.HomeUiState

class HomeScreenSlot(
    val first: Any,
    val second: Any,
    val third: Any,
    val classId: Byte
) : Function3<Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (classId) {
            0.toByte() -> {
                val state = first as HomeUiState
                val model = second as FilesViewModel
                val context = third as Context
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val title = SQLite.stringResource(R.string.internal_storage, composer)
                    // With no storage info, HomeRow receives null for the size text.
                    val internalSize = state.storage?.let {
                        Formatter.formatShortFileSize(context, it.totalBytes)
                    }
                    // The handler is rebuilt only when model is a new instance, or when nothing
                    // was remembered yet.
                    val invalid = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = HomeScreenModelAction(model, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    HomeScreenKt.HomeRow(
                        HomeScreenKt.internalStorageIcon,
                        title,
                        internalSize,
                        onClick as () -> Unit,
                        null,
                        composer,
                        6,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val listState = first as LazyListState
                val topArrangement = second as Arrangement.Vertical
                val invoke = third as Function1<Any?, Unit>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the padding's change bits unset, they are filled in here: 4
                // if paddingValues differs from the last composition, 2 if not. The skip check
                // then masks with 0x13 and skips only on 18 (16+2), which needs the padding
                // unchanged, bit 16 set and bit 1 clear.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val modifier = Modifier.Companion.fillMaxSize()
                    // Start and end are resolved for the current layout direction and then put
                    // back as start and end. The content padding therefore keeps the parent's
                    // insets on all four sides; for example, a start of 16.dp in left-to-right
                    // stays 16.dp on the left.
                    val start = paddingValues.calculateStartPadding(layoutDirection)
                    val end = paddingValues.calculateEndPadding(layoutDirection)
                    WorkManagerImplExtKt.LazyColumn(
                        6,
                        488,
                        null,
                        null,
                        topArrangement,
                        PaddingValues(
                            start = 0.dp + start,
                            top = paddingValues.calculateTopPadding(),
                            end = 0.dp + end,
                            bottom = paddingValues.calculateBottomPadding()
                        ),
                        listState,
                        composer,
                        null,
                        modifier,
                        invoke,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
