/*
 * Runs one of many icon composables, picked by classId, with the stored modifier and size as
 * (Composer, Int) -> Unit content. Most ids forward straight to an Icon function with a fixed
 * changed mask. Id 1 instead places a cursor handle: inside a sized layout node when size is
 * specified, and directly otherwise.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.DpSize

// classId selects which composable this lambda runs; the Int flags argument is not kept
class IconsKtLambda0(
    val modifier: Modifier,
    val size: DpSize,
    flags: Int,
    val classId: Byte
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the id 1 handle lambda; size comes first here, the reverse of the primary
     * constructor.
     */
    constructor(size: DpSize, modifier: Modifier) : this(modifier, size, 0, 1)

    override fun invoke(composer: Composer, changed: Int) {
      // Ids 0 to 23 match explicitly; any other byte, negatives included, falls to IconEdit.
      when (classId.toInt()) {
        // Ids 0 and 15 pass 49, which is 1 plus 48; every other icon branch passes just 1.
        0 -> IconPackage(modifier, size, composer, Updater.updateChangedFlags(49))
        1 -> {
          val composer1 = composer as GapComposer
          // If the composer skips, skipToGroupEnd below keeps the slot table in step without
          // running the body.
          if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Places the handle in a box of at least the given size, or alone when no size is set
            if (size != DpSize.Unspecified) {
              // Each branch has its own replace-group key, so switching size to or from
              // Unspecified replaces the content instead of reusing the other branch's slots.
              composer1.startReplaceGroup(-1244013944)
              // Only minimums are set: a 40.dp by 40.dp size yields a box at least 40 by 40 that
              // can still grow.
              val sizedModifier = modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height)
              // The handle is placed top-center, and false keeps the box's minimum constraints off
              // it, so the handle keeps its own size.
              val policy = maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
              val hashCode = composer1.compositeKeyHashCode.hashCode()
              val localMap = composer1.currentCompositionLocalScope()
              val materialized = AbsoluteAlignment.materializeModifier(composer1, sizedModifier)
              // On first composition inserting is true and a new LayoutNode is created; later
              // passes reuse the existing one.
              composer1.startReusableNode()
              if (composer1.inserting) {
                composer1.createNode(LayoutNode.Constructor)
              } else {
                composer1.useNode()
              }
              Updater.set_impl(composer1, policy, ComposeUiNode.SetMeasurePolicy)
              Updater.set_impl(composer1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
              Updater.set_impl(composer1, hashCode, ComposeUiNode.SetCompositeKeyHash)
              Updater.reconcile_impl(composer1)
              Updater.set_impl(composer1, materialized, ComposeUiNode.SetModifier)
              // A null modifier with defaults mask 1 gives the handle its default modifier,
              // because the caller's modifier is already on the box.
              DefaultCursorHandle(null, composer1, 0, 1)
              // end(true) closes the node and end(false) closes the replace group, mirroring the
              // starts in reverse.
              composer1.end(true)
              composer1.end(false)
            } else {
              composer1.startReplaceGroup(-1243644858)
              DefaultCursorHandle(modifier, composer1, 0, 0)
              composer1.end(false)
            }
          } else {
            composer1.skipToGroupEnd()
          }
        }
        2 -> IconSave(modifier, size, composer, Updater.updateChangedFlags(1))
        3 -> IconClose(modifier, size, composer, Updater.updateChangedFlags(1))
        4 -> IconHome(modifier, size, composer, Updater.updateChangedFlags(1))
        5 -> IconStar(modifier, size, composer, Updater.updateChangedFlags(1))
        6 -> IconGrid(modifier, size, composer, Updater.updateChangedFlags(1))
        7 -> IconCheck(modifier, size, composer, Updater.updateChangedFlags(1))
        8 -> IconChevronRight(modifier, size, composer, Updater.updateChangedFlags(1))
        9 -> IconMoreVert(modifier, size, composer, Updater.updateChangedFlags(1))
        10 -> IconShare(modifier, size, composer, Updater.updateChangedFlags(1))
        11 -> IconUnarchive(modifier, size, composer, Updater.updateChangedFlags(1))
        12 -> IconInfo(modifier, size, composer, Updater.updateChangedFlags(1))
        13 -> IconSearch(modifier, size, composer, Updater.updateChangedFlags(1))
        14 -> IconCopy(modifier, size, composer, Updater.updateChangedFlags(1))
        15 -> IconCode(modifier, size, composer, Updater.updateChangedFlags(49))
        16 -> IconNewFolder(modifier, size, composer, Updater.updateChangedFlags(1))
        17 -> IconMenu(modifier, size, composer, Updater.updateChangedFlags(1))
        18 -> IconNewFile(modifier, size, composer, Updater.updateChangedFlags(1))
        19 -> IconDelete(modifier, size, composer, Updater.updateChangedFlags(1))
        20 -> IconList(modifier, size, composer, Updater.updateChangedFlags(1))
        21 -> IconVisibilityOff(modifier, size, composer, Updater.updateChangedFlags(1))
        22 -> IconDownload(modifier, size, composer, Updater.updateChangedFlags(1))
        23 -> IconVisible(modifier, size, composer, Updater.updateChangedFlags(1))
        else -> IconEdit(modifier, size, composer, Updater.updateChangedFlags(1))
      }
    }
}
