package com.calrivik.files.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.Text as MaterialText

/**
 * classId 0 draws the section header; every other value draws plain Text.
 */
class HomeScreenLambda11(private val text: String, private val classId: Byte) {
    // The first argument is ignored; this form always renders the section header.
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int, text: String) : this(text, 0)

    @Composable
    operator fun invoke() { when (classId.toInt()) { 0 -> HomeSectionHeader(text)
// MaterialText is an import alias of Text, so 3 matches the else branch.
3 -> MaterialText(text)
 else -> Text(text) } }
}
