package com.samsung.android.fmm

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Stand-in for the support provider of the maker's FMM app (`content://com.samsung.android.fmm/fmmsupport`), which is
 * not present here. The app asks it for this phone's own row (selection `hashId=?` with "this": FmmCurrentDeviceServiceImpl,
 * ItemStateHelper) to learn which of the account's devices it runs on; it answers that row, a `hashId` column, from the
 * hash id a run or test gives it as the JVM system property `find.fmm.hash_id`, and no row otherwise.
 */
class FmmSupportProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("hashId"))
        System.getProperty("find.fmm.hash_id")?.takeIf { uri.path == "/fmmsupport" && args?.singleOrNull() == "this" }?.let { cursor.addRow(arrayOf(it)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
