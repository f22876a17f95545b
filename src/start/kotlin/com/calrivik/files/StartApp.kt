package com.calrivik.files

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calrivik.files.stubs.MediaStoreStub
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The README's start command: starts the app under Robolectric as Android would, from an intent
 * given on the command line, with the storage root at -Droot (default: an empty folder under
 * target/), prints the text the first screen shows and saves target/screenshot.png where
 * Robolectric's native graphics runs. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val root = File(System.getProperty("root")?.takeIf { it.isNotBlank() } ?: "target/start-root").absoluteFile.apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        MediaStoreStub.register()
        // Robolectric's StatFs knows no folder: it is told the real disk's figures for the root.
        val block = ShadowStatFs.BLOCK_SIZE.toLong()
        ShadowStatFs.registerStats(root, (root.totalSpace / block).toInt(), (root.freeSpace / block).toInt(), (root.usableSpace / block).toInt())
        val context = ApplicationProvider.getApplicationContext<Context>()
        System.getProperty("bookmarks")?.takeIf { it.isNotBlank() }?.let { list ->
            context.getSharedPreferences("files", Context.MODE_PRIVATE).edit()
                .putStringSet("bookmarks", list.split(',').map { File(root, it.trim()).absolutePath }.toSet()).commit()
        }
        val activity = when (System.getProperty("activity") ?: "main") {
            "editor" -> "com.calrivik.files.ui.TextEditorActivity"
            "picker" -> "com.calrivik.files.data.saf.DocumentPickerActivity"
            else -> "com.calrivik.files.ui.MainActivity"
        }
        val intent = Intent(System.getProperty("action")?.takeIf { it.isNotBlank() } ?: Intent.ACTION_MAIN)
            .setComponent(ComponentName(context, activity))
        System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { intent.setDataAndType(uriOf(it, context), System.getProperty("type")) }
        System.getProperty("stream")?.takeIf { it.isNotBlank() }?.let { list ->
            val uris = ArrayList(list.split(',').map { uriOf(it.trim(), context) })
            if (intent.action == Intent.ACTION_SEND_MULTIPLE) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            else intent.putExtra(Intent.EXTRA_STREAM, uris.first())
            intent.type = System.getProperty("type") ?: "*/*"
        }
        ActivityScenario.launch<ComponentActivity>(intent).use {
            // The app loads its lists off the main thread; a moment lets them arrive.
            repeat(10) { compose.waitForIdle(); Thread.sleep(100) }
            println("=== screen text (storage root $root) ===")
            compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { printTexts(it) }
            if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
                println("=== no screenshot (needs -Drobolectric.graphicsMode=NATIVE on x86) ===")
            } else try {
                val bitmap = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
                val out = File("target/screenshot.png").absoluteFile
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("=== screenshot: $out ===")
            } catch (e: Throwable) {
                println("=== no screenshot: ${e.message} (needs -Drobolectric.graphicsMode=NATIVE on x86) ===")
            }
        }
    }

    /** A path under the root becomes a FileProvider URI; anything else is taken as a URI. */
    private fun uriOf(value: String, context: Context): Uri =
        if (value.contains("://")) Uri.parse(value)
        else androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.fileprovider",
            File(Environment.getExternalStorageDirectory(), value))

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[field] $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("[$it]") }
        node.children.forEach { printTexts(it) }
    }
}
