/*
 * Reads and saves the user's people order through the local data source, and restores it from a
 * backup JSON object. A restore parses the "ManagePeople" entry as a JSON array of entities. It
 * then writes that list through the same update call the manage-people screen's save uses.
 */
package app.find.repository

import app.data.local.MigrationMarker
import app.data.prefs.AppPreferencesDataSource2
import app.entity.ManagePeopleEntity
import app.log.Logger2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class ManagePeopleRestorer(
    private val localDataSource: MigrationMarker,
    private val appPreferences: AppPreferencesDataSource2
) {

    init {
        CoroutineScope(Dispatchers.IO).launch { }
    }

    /** The user's people order (manage-people screen), as the people list reads it. */
    fun getManagePeopleData() = localDataSource.getManagePeopleData().map { list ->
        list.map { com.samsung.android.app.find.core.model.people.ManagePeopleModel(it.userId, it.order) }
    }

    /** Stores the user's people order (the manage-people screen's save). */
    suspend fun updateManagedPeopleData(userList: List<ManagePeopleEntity>) = localDataSource.updateManagedPeopleData(userList)

    /**
     * Only the "ManagePeople" key is acted on and other keys are skipped, so a backup without it
     * leaves the stored order untouched.
     */
    suspend fun restoreData(it: JSONObject) {
        for (key in it.keys()) {
            if (key != "ManagePeople") {
                continue
            }
            try {
                appPreferences.setRestoreInProgress(true)
                val arr = Gson().fromJson(it.optString(key), Array<ManagePeopleEntity>::class.java)
                // A value that Gson parses to null moves on without storing anything.
                val managedPeopleList = arr?.toList() ?: continue
                Logger2.logInfoSafe("ManagePeopleRepositoryImpl", "restoreData", "it = $managedPeopleList")
                localDataSource.updateManagedPeopleData(managedPeopleList)
            } catch (e: Exception) {
                Logger2.e("ManagePeopleRepositoryImpl", "restoreData", "exception = $e")
            }
        }
    }
}
