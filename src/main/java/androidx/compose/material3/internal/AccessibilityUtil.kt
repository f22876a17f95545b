package androidx.compose.material3.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * Widens the semantics bounds by 10.dp on each horizontal side while the reported layout size
 * stays that of the content.
 */
private val IncreaseHorizontalSemanticsBounds =
    Modifier
        .layout { measurable, constraints ->
            val paddingPx = 10.dp.roundToPx()
            val doubledPaddingPx = paddingPx * 2
            // The constraints grow by two paddings so that the inner 10.dp padding leaves the
            // content its original room.
            val placeable = measurable.measure(constraints.offset(doubledPaddingPx, 0))
            val height = placeable.height
            // The reported width drops both paddings, and placing at -paddingPx lets them spill
            // outside. At density 2: content 100px, placeable 140, reported 100, placed at x =
            // -20.
            layout(placeable.width - doubledPaddingPx, height) { placeable.place(-paddingPx, 0) }
        }
        .semantics(mergeDescendants = true) {}
        .padding(horizontal = 10.dp)

/**
 * Widens the semantics bounds by 10.dp on each vertical side while the reported layout size
 * stays that of the content.
 */
internal val IncreaseVerticalSemanticsBounds =
    Modifier
        .layout { measurable, constraints ->
            val paddingPx = 10.dp.roundToPx()
            val doubledPaddingPx = paddingPx * 2
            val placeable = measurable.measure(constraints.offset(0, doubledPaddingPx))
            // The height is trimmed back by both paddings, and the width passes through unchanged.
            val height = placeable.height - doubledPaddingPx
            layout(placeable.width, height) { placeable.place(0, -paddingPx) }
        }
        .semantics(mergeDescendants = true) {}
        .padding(vertical = 10.dp)
