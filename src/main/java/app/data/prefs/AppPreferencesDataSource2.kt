/*
 * Declares the app's settings calls. Most pair a suspend setter with a suspend getter that returns
 * a Flow, so a reader collects the stored value rather than reading it once. Several getters
 * declare nullable element types and can emit null. The last three calls exchange a JSONObject
 * instead of single values.
 */
package app.data.prefs

import android.os.Bundle
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * The app's preferences (onboarding, consent, current device, notify time, ...): the type the
 * app's classes are given; AppPreferencesDataSource implements it over the preferences data store.
 */
interface AppPreferencesDataSource2 {
    /**
     * The getter suspends only to hand back the Flow; each value is read by collecting it.
     */
    suspend fun getNotifyTime(): Flow<NotifyTime>
    suspend fun setNotifyTime(notifyTime: NotifyTime)
    suspend fun getNotifyCheck(): Flow<Boolean>
    suspend fun setNotifyCheck(check: Boolean)
    suspend fun getItemListOwner(): Flow<ListOwnerType>
    suspend fun setItemListOwner(type: ListOwnerType)
    suspend fun getListOwner(): Flow<ListOwnerType>
    suspend fun setListOwner(type: ListOwnerType)
    suspend fun getFirstLocationCheckTime(): Flow<Long>
    suspend fun setFirstLocationCheckTime(time: Long)
    suspend fun getCurrentDeviceId(): Flow<String>
    suspend fun getSaUserId(): Flow<String>
    suspend fun setSaUserId(saUserId: String)
    suspend fun getGdprRestrict(): Flow<Boolean>
    suspend fun setGdprRestrict(restrict: Boolean)
    suspend fun getDoneOnboarding(): Flow<Boolean>
    suspend fun setDoneOnboarding(done: Boolean)
    suspend fun setPushTokenRegistered(value: Boolean)
    suspend fun getPushTokenRegistered(): Flow<Boolean>
    suspend fun setLocationAllow(type: Boolean)
    suspend fun getLocationAllow(): Flow<Boolean>
    suspend fun setLmsState(lmsState: LmsState)
    suspend fun getLmsState(): Flow<LmsState>
    /**
     * Both the Flow's elements and the map are nullable, so callers must handle null as well as an
     * empty map.
     */
    suspend fun getAllWeltaTroPendingData(): Flow<Map<String, WeltaTroPendingData>?>
    suspend fun getWeltaTroPendingData(itemId: String): Flow<WeltaTroPendingData?>
    /**
     * The value goes in as an Android Bundle but comes back from the getters as
     * WeltaTroPendingData, so the implementer does the conversion.
     */
    suspend fun setWeltaTroPendingData(itemId: String, bundle: Bundle)
    suspend fun removeWeltaTroPendingData(itemId: String)
    /**
     * One of the two non-suspend getters here, so the Flow can be obtained outside a coroutine.
     * Its elements are nullable.
     */
    fun getWeltaTroState(contentId: String): Flow<ConsentState?>
    suspend fun getAllWeltaTroStateLog(): Flow<Map<String, WeltaTroEntry>>
    suspend fun getAllWeltaTroStateErrorLog(): Flow<Map<String, String>?>
    suspend fun setWeltaTroState(outId: String, state: ConsentState)
    suspend fun setWeltaTroStateErrorLog(outId: String, errorMessage: String)
    fun getRecentSearchPlaces(): Flow<List<String>>
    suspend fun setRecentSearchPlaces(places: List<String>)
    suspend fun setNotifyMeFoundPopupDisplayed(deviceType: DeviceType)
    /**
     * The setter takes one DeviceType, but the getter returns a list. Both the list and its
     * elements are nullable, so callers check two levels of null.
     */
    suspend fun getNotifyMeFoundPopupDisplayed(): Flow<List<DeviceType?>?>
    suspend fun setItemNotifyMeWhenFoundPopupDisplayed(dismiss: Boolean)
    suspend fun getItemNotifyMeWhenFoundPopupDisplayed(): Flow<Boolean>
    suspend fun setLocationHistoryIntroDisplayed(displayed: Boolean)
    suspend fun getLocationHistoryIntroDisplayed(): Flow<Boolean>
    suspend fun setCriticalVersionCode(versionCode: String)
    suspend fun getCriticalVersionCode(): Flow<String>
    suspend fun setLatestVersionCode(version: String)
    suspend fun getLatestVersionCode(): Flow<String>
    suspend fun setLastUpdateCheckTime(time: Long)
    /**
     * The element is nullable here, unlike getFirstLocationCheckTime, whose Long is non-null.
     */
    suspend fun getLastUpdateCheckTime(): Flow<Long?>
    suspend fun setMinRadiusNotifyChecked(checked: Boolean)
    suspend fun getMinRadiusNotifyChecked(): Flow<Boolean>
    suspend fun setRestoreJobRetryCount(count: Int)
    suspend fun getRestoreJobRetryCount(): Flow<Int>
    suspend fun setRestoreInProgress(inProgress: Boolean)
    suspend fun getRestoreInProgress(): Flow<Boolean>
    suspend fun setLastZoomLevel(zoomLevel: Float)
    suspend fun getLastZoomLevel(): Flow<Float?>
    suspend fun setLocationHistoryTimeZone(offset: Long)
    /**
     * The setter takes a plain Long, but the getter's element is nullable, so readers must handle
     * a value that was never set.
     */
    suspend fun getLocationHistoryTimeZone(): Flow<Long?>
    suspend fun setSelectedTab(type: ListType)
    suspend fun getSelectedTab(): Flow<ListType>
    suspend fun setLastItemId(itemId: String)
    suspend fun getLastItemId(): Flow<String?>
    suspend fun setRepDeviceChecked(checked: Boolean)
    suspend fun getRepDeviceChecked(): Flow<Boolean>
    suspend fun setRepIsCurrentDevice(isCurrentDevice: Boolean)
    suspend fun getRepIsCurrentDevice(): Flow<Boolean>
    /**
     * Returns the settings as a JSONObject; restoreData takes a JSONObject as its input.
     */
    suspend fun backupData(): JSONObject
    suspend fun deleteAllData()
    suspend fun restoreData(obj: JSONObject)
}
