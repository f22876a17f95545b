/*
 * Runs one of several small bodies chosen by classId, each taking three untyped arguments that it
 * casts to the types it expects. Cases 0 and 7 are measure blocks that widen the incoming
 * constraints by twice a 10.dp padding, shrink the reported size back by the same amount and place
 * the content shifted by the padding, in the horizontal and vertical forms of the layout steps in
 * AccessibilityUtil.kt. Every other case takes a scope or value, a GapComposer and a changed
 * bitmask. It then either emits content (a divider, a snackbar, text labels, home section headers)
 * or skips its group. Only the measure cases return a layout result; the rest return Unit.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.sqlite.SQLite
import com.calrivik.files.R
import com.calrivik.files.ui.HomeScreenKt
import com.calrivik.library.ui.IconsKt

/**
 * Several lambda bodies sharing one class; [classId] selects which body runs.
 */
public class AccessibilityUtilLambda(public val classId: Byte) : Function3<Any?, Any?, Any?, Any> {

  /**
   * Callers must pass arguments in the order each case casts them; a value of another type in any
   * position throws at the cast, before anything is measured or emitted.
   */
  public override fun invoke(first: Any?, second: Any?, third: Any?): Any {
    // classId is widened to Int for the when; it is fixed at construction, so one instance always
    // runs the same case.
    when (classId.toInt()) {
      0 -> {
        val scope = first as MeasureScope
        val measurable = second as Measurable
        val constraints = third as Constraints
        // Rounds 10 dp to whole pixels with the scope's density, so at density 2.5 the padding is
        // 25 px and the doubled value 50 px.
        val paddingPx = scope.roundToPx_0680j_4(10.0f)
        val doubledPaddingPx = paddingPx * 2
        // Grows both the min and max width by the doubled padding, so the child may measure that
        // much wider than the parent allows; height constraints stay as given.
        val placeable = measurable.measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(constraints.value, doubledPaddingPx, 0))
        val height = placeable.height
        // Reports a width smaller than the placeable by the doubled padding and places the content
        // at x = -paddingPx, so the extra pixels hang out evenly on both sides. Example at density
        // 2: padding 20 px, a 140 px wide placeable reports 100 px and is drawn from -20 to 120.
        return scope.layout(placeable.width - doubledPaddingPx, height, emptyMap()) {
          placeable.place(-paddingPx, 0)
        }
      }

      1 -> {
        val colors = first as ContextMenuColors
        val composer = second as GapComposer
        var changed = third as Int
        // When the bits under 6 carry nothing about colors, asks the composer whether colors
        // differs from the last composition and records 4 if it does, 2 if not.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(colors)) 4 else 2)
        }
        // Emits only when shouldExecute allows it. Starting from changed = 16 with colors
        // unchanged gives 18, and 18 and 0x13 is 18, so the second argument is false; with colors
        // changed it gives 20, and 20 and 0x13 is 16, so it is true.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Draws a full-width box of height ContextMenuSpec.DividerHeight, padded by
          // DividerVerticalPadding and filled with colors.iconColor in a rectangle shape.
          BoxKt.Box(
            ImageKt.background_bw27NRU(
              SizeKt.height_3ABfNKs(
                OffsetKt.`padding_VpY3zN4$default`(Modifier, 0.0f, ContextMenuSpec.DividerVerticalPadding, 1)
                  .then(SizeKt.FillWholeMaxWidth),
                ContextMenuSpec.DividerHeight,
              ),
              colors.iconColor,
              ColorKt.RectangleShape,
            ),
            composer,
            0,
          )
        } else {
          // Skipping lets the composer keep what this group emitted in the previous composition
          // instead of running the body again.
          composer.skipToGroupEnd()
        }
      }

      // Cases 2 through 5 emit nothing; they only decide whether to skip the group, and their
      // first argument is never read.
      2 -> {
        val composer = second as GapComposer
        val changed = third as Int
        // With changed = 16, 16 and 0x11 is 16, so the second argument is false; with 17 it is 17,
        // so it is true.
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      3 -> {
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      4 -> {
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      5 -> {
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      // Takes its data as the first argument and tracks whether it changed, with the same 4-or-2
      // bits as case 1.
      6 -> {
        val data = first as SnackbarHostState.SnackbarDataImpl
        val composer = second as GapComposer
        var changed = third as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(data)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Passes the data with null and zero for every other parameter, and forwards changed and
          // 0xe so the flag recorded above travels with data.
          CardKt.Snackbar_sDKtq54(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Vertical counterpart of case 0: the doubled padding is added to the height constraints
      // instead of the width.
      7 -> {
        val scope = first as MeasureScope
        val measurable = second as Measurable
        val constraints = third as Constraints
        val paddingPx = scope.roundToPx_0680j_4(10.0f)
        val doubledPaddingPx = paddingPx * 2
        val placeable = measurable.measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(constraints.value, 0, doubledPaddingPx))
        // At density 2 a 90 px tall placeable reports 50 px and is placed at y = -20, so 20 px
        // extend above and below the reported box.
        val height = placeable.height - doubledPaddingPx
        return scope.layout(placeable.width, height, emptyMap()) {
          placeable.place(0, -paddingPx)
        }
      }

      // Cases 8 through 20 each show one text label looked up by string resource id through
      // SQLite.stringResource with the composer; the RowScope is cast but not used. Cases 9, 11,
      // 13, 15 and 17 all show the cancel label.
      8 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        // The second argument is true unless the bits under 0x11 are exactly 16, so changed = 0
        // still runs the body.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.saf_save, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      9 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.cancel, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Same form as case 8, with only the resource id differing, here saf_use_this_folder.
      10 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.saf_use_this_folder, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      11 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.cancel, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      12 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.archive, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      13 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.cancel, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      14 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.paste, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      15 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.cancel, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Shows the rename label; the composer and changed flags are handled exactly as in the other
      // text cases.
      16 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.rename, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      17 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.cancel, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      18 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.enable, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Shows the skip label, followed by case 20 for grant_all_files_access.
      19 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.skip, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      20 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          IconsKt.Text__4IGK_g(SQLite.stringResource(R.string.grant_all_files_access, composer), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Cases 21 to 23 run inside a lazy list item scope and emit one HomeSectionHeader each, for
      // bookmarks, recent files and categories, passing 0 as its changed flags.
      21 -> {
        first as LazyItemScopeImpl
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          HomeScreenKt.HomeSectionHeader(SQLite.stringResource(R.string.bookmarks, composer), composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      22 -> {
        first as LazyItemScopeImpl
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          HomeScreenKt.HomeSectionHeader(SQLite.stringResource(R.string.recent_files, composer), composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      23 -> {
        first as LazyItemScopeImpl
        val composer = second as GapComposer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          HomeScreenKt.HomeSectionHeader(SQLite.stringResource(R.string.categories, composer), composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }

      // Receives PaddingValues but only decides whether to skip; it draws nothing.
      24 -> {
        first as PaddingValues
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      // Cases 25 to 28 are empty row bodies of the same form as cases 2 to 5.
      25 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      26 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      27 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      28 -> {
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // Any classId outside 0 to 28, including negative Byte values, lands here and acts as an
        // empty row body; it throws only if the first argument is not a RowScope.
        first as RowScope
        val composer = second as GapComposer
        val changed = third as Int
        if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          composer.skipToGroupEnd()
        }
      }
    }
    // Reached by every case except 0 and 7, which return their layout result early.
    return Unit
  }
}
