package com.calrivik.files.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.Text as MaterialText

/**
 * kind 0 draws the section header; every other value draws plain Text.
 */
class HomeSectionText(private val text: String, private val kind: Byte) {
    // The first argument is ignored; this form always renders the section header.
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int, text: String) : this(text, 0)

    @Composable
    operator fun invoke() { when (kind.toInt()) { 0 -> HomeSectionHeader(text)
// MaterialText is an import alias of Text, so 3 matches the else branch.
3 -> MaterialText(text)
 else -> Text(text) } }
}
