// Stand-in for Android's media store (Robolectric has none): a ContentProvider for the "media"
// authority that answers the files table from the real files under the storage root. Each query
// fills an in-memory SQLite table (_data, _display_name, _size, date_modified, mime_type) and runs
// the caller's projection, selection, arguments, order and limit on it.
package com.calrivik.files.stubs

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric

class MediaStoreStub : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_data TEXT, _display_name TEXT, _size INTEGER, date_modified INTEGER, mime_type TEXT)")
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { f ->
            db.insert("files", null, ContentValues().apply {
                put("_data", f.absolutePath)
                put("_display_name", f.name)
                put("_size", f.length())
                put("date_modified", f.lastModified() / 1000)
                put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.extension))
            })
        }
        val limit = queryArgs?.getInt(ContentResolver.QUERY_ARG_LIMIT, 0)?.takeIf { it > 0 }?.toString()
        return db.query("files", projection, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /** Registers the stand-in for the media store's authority. */
        fun register() {
            Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
        }
    }
}
