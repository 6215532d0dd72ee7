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
import app.safeplace.SafePlaceSource
import app.safeplace.SaveRecommendedSafePlaceLocationUseCase
import app.sharing3.D2dRepository
import app.util.DeviceIdMasker

class LbaNotificationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface LbaNotificationWorkerEntryPoint {
    fun provideLocationProvider(): DelegatingAdapter
    fun settingLbaTracker(): LbaRepository
    fun addressRepository(): AddressResolver
    fun deviceRepository(): HistoryUseCase
    fun saveRecommendedSafePlaceLocation(): SaveRecommendedSafePlaceLocationUseCase
    fun stateSrc(): SafePlaceSource
    fun taskRunner(): FmmConnectorImpl
    fun preferenceStore(): D2dRepository
    fun findNotificationManager(): FindNotificationManager
  }

  private val context = context
  private val locationProvider = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).provideLocationProvider()
  private val lbaRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).settingLbaTracker()
  private val safePlaceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).addressRepository()
  private val deviceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).deviceRepository()
  private val recommendedSafePlaceRepository = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).saveRecommendedSafePlaceLocation()
  private val safePlaceSource = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).stateSrc()
  private val taskRunner = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).taskRunner()
  private val preferenceStore = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).preferenceStore()
  private val notificationFactory = EntryPointAccessors.fromApplication(context.applicationContext, LbaNotificationWorkerEntryPoint::class.java).findNotificationManager()

  override suspend fun getForegroundInfo(): ForegroundInfo {
    return ForegroundInfo(
      1,
      notificationFactory.buildUnknownNotification(),
      0
    )
  }

  override suspend fun doWork() = withContext(Dispatchers.IO) {
    return@withContext LbaNotificationCoroutine(this@LbaNotificationWorker)()
  }

  /**
   * Returns false when the device is inside any enabled safe place, meaning no notification is
   * needed; true when there are none or it is outside all of them.
   */
  suspend fun checkSafePlace(data: LbaConnectionChangedData, location: Geolocation?): Boolean {
    val safePlaces = getEnabledSafePlaces(data)
    if (safePlaces != null) {
      for (model in safePlaces) {
        val inside = model.isInside
        val radius = model.radius
        val latitude = model.location.lat.toDouble()
        val longitude = model.location.lng.toDouble()
        // Without a current location, the last stored state is used: only "ENTER" counts as
        // inside.
        val isInside = if (location == null) {
          inside == "ENTER"
        } else {
          // Haversine distance in meters between the current location and the safe place
          val dLat = Math.toRadians(location.latitude - latitude)
          val dLng = Math.toRadians(location.longitude - longitude)
          val sinLat = Math.pow(Math.sin(dLat / 2.0), 2.0)
          val sinLng = Math.pow(Math.sin(dLng / 2.0), 2.0)
          val cosLng = Math.cos(Math.toRadians(latitude)) * sinLng
          (Math.asin(Math.sqrt(Math.cos(Math.toRadians(location.latitude)) * cosLng + sinLat)) * 2.0 * 6372800.0).toInt() < radius
        }
        if (isInside) {
          Logger2.logInfo(TAG, "checkSafePlace", "${data.hashId} is in ${model.id}, ${model.name}")
          return false
        }
      }
    }
    return true
  }

  /**
   * Trackers always pass; other data needs a device type and a connection check that returns
   * exactly true.
   */
  suspend fun checkD2dDevice(data: LbaConnectionChangedData, model: D2dDeviceModel): Boolean {
    if (data.dataType == DataType.Tracker) {
      return true
    }
    if (data.deviceType == null) {
      return false
    }
    return taskRunner.execute { preferenceStore.isConnected(model, data) } == true
  }

  suspend fun getCurrentLocation(timeout: Long): Geolocation? {
    // A failed location request is logged and turned into null, so callers fall back to stored
    // safe-place state.
    return locationProvider.requestCurrentLocation(context, timeout).getOrElse {
      Logger2.logInfo(TAG, "onReceive", "Fail to get location - $it")
      null
    }
  }

  suspend fun isLbaEnabled(hashId: String): Boolean {
    // Only the first emission is read; no emission means LBA is treated as off.
    val lba = lbaRepository.observeLbaDevices(hashId).firstOrNull()
    Logger2.logInfo(TAG, "isLbaEnabled", "LBA is ${lba != null} during checking timer, ${DeviceIdMasker.mask(hashId)}")
    return lba != null
  }

  /**
   * A location is needed when enabled safe places exist, or, for a recommended safe place, when no
   * alerts exist and the source does not report true.
   */
  suspend fun isNeedCurrentLocation(data: LbaConnectionChangedData): Boolean {
    val safePlaces = getEnabledSafePlaces(data)
    val exists = !safePlaces.isNullOrEmpty()
    Logger2.logInfo(TAG, "isNeedCurrentLocation", "Enabled SafePlaces exist $exists, id : ${DeviceIdMasker.mask(data.hashId)}")
    if (exists) {
      return true
    }
    val needLocation = if (safePlaceRepository.observeAlerts(false).first().isEmpty()) {
      // A null or false value from the source both mean a location is needed.
      safePlaceSource.observe().firstOrNull() != true
    } else {
      false
    }
    Logger2.logInfo(TAG, "isNeedCurrentLocation", "Need currentLocation for SPR: $needLocation, id : ${DeviceIdMasker.mask(data.hashId)}")
    return needLocation
  }

  suspend fun saveRecommendedSafePlaceLocation(hashId: String, deviceName: String, location: Geolocation?) {
    // A missing location skips saving; save failures are only logged.
    if (location == null) {
      return
    }
    recommendedSafePlaceRepository.save(hashId, deviceName, location)
      .onSuccess { Logger2.logInfo(TAG, "saveRecommendedSafePlaceLocation", "Success") }
      .onFailure { Logger2.logInfo(TAG, "saveRecommendedSafePlaceLocation", "Fail - ${it.message}") }
  }

  /**
   * Null means LBA is off for this device, which differs from an empty list of enabled places.
   */
  suspend fun getEnabledSafePlaces(data: LbaConnectionChangedData): List<SafePlaceModel>? {
    val lba = lbaRepository.observeLbaDevices(data.hashId).firstOrNull()
    if (lba == null) {
      Logger2.logInfo(TAG, "getEnabledSafePlaces", "Lba is off, hashId: ${DeviceIdMasker.mask(data.hashId)}")
      return null
    }
    val items = safePlaceRepository.observeAlerts(false).first()
    // Keeps only the alerts whose ids are listed on the LBA record; ids with no matching alert are
    // dropped.
    return items.filter { lba.safePlaces.contains(it.id) }
  }

  companion object {
    private const val TAG = "LbaNotificationWorker"
  }
}
