package com.calrivik.files

import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calrivik.files.stubs.MediaStoreStub
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files

/** A fresh storage root, WorkManager for tests and the media store stand-in, before the activity starts. */
class StorageRule : ExternalResource() {
    lateinit var root: File

    override fun before() {
        root = Files.createTempDirectory("storage").toFile()
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        MediaStoreStub.register()
        // Robolectric keeps static state from one test to the next: the view-model factory would
        // hand the first test's Application to every later model, and SharedPreferences' cache.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("files", 0).edit().clear().commit()
    }

    override fun after() {
        root.deleteRecursively()
    }

    fun file(path: String, text: String = "x"): File = File(root, path).apply { parentFile?.mkdirs(); writeText(text) }
    fun dir(path: String): File = File(root, path).apply { mkdirs() }
}
