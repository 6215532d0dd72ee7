/*
 * Decides on and records left-behind alerts for one separation event. doWork hands this worker and
 * its IO scope to LbaNotificationCoroutine. The public methods below provide the steps: decoding
 * the event, checking that LBA is still on, fetching a location only when an enabled safe place or
 * a safe-place recommendation needs one, testing the device against its safe places, confirming a
 * D2D device's state and saving a recommendation location. Every repository is fetched from Hilt
 * at construction. Two top-level extensions post the alert and write its history entry.
 */
package com.samsung.android.app.find.workers.lbanotification

import app.adapter.DelegatingAdapter
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.domain.model.LbaConnectionChangedData
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import geo.model.Geolocation
import app.history.HistoryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import com.samsung.android.app.find.domain.type.DataType
import app.lba.notification.LbaNotificationCoroutine
import app.log.Logger2
import app.find.notification.FindNotificationManager
import app.device.plugin.FmmConnectorImpl
import app.safeplace.AddressResolver
import app.safeplace.LbaRepository
import app.safeplace.SaveRecommendedSafePlaceLocationUseCase
import app.sharing3.D2dRepository
import app.util.DeviceIdMasker
import android.content.Intent
import androidx.work.WorkManager
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.history.HistoryModel
import app.find.notification.NotificationBuilder
import kotlinx.serialization.json.Json

class LbaNotificationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface LbaNotificationWorkerEntryPoint {
    fun provideLocationProvider(): DelegatingAdapter
    fun addressRepository(): AddressResolver
    fun deviceRepository(): HistoryUseCase
    fun saveRecommendedSafePlaceLocation(): SaveRecommendedSafePlaceLocationUseCase
    fun taskRunner(): FmmConnectorImpl
    fun preferenceStore(): D2dRepository
    fun findNotificationManager(): FindNotificationManager
  }

  private val context = context
  /**
   * Each field looks the entry point up separately with the application context, and all of them
   * resolve from the singleton component.
   */
  private val locationProvider = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).provideLocationProvider()
  // The LBA devices and the recommendation flag come from the left-behind repository the resolver wraps.
  private val lbaRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).addressRepository().leftBehindAlertRepository
  private val safePlaceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).addressRepository()
  private val deviceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).deviceRepository()
  private val recommendedSafePlaceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).saveRecommendedSafePlaceLocation()
  /**
   * The same object as lbaRepository; isNeedCurrentLocation reads the recommendation-notified flag
   * through it.
   */
  private val safePlaceSource = lbaRepository
  private val taskRunner = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).taskRunner()
  private val preferenceStore = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).preferenceStore()
  private val notificationFactory = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).findNotificationManager()

  /**
   * A generic notification under id 1 with foreground service type 0, used when the work runs in
   * the foreground.
   */
  override suspend fun getForegroundInfo(): ForegroundInfo {
    return ForegroundInfo(
      1,
      notificationFactory.buildUnknownNotification(),
      0
    )
  }

  /**
   * Whatever Result LbaNotificationCoroutine.run returns becomes this work's result.
   */
  override suspend fun doWork() = withContext(Dispatchers.IO) {
    return@withContext LbaNotificationCoroutine(this@LbaNotificationWorker, this).run()
  }

  /**
   * Returns false as soon as the device is inside any enabled safe place. It returns true
   * otherwise, including when LBA is off or no safe place is enabled. Without a location, each
   * place's stored isInside decides, and only "ENTER" counts as inside.
   */
  suspend fun checkSafePlace(data: LbaConnectionChangedData, location: Geolocation?): Boolean {
    val safePlaces = getEnabledSafePlaces(data)
    if (safePlaces != null) {
      for (model in safePlaces) {
        val inside = model.isInside
        val radius = model.radius
        val latitude = model.location.lat.toDouble()
        val longitude = model.location.lng.toDouble()
        val isInside = if (location == null) {
          inside == "ENTER"
        } else {
          // Haversine distance in meters between the current location and the safe place
          val dLat = Math.toRadians(location.latitude - latitude)
          val dLng = Math.toRadians(location.longitude - longitude)
          val sinLat = Math.pow(Math.sin(dLat / 2.0), 2.0)
          val sinLng = Math.pow(Math.sin(dLng / 2.0), 2.0)
          // The central angle is scaled by 6372800 m, truncated toInt, and must be strictly below
          // radius. Example: a point 0.001° north of a place on the equator gives dLat 1.745e-5
          // rad, a sqrt term of 8.73e-6 and a distance of 111 m. That is outside a radius of 100
          // and inside a radius of 120.
          val cosLng = Math.cos(Math.toRadians(latitude)) * sinLng
          (Math.asin(Math.sqrt(Math.cos(Math.toRadians(location.latitude)) * cosLng + sinLat)) * 2.0 * 6372800.0).toInt() < radius
        }
        if (isInside) {
          Logger2.logInfo(TAG, "checkSafePlace", "${data.hashId} is in ${model.id}, ${model.name}")
          // The first matching place ends the check, so later places are never tested.
          return false
        }
      }
    }
    return true
  }

  /**
   * Trackers pass without a check, and a D2D event with no deviceType never passes. Otherwise the
   * stored D2D device must report the event's connection state, and any result of
   * autoCloseAfterUseFmm other than true counts as a mismatch.
   */
  suspend fun checkD2dDevice(data: LbaConnectionChangedData, model: D2dDeviceModel): Boolean {
    if (data.dataType == DataType.Tracker) {
      return true
    }
    if (data.deviceType == null) {
      return false
    }
    // The device's D2D state, read with the FMM service bound, must still be the one the event reported.
    return taskRunner.autoCloseAfterUseFmm { preferenceStore.getD2dDevice(model.hashId, data.deviceType)?.isConnected == data.isConnected } == true
  }

  /**
   * Passes timeout to the provider's fetch. A failed Result is logged and turns into null instead
   * of propagating.
   */
  suspend fun getCurrentLocation(timeout: Long): Geolocation? {
    return locationProvider.fetchCurrentLocation(context, timeout).getOrElse {
      Logger2.logInfo(TAG, "onReceive", "Fail to get location - $it")
      null
    } as Geolocation?
  }

  /**
   * LBA counts as on only if the first value of the device's LBA flow is non-null. A flow that
   * completes empty also reads as off.
   */
  suspend fun isLbaEnabled(hashId: String): Boolean {
    val lba = lbaRepository.observeLbaDevices(hashId).firstOrNull()
    Logger2.logInfo(TAG, "isLbaEnabled", "LBA is ${lba != null} during checking timer, ${DeviceIdMasker.mask(hashId)}")
    return lba != null
  }

  /**
   * True when the device has at least one enabled safe place. With none, a location is still
   * needed for a recommendation, but only while the user has no safe places at all and the
   * notified flag is not true; a missing flag counts as unset. Example: LBA off with zero safe
   * places gives true, while one safe place, even an unenabled one, gives false.
   */
  suspend fun isNeedCurrentLocation(data: LbaConnectionChangedData): Boolean {
    val safePlaces = getEnabledSafePlaces(data)
    val exists = !safePlaces.isNullOrEmpty()
    Logger2.logInfo(TAG, "isNeedCurrentLocation", "Enabled SafePlaces exist $exists, id : ${DeviceIdMasker.mask(data.hashId)}")
    if (exists) {
      return true
    }
    val needLocation = if (safePlaceRepository.leftBehindAlertRepository.observeSafePlaces().first().isEmpty()) {
      safePlaceSource.getSafePlaceRecommendationNotified().firstOrNull() != true
    } else {
      false
    }
    Logger2.logInfo(TAG, "isNeedCurrentLocation", "Need currentLocation for SPR: $needLocation, id : ${DeviceIdMasker.mask(data.hashId)}")
    return needLocation
  }

  /**
   * A null location saves nothing. Otherwise the use case is invoked and its Result is only
   * logged, so a failure never reaches the caller.
   */
  suspend fun saveRecommendedSafePlaceLocation(hashId: String, deviceName: String, location: Geolocation?) {
    if (location == null) {
      return
    }
    recommendedSafePlaceRepository(hashId, deviceName, location)
      .onSuccess { Logger2.logInfo(TAG, "saveRecommendedSafePlaceLocation", "Success") }
      .onFailure { Logger2.logInfo(TAG, "saveRecommendedSafePlaceLocation", "Fail - ${it.message}") }
  }

  /**
   * Null means LBA is off for the device. A list holds the user's safe places whose ids the LBA
   * entry lists, and it may be empty. Both callers treat null and empty alike.
   */
  suspend fun getEnabledSafePlaces(data: LbaConnectionChangedData): List<SafePlaceModel>? {
    val lba = lbaRepository.observeLbaDevices(data.hashId).firstOrNull()
    if (lba == null) {
      Logger2.logInfo(TAG, "getEnabledSafePlaces", "Lba is off, hashId: ${DeviceIdMasker.mask(data.hashId)}")
      return null
    }
    val items = safePlaceRepository.leftBehindAlertRepository.observeSafePlaces().first()
    return items.filter { lba.safePlaces.contains(it.id) }
  }

  /** The separation event LbaIntentProcessor put in the work input. */
  fun getLbaConnectionChangeData(): LbaConnectionChangedData? =
    inputData.getString("lba_input_data")?.let { Json.decodeFromString(LbaConnectionChangedData.serializer(), it) }

  /** The current location, asked for only when a safe place (or a recommendation) needs it. */
  suspend fun requestLocation(data: LbaConnectionChangedData): Geolocation? =
    if (isNeedCurrentLocation(data)) getCurrentLocation(LOCATION_TIMEOUT_MS) else null

  val d2dDeviceRepository: D2dRepository get() = preferenceStore

  val historyUseCase: HistoryUseCase get() = deviceRepository

  val notifications: FindNotificationManager get() = notificationFactory

  fun getComponentName(type: ComponentType): String = type.displayName

  /** A tracker or an unknown D2D device is notified; a D2D one only while its state still matches. */
  suspend fun isLbaNotificationNeeded(data: LbaConnectionChangedData, model: D2dDeviceModel?): Boolean =
    model == null || checkD2dDevice(data, model)

  /** Drops the pending cancel of this notification (LbaIntentProcessor queues it by the same id). */
  fun cancelPendingCancel(notificationId: String) {
    // Removes unique work named by the notification id; if none is queued, nothing changes.
    WorkManager.getInstance(applicationContext).cancelUniqueWork(notificationId)
  }

  companion object {
    private const val TAG = "LbaNotificationWorker"
    /**
     * The time limit that requestLocation passes to the location fetch, 30 seconds.
     */
    private const val LOCATION_TIMEOUT_MS = 30_000L
  }
}

