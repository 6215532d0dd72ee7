/*
 * Stores and reads the app's user settings kept in a DataStore<UserSettings>. Most settings are
 * exposed as a Flow mapped from the store's data flow, and each is written through a transform
 * passed to updateData. Getters return cold flows that emit the current snapshot and then emit
 * again after every later write, so callers see changes without polling. Setters hand updateData a
 * transform, which DataStore applies to the latest stored value before persisting the result.
 * setWeltaTroState may read the state log before it writes, and backupData, restoreData and
 * deleteAllData handle JSON export, JSON merge and clearing of the stored settings.
 */
package app.data.prefs

import android.os.Bundle
import androidx.datastore.core.DataStore
import app.log.Logger2
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONException
import org.json.JSONObject

class AppPreferencesDataSource(private val appPreferences: DataStore<UserSettings>) : AppPreferencesDataSource2 {
    /**
     * Shared by nearly every getter; each collector gets the latest stored UserSettings first and
     * then one emission per completed update.
     */
    private val preferencesFlow = appPreferences.data
    val TAG = "AppPreferencesDataSource"

    /**
     * Matches by constant name with a linear search over the entries; a null name or one that
     * matches no NotifyTime constant falls back to Always instead of throwing.
     */
    internal fun toNotifyTime(name: String?): NotifyTime = NotifyTime.entries.find { it.name == name } ?: NotifyTime.Always

    /**
     * The stored enum is re-resolved by name through toNotifyTime, so a value this build does not
     * know reads as Always.
     */
    override suspend fun getNotifyTime() = preferencesFlow.map { preference ->
        toNotifyTime(preference.notifyTime.name)
    }

    override suspend fun setNotifyTime(notifyTime: NotifyTime) {
        // updateData runs the transform against the newest stored value and suspends until the
        // result is written, so two concurrent setters cannot overwrite each other's fields.
        appPreferences.updateData(SetNotifyTime(notifyTime))
    }

    override suspend fun getNotifyCheck() = preferencesFlow.map { preference ->
        preference.notifyTimeCheck
    }

    override suspend fun setNotifyCheck(check: Boolean) {
        appPreferences.updateData(SetNotifyTimeCheck(check))
    }

    override suspend fun getItemListOwner() = preferencesFlow.map { preferences ->
        if (false) {
            return@map ListOwnerType.MY
        }
        // valueOf throws IllegalArgumentException when the stored name matches no ListOwnerType
        // constant. That case, like a null name, resolves to MY.
        try {
            ListOwnerType.valueOf(preferences.itemListOwner.name ?: ListOwnerType.MY.name)
        } catch (e: IllegalArgumentException) {
            ListOwnerType.MY
        }
    }

    override suspend fun setItemListOwner(type: ListOwnerType) {
        appPreferences.updateData { it.ItemListOwnerUpdate(type) }
    }

    override suspend fun getListOwner() = preferencesFlow.map { preferences ->
        if (false) {
            return@map ListOwnerType.MY
        }
        // Same fallback rule as getItemListOwner, applied to the separate listOwner field, so the
        // two owners can differ.
        try {
            ListOwnerType.valueOf(preferences.listOwner.name ?: ListOwnerType.MY.name)
        } catch (e: IllegalArgumentException) {
            ListOwnerType.MY
        }
    }

    override suspend fun setListOwner(type: ListOwnerType) {
        appPreferences.updateData { it.ListOwnerUpdate(type) }
    }

    override suspend fun getFirstLocationCheckTime() = preferencesFlow.map { preferences ->
        preferences.firstLocationCheckTime
    }

    override suspend fun setFirstLocationCheckTime(time: Long) {
        appPreferences.updateData { it.FirstLocationCheckTimeUpdate(time) }
    }

    /**
     * Read-only here, because this class has no matching setter.
     */
    override suspend fun getCurrentDeviceId() = preferencesFlow.map { preferences ->
        preferences.currentDeviceId
    }

