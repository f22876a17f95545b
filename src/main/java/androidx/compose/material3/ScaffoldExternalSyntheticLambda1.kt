/*
 * Stores the arguments of one of four composable calls in shared slots and replays that call when
 * the runtime invokes it with a composer and a changed-flags value. Each constructor writes its
 * own class id and places its arguments in the fields f$0 to f$6, so the same slot can hold a
 * different type in each variant. invoke switches on the id, casts the slots back to the types
 * that constructor stored, and then calls either a scaffold layout, a drawer item or a centered
 * top app bar.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.calrivik.library.ui.IconsKt

// One class backing four captured composable calls; the class id picks which one runs.
class `ScaffoldKt$$ExternalSyntheticLambda1` : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this. Ids 0 and 2 run the scaffold layout, 1 runs the drawer item,
     * and 3 or any unmatched value runs the top app bar.
     */
    @JvmField val `$r8$classId`: Byte
    /**
     * For ids 0 and 2 this holds the leading Int argument. For ids 1 and 3 it holds the caller's
     * changed flags, which invoke ORs with 1 before use.
     */
    @JvmField val `f$0`: Int
    @JvmField val `f$1`: ComposableLambdaImpl
    /**
     * The untyped slots f$2, f$3, f$5 and f$6 hold different types per id. Reading one under the
     * wrong id fails its cast with ClassCastException.
     */
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Function2<*, *, *>
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?

    constructor(
        value: Int,
        impl: ComposableLambdaImpl,
        secondImpl: ComposableLambdaImpl,
        thirdImpl: ComposableLambdaImpl,
        function: Function2<*, *, *>,
        insets: WindowInsets,
        secondFunction: Function2<*, *, *>,
        ignored: Int
    ) {
        // Id 2 stores the insets as a plain WindowInsets, while id 0 stores a MutableWindowInsets
        // in the same slot.
        this.`$r8$classId` = 2
        this.`f$0` = value
        this.`f$1` = impl
        this.`f$2` = secondImpl
        this.`f$3` = thirdImpl
        this.`f$4` = function
        this.`f$5` = insets
        this.`f$6` = secondFunction
    }

    /**
     * Only the id 0 branch reads the changed argument. Ids 1 to 3 derive their flags from stored
     * values instead.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val unit = Unit
        when (this.`$r8$classId`.toInt()) {
            0 -> {
                val impl = this.`f$2` as ComposableLambdaImpl
                val secondImpl = this.`f$3` as ComposableLambdaImpl
                val insets = this.`f$5` as MutableWindowInsets
                val function = this.`f$6` as Function2<*, *, *>
                val composer = composerArg as Composer
                val intValue = changed as Int
                // For example, changed = 2 gives changedDiffers false and changedBit 0, while
                // changed = 3 gives true and 1. The composer uses these values to decide whether
                // the body can be skipped.
                val changedDiffers = (intValue and 3) != 2
                val changedBit = intValue and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changedBit, changedDiffers)) {
                    val invocation = ComposerKt.invocation
                    // This passes 0 as the changed flags, unlike the id 2 branch, which passes
                    // updateChangedFlags(1).
                    CardKt.ScaffoldLayout_FMILGgc(this.`f$0`, this.`f$1`, impl, secondImpl, this.`f$4`, insets, function, gapComposer, 0)
                } else {
                    // When the body is skipped, the composer jumps past this group and keeps what
                    // it emitted last time.
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val function = this.`f$2` as Function0<*>
                val modifier = this.`f$3` as Modifier
                val shape = this.`f$6` as Shape
                val color = this.`f$5` as DefaultDrawerItemsColor
                val composer = composerArg as Composer
                // ORing with 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them. For example, a stored 6 becomes 7.
                val updateChangedFlags = Updater.updateChangedFlags(this.`f$0` or 1)
                NavigationDrawerKt.NavigationDrawerItem(this.`f$1`, function, modifier, this.`f$4`, shape, color, composer, updateChangedFlags)
                return unit
            }
            2 -> {
                val impl = this.`f$2` as ComposableLambdaImpl
                val secondImpl = this.`f$3` as ComposableLambdaImpl
                val insets = this.`f$5` as WindowInsets
                val function = this.`f$6` as Function2<*, *, *>
                val composer = composerArg as Composer
                // This branch always uses 1, whatever changed value comes in, because this variant
                // stores no caller flags.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                CardKt.ScaffoldLayout_FMILGgc(this.`f$0`, this.`f$1`, impl, secondImpl, this.`f$4`, insets, function, composer, updateChangedFlags)
                return unit
            }
            else -> {
                // This branch runs for id 3 and for any other id, so the casts here assume the
                // slot layout written by the id 3 constructor.
                val modifier = this.`f$2` as Modifier
                val function = this.`f$3` as Function3<*, *, *, *>
                val colors = this.`f$6` as TopAppBarColors
                val behavior = this.`f$5` as TopAppBarScrollBehavior
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(this.`f$0` or 1)
                IconsKt.CenterAlignedTopAppBar(this.`f$1`, modifier, this.`f$4`, function, colors, behavior, composer, updateChangedFlags)
                return unit
            }
        }
    }

    /**
     * This id 0 constructor differs from the id 2 one only in taking a MutableWindowInsets and no
     * trailing Int.
     */
    constructor(
        value: Int,
        impl: ComposableLambdaImpl,
        secondImpl: ComposableLambdaImpl,
        thirdImpl: ComposableLambdaImpl,
        function: Function2<*, *, *>,
        insets: MutableWindowInsets,
        secondFunction: Function2<*, *, *>
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = value
        this.`f$1` = impl
        this.`f$2` = secondImpl
        this.`f$3` = thirdImpl
        this.`f$4` = function
        this.`f$5` = insets
        this.`f$6` = secondFunction
    }

    constructor(
        impl: ComposableLambdaImpl,
        modifier: Modifier,
        function: Function2<*, *, *>,
        actions: Function3<*, *, *, *>,
        colors: TopAppBarColors,
        behavior: TopAppBarScrollBehavior,
        flags: Int
    ) {
        // The slots are filled out of parameter order: actions go to f$3 and the Function2 goes to
        // f$4, which matches the casts in invoke's else branch.
        this.`$r8$classId` = 3
        this.`f$1` = impl
        this.`f$2` = modifier
        this.`f$4` = function
        this.`f$3` = actions
        this.`f$6` = colors
        this.`f$5` = behavior
        this.`f$0` = flags
    }

    constructor(
        impl: ComposableLambdaImpl,
        function: Function0<*>,
        modifier: Modifier,
        secondFunction: Function2<*, *, *>,
        shape: Shape,
        color: DefaultDrawerItemsColor,
        flags: Int
    ) {
        // Color goes to f$5 and shape to f$6, the reverse of parameter order, which is what
        // invoke's id 1 branch expects.
        this.`$r8$classId` = 1
        this.`f$1` = impl
        this.`f$2` = function
        this.`f$3` = modifier
        this.`f$4` = secondFunction
        this.`f$6` = shape
        this.`f$5` = color
        this.`f$0` = flags
    }
}