/**
 * The left-behind notification: posted on the location-check channel under its id's hash, it
 * opens the device (or the item, for a tracker) in the app.
 */
fun FindNotificationManager.showLeftBehindNotification(
  notificationId: String,
  deviceName: String,
  deviceId: String,
  multiBud: Boolean,
  deviceType: String,
  timeStampInMs: Long,
) {
  val ctx = builder.context
  // multiBud selects the string for both buds, and deviceName is formatted into either string.
  val message = ctx.getString(if (multiBud) R.string.history_left_behind_both else R.string.history_left_behind, deviceName)
  val intent: Intent = builder.createMainIntent()
  intent.putExtra("action_notification_type", "left_behind_alert")
  // Only the exact string "Tracker" opens the item view; every other device type opens the devices
  // view.
  intent.putExtra("action_type", if (deviceType == "Tracker") "com.samsung.android.app.find.action.ITEM" else "com.samsung.android.app.find.action.DEVICES")
  intent.putExtra("device_id", deviceId)
  // The int id comes from hashCode, so one notificationId always maps to the same notification id.
  val id = notificationId.hashCode()
  postNotification(id, NotificationBuilder.buildNotificationWithDefaults(builder, ctx, locationCheckChannel, id, null, message, intent, timeStampInMs, 72))
}

/** The history entry of a left-behind alert, as the history list reads it (LEFT_BEHIND_ALERT, units "LR" for both buds). */
suspend fun HistoryUseCase.saveLbaHistory(
  historyId: String,
  deviceName: String,
  isD2dWatch: Boolean,
  timeStampInMs: Long,
  componentType: String,
  pinned: Boolean,
) {
  // User id and name are left empty and the pinned flag is stored in fromNode. A D2D watch files
  // the entry under DEVICES and anything else under ITEMS, and componentType goes into units.
  repository.saveHistoryModel(
    HistoryModel(
      historyType = "LEFT_BEHIND_ALERT",
      userId = "",
      userName = "",
      deviceId = historyId,
      deviceName = deviceName,
      fromNode = pinned,
      timeStamp = timeStampInMs,
      tabType = if (isD2dWatch) "DEVICES" else "ITEMS",
      units = componentType,
    )
  )
}
