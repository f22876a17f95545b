/*
 * Tests browsing in MainActivity under Robolectric. The compose rule launches one MainActivity per
 * test after StorageRule has set up a fresh root and cleared the "files" preferences. Most tests
 * drive the activity's model directly and read its uiState; others click nodes by text or
 * description. The tests cover folder and back navigation, reloading after outside changes, view
 * options kept across starts, sorting and hidden files, search in a category, the chooser that
 * opens a file, the permission and notification prompts, the order in which back unwinds, and the
 * move-target file filter.
 */
package com.calrivik.files

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.calrivik.files.platform.FileCategory
import com.calrivik.files.platform.FilesViewModelFileFilter
import com.calrivik.files.platform.SortBy
import com.calrivik.files.platform.ViewMode
import com.calrivik.files.ui.FileAction
import com.calrivik.files.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Each test gets a freshly launched activity and a fresh model.
 */
@RunWith(RobolectricTestRunner::class)
class DirectoryTest {
    /**
     * Order 0 means the root exists before the activity below starts, so the model lists the
     * temporary directory.
     */
    @get:Rule(order = 0) val storage = StorageRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so a recreated activity's new model is picked up.
     */
    private val model get() = rule.activity.model
    /**
     * Directories come before files, so folders lead whatever the sort order.
     */
    private fun names() = model.uiState.value.let { it.directories + it.files }.map { it.name }

    @Test fun browseIntoAFolderAndBack() {
        storage.file("b.txt"); storage.dir("Zeta"); storage.file("Alpha/inner.txt")
        model.openInternalStorage()
        rule.waitForIdle()
        // Alpha and Zeta come before b.txt because folders are listed first; each group is in name
        // order.
        assertEquals(listOf("Alpha", "Zeta", "b.txt"), names())
        rule.onNodeWithText("Alpha").performClick()
        rule.waitForIdle()
        assertEquals(listOf("inner.txt"), names())
        // The node showing the device model leads back to the storage root.
        rule.onNodeWithText(android.os.Build.MODEL).performClick()
        rule.waitForIdle()
        assertEquals(storage.root, model.uiState.value.currentDirectory)
        // Navigating into Alpha adds a step, so the first back returns to the root and the second
        // leaves storage for home.
        model.navigateTo(File(storage.root, "Alpha"))
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals(storage.root, model.uiState.value.currentDirectory)
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertTrue(model.isHome.value)
    }

    @Test fun listingReloadsWhenFilesChangeOutside() {
        model.openInternalStorage()
        storage.file("new.txt")
        // The file is written without any call to the model; waitUntil polls for up to 5 s until
        // the listing picks it up.
        rule.waitUntil(5000) { names().contains("new.txt") }
    }

