/*
 * Runs seven bodies behind one three-argument function, chosen by classId: a storage summary
 * column, a context menu host, a press-tracking pointer modifier, an animated offset modifier, a
 * layout-direction provider, a typeface span applier, and an editable text column. The two
 * captures carry each body's inputs, while the invoke arguments carry the per-call scope, composer
 * and change flags, or for case 5 a span style and its range. Each remembered value is read with
 * rememberedValue and written only when its slot is Empty or a key changed, so the order of those
 * reads must stay fixed between recompositions. Bodies that emit a node pair startReusableNode
 * with end(true), and bodies returning a Modifier pair startReplaceGroup with end(false).
 */
package com.calrivik.files.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.format.Formatter

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt__DerivedStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.AndroidParagraphIntrinsics
import androidx.compose.ui.text.`AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLite
import androidx.work.`ListenableFutureKt$launchFuture$1$2`

import com.calrivik.files.R
import com.calrivik.files.platform.StorageInfo
import com.calrivik.library.ui.IconsKt

import kotlin.Function3
import kotlin.text.CharsKt

import kotlinx.coroutines.CoroutineScope

/**
 * Each branch casts both captures to the types it expects, so building an instance with captures
 * of other types fails with ClassCastException on invoke.
 */
class HomeScreenLambda17(
    val firstCapture: Any?,
    val secondCapture: Any?,
    // Selects which of the merged lambda bodies runs.
    val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Reads the shared constants once, then dispatches on classId; any value outside 0 to 5 falls
     * into the text-field branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val nodeConstructor = LayoutNode.Constructor
        val start = Alignment.Companion.Start
        // Empty is what rememberedValue returns for a slot never written, so comparing against it
        // tells a first composition from a recomposition.
        val emptyValue = Composer.Companion.Empty
        val unit = Unit
        return when (classId.toInt()) {
            0 -> {
                // Branch 0 renders a padded column holding a title, a usage bar and a
                // used-of-total size line.
                val info = firstCapture as StorageInfo
                val context = secondCapture as Context?
                first as ColumnScopeInstance
                val composer = second as GapComposer
                val changed = third as Int
                // Bits 0x11 of the change flags decide skipping: with changed = 16 the mask gives
                // 16 and shouldRun is false, so an unchanged call may skip; with 0 or 1 it stays
                // true.
                val shouldRun = (changed and 0x11) != 16
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and the
                // previously composed content is kept instead of being emitted again.
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val companion = Modifier.Companion
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // On first composition createNode builds the column's LayoutNode; later passes
                    // reuse the existing node with useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals and key hash are applied before
                    // reconcile_impl, and the modifier is set last.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val title = SQLite.stringResource(R.string.internal_storage, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    IconsKt.Text__4IGK_g(
                        title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(local) as MaterialTheme.Values).typography.titleMedium, composer, 0,
                        0, 65534
                    )
                    // 10 dp spacers separate the title, the bar and the size line.
                    OffsetKt.Spacer(composer, SizeKt.size_3ABfNKs(companion, 10.0f))
                    // The progress lambda is rebuilt only on first composition or when usedPercent
                    // changes; otherwise the remembered instance is passed, so the indicator gets
                    // the same argument as before.
                    val percentChanged = composer.changed(usedPercent)
                    var progress = composer.rememberedValue()
                    if (percentChanged || progress === emptyValue) {
                        progress = `StyleOuterNode$$ExternalSyntheticLambda0`(usedPercent)
                        composer.updateRememberedValue(progress)
                    }
                    IconsKt.LinearProgressIndicator__5eSR_E(
                        progress as Function0<*>, SizeKt.FillWholeMaxWidth, 0L, 0L, 0,
                        composer, 48
                    )
                    OffsetKt.Spacer(composer, SizeKt.size_3ABfNKs(companion, 10.0f))
                    // Both byte counts are formatted with formatShortFileSize using the captured
                    // context and substituted into storage_usage in order, used first and total
                    // second.
                    IconsKt.Text__4IGK_g(
                        SQLite.stringResource(
                            R.string.storage_usage,
                            arrayOf<Any>(
                                Formatter.formatShortFileSize(context, shownUsedBytes),
                                Formatter.formatShortFileSize(context, totalBytes)
                            ),
                            composer
                        ),
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(local) as MaterialTheme.Values).typography.bodySmall, composer, 0, 0,
                        65534
                    )
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            1 -> {
                // Branch 1 hosts a context menu: buildMenu fills a scope, which then renders its
                // entries with the captured colors.
                val buildMenu = firstCapture as Function1<Any?, Any?>
                val colors = secondCapture as ContextMenuColors
                first as ColumnScopeInstance?
                val composer = second as GapComposer
                val changed = third as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // The ContextMenuScope is created once for this position and kept across
                    // recompositions.
                    var remembered = composer.rememberedValue()
                    if (remembered === emptyValue) {
                        remembered = ContextMenuScope()
                        composer.updateRememberedValue(remembered)
                    }
                    val menuScope = remembered as ContextMenuScope
                    // Clearing first is needed because the scope is reused; without it every
                    // recomposition would append buildMenu's entries again and duplicate menu
                    // items.
                    menuScope.composables.clear()
                    buildMenu.invoke(menuScope)
                    menuScope.`Content$foundation`(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                // Branch 2 returns a pointer-input Modifier that tracks presses on
                // interactionSource and reports them through onPress.
                val onPress = firstCapture as `MenuKt$$ExternalSyntheticLambda2`?
                val interactionSource = secondCapture as MutableInteractionSourceImpl?
                first as Modifier?
                val composer = second as GapComposer
                third as Int
                // The replace group keeps this branch's remembered slots apart from surrounding
                // content and must be closed by the end(false) below.
                composer.startReplaceGroup(-102778667)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === emptyValue) {
                    // The coroutine scope is created once and reused by every later gesture
                    // handler built here.
                    scopeValue = Updater.createCompositionCoroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                var pressValue = composer.rememberedValue()
                if (pressValue === emptyValue) {
                    // Press state starts as null and is shared by the dispose lambda and the
                    // gesture handler.
                    pressValue = Updater.`mutableStateOf$default`(null)
                    composer.updateRememberedValue(pressValue)
                }
                val pressState = pressValue as MutableState<*>
                // rememberUpdatedState lets the handler read the latest onPress through one State
                // object.
                val currentOnPress = Updater.rememberUpdatedState(onPress, composer)
                val sourceChanged = composer.changed(interactionSource)
                var disposeValue = composer.rememberedValue()
                if (sourceChanged || disposeValue === emptyValue) {
                    // The dispose lambda is rebuilt when interactionSource changes, and
                    // DisposableEffect is keyed on the same source, so a new source disposes the
                    // old effect first.
                    disposeValue = `ScrimKt$$ExternalSyntheticLambda0`(pressState, interactionSource, 20.toByte())
                    composer.updateRememberedValue(disposeValue)
                }
                Updater.DisposableEffect(interactionSource, disposeValue as Function1<*, *>, composer)
                val companion = Modifier.Companion
                // The non-short-circuit or makes every changed call run on each pass, so each
                // comparison slot is always consumed; the handler is rebuilt if any of the three
                // inputs changed.
                val inputsChanged = composer.changedInstance(coroutineScope) or
                    composer.changed(interactionSource) or composer.changed(currentOnPress)
                var handler = composer.rememberedValue()
                if (inputsChanged || handler === emptyValue) {
                    handler = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(
                        coroutineScope, pressState, interactionSource,
                        currentOnPress
                    )
                    composer.updateRememberedValue(handler)
                }
                // pointerInput is keyed on interactionSource, so the gesture coroutine restarts
                // when the source changes.
                val result = SuspendingPointerInputFilterKt.pointerInput(
                    companion, interactionSource,
                    handler as PointerInputEventHandler
                )
                composer.end(false)
                result
            }
            3 -> {
                // Branch 3 animates an offset that follows sourceCenter and passes a reader of the
                // animated value to buildModifier.
                val sourceCenter = firstCapture as Function0<*>?
                val buildModifier = secondCapture as Function1<Any?, Any?>
                first as Modifier?
                val composer = second as GapComposer
                third as Int
                composer.startReplaceGroup(759876635)
                var derivedValue = composer.rememberedValue()
                if (derivedValue === emptyValue) {
                    // The derived state over sourceCenter is created once, so later changes reach
                    // the animation through this State rather than through recomposition keys.
                    derivedValue = SnapshotStateKt__DerivedStateKt.derivedStateOf(sourceCenter)
                    composer.updateRememberedValue(derivedValue)
                }
                val targetState = derivedValue as State<*>
                var animatableValue = composer.rememberedValue()
                if (animatableValue === emptyValue) {
                    // The Animatable starts at the target's current offset, so the first frame
                    // does not animate from elsewhere; its visibility threshold is built from
                    // OffsetDisplacementThreshold.
                    val value = targetState.value as Offset
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    val visibilityThreshold = Offset(threshold)
                    animatableValue = Animatable(value, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as Animatable<*, *>
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (animatableChanged || effect === emptyValue) {
                    // The effect body receives both the target State and the Animatable, and is
                    // rebuilt only if the Animatable instance changes.
                    effect = `ListenableFutureKt$launchFuture$1$2`(targetState, animatable, null, 16.toByte())
                    composer.updateRememberedValue(effect)
                }
                // Keyed on Unit, the effect launches once when this enters composition and
                // recomposition does not restart it.
                Updater.LaunchedEffect(composer, unit, effect as Function2<*, *, *>)
                val internalState = animatable.internalState
                val stateChanged = composer.changed(internalState)
                var currentValue = composer.rememberedValue()
                if (stateChanged || currentValue === emptyValue) {
                    // The reader is rebuilt when internalState changes and is handed to
                    // buildModifier as a function, so reading the offset is deferred to whoever
                    // calls it.
                    currentValue = `TextFieldImplKt$$ExternalSyntheticLambda1`(internalState, 1.toByte())
                    composer.updateRememberedValue(currentValue)
                }
                val result = buildModifier.invoke(currentValue as Function0<*>) as Modifier?
                composer.end(false)
                result
            }
            4 -> {
                // Branch 4 composes content with LocalLayoutDirection set to the captured
                // direction.
                val direction = firstCapture as LayoutDirection?
                val content = secondCapture as ComposableLambdaImpl?
                first as FlowRowScopeInstance?
                val composer = second as GapComposer
                val changed = third as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    Updater.CompositionLocalProvider(
                        CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime`(direction),
                        content, composer, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                // Branch 5 is not composable: it takes a SpanStyle and start and end indexes and
                // applies a resolved typeface as a span over that range of spannable.
                val spannable = firstCapture as Spannable
                val resolverLambda = secondCapture as `AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`
                val style = first as SpanStyle
                val spanStart = second as Int
                val spanEnd = third as Int
                val fontFamily = style.fontFamily
                var fontWeight = style.fontWeight
                // A missing weight falls back to FontWeight.Normal, a missing style becomes 0 and
                // missing synthesis becomes 65535 before resolving.
                if (fontWeight == null) {
                    fontWeight = FontWeight.Normal
                }
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = style.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                val intrinsics = resolverLambda.`f$0` as AndroidParagraphIntrinsics
                val resolved = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(fontFamily, fontWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not Immutable is wrapped with the previous resolvedTypefaces in
                // a UiApplier stored back on the intrinsics, and the typeface is read from its
                // root; an Immutable result is used directly.
                if (resolved !is TypefaceResult.Immutable) {
                    val previous = intrinsics.resolvedTypefaces
                    val applier = UiApplier(resolved, previous)
                    intrinsics.resolvedTypefaces = applier
                    typeface = applier.root as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // Each call adds one TypefaceSpan, so overlapping ranges end up with several
                // spans.
                spannable.setSpan(TypefaceSpan(typeface, 0.toByte()), spanStart, spanEnd, 33)
                unit
            }
            else -> {
                // Any classId outside 0 to 5 lands here: a padded full-size column holding a text
                // field bound to textState.
                val textState = firstCapture as TextFieldState?
                val toggleState = secondCapture as MutableState<*>
                val contentPadding = first as PaddingValues
                val composer = second as Composer?
                var changed = third as Int
                // When bits 6 say nothing about contentPadding they are filled here, 4 if it
                // changed and 2 if not. Example: changed = 0 with unchanged padding becomes 2, and
                // 2 and 0x13 is 2, not 18, so the body runs; changed = 16 becomes 18 and may skip.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GapComposer).changed(contentPadding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    // The caller's content padding is applied before the column fills the maximum
                    // size.
                    val modifier = OffsetKt.padding(Modifier.Companion, contentPadding)
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val filled = modifier.then(fillMaxSize)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(start, gapComposer, 0)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, filled)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                    val fieldModifier = OffsetKt.`padding_VpY3zN4$default`(fillMaxSize, 16.0f, 0.0f, 2)
                    // The field is editable only while toggleState holds true; false makes it
                    // read-only.
                    val readOnly = !(toggleState.value as Boolean)
                    val local = MaterialThemeKt._localMaterialTheme
                    // Text uses bodyMedium recolored to onSurface, and the cursor is painted in
                    // the primary color.
                    val textStyle = TextStyle.`copy_p1EtxEg$default`(
                        (gapComposer.consume(local) as MaterialTheme.Values).typography.bodyMedium,
                        (gapComposer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null, null,
                        0L, 0L, null, null, 16777214
                    )
                    val primary = (gapComposer.consume(local) as MaterialTheme.Values).colorScheme.primary
                    val cursorBrush = SolidColor(primary)
                    // The scroll state is remembered through the composer, so the scroll position
                    // is kept across recompositions.
                    val scrollState = ImageKt.rememberScrollState(gapComposer)
                    BasicTextFieldKt.BasicTextField(
                        textState, fieldModifier, false, readOnly, textStyle, null,
                        TextFieldLineLimits.Companion.Default, cursorBrush, scrollState, gapComposer, 54
                    )
                    // Closes the column node opened by startReusableNode.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
