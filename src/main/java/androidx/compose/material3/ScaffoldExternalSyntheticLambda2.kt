/*
 * Captures every argument of one scaffold call and replays that call with the composer the runtime
 * supplies. It has a single variant, so there is no id switch.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class `ScaffoldKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Modifier,
    @JvmField val `f$1`: ComposableLambdaImpl,
    @JvmField val `f$2`: Function2<*, *, *>,
    @JvmField val `f$3`: ComposableLambdaImpl,
    @JvmField val `f$4`: Function2<*, *, *>,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: Long,
    @JvmField val `f$7`: Long,
    @JvmField val `f$8`: WindowInsets,
    @JvmField val `f$9`: ComposableLambdaImpl,
    @JvmField val `f$10`: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The incoming changed value is ignored. The flags come from f$10 with the lowest bit forced
     * on before updateChangedFlags, so for example 4 becomes 5.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val updateChangedFlags = Updater.updateChangedFlags(this.`f$10` or 1)
        CardKt.Scaffold_TvnljyQ(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, composer, updateChangedFlags)
        return Unit
    }
}
