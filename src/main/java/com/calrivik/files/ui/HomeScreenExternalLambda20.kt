/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The first constructor sets classId to 0 and captures HomeRow's arguments, and the
 * second sets it to 1 and captures FlowRow's. invoke branches on classId, casts the stored fields
 * back to their parameter types and forwards them.
 */
package com.calrivik.files.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

class HomeScreenExternalLambda20 : Function2<Any, Any, Unit> {

    /**
     * Chooses the branch in invoke: 0 calls HomeRow, and any other value calls FlowRow.
     */
    val classId: Byte
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val intArg1: Int
    val intArg2: Int


    constructor(content: androidx.compose.runtime.internal.ComposableLambdaImpl?, arg1: String?, arg2: String?, arg3: Function0<Unit>?, arg4: Function2<*, *, *>?, intArg1: Int, intArg2: Int) {
        classId = 0
        this.content = content
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.intArg1 = intArg1
        this.intArg2 = intArg2
    }

    constructor(arg1: Modifier?, arg2: Arrangement.Horizontal?, arg3: Arrangement.Vertical?, arg4: BiasAlignment.Vertical?, intArg1: Int, intArg2: Int, content: androidx.compose.runtime.internal.ComposableLambdaImpl?, flags: Int) {
        classId = 1
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.intArg1 = intArg1
        this.intArg2 = intArg2
        this.content = content
    }


    /**
     * The changed argument is never read. The flags come from the captured intArg1 or from a fixed
     * constant.
     */
    override fun invoke(composer: Any, changed: Any) {
        when (classId.toInt()) {
            0 -> {
                // The lowest bit of intArg1 is set before the flags are updated, while intArg2 is
                // passed through unchanged. The casts are non-null, so a null arg1 to arg4 makes
                // this call throw.
                HomeRow(content, arg1 as String, arg2 as String, arg3 as Function0<Unit>, arg4 as Function2<Composer, Int, Unit>, composer as Composer, Updater.updateChangedFlags(intArg1 or 1), intArg2.toInt().toInt())
            }
            else -> {
                FlowRow(arg1 as Modifier, arg2 as Arrangement.Horizontal, arg3 as Arrangement.Vertical, arg4 as BiasAlignment.Vertical, intArg1, intArg2, content, composer as Composer, Updater.updateChangedFlags(1572865))
            }
        }
    }

}
