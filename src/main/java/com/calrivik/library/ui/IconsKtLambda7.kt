/*
 * Calls one of six icons chosen by classId, with the stored modifier and size. For ids 0 to 3,
 * flags is ORed with 1 and becomes the changed mask. For IconFile and IconFolder, the changed mask
 * is fixed at 1 and flags goes in as the defaults mask.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

// classId selects the icon; flags holds the changed flags for the first icons and the defaults mask for file and folder
class IconsKtLambda7(
    val modifier: Modifier,
    val size: DpSize,
    val flags: Int,
    val classId: Byte
) : Function2<Composer, Int, Unit> {

    /**
     * Drops changedFlags and stores defaults in flags.
     */
    constructor(modifier: Modifier, size: DpSize, changedFlags: Int, defaults: Int, classId: Byte) :
        this(modifier, size, defaults, classId)

    override fun invoke(composer: Composer, changed: Int) {
      when (classId.toInt()) {
        0 -> IconVideoCamera(modifier, size, composer, Updater.updateChangedFlags(flags or 1))
        1 -> IconDescription(modifier, size, composer, Updater.updateChangedFlags(flags or 1))
        2 -> IconLibraryMusic(modifier, size, composer, Updater.updateChangedFlags(flags or 1))
        3 -> IconImage(modifier, size, composer, Updater.updateChangedFlags(flags or 1))
        4 -> {
          val updatedFlags = Updater.updateChangedFlags(1)
          IconFile(modifier, size, composer, updatedFlags, flags)
        }
        else -> {
          val updatedFlags = Updater.updateChangedFlags(1)
          IconFolder(modifier, size, composer, updatedFlags, flags)
        }
      }
    }
}