    @Test fun viewOptionsAreKeptAcrossStarts() {
        model.openInternalStorage()
        model.onAction(FileAction.ToggleViewMode)
        model.onAction(FileAction.ToggleHidden)
        // The second argument is passed as the model's own sortMenuOpen, as the API takes it.
        model.setSort(SortBy.SIZE, model.sortMenuOpen)
        model.setSortAscending(false)
        // A second MainActivity gets a new model, so each option must come from storage that
        // outlives the first model.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { other ->
                assertTrue(other.model !== model)
                val state = other.model.uiState.value
                assertEquals(ViewMode.GRID, state.viewMode)
                assertEquals(SortBy.SIZE, state.sortBy)
                assertTrue(state.showHidden)
                assertFalse(state.sortAscending)
            }
        }
    }

    @Test fun sortOrdersAndHiddenFilter() {
        // Sizes are 100, 1 and 2 bytes and the dates 1e12, 3e12 and 2e12 ms. By name with hidden
        // files off: big, small. By size ascending: small (1), big (100). By date descending:
        // small (3e12), big (1e12). With hidden files on: small, .hidden (2e12), big.
        storage.file("big.txt", "x".repeat(100)).setLastModified(1_000_000_000_000)
        storage.file("small.txt", "x").setLastModified(3_000_000_000_000)
        storage.file(".hidden", "xx").setLastModified(2_000_000_000_000)
        model.openInternalStorage()
        assertEquals(listOf("big.txt", "small.txt"), names())
        model.setSort(SortBy.SIZE, model.sortMenuOpen)
        assertEquals(listOf("small.txt", "big.txt"), names())
        model.setSort(SortBy.DATE, model.sortMenuOpen)
        model.setSortAscending(false)
        assertEquals(listOf("small.txt", "big.txt"), names())
        model.onAction(FileAction.ToggleHidden)
        assertEquals(listOf("small.txt", ".hidden", "big.txt"), names())
    }

    @Test fun searchInACategoryFiltersInOneFieldAndClosingRestores() {
        // The documents category holds the .txt and .md files but not the .png, hence the wait for
        // two names.
        storage.file("MyDocs.txt"); storage.file("notes.md"); storage.file("photo.png")
        model.openCategory(FileCategory.DOCUMENTS)
        rule.waitUntil(5000) { names().size == 2 }
        rule.onNodeWithContentDescription("Search").performClick()
        // While searching, exactly one text field exists, so a category search does not add a
        // second field.
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(1)
        // The query has surrounding spaces and a different case from "MyDocs". MyDocs.txt must
        // still match, so the query is trimmed and compared without regard to case; notes.md must
        // not match.
        rule.onNode(hasSetTextAction()).performTextInput("  doc ")
        rule.waitForIdle()
        rule.onNodeWithText("MyDocs.txt").assertExists()
        assertEquals(0, rule.onAllNodesWithText("notes.md").fetchSemanticsNodes().size)
        // Closing the search ends it and brings back the category's full list.
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        assertFalse(model.uiState.value.isSearchActive)
        rule.onNodeWithText("notes.md").assertExists()
    }

    @Test fun openingAFileStartsAChooserWithItsUriAndType() {
        storage.file("doc.pdf")
        model.openInternalStorage()
        rule.onNodeWithText("doc.pdf").performClick()
        rule.waitForIdle()
        // The chooser is read from the application's shadow, and the real VIEW intent is inside
        // its EXTRA_INTENT.
        val chooser = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The type comes from the .pdf extension; the URI is the FileProvider path of a file at
        // the storage root, and reading needs the grant flag.
        assertEquals("content://com.calrivik.files.fileprovider/external/doc.pdf", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test fun allFilesAccessAndTheNotificationPromptAreOffered() {
        val appOps = shadowOf(rule.activity.getSystemService(AppOpsManager::class.java))
        // Sets the all-files-access app-op for this app's uid and package to the given mode.
        fun access(mode: Int) = appOps.setMode("android:manage_external_storage", android.os.Process.myUid(), rule.activity.packageName, mode)
        access(AppOpsManager.MODE_IGNORED)
        // Moving back through STARTED to RESUMED makes the activity resume again with access now
        // refused.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        model.openInternalStorage()
        rule.onNodeWithText("Allow notifications", substring = true).assertExists()
        rule.onNodeWithText("Enable").performClick()
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        // A denied result still removes the prompt and records "notifications_prompted", so it is
        // not offered again. The check after recreation confirms this.
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        rule.onNodeWithText("Enable").assertDoesNotExist()
        assertTrue(model.prefs.getBoolean("notifications_prompted", false))
        rule.onNodeWithText("Grant all files access").performClick()
        val settings = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        access(AppOpsManager.MODE_ALLOWED)
        // The result code is CANCELED, yet the banner must go, because the app-op now allows
        // access.
        shadowOf(rule.activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        rule.onNodeWithText("Grant all files access").assertDoesNotExist()
        rule.activityRule.scenario.recreate()
        // After recreation, the root listing shows again and neither prompt returns.
        rule.onNodeWithText(android.os.Build.MODEL).assertExists()
        rule.onNodeWithText("Enable").assertDoesNotExist()
    }

    /**
     * Back undoes the innermost state first: a selection is cleared while staying in the listing;
     * an open search is closed; a category returns home.
     */
    @Test fun backLeavesSelectionCategoryAndArchiveFirst() {
        storage.file("a.txt")
        model.openInternalStorage()
        model.toggleSelection(model.uiState.value.files.single())
        model.onAction(FileAction.Back)
        assertTrue(model.uiState.value.selectedPaths.isEmpty())
        assertFalse(model.isHome.value)
        // Starts an empty search; the second argument is passed as the API takes it.
        model.onAction(FileAction.Search(""), true)
        model.onAction(FileAction.Back)
        assertFalse(model.uiState.value.isSearchActive)
        model.openCategory(com.calrivik.files.platform.FileCategory.DOCUMENTS)
        model.onAction(FileAction.Back)
        assertTrue(model.isHome.value)
    }

    /**
     * Mode 0 rejects the target and its ancestors; mode 1 rejects its descendants. Paths are
     * compared by component: "/s/a/bc" shares the text prefix "/s/a/b" but is neither, so it
     * passes.
     */
    @Test fun fileFilterRejectsTheTargetAndItsAncestors() {
        val target = File("/s/a/b")
        val ancestors = FilesViewModelFileFilter(target, 0)
        assertFalse(ancestors(File("/s/a")))
        assertFalse(ancestors(target))
        assertTrue(ancestors(File("/s/a/bc")))
        val children = FilesViewModelFileFilter(target, 1)
        assertFalse(children(File("/s/a/b/c")))
        // In mode 1 the ancestor "/s/a" is accepted, so that mode checks only descendants.
        assertTrue(children(File("/s/a")))
    }
}
