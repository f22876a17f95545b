package com.calrivik.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class EmptyRowContent(private val kind: Byte) {

    /**
     * Neither kind nor scope is read, so every instance draws nothing.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Both variants have empty content.
    }
}
