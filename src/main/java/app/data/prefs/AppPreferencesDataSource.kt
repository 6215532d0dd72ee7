package app.data.prefs

import android.os.Bundle
import app.cache.AppPreferences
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

/**
 * Every getter maps the same preferences flow, so a collector sees a new value after every edit,
 * including edits to unrelated fields.
 */
class AppPreferencesDataSource(private val appPreferences: AppPreferences) : AppPreferencesDataSource2 {
    private val preferencesFlow = appPreferences.data
    private val TAG = "AppPreferencesDataSource"

    /**
     * An unknown, missing or null stored name falls back to Always instead of throwing.
     */
    private fun toNotifyTime(name: String?): NotifyTime = NotifyTime.entries.find { it.name == name } ?: NotifyTime.Always

    override suspend fun getNotifyTime() = preferencesFlow.map { preference ->
        toNotifyTime(preference.notifyTime)
    }

    override suspend fun setNotifyTime(notifyTime: NotifyTime) {
        appPreferences.edit(SetNotifyTime(notifyTime))
    }

    override suspend fun getNotifyCheck() = preferencesFlow.map { preference ->
        preference.notifyTimeCheck
    }

    override suspend fun setNotifyCheck(check: Boolean) {
        appPreferences.edit(SetNotifyTimeCheck(check))
    }

    /**
     * A missing owner map, a missing key or a stored name that is no longer an enum constant all
     * yield DEFAULT, so a stale value cannot break collection.
     */
    override suspend fun getItemListOwner() = preferencesFlow.map { preferences ->
        if (preferences.ownerInfo == null) {
            return@map ListOwnerType.DEFAULT
        }
        try {
            ListOwnerType.valueOf(preferences.ownerInfo["itemListOwner"] ?: ListOwnerType.DEFAULT.name)
        } catch (e: IllegalArgumentException) {
            ListOwnerType.DEFAULT
        }
    }

    override suspend fun setItemListOwner(type: ListOwnerType) {
        appPreferences.edit(ItemListOwnerUpdate(type))
    }

    /**
     * Same fallback as getItemListOwner, but it reads the "listOwner" key.
     */
    override suspend fun getListOwner() = preferencesFlow.map { preferences ->
        if (preferences.ownerInfo == null) {
            return@map ListOwnerType.DEFAULT
        }
        try {
            ListOwnerType.valueOf(preferences.ownerInfo["listOwner"] ?: ListOwnerType.DEFAULT.name)
        } catch (e: IllegalArgumentException) {
            ListOwnerType.DEFAULT
        }
    }

    override suspend fun setListOwner(type: ListOwnerType) {
        appPreferences.edit(ListOwnerUpdate(type))
    }

    override suspend fun getFirstLocationCheckTime() = preferencesFlow.map { preferences ->
        preferences.firstLocationCheckTime
    }

    override suspend fun setFirstLocationCheckTime(time: Long) {
        appPreferences.edit(FirstLocationCheckTimeUpdate(time))
    }

    override suspend fun getCurrentDeviceId() = preferencesFlow.map { preferences ->
        preferences.currentDeviceId
    }

    override suspend fun getSaUserId() = preferencesFlow.map { preferences ->
        preferences.saUserId
    }

    override suspend fun setSaUserId(saUserId: String) {
        appPreferences.edit(SetSaUserIdLambda(saUserId))
    }

    override suspend fun getGdprRestrict() = preferencesFlow.map { preferences ->
        preferences.gdprRestrict
    }

    override suspend fun setGdprRestrict(restrict: Boolean) {
        appPreferences.edit(GdprRestrictUpdate(restrict))
    }

    override suspend fun getDoneOnboarding() = preferencesFlow.map { preferences ->
        preferences.doneOnboarding
    }

    override suspend fun setDoneOnboarding(done: Boolean) {
        appPreferences.edit(DoneOnboardingSetter(done))
    }

    override suspend fun setPushTokenRegistered(value: Boolean) {
        appPreferences.edit(SetPushTokenRegistered(value))
    }

    override suspend fun getPushTokenRegistered() = preferencesFlow.map { preferences ->
        preferences.pushTokenRegistered
    }

    override suspend fun setLocationAllow(type: Boolean) {
        appPreferences.edit(SetLocationAllowAction(this, type))
    }

    override suspend fun getLocationAllow() = preferencesFlow.map { it.locationAllow }

    override suspend fun setLmsState(lmsState: LmsState) {
        appPreferences.edit(LmsStateUpdate(lmsState))
    }