    override suspend fun getSaUserId() = preferencesFlow.map { preferences ->
        preferences.saUserId
    }

    override suspend fun setSaUserId(saUserId: String) {
        appPreferences.updateData { it.setSaUserIdLambda(saUserId) }
    }

    override suspend fun getGdprRestrict() = preferencesFlow.map { preferences ->
        preferences.gdprRestrict
    }

    override suspend fun setGdprRestrict(restrict: Boolean) {
        appPreferences.updateData { it.GdprRestrictUpdate(restrict) }
    }

    override suspend fun getDoneOnboarding() = preferencesFlow.map { preferences ->
        preferences.doneOnboarding
    }

    override suspend fun setDoneOnboarding(done: Boolean) {
        appPreferences.updateData { DoneOnboardingSetter(done).set(it) }
    }

    override suspend fun setPushTokenRegistered(value: Boolean) {
        appPreferences.updateData(SetPushTokenRegistered(value))
    }

    override suspend fun getPushTokenRegistered() = preferencesFlow.map { preferences ->
        preferences.pushTokenRegistered
    }

    override suspend fun setLocationAllow(type: Boolean) {
        appPreferences.updateData { SetLocationAllowAction(this, type)(it) }
    }

    override suspend fun getLocationAllow() = preferencesFlow.map { it.locationAllow }

    override suspend fun setLmsState(lmsState: LmsState) {
        appPreferences.updateData { it.LmsStateUpdate(lmsState) }
    }

    override suspend fun getLmsState() = preferencesFlow.map {
        it.lmsState
    }

    /**
     * The declared type allows a null map, although the mapping itself only forwards the stored
     * field.
     */
    override suspend fun getAllWeltaTroPendingData(): Flow<Map<String, WeltaTroPendingData>?> =
        preferencesFlow.map { it.weltaTroPendingDataMap }

    /**
     * Emits null for any itemId without a pending entry.
     */
    override suspend fun getWeltaTroPendingData(itemId: String) =
        preferencesFlow.map { it.weltaTroPendingDataMap[itemId] }

    override suspend fun setWeltaTroPendingData(
        itemId: String,
        bundle: Bundle
    ) {
        appPreferences.updateData(PutWeltaTroPendingData(itemId, bundle))
    }

    override suspend fun removeWeltaTroPendingData(itemId: String) {
        // Removal happens inside updateData, so it sees the same latest snapshot as concurrent
        // setters.
        appPreferences.updateData { ConsentPendingDataRemover(itemId).remove(it) }
    }

    /**
     * Unlike most getters this is not suspend, and it emits null when contentId has no entry.
     */
    override fun getWeltaTroState(contentId: String): Flow<ConsentState?> =
        preferencesFlow.map { it.weltaTroStateMap[contentId]?.state }

    override suspend fun getAllWeltaTroStateLog(): Flow<Map<String, WeltaTroEntry>> =
        preferencesFlow.map { it.weltaTroStateMap }

    /**
     * Each stored error entry is reduced to its message string, and the keys stay unchanged.
     */
    override suspend fun getAllWeltaTroStateErrorLog(): Flow<Map<String, String>?> =
        preferencesFlow.map { it.weltaTroStateErrorMap.mapValues { e -> e.value.message } }

    override suspend fun setWeltaTroState(
        outId: String,
        state: ConsentState
    ) {
        // UNRECOGNIZED is never stored. Any existing entry for outId is removed instead, so
        // getWeltaTroState then emits null for it.
        if (state == ConsentState.UNRECOGNIZED) {
            Logger2.logWarning(
                TAG,
                "setWeltaTroState",
                "try to set UNRECOGNIZED. remove key"
            )
            appPreferences.updateData { prefs -> prefs.toBuilder().removeWeltaTroState(outId).build() }
            return
        }

        // EXPIRED takes the existing entry's logged time plus one day, e.g. logged 1,000 gives
        // 86,401,000. If outId has no entry, the let yields null and the elvis returns without
        // writing. Every other state uses the current wall-clock time.
        val time = when (state) {
            // one day after the logged time
            ConsentState.EXPIRED -> getAllWeltaTroStateLog().first()
                .get(outId)?.let { log ->
                    log.time + 86400000L
                }

            else -> System.currentTimeMillis()
        } ?: return

        appPreferences.updateData { it.putWeltaTroStateLambda(
            outId,
            state,
            time
        ) }
    }

