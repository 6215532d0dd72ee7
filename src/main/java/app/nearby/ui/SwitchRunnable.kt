/*
 * Runs one of nineteen bodies, ids 0 to 17 plus a default, chosen by switchId against two untyped
 * values. Receiver and sign are cast to whatever the chosen branch needs, so a mismatched pair
 * fails with ClassCastException only when invoke runs. The secondary constructors fix the id and
 * drop their extra parameters: the entry/fragment form gives 3, the pop-up-to form gives 2, and
 * the dispatcher-factory form gives 9. Branch 14 schedules a new instance with id 15 on the
 * connection's settings queue and hands it the merged Settings through a shared Ref. Any id
 * outside 0 to 17 falls into the content-observer branch.
 */
package app.nearby.ui

import account.AccountCallback
import account.AccountRepository
import accountui.AccountViewModel
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import auth.AccessTokenResult
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.ui.data.SearchAddress
import com.samsung.android.app.find.ui.widget.SwitchItem
import common.IndexedCallback
import app.find.repository.WeltaTroRepositoryImpl
import databinding.SwitchLayoutBinding
import dialog.DialogResult
import image.DeviceImageLoader
import items.ConnectionReader
import items.ItemsFragment
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy
import log.Logger
import app.obtazo.ui.MainFragment
import model.PeopleItem
import observer.ConsentObserver
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import app.find.coroutine3.PeopleFragment
import transition.ActivityTransitions
import util.Masker
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

// Callback whose behaviour is selected by switchId.
@Suppress("UNCHECKED_CAST")
@OptIn(InternalCoroutinesApi::class, ExperimentalSerializationApi::class)
class SwitchRunnable : () -> Any {
    /**
     * Ids 0 to 17 each have their own branch; any other value, including negatives, runs the else
     * branch.
     */
    val switchId: Int
    /**
     * The second value, whose expected type depends on switchId, for example a NavBackStackEntry
     * for 2 or a Fragment for 3.
     */
    val sign: Any?
    val receiver: Any?

    constructor(switchId: Int, receiver: Any?, sign: Any?) {
        // Values are stored without checks; wrong types only surface as cast failures inside
        // invoke.
        this.switchId = switchId
        this.receiver = receiver
        this.sign = sign
    }

    /**
     * entry and navigator are not stored; only the navigator state and the fragment reach branch
     * 3.
     */
    constructor(
        entry: NavBackStackEntry,
        state: NavigatorState,
        navigator: FragmentNavigator,
        fragment: Fragment,
    ) : this(3, state, fragment)

    /**
     * saveState is not stored; branch 2 only trims the back stack in front of popUpTo.
     */
    constructor(state: NavigatorState, popUpTo: NavBackStackEntry, saveState: Boolean) : this(2, state, popUpTo)

    /**
     * testFactory is discarded; branch 9 asks factory to create a dispatcher from otherFactories.
     */
    constructor(
        factory: MainDispatcherFactory,
        otherFactories: ArrayList<MainDispatcherFactory>,
        testFactory: TestMainDispatcherFactory,
    ) : this(9, factory, otherFactories)

