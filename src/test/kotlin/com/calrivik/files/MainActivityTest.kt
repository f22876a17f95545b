/*
 * Checks that a fresh launch lands on the home page, with the storage card and the bookmark and
 * recent-file sections drawn and the categories section reachable by scrolling.
 */
package com.calrivik.files

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.calrivik.files.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0) val storage = StorageRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startShowsTheHomePage() {
        // substring matching is needed because the storage line also carries the byte figures
        // around "used of".
        rule.onNodeWithText("used of", substring = true).assertExists()
        rule.onNodeWithText("Bookmarks").assertExists()
        rule.onNodeWithText("Recent files").assertExists()
        // Categories lies below the visible area and is composed only once scrolled to.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Categories"))
        rule.onNodeWithText("Categories").assertExists()
    }
}