    override suspend fun setWeltaTroStateErrorLog(
        outId: String,
        errorMessage: String
    ) {
        appPreferences.updateData { it.putWeltaTroStateErrorLambda(outId, errorMessage) }
    }

    /**
     * Not suspend; emits the stored list as it stands.
     */
    override fun getRecentSearchPlaces(): Flow<List<String>> = preferencesFlow.map { it.recentSearchPlaceList }

    override suspend fun setRecentSearchPlaces(places: List<String>) {
        appPreferences.updateData(AddRecentSearchPlaces(places))
    }

    override suspend fun setNotifyMeFoundPopupDisplayed(deviceType: DeviceType) {
        appPreferences.updateData(AddNotifyMeFoundPopupDisplayed(deviceType))
    }

    /**
     * Each UserSettings snapshot is passed to a DeviceTypeMapper that wraps this builder's
     * collector, so that mapper decides what list is emitted.
     */
    override suspend fun getNotifyMeFoundPopupDisplayed(): Flow<List<DeviceType?>?> =
        kotlinx.coroutines.flow.flow<List<DeviceType?>> { preferencesFlow.collect(DeviceTypeMapper(this)) }

    override suspend fun setItemNotifyMeWhenFoundPopupDisplayed(dismiss: Boolean) {
        appPreferences.updateData { it.ItemNotifyMeWhenFoundPopupDisplayedUpdate(dismiss) }
    }

    override suspend fun getItemNotifyMeWhenFoundPopupDisplayed() = preferencesFlow.map { preferences ->
        preferences.itemNotifyMeWhenFoundPopupDisplayed
    }

    override suspend fun setLocationHistoryIntroDisplayed(displayed: Boolean) {
        appPreferences.updateData { SetLocationHistoryIntroAction(displayed)(it) }
    }

    override suspend fun getLocationHistoryIntroDisplayed() = preferencesFlow.map { preferences ->
        preferences.locationHistoryIntroDisplayed
    }

    override suspend fun setCriticalVersionCode(versionCode: String) {
        appPreferences.updateData { CriticalUpdateCodeSetter(versionCode).set(it) }
    }

    override suspend fun getCriticalVersionCode() = preferencesFlow.map { preferences ->
        preferences.criticalUpdateCode
    }

    override suspend fun setLatestVersionCode(version: String) {
        appPreferences.updateData { it.LatestVersionCodeUpdate(version) }
    }

    override suspend fun getLatestVersionCode() = preferencesFlow.map { preferences ->
        preferences.latestVersionCode
    }

    override suspend fun setLastUpdateCheckTime(time: Long) {
        appPreferences.updateData { it.LastUpdateCheckTimeUpdate(time) }
    }

    override suspend fun getLastUpdateCheckTime(): Flow<Long?> = preferencesFlow.map { it.lastUpdateCheckTime }

    override suspend fun setMinRadiusNotifyChecked(checked: Boolean) {
        appPreferences.updateData(SetMinRadiusChecked(checked))
    }

    override suspend fun getMinRadiusNotifyChecked(): Flow<Boolean> = preferencesFlow.map { it.minRadiusNotifyChecked }

    /**
     * Stored as given, with no range check on count.
     */
    override suspend fun setRestoreJobRetryCount(count: Int) {
        appPreferences.updateData { it.setRestoreJobRetryCountLambda(count) }
    }

