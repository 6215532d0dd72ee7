/*
 * Runs a satellite location share as a bound foreground service. On creation it fetches the
 * current location once and sends it to the share repository, together with the device id and the
 * people who accepted this account's share. If the location fetch fails, it sets the failure flag
 * in its state and stops itself. Each start command posts an ongoing location notification,
 * promotes the service to the foreground and starts notification self-monitoring. Bound clients
 * get a LocalBinder, can watch readOnlyState and end the share with handleDisconnection.
 */
package com.samsung.android.app.find.ui.satellite

import account.AccountManager2 as AccountManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.satellite.SatelliteRequestModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import app.find.people.PeopleSyncUseCase
import dagger.hilt.android.AndroidEntryPoint
import geo.model.Geolocation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.adapter.DelegatingAdapter as LocationHelper
import app.log.Logger2 as Logger
import app.sharing3.SatelliteShareRepository as SatelliteRepository
import app.sharing3.NotifyTimeRepositoryHolder as ShareRepository
import app.ui.satellite.LocalBinder
import satellite.SatelliteNotificationHelper
import satellite.SatelliteShareState
import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@AndroidEntryPoint
class SatelliteShareForegroundService : Hilt_SatelliteShareForegroundService() {

    companion object {
        const val ZERO_VALUE = 0
    }

    @Inject
    lateinit var sessionHelper: LocationHelper

    @Inject
    lateinit var getCurrentDeviceIdUseCase: DeviceIdUseCase

    @Inject
    lateinit var satelliteRepository: SatelliteRepository

    @Inject
    lateinit var shareRepository: ShareRepository

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var getContactInfoUseCase: PeopleSyncUseCase

    @Inject
    lateinit var notificationHelper: SatelliteNotificationHelper

    private val binder = LocalBinder(this)

    /**
     * LifecycleService requires its super call here; the binder returned is the one built for this
     * service instance.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    /**
     * Both flags start false; onDestroy and stopServiceOnError each set one of them, and nothing
     * in this class clears them.
     */
    private val _stateFlow = MutableStateFlow(SatelliteShareState(false, false))
    val readOnlyState = _stateFlow.asStateFlow()

    override fun onCreate() {
        super.onCreate()
        // lifecycleScope belongs to this LifecycleService, so the location fetch and share request
        // are cancelled when the service is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val location = sessionHelper.fetchCurrentLocation(this@SatelliteShareForegroundService).map { it as Geolocation }
                .getOrElse {
                    // return@launch ends the coroutine, so no share request is sent without a
                    // location.
                    stopServiceOnError(it)
                    return@launch
                }
            requestSatelliteShare(location)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo("SatelliteShareForegroundService", "onDestroy", ">> HIT <<")
        // Set so a later location failure in stopServiceOnError doesn't call stopSelf on a service
        // that is already destroyed.
        _stateFlow.update { readOnlyState.value.copy(isServiceAlreadyStopped = true) }
    }

    override fun onStartCommand(intent: Intent?, flag: Int, startId: Int): Int {
        super.onStartCommand(intent, flag, startId)
        // Built on every start command; creating a channel whose id already exists doesn't add a
        // second channel.
        val shareChannel = NotificationChannel(
            "location_share_notification", getString(R.string.notification_share_location_title),
            NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.setShowBadge(false)
        }
        val notificationIntent = Intent(
            this@SatelliteShareForegroundService,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Tapping the notification brings MainActivity forward without stacking a new copy on top
        // of itself; FLAG_IMMUTABLE keeps the intent from being changed by the notification
        // system.
        val pendingIntent = PendingIntent.getActivity(
            this@SatelliteShareForegroundService, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager!!.createNotificationChannel(shareChannel)

        val notification: Notification = Notification.Builder(
            this, "location_share_notification"
        ).setOngoing(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.notification_share_location_title))
            .setContentText(getString(R.string.notification_share_location_description))
            .setSmallIcon(R.drawable.ic_map_shared_icon)
            .build()
        // The string resource id serves as the notification id, which startForeground requires to
        // be nonzero; the location type must match the service's declared foreground type.
        startForeground(
            R.string.notification_share_location_title,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )

        lifecycleScope.launch(Dispatchers.IO) {
            notificationHelper.startSelfMonitoring(this@SatelliteShareForegroundService)
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY
    }

    /**
     * The user list is gathered while this call is built, so the request waits for the share data
     * snapshot and every display-name lookup.
     */
    private suspend fun requestSatelliteShare(location: Geolocation) =
        satelliteRepository.startLocationShare(
            "satellite",
            SatelliteRequestModel(
                location.latitude,
                location.longitude,
                getCurrentDeviceIdUseCase.getDeviceId(),
                collectShareUserInfo()
            )
        )

    private fun stopServiceOnError(exception: Throwable) {
        Logger.logError("SatelliteShareForegroundService", "stopSelfWithException", exception.message.toString())
        // The failure flag is set before the stop, so observers see it even though the service
        // then stops.
        _stateFlow.update { readOnlyState.value.copy(isSatelliteRequestFailed = true) }
        if (!readOnlyState.value.isServiceAlreadyStopped) {
            stopSelf()
        }
    }

    /** Ends the share by satellite at the user's request (the share screen's stop button): the service stops. */
    fun handleDisconnection() {
        Logger.logInfo("SatelliteShareForegroundService", "handleDisconnection", ">> HIT <<")
        stopSelf()
    }

    // Users this account shares its location with and who accepted the share
    private suspend fun collectShareUserInfo(): List<SatelliteRequestModel.SatelliteRequestUserInfo> =
        shareRepository.getAllShareDataFlow()
            .first()
            .filter { shareData ->
                var isMyShare: Boolean
                // The account info is rebuilt for every share entry, and only entries sent from
                // this account's userId are kept.
                accountManager.buildAccountInfo()
                    .run {
                        isMyShare = shareData.fromUserId == this.userId
                    }
                // For example, an entry from this account with accepted 0 is dropped, and one with
                // accepted 1 is kept.
                return@filter isMyShare && shareData.accepted == 1
            }
            .map { shareData ->
                SatelliteRequestModel.SatelliteRequestUserInfo(
                    shareData.toUserId,
                    resolveDisplayName(shareData.toUserId)
                )
            }

    private suspend fun resolveDisplayName(contactId: String): String {
        // Suspends until fetchPeople resumes the continuation, or uses its direct return value; a
        // null person or name gives an empty name.
        return (suspendCoroutineUninterceptedOrReturn<Any?> { cont -> getContactInfoUseCase.fetchPeople(contactId, cont, false) } as PeopleModel?)?.displayName ?: ""
    }
}
