package com.calrivik.files.platform

import android.os.FileObserver
import java.io.File

// Reloads the listing whenever an entry is created, deleted or moved in or out.
class DirectoryObserver(dir: File, private val model: FilesViewModel) :
    FileObserver(
        dir,
        FileObserver.CREATE or FileObserver.DELETE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO
    ) {
    override fun onEvent(event: Int, path: String?) {
        // This runs on the observer's own thread, and every event reloads the whole listing.
        model.loadDirectory()
    }
}