    override suspend fun getRestoreJobRetryCount(): Flow<Int> = preferencesFlow.map { it.restoreJobRetryCount }

    override suspend fun setRestoreInProgress(inProgress: Boolean) {
        appPreferences.updateData { it.setRestoreInProgressLambda(inProgress) }
    }

    override suspend fun getRestoreInProgress(): Flow<Boolean> = preferencesFlow.map { it.restoreInProgress }

    override suspend fun setLastZoomLevel(zoomLevel: Float) {
        appPreferences.updateData { it.LastZoomLevelUpdate(zoomLevel) }
    }

    override suspend fun getLastZoomLevel(): Flow<Float?> = preferencesFlow.map { it.lastZoomLevel }

    override suspend fun setLocationHistoryTimeZone(offset: Long) {
        appPreferences.updateData { SetLocationHistoryTimezoneAction(offset)(it) }
    }

    override suspend fun getLocationHistoryTimeZone(): Flow<Long?> = preferencesFlow.map { it.locationHistoryTimezoneOffset }

    override suspend fun setSelectedTab(type: ListType) {
        appPreferences.updateData { it.setSelectedTabLambda(type) }
    }

    /**
     * Builds the flow by collecting preferencesFlow into a ListTypeMapper around the downstream
     * collector, which produces the emitted ListType.
     */
    override suspend fun getSelectedTab(): Flow<ListType> = kotlinx.coroutines.flow.flow<ListType> { preferencesFlow.collect(ListTypeMapper(this)) }

    override suspend fun setLastItemId(itemId: String) {
        appPreferences.updateData { it.LastItemIdUpdate(itemId) }
    }

    override suspend fun getLastItemId(): Flow<String?> = preferencesFlow.map { it.lastItemId }

    override suspend fun setRepDeviceChecked(checked: Boolean) {
        appPreferences.updateData { it.setRepDeviceCheckedLambda(checked) }
    }

    override suspend fun getRepDeviceChecked(): Flow<Boolean> = preferencesFlow.map { it.repDeviceChecked }

    override suspend fun setRepIsCurrentDevice(isCurrentDevice: Boolean) {
        appPreferences.updateData { it.setRepIsCurrentDeviceLambda(isCurrentDevice) }
    }

    override suspend fun getRepIsCurrentDevice(): Flow<Boolean> = preferencesFlow.map { it.repIsCurrentDevice }

    /**
     * Only the seven fields put below are exported. Other settings, such as the WeltaTro maps and
     * restore state, are absent from the result.
     */
    @Throws(JSONException::class)
    override suspend fun backupData(): JSONObject {
        val obj = JSONObject()
        // firstOrNull gives null for a flow that completes empty, and then the returned object
        // stays empty.
        appPreferences.data.firstOrNull()?.let { userSettings ->
            obj.put("SaUserId", userSettings.saUserId)
            obj.put("DoneOnBoarding", userSettings.doneOnboarding)
            obj.put("NotifyTimeCheck", userSettings.notifyTimeCheck)
            obj.put("NotifyTime", userSettings.notifyTime)
            obj.put("LocationHistoryIntroDisplayed", userSettings.locationHistoryIntroDisplayed)
            obj.put("ItemNotifyMeWhenFoundPopupDisplayed", userSettings.itemNotifyMeWhenFoundPopupDisplayed)
            obj.put("LocationAllow", userSettings.locationAllow)
        }

        return obj
    }

    override suspend fun deleteAllData() {
        // Clearing runs as one updateData transform, so it cannot interleave with other writes.
        appPreferences.updateData { ProtoClearer().clear(it) }
    }

    override suspend fun restoreData(obj: JSONObject) {
        // The merge receives both the JSON and this data source, and its result replaces the
        // stored settings in a single atomic update.
        appPreferences.updateData { SettingsJsonMerger(obj, this).merge(it) }
    }
}
