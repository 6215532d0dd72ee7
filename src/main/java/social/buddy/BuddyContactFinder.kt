/*
 * Looks up a contact in a buddy content provider by guid or social id, and reads the id a contact
 * picker returned. Which key column, query parameter and picker extra are used depends on whether
 * the installed mobile service lists the "social_id" feature. That answer is read from a
 * capability provider and cached in socialIdSupported. getBuddyContact checks the id, reads the
 * cached answer and scans the provider rows for an exact match, returning an empty BuddyContact
 * when nothing matches.
 */
package social.buddy

import app.buddy2.BuddyContact
import app.dispatch.SeSessionBuilder
import app.log.Logger2
import app.util.DeviceIdMasker
import servicelog.ServiceLog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri

import androidx.activity.result.ActivityResult

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class BuddyContactFinder(val context: Context) {
    private var socialIdChecked = false
    /**
     * Null means the feature list has not been read yet; after the first read it caches true or
     * false.
     */
    private var socialIdSupported: Boolean? = null
    var sessionBuilder: SeSessionBuilder? = null
    var socialAllowed = false

    var lastUserId = ""

    /**
     * uri 를 이용하여 buddy information 을 획득
     * @param userId - guid, or social id
     */
    fun getBuddyContact(userId: String): BuddyContact {
        // Blank ids, including whitespace-only ones, return an empty contact without querying the
        // provider.
        if (userId.isBlank()) {
            Logger2.logDebug("BuddySeManager", "getBuddyContact", "userId is empty.")
            return BuddyContact()
        }

        val isSocialId = isSocialIdSupported(false)

        var buddyId = findBuddyWithKey(userId, isSocialId)
        // Callers never get null: a missing contact becomes an empty BuddyContact.
        if (buddyId == null) {
            buddyId = BuddyContact()
        }

        return buddyId
    }

    private fun findBuddyWithKey(key: String, isSocialId: Boolean): BuddyContact? {
        val cAuthority: Uri = Uri.parse("content://com.samsung.android.mobileservice.social.buddy")
        // The id goes in as a social_id or guid query parameter, matching the column compared
        // below.
        var uri: Uri = cAuthority.buildUpon().appendPath("buddy_profile").appendPath("sync_contact").build()
        if (isSocialId) {
            uri = uri.buildUpon().appendQueryParameter("social_id", key).build()
        } else {
            uri = uri.buildUpon().appendQueryParameter("guid", key).build()
        }


        // use closes the cursor on every exit, including the early return from inside the loop.
        context.contentResolver.query(uri, null, null, null, null)?.use { getCursor ->
            getCursor.moveToFirst()
            while (true) {
                if (getCursor.isAfterLast) {
                    break
                } else {
                    val columnIndex = if (isSocialId) {
                        getCursor.getColumnIndex("soc_id")
                    } else {
                        getCursor.getColumnIndex("guid")
                    }

                    // A missing key column gives "", which the empty check below rejects, so such
                    // rows never match.
                    val buddyId = if (columnIndex >= 0) {
                        getCursor.getString(columnIndex)
                    } else {
                        ""
                    }
                    Logger2.logDebug("BuddySeManager", "getBuddyContact", "buddyId = " + DeviceIdMasker.mask(buddyId, false))
                    // Only the first row whose id equals the key exactly, with case counted, is
                    // returned.
                    if (!buddyId.isNullOrEmpty() && key == buddyId) {
                        var columnIndex2 = 0
                        for (columnName in arrayOf("buddy_name")) {
                            columnIndex2 = getCursor.getColumnIndex(columnName)
                            if (columnIndex2 >= 0) {
                                break
                            }
                        }
                        // getString can return null for a null cell; that is turned into "" when
                        // the contact is built.
                        val buddyName: String?
                        buddyName = if (columnIndex2 >= 0) {
                            getCursor.getString(columnIndex2)
                        } else {
                            ""
                        }

                        Logger2.v("BuddySeManager", "getBuddyContact", "buddyName = $buddyName")

                        var imageUri: String?
                        var columnIndex3 = getCursor.getColumnIndex("image")
                        imageUri = if (columnIndex3 >= 0) {
                            getCursor.getString(columnIndex3)
                        } else {
                            ""
                        }

                        // Image columns are tried in order image, contact_image_uri,
                        // family_image_url; a later column is read only when every earlier one is
                        // missing, null or empty.
                        if (imageUri.isNullOrEmpty()) {
                            columnIndex3 = getCursor.getColumnIndex("contact_image_uri")
                            imageUri = if (columnIndex3 >= 0) getCursor.getString(columnIndex3) else ""
                        }

                        if (imageUri.isNullOrEmpty()) {
                            columnIndex3 = getCursor.getColumnIndex("family_image_url")
                            imageUri = if (columnIndex3 >= 0) getCursor.getString(columnIndex3) else ""
                        }
                        Logger2.v("BuddySeManager", "getBuddyContact", "imageUri = $imageUri")

                        columnIndex3 = getCursor.getColumnIndex("rawContactId")
                        // A missing rawContactId column yields -1.
                        val contactId: Long = if (columnIndex3 >= 0) {
                            getCursor.getLong(columnIndex3)
                        } else {
                            -1
                        }

                        Logger2.v("BuddySeManager", "getBuddyContact", "contactId = $contactId")
                        return BuddyContact(buddyId, buddyName ?: "", imageUri ?: "", contactId)
                    }
                }
                getCursor.moveToNext()
            }

        }

        // Reached when the query returns no cursor or no row matches.
        Logger2.logDebug("BuddySeManager", "getBuddyContact", "buddy contact[" + DeviceIdMasker.mask(key, false) + "] is empty.")

        return null
    }


    /**
     * Returns null when there is no intent data or extra, "" for an unknown key type or malformed
     * JSON, and otherwise the value of the first array element. For example
     * [{"type":"guid","value":"abc"}] yields "abc".
     */
    fun getUserIdFromPickerResult(result: ActivityResult): String? {
        val data: Intent? = result.data
        return try {
            val pickerData: String? = if (isSocialIdSupported(false)) {
                data?.getStringExtra("pickerResult")
            } else {
                data?.getStringExtra("jsonResult")
            }

            if (pickerData != null) {
                val jsonArray : JSONArray = JSONTokener(pickerData).nextValue() as JSONArray
                // An empty array makes getJSONObject throw JSONException, which ends in "".
                val jsonObject : JSONObject = jsonArray.getJSONObject(0)
                when (val keyType = jsonObject.getString("type")) {
                    "socId", "guid" -> {
                        val value = jsonObject.getString("value")
                        Logger2.logDebug(
                            "BuddySeManager", "getUserIdFromPickerResult",
                            "keyType = $keyType, value = " + DeviceIdMasker.mask(value, false)
                        )
                        value
                    }
                    else -> {
                        Logger2.logDebug(
                                "BuddySeManager",
                                "getUserIdFromPickerResult",
                                "invalid keyType - $keyType"
                            )
                        // This return leaves the function directly rather than yielding a value
                        // from the when.
                        return ""
                    }
                }
            } else {
                null
            }
        } catch (e: JSONException) {
            ""
        }
    }

    /**
     * With noCache true the list is read again and the cache refreshed; otherwise it is read once
     * and reused. Either way one provider read happens at most per call.
     */
    fun isSocialIdSupported(noCache: Boolean): Boolean {
        if (noCache) {
            socialIdSupported = getSupportedSocialFeatureList(context).contains("social_id")
        }
        var isSupport = socialIdSupported
        if (isSupport != null) {
            return isSupport
        }
        val check = getSupportedSocialFeatureList(context).contains("social_id")
        socialIdSupported = check
        return check
    }

    companion object {
        /**
         * Reads the social features that the installed mobile service provides for this app.
         * Older mobile service versions report no features.
         */
        @JvmStatic
        fun getSupportedSocialFeatureList(context: Context): HashSet<String> {
            // A missing package gives -1, which is below the threshold, so an empty set is
            // returned.
            val versionCode = try {
                context.packageManager.getPackageInfo("com.samsung.android.mobileservice", 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                ServiceLog.logException(e)
                -1
            }
            val set: HashSet<String>
            // Below the threshold the capability provider is not queried at all.
            if (versionCode < 1010000000) {
                set = HashSet()
                ServiceLog.logError(
                    "SeMobileService",
                    "appId :YOUR_APP_ID is not support in getSupportedSocialFeatureListLegacy versionCode : $versionCode"
                )
            } else {
                set = HashSet()
                val contentResolver = context.contentResolver
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        Uri.Builder().scheme("content")
                            .encodedAuthority("com.samsung.android.mobileservice.provider.MobileServiceCapabilityProvider")
                            .appendEncodedPath("socialfeature").build(),
                        null, "YOUR_APP_ID", null, null
                    )
                    // Each row contributes its first column; the set drops duplicate feature
                    // names.
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        do {
                            val feature = cursor.getString(0)
                            set.add(feature)
                            ServiceLog.logInfo("SeMobileService", "feature: $feature")
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    // Any failure while reading is logged, and features read before it stay in the
                    // returned set.
                    ServiceLog.logException(e)
                } finally {
                    cursor?.close()
                }
            }
            return set
        }
    }
}