    /**
     * Branches 8 to 12 return their own result (string, dispatcher, descriptor, map, binding). All
     * others fall through to Unit, so callers needing a value must use those ids.
     */
    override fun invoke(): Any {
        when (this.switchId) {
            0 -> {
                // Fallback after an image load failure: the container is emptied and a default
                // image is set from the device type and the tag's model info, which is passed as
                // null when tagFindDevice is null.
                val instance = this.receiver as SearchNearbyBleFinderView
                val deviceModel = this.sign as FindingDeviceModel
                Logger.error(
                    "SearchNearbyBleFinderView", "updateDeviceInfo", "Failed to load image from url."
                )
                (instance.binding.deviceInfo.deviceImageContainer as FrameLayout).removeAllViews()

                val frameLayout = instance.binding.deviceInfo.deviceImageContainer as FrameLayout
                val deviceType = deviceModel.deviceType
                val tagModel = deviceModel.tagFindDevice
                DeviceImageLoader.setDefaultImage(frameLayout, deviceType, tagModel?.modelInfo)
            }

            1 -> {
                // Same steps as branch 0, for the UWB view, whose container is used without a
                // cast.
                val instance = this.receiver as SearchNearbyUwbFinderView
                val deviceModel = this.sign as FindingDeviceModel
                Logger.error(
                    "SearchNearbyUwbFinderView",
                    "updateDeviceInfo",
                    "Failed to load image from url."
                )
                instance.binding.deviceInfo.deviceImageContainer.removeAllViews()

                val frameLayout = instance.binding.deviceInfo.deviceImageContainer
                val deviceType = deviceModel.deviceType
                val tagModel = deviceModel.tagFindDevice
                DeviceImageLoader.setDefaultImage(frameLayout, deviceType, tagModel?.modelInfo)
            }

            2 -> {
                val receiver = this.receiver as NavigatorState
                val entry = this.sign as NavBackStackEntry
                // Reading and writing _backStack under backStackLock makes the trim atomic against
                // other back-stack updates. For example, with [A, B, C] and entry B the stack
                // becomes [A]; if the entry is absent, the whole list is kept.
                synchronized(receiver.backStackLock) {
                    val state = receiver._backStack
                    val list = state.value

                    state.value = list.takeWhile { it != entry }
                }
            }

            3 -> {
                val receiver = this.receiver as NavigatorState
                val fragment = this.sign as Fragment

                // Every entry in transitionsInProgress is marked complete, whichever fragment it
                // belongs to; the fragment only appears in the verbose log line.
                for (entry in receiver.transitionsInProgress.value) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"
                        )
                    }
                    receiver.markTransitionComplete(entry)
                }
            }

            4 -> {
                // A null callback makes this branch do nothing; otherwise the callback receives
                // the model's deviceId.
                val receiver = this.receiver as ((String) -> Unit)?
                val model = this.sign as ItemUiModel

                receiver?.invoke(model.deviceId)
            }

            5 -> {
                val fragment = this.receiver as ItemsFragment
                val list = this.sign as List<ItemUiModel>

                // Proceeds only when an onboarding device id is set and appears in the new list.
                // Otherwise any onboarding dialog is dismissed and cleared. For example, with id
                // "x" and a list lacking "x", the dialog goes away.
                val shouldProceed = fragment.onboardingDeviceId != null && list.any { model ->
                    model.deviceId == fragment.onboardingDeviceId
                }
                if (shouldProceed) {
                    Logger.info("ItemsFragment", "applyViewModel.itemList", "scrollTo onboarding device")

                    val deviceId = fragment.onboardingDeviceId
                    if (deviceId != null) {
                        val adapter = fragment.adapter
                        // The scroll target is looked up in adapter.currentList, not in the list
                        // just delivered. The id is cleared even when no match is found, so the
                        // scroll is attempted at most once.
                        val model = adapter.currentList.find { it.deviceId == deviceId }
                        if (model != null) {
                            adapter.scrollToItem(model)
                        }
                        fragment.onboardingDeviceId = null
                    }
                } else {
                    val onBoardingDialog = fragment.onboardingDialog
                    onBoardingDialog?.dismiss()
                    fragment.onboardingDialog = null
                }
            }

            6 -> {
                val viewController = this.receiver as PeopleFragment
                val list = this.sign as List<PeopleItem>

                // Items waiting for a share to be received are dropped first; both the target
                // lookup and updatePeopleList use this filtered list.
                val filteredList = list.filter {
                    it.listType != PeopleListType.RECEIVE_SHARE_WAITING
                }

                val checkSenderId = viewController.senderId

                // senderId wins; fallbackSenderId is used only when senderId is blank.
                val targetSenderId = if (checkSenderId.isBlank()) {
                    viewController.fallbackSenderId
                } else {
                    checkSenderId
                }

                val targetPeopleModel =
                    filteredList.find { it.id == targetSenderId }

                // Nothing in this block runs unless a non-blank target id matches an item in the
                // filtered list.
                if (!targetSenderId.isBlank() && targetPeopleModel != null) {
                    val adapter = viewController.adapter

                    // The dialog appears when the target is in the data but not in the adapter. It
                    // is launched in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed first.
                    if (!adapter.hasItem(targetPeopleModel)) {
                        viewController.viewLifecycleOwner.lifecycleScope.launch {
                            viewController.showDisconnectedDeviceDialog(targetSenderId, false)
                        }
                    }

                    val intent = viewController.requireActivity().intent
                    // The extra is removed after the first handling, so a later list delivery does
                    // not request the location again; it is removed even when no matching item can
                    // request location.
                    if (intent.getBooleanExtra("extra_request_location", false)) {
                        val expandedItem = filteredList.find {
                            it.id == targetSenderId && it.canRequestLocation()
                        }
                        if (expandedItem != null) {
                            viewController.peopleViewModel.requestLocation(expandedItem, false)
                        }
                        intent.removeExtra("extra_request_location")
                    }

                    // Clearing both ids means this target handling runs once per request.
                    viewController.senderId = ""
                    viewController.fallbackSenderId = ""
                }


                // Runs on every delivery, whether or not a target was found.
                viewController.mainViewModel.updatePeopleList(
                    filteredList,
                    onUpdated = IndexedCallback(9)
                )
            }

            7 -> {
                val receiver = this.receiver as DialogResult
                val tokens = this.sign as AccountCallback

                // handled is set before onComplete, so anything reached from the callback already
                // sees the result as handled.
                receiver.handled = true
                tokens.onComplete()
            }

            8 -> {
                val receiver = this.receiver as AccessTokenResult
                val sign = this.sign as AccountViewModel

                // Token and error code pass through Masker before use, producing "accessToken :
                // <masked>, errorCode : <masked>, signInState : <state>"; the repository must be
                // an AccountRepository or the cast fails.
                val accessToken = Masker.mask(receiver.accessToken, false)
                val errorCode = Masker.mask(receiver.errorCode, false)

                val state = (sign.repository as AccountRepository).getSignInState()

                return StringBuilder()
                    .append("accessToken : ").append(accessToken)
                    .append(", errorCode : ").append(errorCode)
                    .append(", signInState : ").append(state)
                    .toString()
            }

            9 -> {
                val receiver = this.receiver as MainDispatcherFactory
                val list = this.sign as ArrayList<MainDispatcherFactory>
                // A failure inside createDispatcher is rethrown as IllegalStateException with the
                // original as cause.
                val mainDispatcher = try {
                    receiver.createDispatcher(list)
                } catch (e: Throwable) {
                    throw IllegalStateException(
                        "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher " +
                                "was unset. Please make sure that Dispatchers.setMain() is called before accessing " +
                                "Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                        e
                    )
                }
                if (!mainDispatcher.isMissing()) {
                    return mainDispatcher
                }
                // Dispatching to the missing dispatcher surfaces the underlying failure as the cause.
                throw IllegalStateException(
                    "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher " +
                            "was unset. Please make sure that Dispatchers.setMain() is called before accessing " +
                            "Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                    runCatching {
                        // If the dispatch does not throw, runCatching yields null and the
                        // exception has no cause.
                        mainDispatcher.dispatch(mainDispatcher, Runnable { })
                    }.exceptionOrNull()
                )
            }

            10 -> {
                val parameter = this.receiver as EnumSerializer<*>
                val displayName = this.sign as String

                // The descriptor takes displayName as its serial name and one non-optional element
                // per enum constant, named by the constant's name in declaration order; an enum
                // with A and B gives two elements.
                val parameters = parameter.values
                val itemId = EnumDescriptor(displayName, parameters.size)

                for (param in parameters) {
                    itemId.addElement(param.name, false)
                }
                return itemId
            }

            11 -> {
                val receiver = this.receiver as SerialDescriptor
                val sign = this.sign as Json

                // Maps each alternative name to the index of the element that declares it, in
                // insertion order.
                val enumEntrySerialNames = LinkedHashMap<String, Int>()
                receiver.namingStrategy(sign)
                val n = receiver.elementsCount
                for (i in 0 until n) {
                    val annotations = receiver.getElementAnnotations(i)
                    // singleOrNull yields null when an element has no JsonNames annotation or more
                    // than one, and such elements are skipped.
                    val stringArraySuggested = annotations.filterIsInstance<JsonNames>().singleOrNull()
                    val enumValues = stringArraySuggested?.names ?: continue
                    for (suggestedSerialName in enumValues) {
                        val kind = if (receiver.kind == SerialKind.ENUM) "enum value" else "property"
                        // A name already present throws, even when repeated within the same
                        // element, because the check comes before the put. For example, element 0
                        // and element 2 both listing "a" throws, naming both elements and using
                        // "enum value" for ENUM kinds and "property" otherwise.
                        if (enumEntrySerialNames.containsKey(suggestedSerialName)) {
                            throw SerializationException(
                                "The suggested name '" + suggestedSerialName + "' for " + kind + " " + receiver.getElementName(
                                    i
                                ) + " is already one of the names for " + kind + " " + receiver.getElementName(
                                    enumEntrySerialNames.getValue(suggestedSerialName)
                                ) + " in " + receiver
                            )
                        }
                        enumEntrySerialNames.put(suggestedSerialName, i)
                    }
                }
                // An empty result is returned as emptyMap rather than the empty LinkedHashMap.
                return if (enumEntrySerialNames.isEmpty()) emptyMap<String, Int>() else enumEntrySerialNames
            }

            12 -> {
                val receiver = this.receiver as Context
                val switchItem = this.sign as SwitchItem

                // The inflater comes from the "layout_inflater" system service. The binding is
                // inflated into switchItem with attachToRoot true and then returned.
                val layoutInflaterService = receiver.getSystemService("layout_inflater")

                return SwitchLayoutBinding.inflate(
                    layoutInflaterService as LayoutInflater,
                    switchItem,
                    true
                )
            }

            13 -> {
                val receiver = this.receiver as Http2Connection
                val stream = this.sign as Http2Stream

                // Only an IOException from the listener is caught: it is logged, and the stream is
                // closed with PROTOCOL_ERROR. A second IOException from the close is swallowed,
                // and other exceptions propagate.
                try {
                    receiver.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log(
                        "Http2Connection.Listener failure for " + receiver.connectionName,
                        4,
                        e
                    )

                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }

            14 -> {
                val reader = this.receiver as ConnectionReader
                val webSocketInfo = this.sign as Settings

                // The Ref carries the merged Settings out of the locked block and into the
                // branch-15 instance queued below, so both read the same object.
                val updateDateToSend = Ref.ObjectRef<Settings>()

                val connection = reader.connection as Http2Connection

                var diff = 0L
                var targetRequests: Array<Http2Stream>? = null
                // Lock order is writer, then connection. Holding the writer lock across the state
                // update and the ack keeps other frame writes from landing between them.
                synchronized(connection.writer) {

                    synchronized(connection) {
                        val lastCheckedDate = connection.peerSettings

                        val newCachedDate = Settings()
                        // Starts from a copy of the current peer settings and overlays the
                        // received ones, so values absent from the new frame keep their old
                        // setting.
                        newCachedDate.merge(lastCheckedDate)
                        newCachedDate.merge(webSocketInfo)
                        updateDateToSend.element = newCachedDate

                        // For example, an initial window that goes from 100 to 160 gives a diff of
                        // 60, which is added to every open stream's writeBytesMaximum; a negative
                        // diff shrinks them.
                        diff = newCachedDate.initialWindowSize.toLong() - lastCheckedDate.initialWindowSize
                        // Streams are snapshotted under the connection lock only when the window
                        // changed and streams exist; they are adjusted after both locks are
                        // released.
                        if (diff != 0L && !connection.streams.isEmpty()) {
                            targetRequests = connection.streams.values.toTypedArray()
                        }

                        connection.peerSettings = updateDateToSend.element

                        // The listener is notified asynchronously through the settings queue by a
                        // branch-15 instance, not while the locks are held.
                        connection.settingsListenerQueue.execute(
                            connection.connectionName + " onSettings",
                            block = SwitchRunnable(15, connection, updateDateToSend) as () -> Unit
                        )
                    }

                    try {
                        connection.writer.applyAndAckSettings(updateDateToSend.element)
                    } catch (e: IOException) {
                        val errorInfo = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorInfo, errorInfo, e)
                    }
                }
                val streamsToNotify = targetRequests
                if (streamsToNotify != null) {
                    for (writeSocket in streamsToNotify) {
                        // Each stream is adjusted under its own lock. notifyAll runs only when the
                        // window grew, waking threads waiting on that stream for more write
                        // budget.
                        synchronized(writeSocket) {
                            writeSocket.writeBytesMaximum += diff
                            if (diff > 0L) {
                                (writeSocket as Object).notifyAll()
                            }
                        }
                    }
                }


            }

            15 -> {
                val connection = this.receiver as Http2Connection
                val settingsRef = this.sign as Ref.ObjectRef<Settings>

                // Hands the merged Settings prepared in branch 14 to the connection's listener.
                connection.listener.onSettings(connection, settingsRef.element)
            }

            16 -> {
                val fragment = this.receiver as MainFragment
                val startFmViewModel = this.sign as SafePlaceRecommendation

                Logger.debug("MainFragment", "showSPRDialog", "OK Clicked")

                // Acceptance is launched without waiting, so the place-search activity starts
                // whether or not it has finished.
                fragment.lifecycleScope.launch {
                    fragment.onSafePlaceRecommendationAccepted()
                }


                val context = fragment.requireActivity()

                // The intent is limited to the app's own package, so only this app can receive it.
                val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH")
                intent.setPackage(context.packageName)

                // The bundle carries the recommendation's hash id, a radius of 150 and a
                // SearchAddress built from its address and coordinates; it is attached under
                // "extra_depth_in_place_search".
                val data = bundleOf(
                    Pair("hash_id", startFmViewModel.hashId),
                    Pair("lba_map_title", ""),
                    Pair("lba_radius", 150),
                    Pair(
                        "lba_address", SearchAddress(
                            startFmViewModel.address,
                            startFmViewModel.latitude,
                            startFmViewModel.longitude,
                        )
                    ),
                )
                intent.putExtra("extra_depth_in_place_search", data)

                val startActivityBundle = ActivityTransitions.makeOptions(context, true)

                // The transition options may be null; the activity is then started without them.
                if (startActivityBundle == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(intent, startActivityBundle)
                }

            }

            17 -> {
                val receiver = this.receiver as MainFragment
                val result = this.sign as GalaxyStoreResultType

                // The flag is set for every result, but the activity finishes only for
                // CRITICAL_UPDATE, and not at all if the fragment has no activity.
                receiver.galaxyStoreResultReceived = true
                if (result == GalaxyStoreResultType.CRITICAL_UPDATE) {
                    receiver.activity?.finish()
                }
            }

            else -> {
                // Default branch for every id not listed above: unregisters the observer from the
                // repository context's content resolver.
                val repository = this.receiver as WeltaTroRepositoryImpl
                val sign = this.sign as ConsentObserver

                repository.context.contentResolver.unregisterContentObserver(sign)
                Logger.info("WeltaTroRepositoryImpl", "unregisterContentObserver", "unregistered")
            }
        }
        return Unit
    }
}