    override suspend fun getLmsState() = preferencesFlow.map {
        it.lmsState
    }

    override suspend fun getAllWeltaTroPendingData(): Flow<Map<String, WeltaTroPendingDataEntry>?> =
        preferencesFlow.map { it.weltaTroPendingData }

    override suspend fun getWeltaTroPendingData(itemId: String) =
        preferencesFlow.map { it.weltaTroPendingData?.get(itemId) }

    override suspend fun setWeltaTroPendingData(
        itemId: String,
        bundle: Bundle
    ) {
        appPreferences.edit(PutWeltaTroPendingData(itemId, bundle))
    }

    override suspend fun removeWeltaTroPendingData(itemId: String) {
        appPreferences.edit(ConsentPendingDataRemover(itemId))
    }

    override fun getWeltaTroState(contentId: String): Flow<ConsentState?> =
        preferencesFlow.map { it.weltaTroStateLog[contentId]?.state }

    override suspend fun getAllWeltaTroStateLog(): Flow<Map<String, WeltaTroEntry>> =
        preferencesFlow.map { it.weltaTroStateLog }

    override suspend fun getAllWeltaTroStateErrorLog(): Flow<Map<String, String>?> =
        preferencesFlow.map { it.weltaTroStateErrorLog }

    override suspend fun setWeltaTroState(
        outId: String,
        state: ConsentState
    ) {
        // UNRECOGNIZED is never stored; the key is removed and the call returns without logging a
        // time.
        if (state == ConsentState.UNRECOGNIZED) {
            Logger2.logWarning(
                TAG,
                "setWeltaTroState",
                "try to set UNRECOGNIZED. remove key"
            )
            // The removal is applied to the whole preferences object, keyed by outId.
            appPreferences.edit { prefs -> prefs.remove(outId) }
            return
        }

        // EXPIRED does not use the current time. It takes the previously logged time for outId
        // plus one day, e.g. 1_000 + 86_400_000 = 86_401_000 ms. If nothing was logged for outId,
        // the lambda yields null and the method returns without writing.
        val time = when (state) {
            // one day after the logged time
            ConsentState.EXPIRED -> getAllWeltaTroStateLog().first()
                .get(outId)?.let { log ->
                    log.time + 86400000L
                }

            else -> System.currentTimeMillis()
        } ?: return

        appPreferences.edit(PutWeltaTroStateLambda(
            outId,
            state,
            time
        ))
    }

    override suspend fun setWeltaTroStateErrorLog(
        outId: String,
        errorMessage: String
    ) {
        appPreferences.edit(PutWeltaTroStateErrorLambda(outId, errorMessage))
    }

    override fun getRecentSearchPlaces(): Flow<List<String>> = preferencesFlow.map { it.recentSearchPlaces }

    override suspend fun setRecentSearchPlaces(places: List<String>) {
        appPreferences.edit(AddRecentSearchPlaces(places))
    }

    override suspend fun setNotifyMeFoundPopupDisplayed(deviceType: DeviceType) {
        appPreferences.edit(AddNotifyMeFoundPopupDisplayed(deviceType))
    }

    override suspend fun getNotifyMeFoundPopupDisplayed(): Flow<List<DeviceType?>?> =
        preferencesFlow.map { it.notifyMeFoundPopupDisplayed }

    override suspend fun setItemNotifyMeWhenFoundPopupDisplayed(dismiss: Boolean) {
        appPreferences.edit(ItemNotifyMeWhenFoundPopupDisplayedUpdate(dismiss))
    }

    override suspend fun getItemNotifyMeWhenFoundPopupDisplayed() = preferencesFlow.map { preferences ->
        preferences.itemNotifyMeWhenFoundPopupDisplayed
    }

    override suspend fun setLocationHistoryIntroDisplayed(displayed: Boolean) {
        appPreferences.edit(SetLocationHistoryIntroAction(displayed))
    }

    override suspend fun getLocationHistoryIntroDisplayed() = preferencesFlow.map { preferences ->
        preferences.locationHistoryIntroDisplayed
    }

    override suspend fun setCriticalVersionCode(versionCode: String) {
        appPreferences.edit(CriticalUpdateCodeSetter(versionCode))
    }

    override suspend fun getCriticalVersionCode() = preferencesFlow.map { preferences ->
        preferences.criticalVersionCode
    }

    override suspend fun setLatestVersionCode(version: String) {
        appPreferences.edit(LatestVersionCodeUpdate(version))
    }

