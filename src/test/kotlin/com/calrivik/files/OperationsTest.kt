/*
 * Tests the browser's file operations: selection, new folders, rename, delete, clipboard paste,
 * drag and drop, share, properties and zip archives. Each test seeds files under the storage root,
 * then drives the model through UI nodes or through direct calls to its actions, coroutines and
 * workers. Results are read back from the model's state flows and the real files. Operations
 * finish asynchronously, so tests wait on a file-system or listing condition before asserting.
 */
package com.calrivik.files

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.files.platform.FilesViewModelMoveFiles
import com.calrivik.files.platform.PasteHereCoroutine
import com.calrivik.files.ui.FileAction
import com.calrivik.files.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowWindowManagerGlobal
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class OperationsTest {
    @get:Rule(order = 0) val storage = StorageRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val model get() = rule.activity.model
    /**
     * Gives directories before files, each group in the model's own order. List assertions such as
     * listOf("Dir", "top.txt") depend on this order.
     */
    private fun names() = model.uiState.value.let { it.directories + it.files }.map { it.name }
    /**
     * first() throws if no entry has the name, so a missing entry fails the test at this point.
     */
    private fun item(name: String) = model.uiState.value.let { it.directories + it.files }.first { it.name == name }
    /**
     * Each call toggles, so naming an item that is already selected deselects it.
     */
    private fun select(vararg names: String) = names.forEach { model.toggleSelection(item(it)) }

    @Test fun selectionStartsTogglesSelectsAllInvertsAndClears() {
        storage.file("a.txt"); storage.file("b.txt"); storage.file("c.txt")
        model.openInternalStorage()
        // The long press starts selection mode, and after that a plain click on b.txt adds it
        // instead of opening it.
        rule.onNodeWithText("a.txt").performTouchInput { longClick() }
        rule.onNodeWithText("b.txt").performClick()
        assertEquals(setOf("a.txt", "b.txt"), model.uiState.value.selectedPaths.map { it.name }.toSet())
        // Inverting swaps selected and unselected items among the three files, leaving only c.txt.
        model.invert()
        assertEquals(setOf("c.txt"), model.uiState.value.selectedPaths.map { it.name }.toSet())
        model.onAction(FileAction.SelectAll)
        assertEquals(3, model.uiState.value.selectedPaths.size)
        // Back clears the selection; it does not leave the folder while items are selected.
        model.onAction(FileAction.Back)
        assertTrue(model.uiState.value.selectedPaths.isEmpty())
    }

    @Test fun newFolderDialogCreatesUniqueNamesAndRefusesBlank() {
        storage.dir("Docs")
        model.openInternalStorage()
        rule.onNodeWithContentDescription("More").performClick()
        rule.onNodeWithText("New folder").performClick()
        rule.onNodeWithText("Folder name").performTextReplacement("  ")
        // After input that is only whitespace, the Create button is still on screen, so the dialog
        // has not been dismissed.
        assertFalse(rule.onAllNodesWithText("Create").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Folder name").performTextReplacement("Docs")
        rule.onNodeWithText("Create").performClick()
        // Docs already exists, so the requested name becomes "Docs (1)".
        rule.waitUntil(5000) { File(storage.root, "Docs (1)").isDirectory }
        rule.waitUntil(5000) { names().contains("Docs (1)") }
        // Arguments are evaluated before the call, so a.txt and "a (1).txt" already exist when
        // uniqueDestination runs. The suffix counts past both taken names to "a (2).txt".
        assertEquals(File(storage.root, "a (2).txt"), FilesViewModel.uniqueDestination(storage.root.also { storage.file("a.txt"); storage.file("a (1).txt") }, "a.txt"))
    }

    @Test fun renameMovesAndAFailureKeepsTheListing() {
        storage.file("a.txt"); storage.file("b.txt")
        model.openInternalStorage()
        model.onAction(FileAction.Rename(item("a.txt"), "c.txt"))
        // The listing comes back sorted, with c.txt after b.txt.
        rule.waitUntil(5000) { names() == listOf("b.txt", "c.txt") }
        model.onAction(FileAction.Rename(item("b.txt"), "c.txt"))
        // A failed rename changes nothing, so there is no condition to wait for; a short sleep
        // between idle waits gives the operation time to finish.
        rule.waitForIdle(); Thread.sleep(200); rule.waitForIdle()
        assertEquals(listOf("b.txt", "c.txt"), names())
        // The failed rename leaves both entries in place and leaves c.txt's content unchanged.
        assertEquals("x", File(storage.root, "c.txt").readText())
    }

    @Test fun deleteRemovesTheSelectionWithContents() {
        storage.file("Dir/inner.txt"); storage.file("keep.txt")
        model.openInternalStorage()
        select("Dir")
        model.deleteSelection()
        rule.waitUntil(5000) { names() == listOf("keep.txt") }
        // The folder is removed together with its inner file, not just emptied.
        assertFalse(File(storage.root, "Dir").exists())
    }

    @Test fun copyCutAndPasteHere() {
        storage.file("a.txt"); storage.dir("Target")
        model.openInternalStorage()
        select("a.txt")
        model.onAction(FileAction.Copy)
        // Copy puts the selected files on the clipboard as absolute paths.
        assertEquals(listOf(File(storage.root, "a.txt")), model.clipboard.value)
        model.navigateTo(File(storage.root, "Target"))
        rule.waitForIdle()
        rule.onNodeWithText("Paste here").performClick()
        rule.waitUntil(5000) { names() == listOf("a.txt") }
        rule.onNodeWithText("Paste here").performClick()
        // Pasting again into the same folder gives the copy a " (1)" suffix instead of overwriting
        // a.txt.
        rule.waitUntil(5000) { names() == listOf("a (1).txt", "a.txt") }
        model.navigateTo(storage.root)
        select("a.txt")
        model.onAction(FileAction.Cut)
        // Cut sets the cut flag alongside the clipboard, which is what makes a later paste a move.
        assertTrue(model.clipboardIsCut.value)
        model.onAction(FileAction.ClearClipboard)
        assertTrue(model.clipboard.value.isEmpty())
    }

    @Test fun pasteSkipsASubfolderAndCutClearsTheClipboardEvenOnFailure() = runBlocking {
        val dir = storage.dir("A"); val sub = storage.dir("A/sub")
        // Seeds the clipboard directly so the test can check that the paste empties it.
        model._clipboard.value = listOf(dir, File(storage.root, "missing"))
        // Runs the paste as a cut of folder A into its own subfolder, together with a file that
        // does not exist. Neither item can be moved.
        PasteHereCoroutine(listOf(dir, File(storage.root, "missing")), true, model, sub).invoke(this)
        // A is skipped rather than moved into itself, so it still exists.
        assertTrue(dir.isDirectory)
        // The clipboard is emptied even though nothing was moved.
        assertTrue(model.clipboard.value.isEmpty())
    }

    /** Delivers [clip]'s drop at [node]'s centre as the system would: started, location, drop, ended. */
    private fun dropAt(clip: ClipData, node: SemanticsNodeInteraction) {
        // The drop point is the node's centre in root coordinates, which is where the drag events
        // below report their position.
        val at = node.fetchSemanticsNode().boundsInRoot.center
        val content = rule.activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // The events are dispatched to the view two levels below the content frame.
        val view = (content.getChildAt(0) as ViewGroup).getChildAt(0)
        rule.runOnUiThread {
            // The started event carries only the clip description, with no data, so drop targets
            // can decide whether to accept before any data is sent.
            view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setClipDescription(clip.description).build())
            for (action in listOf(DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED))
                view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(at.x).setY(at.y).setClipData(clip).build())
        }
    }

    @Test fun longPressDragsARowOntoAFolderOrABreadcrumb() {
        storage.file("a.txt"); val target = storage.dir("Target")
        model.openInternalStorage()
        rule.onNodeWithText("a.txt").performTouchInput { longClick() }
        assertEquals(listOf("a.txt"), model.uiState.value.selectedPaths.map { it.name })
        // The long press also starts a system drag, and Robolectric records its clip data.
        val clip = ShadowWindowManagerGlobal.getLastDragClipData()!!
        // The clip's text is the dragged file's absolute path.
        assertEquals(File(storage.root, "a.txt").absolutePath, clip.getItemAt(0).text)
        dropAt(clip, rule.onNodeWithText("Target"))
        rule.waitUntil(5000) { File(target, "a.txt").exists() }
        // Dragged back onto the root's breadcrumb.
        model.navigateTo(target); rule.waitForIdle()
        rule.onNodeWithText("a.txt").performTouchInput { longClick() }
        // The root's breadcrumb is labelled with the device model name, so dropping there moves
        // the file back to the root.
        dropAt(ShadowWindowManagerGlobal.getLastDragClipData()!!, rule.onNodeWithText(android.os.Build.MODEL))
        rule.waitUntil(5000) { File(storage.root, "a.txt").exists() }
    }

    @Test fun aFailedMoveIsReportedWhileTheOthersProceed() = runBlocking {
        val a = storage.file("a.txt"); val b = storage.file("b.txt"); val target = storage.dir("T")
        // T already holds an a.txt containing "old", so moving a.txt there collides.
        storage.file("T/a.txt", "old")
        FilesViewModelMoveFiles(listOf(a, b), model, { true }, target).invoke(this)
        assertTrue(File(target, "b.txt").exists())
        // The failed move leaves the existing target file untouched.
        assertEquals("old", File(target, "a.txt").readText())
        // The source a.txt stays in place, while b.txt still moves.
        assertTrue(a.exists())
    }

    @Test fun shareSendsOneOrSeveralFilesAndLeavesFoldersOut() {
        storage.file("a.txt"); storage.file("b.png"); storage.dir("Dir")
        model.openInternalStorage()
        // Clicks Share, waits for an activity to start, then unwraps the chooser to return the
        // intent it wraps.
        val shared = {
            rule.onNodeWithContentDescription("Share").performClick()
            rule.waitUntil(5000) { shadowOf(rule.activity.application).peekNextStartedActivity() != null }
            shadowOf(rule.activity.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        }
        rule.onNodeWithText("a.txt").performTouchInput { longClick() }
        rule.onNodeWithText("Dir").performClick()
        val one = shared()
        assertEquals(Intent.ACTION_SEND, one.action)
        // One file plus a folder gives a single ACTION_SEND, typed from the file's extension.
        assertEquals("text/plain", one.type)
        rule.onNodeWithText("a.txt").performTouchInput { longClick() }
        rule.onNodeWithText("b.png").performClick()
        rule.onNodeWithText("Dir").performClick()
        val many = shared()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.action)
        // Two files plus a folder give two streams, because the folder is left out.
        assertEquals(2, many.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }

    @Test fun propertiesShowNameAndFolderSize() {
        storage.file("Dir/a.txt", "12345")
        model.openInternalStorage()
        select("Dir")
        rule.onNodeWithContentDescription("More").performClick()
        rule.onNodeWithText("Properties").performClick()
        rule.onNodeWithText("Name: Dir").assertExists()
        // A folder's size is the sum of its contents; the five characters written give 5 B.
        rule.onNodeWithText("Size: 5 B").assertExists()
    }

    @Test fun compressUnzipAndBrowseAnArchive() {
        storage.file("Dir/sub/deep.txt", "deep"); storage.file("top.txt")
        model.openInternalStorage()
        select("Dir", "top.txt")
        model.onAction(FileAction.CreateZip("pack"))
        // The worker is looked up by its class name as a tag, and it has already succeeded by the
        // time get() returns.
        val infos = WorkManager.getInstance(rule.activity).getWorkInfosByTag("com.calrivik.files.platform.ZipWorker").get()
        assertEquals(WorkInfo.State.SUCCEEDED, infos.single().state)
        rule.waitUntil(5000) { names().contains("pack.zip") }
        model.openItem(item("pack.zip"))
        // Opening the archive lists its top-level entries as though it were a folder.
        assertEquals(listOf("Dir", "top.txt"), names())
        model.openItem(item("Dir"))
        model.openItem(item("sub"))
        assertEquals(listOf("deep.txt"), names())
        model.onAction(FileAction.Back)
        // Back from sub returns to Dir, and the internal path carries no trailing slash.
        assertEquals("Dir", model.uiState.value.zipInternalPath)
        model.onAction(FileAction.Back); model.onAction(FileAction.Back)
        // Two more Back steps reach the archive's root and then leave the archive, which clears
        // zipPath.
        assertEquals(null, model.uiState.value.zipPath)
        model.onAction(FileAction.Unzip(item("pack.zip")))
        // The archive is extracted into a folder named after it without the .zip extension, and
        // nested paths are kept.
        rule.waitUntil(5000) { File(storage.root, "pack/Dir/sub/deep.txt").isFile }
        assertEquals("deep", File(storage.root, "pack/Dir/sub/deep.txt").readText())
    }
}
