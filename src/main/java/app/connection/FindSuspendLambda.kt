/*
 * Bundles twenty-nine suspend bodies into one callable class and picks one with an integer kind,
 * so one type can stand in for many coroutine blocks across database, settings, location, ranging,
 * LiveData, consent and fragment code. The caller fixes kind, receiver and captured at
 * construction. Invoke then casts those fields and its argument to the types the chosen branch
 * expects, so a mismatched combination fails with a cast exception only when the block runs. The
 * branches share no state with each other; each one reads or writes only the objects passed in.
 * The file-level suppression lets branches reach members such as LiveDataScopeImpl and its target,
 * whose visibility would otherwise block access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.connection

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.LiveDataScopeImpl
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.consent.ConsentContentType
import app.coordinate.LatLng2
import app.devicemanager.DeviceIcon
import app.devicemanager.FindDevice
import app.devicedetail2.DeviceManagerImpl
import app.device.ui.OfflineFindUiData
import app.geo.toFindGeolocation
import app.icon.DeviceIconHelper
import app.lifecycle.LiveDataBlockRunner
import app.location.AppSettings
import app.data.prefs.NotifyTime
import app.log.LoggerBase
import app.notifytime.NotifyTimeViewModel
import app.privacy.PrivacyMasker
import app.ranging.EnableUwbCallback
import app.find.uwb.McfRangingClient
import app.find.ui.RepDeviceViewModel
import app.repdevicestate.OtherRepDevice
import app.repdevicestate.SameRepDevice
import app.ui.satellite.SatelliteShareLocationViewModel
import app.sdkcall.fetchDevices
import app.sdklog.SdkLogger
import app.find.settings.SettingsViewModel
import app.push.SmpMessageHandler
import app.status.DataError
import app.status.DataSuccess
import com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver
import app.trace.runTraced
import app.usersetting.ConsentStatus
import app.pathfinder.UwbConnector
import app.find.home.WelcomeViewModel
import com.samsung.android.app.find.core.model.type.OptInType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.usecase.settings.UserAgeType
import com.samsung.android.app.find.weltatro.WeltaTroReceiver
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment
import com.samsung.android.mcf.McfSubscriber
import com.samsung.android.sdk.find.internal.entity.StDevice
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspend block that runs one of several coroutine bodies, picked by [kind].
 * [receiver] and [captured] hold the values the chosen body works on; [invoke]'s
 * argument is the block's own parameter.
 */
class FindSuspendLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val captured: Any?,
) : suspend (Any?) -> Any? {
    /**
     * Kinds 0 to 28 each select a branch; any other value, negative ones included, falls to the
     * else branch, which treats captured as AllowDeviceFoundFragment. The branch's last expression
     * is the result, and for most branches that is Unit.
     */
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val scope = arg as CoroutineScope
            // The scope must carry a TransactionElement; without one, checkNotNull throws
            // IllegalStateException before captured runs, so the block only runs inside such a
            // context.
            checkNotNull(scope.coroutineContext[TransactionElement.Key]) {
                "Expected a TransactionElement in the CoroutineContext but none was found."
            }
            (captured as suspend () -> Any?).invoke()
        }

        1 -> {
            val onRefreshed = captured as () -> Unit
            // The finally block makes onRefreshed run even when refreshInvalidatedTables throws;
            // the exception still propagates after the callback.
            try {
                (receiver as TableInvalidationTracker).refreshInvalidatedTables()
            } finally {
                onRefreshed()
            }
            Unit
        }

        // Arg must be a NotifyTime; null or any other type fails the cast before anything is
        // emitted.
        2 -> {
            (captured as NotifyTimeViewModel)
                .notifyFlow
                .emit(arg as NotifyTime)
            Unit
        }

        3 -> {
            val viewModel = receiver as NotifyTimeViewModel
            // The value written is captured, fixed at construction, not invoke's argument.
            viewModel.settings.setNotifyTime(captured as NotifyTime)
            Unit
        }

        4 -> {
            val viewModel = captured as WelcomeViewModel
            val urlUseCase = viewModel.urlUseCase
            // Checks run in priority order: KOR first, then adult-only regions, then the account's
            // age-check flag. Example: a non-KOR, non-adult-only account with ageCheckRequired
            // true and isAdultUser false gets the CHILD URL; with ageCheckRequired false it gets
            // ADULT whatever its age.
            val url = when {
                viewModel.isCountry("KOR") -> DEFAULT_LOCATION_TERMS_URL
                viewModel.isAdultOnlyRegion() -> urlUseCase.getUrl(UserAgeType.ADULT)
                else -> {
                    val ageType = if (!viewModel.deviceInfo.getAccountInfo().ageCheckRequired) {
                        UserAgeType.ADULT
                    } else if (!viewModel.isAdultUser()) {
                        UserAgeType.CHILD
                    } else {
                        UserAgeType.ADULT
                    }
                    urlUseCase.getUrl(ageType)
                }
            }
            // The new state is copied from uiState.value rather than the lambda's parameter, with
            // url as the first copy argument. onUrlUpdated runs only after the state already holds
            // the new url.
            viewModel._uiState.update { viewModel.uiState.value.copy(url) }
            viewModel.onUrlUpdated()
            Unit
        }

        // Kinds 5 and 7 pass captured to the receiver block; the branch returns whatever that
        // block returns.
        5 -> (receiver as suspend (Any?) -> Any?).invoke(captured)
        // Element is read when invoke runs, so a value written into the ObjectRef after
        // construction is the one passed.
        6 -> (receiver as suspend (Any?) -> Any?).invoke((captured as Ref.ObjectRef<*>).element)
        7 -> (receiver as suspend (Any?) -> Any?).invoke(captured)
        // This branch resumes the continuation only with a failure; on the success path it is
        // handed to the EnableUwbCallback stored on the connector.
        8 -> {
            val continuation = captured as CancellableContinuation<Unit>
            val connector = (receiver as McfRangingClient).subscriberConnector
            connector.getSubscriber()
                .onSuccess { subscriber: McfSubscriber ->
                    connector.enableCallback = EnableUwbCallback(subscriber, continuation)
                    if (!subscriber.enableUwbAsync()) {
                        LoggerBase.e("McfRangingClientImpl", "enableUwbAsync", "enableUwbSync failed")
                        // A false return from enableUwbAsync resumes the caller with an exception
                        // instead of leaving it suspended.
                        continuation.resumeWith(Result.failure(Exception("enableUwbAsync failed")))
                    }
                }
                .onFailure { e ->
                    LoggerBase.e("McfRangingClientImpl", "enableUwbAsync", "getSubscriber failed")
                    continuation.resumeWith(Result.failure(Exception("getSubscriber failed($e)")))
                }
            Unit
        }

        9 -> {
            val viewModel = captured as RepDeviceViewModel
            // A null or blank id keeps the earlier selectedDeviceId, so the comparison below uses
            // the previous selection.
            val deviceId = arg as String?
            if (deviceId != null && !deviceId.isBlank()) {
                viewModel.selectedDeviceId = deviceId
            }
            LoggerBase.i(
                "SetRepDeviceViewModel",
                "getRepDeviceUseCase",
                PrivacyMasker.mask(viewModel.selectedDeviceId, false),
            )
            // A blank representative id never counts as a match, even if selectedDeviceId is also
            // blank; that case emits OtherRepDevice.
            if (!viewModel.getRepDeviceId().isBlank() &&
                viewModel.selectedDeviceId == viewModel.getRepDeviceId()
            ) {
                viewModel.repDeviceState.emit(SameRepDevice)
            } else {
                viewModel.repDeviceState.emit(OtherRepDevice)
            }
            Unit
        }

        10 -> {
            val manager = captured as DeviceManagerImpl
            // A DataError result is returned unchanged; only a DataSuccess result is mapped.
            when (val result = fetchDevices(manager.deviceApi)) {
                is DataError -> result
                is DataSuccess<*> -> {
                    val devices = result.data as List<StDevice>
                    // Geolocations are fetched for every device, hidden ones included, before the
                    // hidden devices are filtered out; each visible device looks up its own entry
                    // by deviceId and gets null when none exists.
                    val geolocations = manager.getGeolocations(devices)
                    DataSuccess(
                        devices.filter { !it.hidden }.map { device ->
                            val geolocation = geolocations[device.deviceId]
                            FindDevice(
                                device.deviceId,
                                device.name,
                                device.metadata.onboardedBy ?: "",
                                device.metadata.createdTime,
                                device.icon?.let {
                                    // A device without an icon gets a DeviceIcon with empty
                                    // strings and time 0L rather than null, and a missing
                                    // onboardedBy becomes an empty string.
                                    DeviceIcon(it.activatedIcon, it.inactivatedIcon, it.lastUpdateDate)
                                } ?: DeviceIcon("", "", 0L),
                                geolocation?.toFindGeolocation(),
                            )
                        },
                    )
                }
            }
        }

        11 -> {
            val collector = arg as FlowCollector<Any?>
            SdkLogger.i("DeviceManagerImpl", "observeDevices", ">> HIT <<")
            // EmitAll suspends for as long as devicesFlow keeps emitting, so this flow lasts
            // exactly as long as that one.
            collector.emitAll((captured as DeviceManagerImpl).devicesFlow)
            Unit
        }

        12 -> {
            val self = captured as SatelliteShareLocationViewModel
            val deviceId = arg as String?
            self.repDeviceId = deviceId
            // Both fields are recomputed for every incoming id, so they always reflect the latest
            // value received.
            self.isRepDevice = self.shareUseCase.repDeviceId() == deviceId
            LoggerBase.i(
                "SatelliteShareLocationViewModel",
                "init",
                "myRepDeviceId = " + PrivacyMasker.mask(self.repDeviceId, false),
            )
            Unit
        }

        13 -> {
            val viewModel = captured as SatelliteShareLocationViewModel
            (receiver as StateFlow<Any?>).collectLatest { viewModel.onSatelliteStateChanged(it) }
            Unit
        }

        14 -> {
            val runner = captured as LiveDataBlockRunner
            val scope = arg as CoroutineScope
            // The emit scope wraps the runner's LiveData in this coroutine's context. OnDone runs
            // only if block returns normally, not if it throws or is cancelled.
            val liveDataScope = LiveDataScopeImpl(runner.liveData, scope.coroutineContext)
            runner.block.invoke(liveDataScope)
            runner.onDone()
            Unit
        }

        15 -> {
            // Forwards every LiveData value to the producer until the flow is cancelled.
            val liveData = captured as LiveData<Any?>
            val producer = arg as ProducerScope<Any?>
            // Each observed value is offered to the producer without suspending; the result of
            // trySend is not checked.
            val observer = Observer<Any?> { producer.trySend(it) }
            try {
                // ObserveForever must be called on the main thread, hence the context switch;
                // awaitCancellation then keeps the observer attached until the producer is
                // cancelled.
                withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
                awaitCancellation()
            } finally {
                // NonCancellable lets the removal run although the coroutine is already cancelled
                // when finally executes; without it, withContext would throw at once and the
                // observer would stay registered.
                withContext(Dispatchers.Main.immediate + NonCancellable) {
                    liveData.removeObserver(observer)
                }
            }
        }

        16 -> {
            val scope = arg as LiveDataScope<Any?>
            val block = captured as Flow<Any?>
            // Values reach the LiveData in flow order, and the branch returns when the flow
            // completes.
            block.collect { scope.emit(it) }
            Unit
        }

        17 -> {
            val scope = captured as LiveDataScopeImpl<Any?>
            // Any current source is removed first, then receiver is written directly as the
            // target's value.
            scope.target.clearSource()
            scope.target.value = receiver
            Unit
        }

        18 -> {
            (captured as suspend (CoroutineScope) -> Any?).invoke(arg as CoroutineScope)
            Unit
        }

        19 -> {
            (receiver as SmpMessageHandler).safePlaceSyncUseCase.syncLbaDevices(captured as String)
            Unit
        }

        20 -> {
            val payload = receiver as Map<*, *>
            // A missing key leaves the setting untouched; only the exact string "1" allows
            // location and any other present value disallows it.
            val value = payload[OptInType.LOCATION.type] as String?
            if (value != null) {
                val out = captured as SmpMessageHandler
                out.locationRepository.setLocationAllow(value == "1")
            }
            Unit
        }

        21 -> {
            val viewModel = captured as SettingsViewModel
            // UserSettings is assigned before isReady becomes true, so anything reacting to
            // isReady sees the loaded settings. The empty lambda passed to getUserSettings does
            // nothing.
            viewModel.userSettings = viewModel.deviceInfo.getUserSettings { }
            viewModel.isReady.update { true }
            Unit
        }

        22 -> {
            (receiver as SettingsViewModel).appSettingsRepository.updateAppSettings(captured as AppSettings)
            Unit
        }

        23 -> {
            val resolver = captured as DeviceStateResolver
            val urlUseCase = resolver.urlUseCase
            val deviceInfo = resolver.deviceInfo
            var url = DEFAULT_LOCATION_TERMS_URL
            // KOR keeps the default URL; USA and CAN always get the adult URL; every other country
            // chooses by isChildAccount. Example: countryCode CAN with a child account still gets
            // ADULT.
            if (deviceInfo.getAccountInfo().countryCode != "KOR") {
                url = if (deviceInfo.getAccountInfo().countryCode == "USA" ||
                    deviceInfo.getAccountInfo().countryCode == "CAN"
                ) {
                    urlUseCase.getUrl(UserAgeType.ADULT)
                } else {
                    urlUseCase.getUrl(
                        if (resolver.childAccountChecker.isChildAccount()) UserAgeType.CHILD else UserAgeType.ADULT,
                    )
                }
            }
            // The result is stored on the resolver rather than returned, and the branch returns
            // Unit.
            resolver.useOfLocationUrl = url
            Unit
        }

        24 -> {
            (arg as FlowCollector<Any?>)
                .emitAll((captured as GeolocationResourceProviderImpl).latestGeolocations)
            Unit
        }

        25 -> {
            val provider = receiver as GeolocationResourceProviderImpl
            val deviceIds = setOf(captured as String)
            // The update runs on the provider's own dispatcher, with true and a one-element set
            // that holds captured.
            withContext(provider.dispatcherProvider.dispatcher) {
                provider.updateGeolocations(true, deviceIds)
            }
            Unit
        }

        26 -> {
            val location = receiver as LatLng2?
            if (location != null && location.isValid()) {
                val provider = captured as GeolocationResourceProviderImpl
                // A null or invalid location yields null without any lookup, and a lookup that
                // takes longer than 10000 ms is cancelled and also yields null, so the result
                // alone does not tell the two apart.
                withTimeoutOrNull(10000L) {
                    runTraced("resolveAddress", "addressResolver.resolveAddress") {
                        provider.addressResolver.resolveAddress(location)
                    }
                }
            } else {
                null
            }
        }

        27 -> {
            val connector = receiver as UwbConnector
            // The outcome is only logged; a failure is not rethrown, so the caller always gets
            // Unit.
            connector.rangingClient.activate(captured as FindingDeviceModel, connector.rangingListener)
                .onSuccess { LoggerBase.d("ConnectUwb", "connect", "mcfRangingClient.activate success") }
                .onFailure { LoggerBase.w("ConnectUwb", "connect", "mcfRangingClient.activate fail($it)") }
            Unit
        }

        28 -> {
            val consentReceiver = captured as WeltaTroReceiver
            val intent = receiver as Intent
            // -100 is the fallback when the intent carries no result_code extra.
            val resultCode = intent.getIntExtra("result_code", -100)
            val mandatory = intent.getBundleExtra("data")?.getBundle("mandatory")
            val applicationId = mandatory?.getString("applicationId") ?: ""
            val contentId = mandatory?.getString("contentID") ?: ""
            val uniqueKey = intent.getBundleExtra("data")?.getBundle("optional")?.getString("uniqueKey")
            // The bundle is accepted only when mandatory exists, is non-empty and has non-empty
            // applicationId and contentID values. Example: contentID present but applicationId
            // missing only writes the invalid bundle log line.
            if (mandatory != null && !mandatory.isEmpty && applicationId.length != 0 && contentId.length != 0) {
                if (ConsentContentType.isKnownContent(contentId)) {
                    // For known content a null uniqueKey becomes an empty string; for unknown
                    // content it is passed unchanged along with the result code.
                    consentReceiver.handleKnownContent(contentId, uniqueKey ?: "")
                } else {
                    consentReceiver.handleConsentResult(contentId, uniqueKey, resultCode)
                }
            } else {
                LoggerBase.i(
                    "WeltaTroReceiver",
                    "handleWeltaTroResult",
                    "invalid bundle - " + mandatory?.isEmpty + "/" + (applicationId.length == 0) + "/" + contentId,
                )
            }
            Unit
        }

        else -> {
            val fragment = captured as AllowDeviceFoundFragment
            val data = arg as OfflineFindUiData
            // The !! throws if the fragment's view binding has already been cleared.
            val binding = fragment.binding!!
            val item = binding.switchItem
            val model = data.deviceModel
            item.setImageUri(data.pkiPath)
            item.setDefaultImageUri(
                DeviceIconHelper.getDeviceIconResId(
                    model.deviceType,
                    model.subType,
                    "",
                ),
            )
            item.setTitleText(model.modelName)
            // Every status other than Off turns the switch on.
            val isOn = fragment.viewModel.useOfLocationUseCase.getUseOfLocation("", true) != ConsentStatus.Off
            // Launching on the view lifecycle scope cancels the update once the fragment's view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.updateDeviceFoundSwitch(isOn) }
            Unit
        }
    }

    private companion object {
        /**
         * Kinds 4 and 23 both use this URL for KOR accounts.
         */
        const val DEFAULT_LOCATION_TERMS_URL =
            "https://account.example/membership/etc/specialTC.do?fileName=locationinfortnc.html"
    }
}
