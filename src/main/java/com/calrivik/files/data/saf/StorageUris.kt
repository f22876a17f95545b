package com.calrivik.files.data.saf

import android.content.Context
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import java.io.File

/**
 * Resolves plain filesystem [File]s to the document ids used by the
 * external storage documents provider.
 */
object StorageUris {

    /**
     * Document id (`<volume>:<relative path>`) for [file], or `null` if [file]
     * does not live on a known storage volume.
     *
     * Storage volumes match on their [StorageVolume.getDirectory]. When several
     * volumes' directories could match [file] (e.g. both a volume and a deeper
     * volume nested inside it are present), the longest directory path wins so a
     * file on a secondary volume doesn't resolve to the broader primary-volume entry.
     */
    fun documentIdFor(context: Context, file: File): String? {
        val storageManager = context.getSystemService(StorageManager::class.java) ?: return null
        val absolutePath = file.absolutePath
        // Matching on the directory plus "/" keeps a volume at /storage/x from claiming a sibling
        // path such as /storage/xy; an exact match covers the volume root itself.
        val match = storageManager.storageVolumes
            .mapNotNull { volume -> volume.directory?.let { it to volume } }
            .filter { (dir, _) -> absolutePath == dir.absolutePath || absolutePath.startsWith("${dir.absolutePath}/") }
            .maxByOrNull { (dir, _) -> dir.absolutePath.length }
            ?: return null
        val (dir, volume) = match
        // The primary volume's id is always "primary"; any other volume without a uuid cannot be
        // named, so the method returns null.
        val volumeUuid = if (volume.isPrimary) "primary" else (volume.uuid ?: return null)
        // With dir "/storage/emulated/0" and file "/storage/emulated/0/Download/a.txt" this yields
        // "Download/a.txt"; the root itself yields "".
        val relativePath = absolutePath.removePrefix(dir.absolutePath).trimStart('/')
        return "$volumeUuid:$relativePath"
    }

}
