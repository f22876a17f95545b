/*
 * Holds one onClick and, picked by classId, turns it into clickable UI as (Composer, Int) -> Unit
 * content. Ids 1 and 2 build a TextButton, the second through a remembered wrapper. Id 3 builds a
 * TopAppBar whose action slot is another instance of this class with id 4. That id, like any
 * unmatched id, lands on an IconButton.
 */
package com.calrivik.library.ui

import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.Dp
import com.calrivik.files.ui.`_lambda$_1442271564`
import com.calrivik.files.ui.`_lambda$_883885870`
import com.calrivik.files.ui.`lambda$140676998`
import com.calrivik.files.ui.`lambda$971800095`

// classId selects which composable this lambda runs
class IconsKtLambda19(
    val onClick: Function0<Unit>,
    val classId: Byte
) : Function2<Composer, Int, Unit> {

    /**
     * Ignores flags and builds the id 0 lambda.
     */
    constructor(flags: Int, onClick: Function0<Unit>) : this(onClick, 0)

    override fun invoke(composer: Composer, changed: Int) {
      when (classId.toInt()) {
        0 -> IconNavigation(onClick, composer, Updater.updateChangedFlags(1))
        1 -> {
          val composer1 = composer as GapComposer
          if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextButton(onClick, null, false, null, null, null, `lambda$971800095`, composer1, 1572864)
          } else {
            composer1.skipToGroupEnd()
          }
        }
        2 -> {
          val composer1 = composer as GapComposer
          if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Remembers a click handler wrapping onClick, recreated when onClick changes
            val onClickChanged = composer1.changed(onClick)
            var remembered = composer1.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is remembered yet; the
            // wrapper is rebuilt then and whenever onClick changes, and is reused otherwise.
            if (onClickChanged || remembered === Composer.Empty) {
              remembered = `ScrimKt$$ExternalSyntheticLambda3`(onClick, 5.toByte())
              composer1.updateRememberedValue(remembered)
            }
            // rememberedValue returns an untyped value, hence the cast back to a function.
            @Suppress("UNCHECKED_CAST")
            TextButton(remembered as Function0<Unit>, null, false, null, null, null, `lambda$140676998`, composer1, 1572864)
          } else {
            composer1.skipToGroupEnd()
          }
        }
        3 -> {
          val composer1 = composer as GapComposer
          if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // rememberComposableLambda keeps one lambda instance under its key across
            // recompositions; its id 4 reaches the else branch and shows the IconButton with the
            // same onClick.
            TopAppBar(
              `_lambda$_1442271564`, null,
              rememberComposableLambda(-539350986, IconsKtLambda19(onClick, 4.toByte()), composer1),
              null, Dp(0.0F), null, null, composer1, 390, 122
            )
          } else {
            composer1.skipToGroupEnd()
          }
        }
        else -> {
          val composer1 = composer as GapComposer
          if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            IconButton(onClick, null, false, null, `_lambda$_883885870`, composer1, 24576)
          } else {
            composer1.skipToGroupEnd()
          }
        }
      }
    }
}
