package app.cache

import android.content.Context
import androidx.datastore.core.DataStore
import app.data.prefs.UserSettings
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app preferences the D2D and ring repositories read: the current device id from the user
 * settings store, and the list of registered D2D (watch/buds) devices, kept as parallel hash id /
 * device type lists in the order they were added. The user settings proto has no D2D fields, so
 * the list lives in its own shared preferences file.
 */
class AppPreferences(context: Context, private val userSettings: DataStore<UserSettings>) {

    private val d2dPrefs = context.getSharedPreferences(D2D_PREFS, Context.MODE_PRIVATE)

    /** The id of this device, as the user settings store holds it. */
    val currentDeviceId: Flow<String> = userSettings.data.map { it.currentDeviceId }

    /** Hash ids of the stored D2D devices, oldest first. */
    fun getD2dHashIdList(): List<String> = readList(KEY_HASH_IDS)

    /** Types of the stored D2D devices, at the same positions as [getD2dHashIdList]. */
    fun getD2dDeviceTypeList(): List<DeviceType?> =
        readList(KEY_TYPES, keepEmpty = true).map { name -> DeviceType.entries.firstOrNull { it.name == name } }

    /** Adds a D2D device to the stored list; a hash id already stored is not added twice. */
    @Synchronized
    fun appendD2dDevice(hashId: String, type: DeviceType?) {
        val hashIds = readList(KEY_HASH_IDS)
        if (hashId in hashIds) return
        val types = readList(KEY_TYPES, keepEmpty = true)
        d2dPrefs.edit()
            .putString(KEY_HASH_IDS, (hashIds + hashId).joinToString(SEPARATOR))
            .putString(KEY_TYPES, (types + (type?.name ?: "")).joinToString(SEPARATOR))
            .apply()
    }

    // An unknown type is stored as an empty entry, so the type list keeps the hash ids' positions.
    private fun readList(key: String, keepEmpty: Boolean = false): List<String> =
        d2dPrefs.getString(key, null)?.takeIf { it.isNotEmpty() || keepEmpty }?.split(SEPARATOR)
            ?.filter { keepEmpty || it.isNotEmpty() } ?: emptyList()

    private companion object {
        const val D2D_PREFS = "app_preferences_d2d"
        const val KEY_HASH_IDS = "d2d_hash_ids"
        const val KEY_TYPES = "d2d_device_types"
        const val SEPARATOR = ","
    }
}