    override suspend fun getLatestVersionCode() = preferencesFlow.map { preferences ->
        preferences.latestVersionCode
    }

    override suspend fun setLastUpdateCheckTime(time: Long) {
        appPreferences.edit(LastUpdateCheckTimeUpdate(time))
    }

    override suspend fun getLastUpdateCheckTime(): Flow<Long?> = preferencesFlow.map { it.lastUpdateCheckTime }

    override suspend fun setMinRadiusNotifyChecked(checked: Boolean) {
        appPreferences.edit(SetMinRadiusChecked(checked))
    }

    override suspend fun getMinRadiusNotifyChecked(): Flow<Boolean> = preferencesFlow.map { it.minRadiusNotifyChecked }

    override suspend fun setRestoreJobRetryCount(count: Int) {
        appPreferences.edit(SetRestoreJobRetryCountLambda(count))
    }

    override suspend fun getRestoreJobRetryCount(): Flow<Int> = preferencesFlow.map { it.restoreJobRetryCount }

    override suspend fun setRestoreInProgress(inProgress: Boolean) {
        appPreferences.edit(SetRestoreInProgressLambda(inProgress))
    }

    override suspend fun getRestoreInProgress(): Flow<Boolean> = preferencesFlow.map { it.isRestoreInProgress }

    override suspend fun setLastZoomLevel(zoomLevel: Float) {
        appPreferences.edit(LastZoomLevelUpdate(zoomLevel))
    }

    override suspend fun getLastZoomLevel(): Flow<Float?> = preferencesFlow.map { it.lastZoomLevel }

    override suspend fun setLocationHistoryTimeZone(offset: Long) {
        appPreferences.edit(SetLocationHistoryTimezoneAction(offset))
    }

    override suspend fun getLocationHistoryTimeZone(): Flow<Long?> = preferencesFlow.map { it.locationTimeZone }

    override suspend fun setSelectedTab(type: ListType) {
        appPreferences.edit(SetSelectedTabLambda(type))
    }

    override suspend fun getSelectedTab(): Flow<ListType> = preferencesFlow.map { it.selectedTab }

    override suspend fun setLastItemId(itemId: String) {
        appPreferences.edit(LastItemIdUpdate(itemId))
    }

    override suspend fun getLastItemId(): Flow<String?> = preferencesFlow.map { it.lastItemId }

    override suspend fun setRepDeviceChecked(checked: Boolean) {
        appPreferences.edit(RepDeviceCheckedUpdate(checked))
    }

    override suspend fun getRepDeviceChecked(): Flow<Boolean> = preferencesFlow.map { it.repDeviceChecked }

    override suspend fun setRepIsCurrentDevice(isCurrentDevice: Boolean) {
        appPreferences.edit(RepIsCurrentDeviceUpdate(isCurrentDevice))
    }

    override suspend fun getRepIsCurrentDevice(): Flow<Boolean> = preferencesFlow.map { it.repIsCurrentDevice }

    /**
     * Only these seven user-facing settings are exported; ids, consent logs, version codes and
     * restore state stay out of the backup.
     */
    @Throws(JSONException::class)
    override suspend fun backupData(): JSONObject {
        val obj = JSONObject()
        // If the preferences flow completes without a value, the result is an empty object rather
        // than an error.
        appPreferences.data.firstOrNull()?.let { userSettings ->
            obj.put("SaUserId", userSettings.saUserId)
            obj.put("DoneOnBoarding", userSettings.doneOnboarding)
            obj.put("NotifyTimeCheck", userSettings.notifyTimeCheck)
            // notifyTime is written as stored, and it may be null. toNotifyTime turns an absent or
            // unknown name back into Always on read.
            obj.put("NotifyTime", userSettings.notifyTime)
            obj.put("LocationHistoryIntroDisplayed", userSettings.locationHistoryIntroDisplayed)
            obj.put("ItemNotifyMeWhenFoundPopupDisplayed", userSettings.itemNotifyMeWhenFoundPopupDisplayed)
            obj.put("LocationAllow", userSettings.locationAllow)
        }

        return obj
    }

    /**
     * Clears every stored preference, including the consent logs and restore flags, not just the
     * backed-up subset.
     */
    override suspend fun deleteAllData() {
        appPreferences.edit(ClearAllPreferences())
    }

    /**
     * Restoring goes through a single edit, so the merged fields are applied together; this source
     * is passed in for the merger's use.
     */
    override suspend fun restoreData(obj: JSONObject) {
        appPreferences.edit(SettingsJsonMerger(obj, this))
    }
}
