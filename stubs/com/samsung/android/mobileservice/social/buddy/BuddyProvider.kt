package com.samsung.android.mobileservice.social.buddy

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Stand-in for the buddy (contacts) provider of the maker's mobile-service app, which is not present here. The app
 * (BuddyContactFinder) asks it for a person's contact by guid or social id (`buddy_profile/sync_contact`); it answers
 * from the people a run or test gives it as JVM system properties `find.buddy.<id>` = the contact's name, and with no
 * row for anyone else, as the provider does for a stranger.
 */
class BuddyProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("guid", "soc_id", "buddy_name"))
        val id = uri.getQueryParameter("guid") ?: uri.getQueryParameter("social_id")
        System.getProperty("find.buddy.$id")?.takeIf { uri.path == "/buddy_profile/sync_contact" }?.let { cursor.addRow(arrayOf(id, id, it)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
