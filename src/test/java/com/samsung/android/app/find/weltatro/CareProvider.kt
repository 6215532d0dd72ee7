package com.samsung.android.app.find.weltatro

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import java.util.Collections
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The phone's parental-care provider (the guardian app's, not on this machine) as the tests give it: it keeps each
 * call with its extras; a request's status (GetRequestStatus) is [status], every other call answers result_code 0.
 */
class CareProvider : ContentProvider() {
    override fun onCreate() = true
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        calls += method to (extras ?: Bundle())
        return Bundle().apply { putInt("result_code", if (method == "GetRequestStatus") status else 0) }
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        val calls: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())
        @Volatile var status = 1 // approved

        /** Installs it as the provider of the parental-care app (com.samsung.android.app.jaldaza), with no calls yet. */
        fun install(context: Context) {
            calls.clear()
            val info = ProviderInfo().apply {
                authority = "com.samsung.android.app.jaldaza.provider"
                packageName = "com.samsung.android.app.jaldaza"
                name = CareProvider::class.java.name
                applicationInfo = context.applicationInfo
            }
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName })
            shadowOf(context.packageManager).addOrUpdateProvider(info)
            Robolectric.buildContentProvider(CareProvider::class.java).create(info)
        }
    }
}
