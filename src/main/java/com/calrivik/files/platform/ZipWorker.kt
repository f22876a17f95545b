/*
 * Zips the paths given in the work input into one archive as a background job. Each source keeps
 * its own top-level name inside the archive. Any exception deletes the partial archive and reports
 * failure.
 */
package com.calrivik.files.platform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Writes the files and folders of "source_paths" into the zip at "dest_path", folders recursed. */
class ZipWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val sources = inputData.getStringArray("source_paths") ?: return Result.failure()
        val dest = File(inputData.getString("dest_path") ?: return Result.failure())
        return try {
            ZipOutputStream(dest.outputStream().buffered()).use { zip ->
                for (source in sources.map(::File)) {
                    // The archive file is skipped, so zipping a folder that holds dest never reads
                    // the archive while it is being written.
                    source.walkTopDown().filter { it != dest }.forEach { file ->
                        val name = file.relativeTo(source.parentFile ?: source).invariantSeparatorsPath
                        // A trailing slash marks a folder entry, so empty folders still appear in
                        // the archive.
                        if (file.isDirectory) zip.putNextEntry(ZipEntry("$name/"))
                        else {
                            zip.putNextEntry(ZipEntry(name))
                            file.inputStream().use { it.copyTo(zip) }
                        }
                        zip.closeEntry()
                    }
                }
            }
            Result.success()
        } catch (e: Exception) {
            dest.delete()
            Result.failure()
        }
    }
}
