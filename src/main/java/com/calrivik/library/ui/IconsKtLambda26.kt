/*
 * Calls IconArchive with the stored modifier, size, changed flags and defaults mask, setting the
 * lowest changed bit first: changedFlags 6 becomes 7.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

class IconsKtLambda26(
    val modifier: Modifier,
    val size: DpSize,
    val changedFlags: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
      val updatedFlags = Updater.updateChangedFlags(changedFlags or 1)
      IconArchive(modifier, size, composer, updatedFlags, defaults)
    }
}
