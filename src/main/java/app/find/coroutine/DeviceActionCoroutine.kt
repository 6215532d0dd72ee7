/*
 * Dispatches a screen-level action by an integer selector: each branch casts the shared target to
 * the one type that branch expects, then either returns a value directly or starts follow-up work
 * in a fragment's lifecycle scope or a view model's scope. Branch 0 fetches visible tag ids
 * through the SDK and caches them on the provider, and branch 2 reads a profile name. The
 * remaining branches gate their work on network availability, a confirmation step or an exclusion
 * flag. Selector and target must match, since a mismatched pair fails the cast with
 * ClassCastException. Branches that launch work return Unit without waiting for it.
 */
package app.find.coroutine

import actions.ToggleJob
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult
import connection.ConnectionFragment
import connection.StateUpdateJob
import connection.ViewModelJob
import app.fragment.ChildActionDialogFragment
import dialog.RemoveDeviceDialogFragment
import flows.ChainedFlow
import app.find.items.WrappedFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.ActivityStarter
import log.Logger2
import logging.SimpleLogger
import masking.LogMask
import network.NetworkFragment
import network.NetworkTask
import profile.ProfileNameProvider
import remote.RemoteFragment
import removal.RemovalInProgress
import repository.CollectJob
import repository.ProfileRepository
import request.RemoveRequestJob
import screen.ScreenFragment
import sdk.SdkCall
import sharing.SharingFragment
import sharing.SharingJob
import status.ResultCode
import tag.VisibleTagProvider

/**
 * Runs one of several screen actions, chosen by [block], against [target].
 * The completion parameter only keeps the constructor shape that callers use.
 */
class DeviceActionCoroutine(
    private val target: Any?,
    completion: Continuation<*>?,
    private val block: Int
) : suspend () -> Any? {

    /**
     * The unchecked cast is the List<String> cast of the SDK result in branch 0; element types are
     * not verified at that point.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (block) {
            0 -> {
                val provider: VisibleTagProvider = target as VisibleTagProvider
                val sdk = provider.tagManager.sdk
                // An ERROR result with an empty list is passed as the default, so when that
                // default comes back the success check fails and a failed Result is produced.
                val smartTagResult: SmartTagResult<*> = sdk.callOrDefault(
                    SmartTagResult(ResultCode.ERROR, emptyList<String>(), null),
                    SdkCall(sdk, 0)
                ) as SmartTagResult<*>
                if (smartTagResult.isSuccessful) {
                    val resultList = smartTagResult.result as List<String>
                    val resultListSize = resultList.size
                    // Only the first ten ids are logged, each one masked.
                    val ids = resultList.take(10).map { LogMask.mask(it) }
                    // The logged count is the full list size, so with 25 ids the message shows 25
                    // but lists only ten masked values.
                    Logger2.d("VisibleTagProvider", "getIds", "ids ($resultListSize) = $ids")
                    // Converting to a Set drops duplicate ids before they are cached in visibleIds
                    // and returned, while the log above still counts duplicates.
                    val smartTagDeviceIds: Set<String> = resultList.toSet()
                    provider.visibleIds.set(smartTagDeviceIds)
                    return Result.success(smartTagDeviceIds)
                }
                // On failure visibleIds is left unchanged, and the SDK result code is carried only
                // in the exception message.
                return Result.failure<Set<String>>(
                    Exception("getSmartTagDeviceIds returns resultCode=${smartTagResult.resultCode}")
                )
            }
            1 -> {
                (target as ScreenFragment).proceed()
                return Unit
            }
            2 -> {
                val provider: ProfileNameProvider = target as ProfileNameProvider
                return (provider.getProfileNameUseCase.repository as ProfileRepository).getProfileName()
            }
            3 -> {
                val fragment: NetworkFragment = target as NetworkFragment
                val systemService: Any =
                    fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                // A null activeNetwork means there is no default network, so the no-network dialog
                // activity is started instead of the task.
                if ((systemService as ConnectivityManager).activeNetwork != null) {
                    fragment.lifecycleScope.launch(block = NetworkTask(fragment, null, 2))
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.start(context, intent, intent)
                }
                return Unit
            }
            4 -> {
                val fragment: ConnectionFragment = target as ConnectionFragment
                val systemService: Any =
                    fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                if ((systemService as ConnectivityManager).activeNetwork != null) {
                    val viewModel = fragment.requireViewModel()
                    // The job runs on Dispatchers.IO in the view model's scope, so it is not tied
                    // to the fragment's lifecycle and is cancelled only with the view model.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ViewModelJob(viewModel, null, 2)
                    )
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.start(context, intent, intent)
                }
                return Unit
            }
            5 -> {
                val fragment: SharingFragment = target as SharingFragment
                // Unlike branches 3 and 4, this work starts without a connectivity check.
                fragment.lifecycleScope.launch(block = SharingJob(fragment, null, 2))
                return Unit
            }
            6 -> {
                val fragment: RemoteFragment = target as RemoteFragment
                // Loading is shown before the job is launched, and this branch never clears it.
                fragment.setLoading(true)
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ViewModelJob(viewModel, null, 18)
                )
                return Unit
            }
            7 -> {
                val fragment: ChildActionDialogFragment = target as ChildActionDialogFragment
                // Confirmation is requested only when the setting is enabled and isConfirmed is
                // false or null. Otherwise the toggle job launches on IO with true as its
                // argument.
                if (fragment.requireViewModel().settings.isEnabled() && fragment.isConfirmed != true) {
                    fragment.requestConfirmation()
                } else {
                    val childFamilyViewModel = fragment.requireViewModel()
                    childFamilyViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ToggleJob(childFamilyViewModel, true, null, 13)
                    )
                }
                return Unit
            }
            else -> {
                val fragment: RemoveDeviceDialogFragment = target as RemoveDeviceDialogFragment
                val excluded: Boolean = fragment.excluded
                // When excluded, the device is removed in-app; otherwise the account's device list
                // screen is opened.
                if (excluded) {
                    val removeDeviceViewModel = fragment.viewModel
                    // The UI state switches to RemovalInProgress before the request flow is built,
                    // so the screen shows progress before collection starts.
                    removeDeviceViewModel.uiState.update { RemovalInProgress }
                    val removeDeviceCase = removeDeviceViewModel.removeDeviceUseCase
                    val value: String =
                        removeDeviceViewModel.savedStateHandle.get<String>("device_id") ?: ""
                    // flowOn places the wrapped removal request on the use case's dispatcher
                    // rather than the scope used for collection.
                    val flow = WrappedFlow(
                        RemoveRequestJob(
                            removeDeviceCase,
                            value,
                            null,
                            9
                        )
                    ).flowOn(removeDeviceCase.dispatcher)
                    val stateFlow = ChainedFlow(flow, StateUpdateJob(removeDeviceViewModel, null, 25), 2)
                    removeDeviceViewModel.viewModelScope.launch(block = CollectJob(stateFlow, null, 21))
                } else {
                    val intent = Intent(
                        "com.samsung.android.samsungaccount.action.OPEN_DEVICE_MAIN_LIST"
                    )
                        .putExtra("client_id", "YOUR_CLIENT_ID")
                    // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of
                    // the target activity in the task, so that instance is brought to the front.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // resolveActivity returns null when no installed app handles the action. In
                    // that case only an error is logged, and the branch does nothing else.
                    if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                        fragment.accountLauncher.launch(intent)
                    } else {
                        SimpleLogger.e(
                            "RemoveDeviceDialogFragment",
                            "settings button clicked",
                            "Fail to start samsung account activity"
                        )
                    }
                }
                return Unit
            }
        }
    }
}
