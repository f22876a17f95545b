/*
 * Drives the app's three activities under Robolectric through real intents and Compose input. It
 * checks the intents each activity starts, the result it returns, and the files it leaves on disk.
 * StorageRule runs as the outer rule, so each test starts with a fresh temporary storage root; the
 * empty compose rule only attaches to activities that the tests launch themselves. Tests of the
 * document picker first register that root as the primary storage volume, so paths map to
 * "primary:" document ids. A nested documents provider stands in for one whose rename changes a
 * document's URI, for the editor test.
 */
package com.calrivik.files

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calrivik.files.data.saf.DocumentPickerActivity
import com.calrivik.files.data.saf.StorageUris
import com.calrivik.files.platform.FilesViewModelMoveFiles
import com.calrivik.files.ui.MainActivity
import com.calrivik.files.ui.TextEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

/**
 * Every test launches its own activity, either with ActivityScenario or with
 * Robolectric.buildActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {
    /**
     * Order 0 makes this the outer rule: its before() runs ahead of the compose rule, and its
     * after() deletes the root only once the compose rule has finished.
     */
    @get:Rule(order = 0) val storage = StorageRule()
    /**
     * This is an empty rule, so it never starts an activity itself.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    /**
     * Declared as a getter, so each use fetches the current test's application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The authority must match the app's FileProvider, or getUriForFile throws. These URIs are
     * what the tests put into intents and compare against started intents.
     */
    private fun uri(file: File) = FileProvider.getUriForFile(context, "com.calrivik.files.fileprovider", file)
    /**
     * Five rounds of a 50 ms sleep, a drain of the main looper and a Compose wait, about 250 ms in
     * all. The sleeps let off-main work finish; the looper then delivers its results; Compose
     * settles the UI.
     */
    private fun idle() { repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper(); compose.waitForIdle() } }

    /**
     * Registers dir as a mounted primary volume, so StorageUris maps files under it to "primary:"
     * ids, as in "primary%3ADocs".
     */
    private fun addPrimaryVolume(dir: File) = shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(
        StorageVolumeBuilder("primary", dir, "Internal", android.os.UserHandle.CURRENT, Environment.MEDIA_MOUNTED).setIsPrimary(true).build())

    /**
     * Opening an APK while installs are refused must first send the user to the unknown-sources
     * settings screen. Once the permission is granted, it must start the installer with the APK's
     * MIME type and FileProvider URI.
     */
    @Test fun apkInstallAsksForPermissionThenInstalls() {
        val apk = storage.file("app.apk")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = activity.model
        model.openInternalStorage(); idle()
        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        // single() throws unless app.apk is the only file in the listing.
        model.openItem(model.uiState.value.files.single()); idle()
        // nextStartedActivityForResult consumes the settings intent, so the later
        // nextStartedActivity sees the install intent.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(activity).nextStartedActivityForResult.intent.action)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        model.onInstallPermissionResult(); idle()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(uri(apk), install.data)
    }

    @Test fun sharedFilesAreSavedHere() {
        // out/a.txt already holds "old", so saving a.txt there clashes with it while b.txt does
        // not.
        val a = storage.file("in/a.txt", "A"); val b = storage.file("in/b.txt", "B"); storage.file("out/a.txt", "old")
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uri(a), uri(b)))
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("out").performClick()
            compose.onNodeWithContentDescription("Selection actions").performClick()
            compose.onNodeWithText("Save here").performClick()
            // Waits up to 5 s for the confirmation text. It searches the unmerged tree, where the
            // text stays on its own node.
            compose.waitUntil(5000) { compose.onAllNodesWithText("Files saved", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
        // The clash is resolved by a numbered name: a.txt arrives as "a (1).txt" and the old file
        // keeps "old", while b.txt keeps its name.
        assertEquals("A", File(storage.root, "out/a (1).txt").readText())
        assertEquals("B", File(storage.root, "out/b.txt").readText())
    }

    @Test fun pickerChoosesAFolder() {
        addPrimaryVolume(storage.root); storage.dir("Docs")
        val scenario = ActivityScenario.launchActivityForResult<DocumentPickerActivity>(
            Intent(context, DocumentPickerActivity::class.java).setAction(Intent.ACTION_OPEN_DOCUMENT_TREE))
        // Sets the picker's folder to Docs and finishes with its tree URI. The result must be that
        // URI with ':' percent-encoded as %3A.
        scenario.onActivity { it.baseDirState.value = File(storage.root, "Docs"); it.finishWith(listOf(it.uriFor(File(storage.root, "Docs"), tree = true))) }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("content://com.android.externalstorage.documents/tree/primary%3ADocs", scenario.result.resultData.data.toString())
    }

    @Test fun pickerSavesANewDocumentUnderAFreeName() {
        // note.txt already exists, so saving under the suggested title "note.txt" must choose a
        // different name.
        addPrimaryVolume(storage.root); storage.file("note.txt")
        val scenario = ActivityScenario.launchActivityForResult<DocumentPickerActivity>(
            Intent(context, DocumentPickerActivity::class.java).setAction(Intent.ACTION_CREATE_DOCUMENT).putExtra(Intent.EXTRA_TITLE, "note.txt"))
        scenario.onActivity { it.save() }
        idle()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The free name is "note (1).txt"; in the document id, ':' becomes %3A and the space %20.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3Anote%20(1).txt", scenario.result.resultData.data.toString())
        assertTrue(File(storage.root, "note (1).txt").exists())
    }

    @Test fun pickerReturnsFilesPickedInSeveralFolders() {
        addPrimaryVolume(storage.root); storage.file("a.txt"); storage.file("b.txt"); storage.file("Docs/d.txt")
        val scenario = ActivityScenario.launchActivityForResult<DocumentPickerActivity>(
            Intent(context, DocumentPickerActivity::class.java).setAction(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        // b.txt is clicked twice, which selects and then deselects it. "Docs" opens the folder,
        // and d.txt is then picked there, so the selection must survive the folder change and
        // leave two items.
        for (name in listOf("a.txt", "b.txt", "b.txt", "Docs", "d.txt")) compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("Select (2)").performClick()
        val clip = scenario.result.resultData.clipData!!
        // Multiple picks come back in clipData, with the '/' in "Docs/d.txt" encoded as %2F.
        assertEquals(setOf("content://com.android.externalstorage.documents/document/primary%3Aa.txt",
            "content://com.android.externalstorage.documents/document/primary%3ADocs%2Fd.txt"), (0 until clip.itemCount).map { clip.getItemAt(it).uri.toString() }.toSet())
    }

    /**
     * A path belongs to the volume with the longest matching root, compared by path component
     * rather than by text prefix.
     */
    @Test fun documentIdsFollowTheLongestVolume() {
        addPrimaryVolume(storage.root)
        val nested = storage.dir("usb")
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("usb", nested, "USB", android.os.UserHandle.CURRENT, Environment.MEDIA_MOUNTED).setFsUuid("ABCD-1234").setIsPrimary(false).build())
        // The file is under both volumes; the nested usb volume is longer, so its fsUuid becomes
        // the id prefix.
        assertEquals("ABCD-1234:x.txt", StorageUris.documentIdFor(context, File(nested, "x.txt")))
        // "usbx" begins with the text "usb" but is a different folder, so the file stays on
        // primary.
        assertEquals("primary:usbx/y", StorageUris.documentIdFor(context, File(storage.root, "usbx/y")))
        // The root itself gives an empty relative part after the colon; a path on no volume gives
        // null.
        assertEquals("primary:", StorageUris.documentIdFor(context, storage.root))
        assertNull(StorageUris.documentIdFor(context, File("/elsewhere")))
    }

    @Test fun editorOpensEditsAndSaves() {
        val doc = storage.file("Docs/notes.md", "hello")
        // Exceptions thrown off the test thread would not fail the test on their own, so they are
        // collected here and asserted to be empty. The previous handler is restored in finally.
        val escaped = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            ActivityScenario.launch<TextEditorActivity>(Intent(context, TextEditorActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setDataAndType(uri(doc), "text/markdown").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)).use {
                compose.waitUntil(5000) { compose.onAllNodesWithText("hello").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Edit").performClick()
                // Only one editable node exists in edit mode, so onNode finds it without
                // ambiguity.
                compose.onNode(hasSetTextAction()).performTextReplacement("hello world")
                compose.onNodeWithText("Save").performClick()
                compose.waitUntil(5000) { doc.readText() == "hello world" }
            }
        } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        // FileProvider refuses the rename to .txt: the document stays as it is.
        assertEquals(emptyList<Throwable>(), escaped)
        // The .md file is still there, with the saved text checked above.
        assertTrue(doc.exists())
        // A documents provider renames it: the editor loads and saves the renamed document, also after recreation.
        Robolectric.setupContentProvider(PathDocumentsProvider::class.java, "test.documents")
        ActivityScenario.launch<TextEditorActivity>(Intent(context, TextEditorActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setDataAndType(DocumentsContract.buildDocumentUri("test.documents", doc.path), "text/markdown")).use {
            // The title "notes.txt" shows that the editor is now working on the renamed document.
            compose.waitUntil(5000) { compose.onAllNodesWithText("notes.txt").fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(5000) { compose.onAllNodesWithText("hello world").fetchSemanticsNodes().isNotEmpty() }
            // After recreation the editor must still hold the renamed URI, since the save below
            // has to reach notes.txt.
            it.recreate()
            compose.onNodeWithText("Edit").performClick()
            // "short" is 5 bytes over the 11 of "hello world". The provider's "w" does not
            // truncate, so a plain write would leave "short world"; the wait needs exactly
            // "short", so the save must truncate the file itself.
            compose.onNode(hasSetTextAction()).performTextReplacement("short")
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(5000) { File(doc.parentFile, "notes.txt").readText() == "short" }
        }
        // The provider renamed the file on disk, so the .md path no longer exists.
        assertFalse(doc.exists())
    }

    /** Documents whose ids are their paths, so the provider's rename changes the document's URI. */
    class PathDocumentsProvider : ContentProvider() {
        /**
         * The document id is the file's absolute path.
         */
        private fun file(uri: Uri) = File(DocumentsContract.getDocumentId(uri))
        override fun onCreate() = true
        /**
         * Without a projection, the cursor has only the id column; values for columns not in the
         * cursor are dropped by MatrixCursor. A missing file yields an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
                if (file(uri).exists()) newRow().add(Document.COLUMN_DOCUMENT_ID, file(uri).path).add(Document.COLUMN_DISPLAY_NAME, file(uri).name)
            }
        // Like some real providers, "w" writes over the old bytes without truncating.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri),
            ParcelFileDescriptor.parseMode(mode) and if (mode == "w") ParcelFileDescriptor.MODE_TRUNCATE.inv() else -1)
        /**
         * Every call is treated as a rename, whatever the method. It reads the "uri" and
         * display-name keys that DocumentsContract.renameDocument sends, renames the file on disk,
         * and returns the new URI under "uri", where renameDocument reads it.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val old = file(extras!!.getParcelable<Uri>("uri")!!)
            val renamed = File(old.parentFile, extras.getString(Document.COLUMN_DISPLAY_NAME)!!).also { old.renameTo(it) }
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUri("test.documents", renamed.path)) }
        }
        /**
         * The remaining operations are not used by the editor test and report nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * Without intent data, the editor finishes during setup. The coroutine classes are then run
     * directly against a view model built here.
     */
    @Test fun editorWithoutDataClosesAndFailedIoKeepsContent() {
        assertTrue(Robolectric.buildActivity(TextEditorActivity::class.java).setup().get().isFinishing)
        kotlinx.coroutines.runBlocking {
            val vm = com.calrivik.files.platform.TextEditorViewModel(context as android.app.Application)
            // The authority "nowhere" has no provider, so the load must fail and leave
            // initialContent empty.
            com.calrivik.files.platform.LoadTextCoroutine(context as android.app.Application, Uri.parse("content://nowhere/x"), vm).invoke(this)
            assertEquals("", vm.initialContent.value)
            // Seeds the backing state so the next step can show that a failure does not overwrite
            // it.
            vm._initialContent.value = "kept"
            // Runs with a file URI whose parent folders do not exist and the text "new". The
            // failure must keep "kept" and show a toast naming x.txt.
            FilesViewModelMoveFiles(context as android.app.Application, Uri.fromFile(File(storage.root, "no/dir/x.txt")), vm, "new").invoke(this)
            assertEquals("kept", vm.initialContent.value)
            assertTrue(ShadowToast.getTextOfLatestToast().contains("x.txt"))
        }
    }
}
