/*
 * Tests the home page under Robolectric by seeding files through the storage rule, acting through
 * clicks or direct calls on the activity's view model, then checking the model's state flows and
 * what the screen draws. The storage rule has the lower order, so it wraps the activity rule: its
 * setup runs before the activity starts and its teardown runs after the activity ends. The model
 * loads asynchronously, so any check that depends on loading first waits with waitUntil or
 * waitForIdle.
 */
package com.calrivik.files

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import com.calrivik.files.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0) val storage = StorageRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter rather than a stored val, because a val would read rule.activity when the test
     * class is constructed, before the rule has launched the activity.
     */
    private val model get() = rule.activity.model

    /**
     * Waits up to 5000 ms for at least one node whose text equals the argument exactly, and fails
     * the test with a timeout if none appears.
     */
    private fun waitForText(text: String) = rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The same text can sit on several nodes, some laid out left of the root's visible area. This
     * picks the first node whose left edge is at zero or further right. If no node qualifies,
     * indexOfFirst yields -1 and the lookup fails.
     */
    private fun onScreen(text: String) = rule.onAllNodesWithText(text).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= 0 }]
    }

    /**
     * The Images category lists only image files: notes.txt is left out, and cat.png is found
     * inside a subfolder.
     */
    @Test fun drawerOpensACategory() {
        storage.file("Pictures/cat.png")
        storage.file("notes.txt")
        model.openInternalStorage()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Images").performClick()
        rule.waitForIdle()
        assertEquals("Images", model.uiState.value.categoryTitle)
        assertEquals(listOf("cat.png"), model.uiState.value.files.map { it.name })
    }

    @Test fun storageCardShowsUsedAndTotal() {
        // StatFs that knows no figures for the root leaves the card at zero, without dividing by it.
        waitForText("0 B used of 0 B")
        // With Robolectric's 4096-byte blocks, 1000 blocks give 4,096,000 bytes in total, and 250
        // free blocks leave 750 blocks, or 3,072,000 bytes, used.
        ShadowStatFs.registerStats(storage.root, 1000, 250, 250)
        model.loadHome()
        // Waits for the model to pick up the new figures before reading the text, because loadHome
        // works asynchronously.
        rule.waitUntil(5000) { model.homeUiState.value.storage?.totalBytes == 4096000L }
        // 3,072,000 bytes shows as 3.1 MB and 4,096,000 bytes as 4.1 MB, which matches 1000-byte
        // units rounded to one decimal; 1024-byte units would give 2.9 MB.
        waitForText("3.1 MB used of 4.1 MB")
    }

    @Test fun bookmarksOpenAndRemove() {
        val docs = storage.dir("Docs")
        storage.file("Docs/a.txt")
        // a single selected folder is bookmarked from the directory page's menu
        model.openInternalStorage()
        // single() also checks that Docs is the only directory in the listing.
        model.toggleSelection(model.uiState.value.directories.single())
        model.addBookmark(model.uiState.value.selectedPaths.single())
        // Bookmarks are persisted as absolute paths in a string set under the "bookmarks"
        // preference key.
        assertEquals(setOf(docs.absolutePath), model.prefs.getStringSet("bookmarks", null))
        model.goHome()
        waitForText("Docs")
        rule.onNodeWithText("Docs").performClick()
        rule.waitForIdle()
        assertEquals(docs, model.uiState.value.currentDirectory)
        model.goHome()
        // Only one bookmark exists, so exactly one node carries this content description.
        rule.onNodeWithContentDescription("Remove bookmark").performClick()
        rule.waitForIdle()
        assertTrue(model.prefs.getStringSet("bookmarks", null)!!.isEmpty())
        // No node with the text "Docs" remains anywhere on the home page once its bookmark is
        // gone.
        assertEquals(0, rule.onAllNodesWithText("Docs").fetchSemanticsNodes().size)
    }

    @Test fun recentFilesAreListedAndOpen() {
        // The values are epoch milliseconds, so report.pdf is the newer file even though it lives
        // in a subfolder.
        storage.file("Download/report.pdf").setLastModified(2_000_000_000_000)
        storage.file("old.txt").setLastModified(1_000_000_000_000)
        model.loadHome()
        rule.waitUntil(5000) { model.homeUiState.value.recents.size == 2 }
        // Recent files are ordered newest first.
        assertEquals(listOf("report.pdf", "old.txt"), model.homeUiState.value.recents.map { it.name })
        rule.onNodeWithText("report.pdf").performClick()
        rule.waitForIdle()
        val started = org.robolectric.Shadows.shadowOf(rule.activity.application).nextStartedActivity
        // Opening a file starts a chooser intent rather than starting a viewer directly.
        assertEquals(android.content.Intent.ACTION_CHOOSER, started.action)
    }

    @Test fun categoryCardAndInternalStorageOpen() {
        storage.file("Music/song.mp3")
        storage.file("Music/cover.jpg")
        // The category cards sit below the first screen, so the single scrollable node is scrolled
        // until the Audio text is composed.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Audio"))
        onScreen("Audio").performClick()
        rule.waitForIdle()
        onScreen("Audio").assertExists()
        // cover.jpg shares song.mp3's folder but is excluded, so categories filter by file type,
        // not by folder.
        assertEquals(listOf("song.mp3"), model.uiState.value.files.map { it.name })
        model.goHome()
        rule.waitForIdle()
        // Two nodes read "Internal storage"; index 1 selects the second one in semantics order.
        rule.onAllNodesWithText("Internal storage")[1].performClick()
        rule.waitForIdle()
        assertEquals(storage.root, model.uiState.value.currentDirectory)
        // A null category title means plain directory browsing, not a category view.
        assertEquals(null, model.uiState.value.categoryTitle)
    }
}
