/*
 * Bundles many unrelated callbacks into one Function0 whose invoke switches on the id byte and
 * casts the captured values to the types that branch expects. The branches cover several jobs:
 * running movable content against a substitute change list and reader, trimming bring-into-view
 * requests, building a lazy list item provider, translating bring-into-view bounds, building a
 * composition stack trace, a tagged counter decrement, ruler scope reuse, graphics layer shape
 * tracking, listener removal, and two file-browser actions. The branches share no fields of this
 * object beyond the captured values, so each caller must pair an id with arguments of the matching
 * types.
 */
package androidx.compose.runtime

import android.content.Context
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Ruler
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.work.`ListenableFutureKt$launchFuture$1$2`
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calrivik.files.R
import com.calrivik.files.data.saf.DocumentPickerActivity
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesActions
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.SortBy
import com.calrivik.files.platform.ZipWorker
import com.calrivik.files.ui.Crumb
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.brotli.dec.HuffmanTreeGroup

/**
 * One function object whose behaviour is chosen by `$r8$classId`; `f$0`, `f$1` and `f$2` hold the
 * captured values (`f$3` the movable content reference of id 0), and their types depend on that
 * id, so a mismatched id fails with a ClassCastException at the casts.
 */
class `GapComposer$$ExternalSyntheticLambda0`(
    @JvmField
    public val `f$0`: Any?,
    @JvmField
    public val `f$1`: Any?,
    @JvmField
    public val `f$2`: Any?,
    @JvmField
    public val `$r8$classId`: Byte,
    @JvmField
    public val `f$3`: Any? = null,
) : Function0<Any?> {

    /**
     * Branches 2, 3 and 4 return a built object, and branch 3 may return null; every other branch
     * returns Unit after its side effects.
     */
    public override fun invoke(): Any? {
        // Ids 0 to 15 each select a branch; the app's branches (9 to 13 and the notification
        // permission check) now stand in the compiled classes named in the README.
        when (this.`$r8$classId`.toInt()) {
            0 -> {
                val composer = this.`f$0` as GapComposer
                val list = this.`f$1` as ChangeList
                val reader = this.`f$2` as SlotReader
                val reference = this.`f$3` as MovableContentStateReference
                // The composer's change-list writer is pointed at list for the duration of the
                // call, so the movable content's changes are recorded there instead of in the
                // writer's current list.
                val slotWriter = composer.changeListWriter
                val originalChanges = slotWriter.changeList
                // The nested try/finally blocks restore each piece of replaced state in reverse
                // order, so an exception thrown from the content lambda still leaves the composer
                // and the writer as they were.
                try {
                    slotWriter.changeList = list
                    val prevReader = composer.reader
                    val prevNodeCountOverrides = composer.nodeCountOverrides
                    val prevProviderUpdates = composer.providerUpdates
                    // Node-count overrides and provider updates are cleared so the movable content
                    // starts without the surrounding composition's values; the inner finally puts
                    // the saved ones back.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        // Reads made while the content lambda runs come from the given reader
                        // instead of the composer's own.
                        composer.reader = reader
                        val prevImplicitRootStart = slotWriter.implicitRootStart
                        try {
                            // Implicit root start is forced off only for the call and is then
                            // restored to whatever it was before, true or false.
                            slotWriter.implicitRootStart = false
                            composer.invokeMovableContentLambda(
                                reference.content,
                                reference.locals
                            )
                        } finally {
                            slotWriter.implicitRootStart = prevImplicitRootStart
                        }
                    } finally {
                        composer.reader = prevReader
                        composer.nodeCountOverrides = prevNodeCountOverrides
                        composer.providerUpdates = prevProviderUpdates
                    }
                } finally {
                    // The writer's change list is restored last, because it was the first thing
                    // replaced.
                    slotWriter.changeList = originalChanges
                }
                return Unit
            }
            1 -> {
                val node = this.`f$0` as ContentInViewNode
                val animationState = this.`f$1` as UpdatableAnimationState
                val spec = this.`f$2` as BringIntoViewSpec
                // Complete trailing requests whose bounds are gone or already fully visible
                val requests = node.bringIntoViewRequests.beyondBoundsItems
                // The walk starts at the last request and stops at the first one whose bounds are
                // still not fully visible, so earlier requests stay queued even if they are
                // already visible.
                while (requests.size != 0) {
                    val request = requests.content[requests.size - 1] as ContentInViewNode.Request
                    val bounds = request.currentBounds.invoke() as Rect?
                    if (bounds != null && !node.isMaxVisible(bounds)) {
                        break
                    }
                    (requests.removeAt(requests.size - 1) as ContentInViewNode.Request).continuation
                        .resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off only once the focused rect is fully visible; a
                // null rect leaves tracking on.
                if (node.trackingFocusedChild) {
                    val focusRect = node.getFocusedRect.invoke() as Rect?
                    if (focusRect != null && node.isMaxVisible(focusRect)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The delta is computed only after the queue has been trimmed and focus tracking
                // updated, so it sees the state those steps leave behind.
                animationState.value = node.calculateScrollDelta(
                    spec,
                    IntOffset.Zero
                )
                return Unit
            }
            2 -> {
                val derivedState = this.`f$0` as DerivedSnapshotState<*>
                val listState = this.`f$1` as LazyListState
                val itemScope = this.`f$2` as LazyItemScopeImpl
                // The interval content and the nearest range are read fresh on each call and
                // combined into the HuffmanTreeGroup that the provider receives as its
                // key-to-index map.
                val intervalContent = (derivedState.value as LazyListIntervalContent)
                val nearestRange = (listState.scrollPosition.nearestRangeState.value as IntRange)
                val keyIndexMap = HuffmanTreeGroup(
                    nearestRange,
                    intervalContent
                )
                return LazyListItemProviderImpl(
                    listState,
                    intervalContent,
                    itemScope,
                    keyIndexMap
                )
            }
            3 -> {
                val node = this.`f$0` as BringIntoViewResponderNode
                val coordinator = this.`f$1` as NodeCoordinator
                val boundsProvider = this.`f$2` as `Recomposer$$ExternalSyntheticLambda6`
                val boundsLocal = BringIntoViewResponderNode.`bringIntoView$localRect`(
                    node,
                    coordinator,
                    boundsProvider
                )
                // A null local rect means there is nothing to bring into view, so the lambda
                // returns null without touching the responder.
                if (boundsLocal != null) {
                    val responder = node.responder
                    // A viewport size of (-1, -1) is treated as not yet placed, and the lambda
                    // fails fast instead of computing an offset against a viewport that does not
                    // exist yet.
                    if (responder.viewportSize == IntSize(-1, -1)) {
                        throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Worked example of the translation below: with a relocation offset of (0,
                    // 40), bounds whose top is at 100 come back with their top at 60.
                    val viewportSize = responder.getViewportSizeOrZero()
                    // Shift the bounds opposite to the relocation offset
                    return boundsLocal.translate(
                        -responder.relocationOffset(
                            boundsLocal,
                            viewportSize,
                            IntOffset.Zero
                        )
                    )
                }
                return null
            }
            4 -> {
                val anchor = this.`f$0` as GapAnchor?
                val writer = this.`f$1` as SlotWriter
                val errorContext = this.`f$2` as OperationErrorContext
                // When an anchor is given, the writer first advances to the anchor's group.
                // advanceBy takes the distance from the current group, so an anchor index of 12
                // with current group 5 advances by 7.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                // The writer-side trace is built first; the group offset of its last frame, if
                // any, marks where the runtime-side trace is joined.
                val writerTrace = buildTrace(
                    writer,
                    null,
                    writer.currentGroup,
                    null
                )
                val compiledAt = (writerTrace.lastOrNull() as ComposeStackTraceFrame?)?.groupOffset
                var runtimeTrace = errorContext.buildStackTrace(compiledAt)
                // The runtime trace's first frame is replaced by one with the same group key, a
                // null middle argument and the writer's offset, so the two halves meet at one
                // group; a null offset or an empty runtime trace leaves the runtime trace
                // unchanged.
                if (compiledAt != null && runtimeTrace.isNotEmpty()) {
                    val insert = runtimeTrace.first() as ComposeStackTraceFrame
                    val rest = runtimeTrace.drop(1)
                    val synthetic = ComposeStackTraceFrame(
                        insert.groupKey,
                        null,
                        compiledAt
                    )
                    runtimeTrace = (listOf(synthetic)) + rest
                }
                // In the combined trace, the writer frames come before the runtime frames.
                return ComposeStackTrace(
                    (writerTrace) + runtimeTrace,
                    errorContext.sourceInformationEnabled
                )
            }
            5 -> {
                val awaiter = this.`f$0` as AwaiterQueue.Awaiter
                val viewModelLazy = this.`f$1` as ViewModelLazy<*>
                val tagRef = this.`f$2` as Ref.IntRef
                // The awaiter is cancelled before the counter is touched.
                awaiter.cancel()
                val counter = viewModelLazy.factoryProducer as AtomicInt
                val tag = tagRef.element
                // Decrement only while the 4-bit tag stored at bit 27 still matches
                var current: Int
                // The compare-and-set retries until no other thread has changed the value between
                // the read and the write. When the tag differs, the same value is written back, so
                // the loop still ends but the value stays unchanged. For example, with tag 2, a
                // value of (2 shl 27) + 5 becomes (2 shl 27) + 4.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == tag) current - 1 else current))
                return Unit
            }
            6 -> {
                val block = this.`f$0` as Function2<Any?, Any?, Any?>
                val placeableRef = this.`f$1` as Ref.ObjectRef<*>
                val ruler = this.`f$2` as Ruler
                val placeable = placeableRef.element as LookaheadCapablePlaceable
                // Ruler scopes are created lazily for each placeable and cached by ruler, so
                // repeated calls for the same ruler reuse one ResettableRulerScope.
                var scopeMap = placeable._rulerScopes
                if (scopeMap == null) {
                    scopeMap = MutableScatterMap()
                    placeable._rulerScopes = scopeMap
                }
                var rulerScope = scopeMap[ruler]
                if (rulerScope == null) {
                    rulerScope = LookaheadCapablePlaceable.ResettableRulerScope(placeable)
                    scopeMap[ruler] = rulerScope
                }
                (rulerScope as LookaheadCapablePlaceable.ResettableRulerScope)
                    .coordinatesAccessed = false
                // The cached scope's coordinatesAccessed flag has been cleared just before this
                // call, so afterwards it reflects only what this run of block did.
                block.invoke(
                    rulerScope,
                    ruler
                )
                return Unit
            }
            7 -> {
                val block = this.`f$0` as Function1<Any?, Any?>
                val coordinator = this.`f$1` as NodeCoordinator
                val outlineChangedRef = this.`f$2` as Ref.BooleanRef
                // Block fills the shared layer scope first, and every comparison below reads the
                // values block has just set.
                val layerScope = NodeCoordinator.graphicsLayerScope
                block.invoke(layerScope)
                val sameShape = coordinator.lastShape == layerScope.shape
                val clipChanged = coordinator.lastClip != layerScope.clip
                val outline = layerScope.shape.createOutline(
                    layerScope.size,
                    layerScope.layoutDirection,
                    layerScope.graphicsDensity
                )
                layerScope.outline = outline
                val sameOutlineBounds = coordinator.lastOutlineBounds == (outline?.bounds ?: Rect.Zero)
                // The caller learns whether the outline bounds moved, independent of any shape or
                // clip change; a null outline counts as Rect.Zero on both sides of the comparison.
                outlineChangedRef.element = !sameOutlineBounds
                // The last-seen shape, clip and outline bounds are stored only when at least one
                // of the three differs from before.
                if (!sameShape || clipChanged || !sameOutlineBounds) {
                    coordinator.lastShape = layerScope.shape
                    coordinator.lastClip = layerScope.clip
                    coordinator.lastOutlineBounds = layerScope.outline?.bounds ?: Rect.Zero
                    // Semantics are invalidated only after an earlier run has set
                    // wasLayerBlockInvoked, and only if the clip flag changed or clipping is on
                    // and the shape changed; the very first run just records values.
                    if (coordinator.wasLayerBlockInvoked && (clipChanged || coordinator.lastClip && !sameShape)) {
                        coordinator.layoutNode.invalidateSemantics()
                    }
                }
                coordinator.wasLayerBlockInvoked = true
                return Unit
            }
            8 -> {
                val view = this.`f$0` as AbstractComposeView
                val attachListener = this.`f$1` as View.OnAttachStateChangeListener
                val poolingListener = this.`f$2` as PoolingContainerListener
                // Both listeners are taken off the same view together, so neither callback
                // outlives the other.
                view.removeOnAttachStateChangeListener(attachListener)
                view.removePoolingContainerListener(poolingListener)
                return Unit
            }
            14 -> {
                val focusOwner = this.`f$0` as FocusOwner
                val viewModel = this.`f$1` as FilesViewModel
                val menuState = this.`f$2` as MutableState<Any?>
                (focusOwner as FocusOwnerImpl).clearFocus(
                    FocusDirection.Exit,
                    false,
                    true
                )
                // The menu state is reset to null and the selection cleared only after focus has
                // been cleared.
                menuState.value = null
                viewModel.clearSelection()
                return Unit
            }
            15 -> {
                val item = this.`f$0` as FileBrowserItem
                val actions = this.`f$1` as FilesActions
                val onDone = this.`f$2` as Function0<Any?>
                val realFile = item.realFile
                // Items without a real file skip opening the bookmark, but onDone runs in both
                // cases.
                if (realFile != null) {
                    actions.openBookmark(realFile)
                }
                onDone.invoke()
                return Unit
            }
        }
    }

    /**
     * Builds the id-0 variant, storing the movable content reference in f$3; other ids use the
     * primary constructor, where f$3 stays null unless a value is passed.
     */
    public constructor(
        composer: GapComposer,
        list: ChangeList,
        reader: SlotReader,
        reference: MovableContentStateReference,
    ) : this(
        composer,
        list,
        reader,
        0,
        reference
    )
}
