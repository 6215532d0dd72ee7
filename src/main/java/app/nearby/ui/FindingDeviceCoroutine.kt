package app.nearby.ui

import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.permission.WindowUtils.showLongSnackbar as showSnackbar
import app.permission.WindowUtils
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Resolves the device to locate from the intent, stores it in findingDeviceHolder, then
 * initializes the activity's view model and shows the lower sheet once a model exists.
 */
class FindingDeviceCoroutine(
    private val activity: FinderActivity,
    private val factory: String?,
    private val id: String,
    private val findingDeviceHolder: Ref.ObjectRef<FindingDeviceModel?>,
    private val dataCategory: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.logInfo("FinderActivity", "setFindingDeviceToViewModel", ">> HIT <<")
        activity.checkSupportUwbUseCase.checkUwbSupport()
        // factory selects the source: "PEOPLE" builds from a contact, null searches tag items, any
        // other value looks up a device by id.
        if (factory == "PEOPLE") {
            val userId = activity.intent.getStringExtra("search_nearby_user_id")
            if (userId == null) {
                Logger2.logInfo("FinderActivity", "setFindingDeviceIdToViewModel", "no user id for people search")
                return
            }
            // An unknown contact ends setup here, so the view model is never initialized.
            val user = activity.geContactInfo.peopleRepository.fetchUserModel(userId, false)
            if (user == null) {
                Logger2.logInfo("FinderActivity", "setFindingDeviceIdToViewModel", "no user id for people search")
                return
            }
            val findingDeviceModel = FindingDeviceModel.createPeopleFindingDevice(id, user.displayName, userId, user.imageUri)
            findingDeviceModel.fmmFindDevice?.let {
                // The person's picture, or a placeholder of their initial, becomes the icon.
                CoroutineScope(Dispatchers.IO).launch { it.icon = WindowUtils.getUserBitmap(activity, it.imagePath, it.displayName) }
            }
            findingDeviceHolder.element = findingDeviceModel
        } else if (factory == null) {
            // Tag search: pick the item with the requested device id
            val items = activity.getSpecificItemListUseCase.combineSources().firstOrNull()
            // If the item flow emits nothing, the holder keeps its previous value and setup may
            // still continue with it.
            if (items != null) {
                val item = items.firstOrNull { it.deviceId == id }
                if (item == null) {
                    Logger2.logError("FinderActivity", "setFindingDeviceToViewModel", "getSpecificItemListUseCase fail")
                    showSnackbar(
                        (activity.viewBinding.root as LinearLayout),
                        activity.getString(R.string.find_msg_something_wrong_try_again),
                        ActivityFinisher(activity, 0) as () -> Unit, 0
                    )
                    return
                }
                findingDeviceHolder.element = FindingDeviceModel.createTagFindingDevice(item.findDevice)
            }
        } else {
            val result = activity.getSpecificDeviceUseCase.runSync(id).firstOrNull()
            if (result != null) {
                // On success the holder is set before the failure check below, so a failed result
                // leaves any earlier model in place but returns early.
                result.onSuccess { model ->
                    Logger2.logDebug("FinderActivity", "getSpecificDevice", "device detail - " + model.detailModel)
                    val findingDeviceModel = FindingDeviceModel.createFmmFindingDevice(model, dataCategory)
                    findingDeviceModel.fmmFindDevice?.let {
                        // The device's downloaded picture, or its type's default icon.
                        CoroutineScope(Dispatchers.IO).launch { it.icon = WindowUtils.getDeviceBitmap(activity, it.imagePath, it.deviceType, it.deviceSubType) }
                    }
                    findingDeviceHolder.element = findingDeviceModel
                }
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    Logger2.logError("FinderActivity", "setFindingDeviceToViewModel", "getSpecificDeviceUseCase fail($exception)")
                    showSnackbar(
                        (activity.viewBinding.root as LinearLayout),
                        activity.getString(R.string.find_msg_something_wrong_try_again),
                        ActivityFinisher(activity, 1) as () -> Unit, 0
                    )
                    return
                }
            }
        }
        // Every branch that found nothing returns early or leaves the holder unchanged, so this
        // block runs only for a resolved model.
        findingDeviceHolder.element?.let { m ->
            val viewModel = activity.viewModel
            Logger2.logInfo("SearchNearbyViewModel2Impl", "init", ">> HIT <<")
            // SearchNearbyViewModel.init (through open() below) keeps the model. The decompiled
            // init also parsed an anonymous tracker event from JSON-like ids (AnonymousTrackerEvent,
            // absent from the tree; nothing reads it).
            // Empty string stands in when there is no fmm device, so both launches below receive a
            // non-null id.
            val userId = m.fmmFindDevice?.userId ?: ""
            // Only the first shared member is used; an empty share list launches nothing.
            m.fmmFindDevice?.shareModels?.getOrNull(0)?.let { sharedMember ->
                viewModel.viewModelScope.launch { viewModel.checkSharedState(sharedMember, userId) }
            }
            if (m.fmmFindDevice?.forPeople == true) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.checkChildShare(userId) }
            }
            // The sheet is swapped in only after the view model fields are set, so it reads a
            // populated findingDevice.
            // open() hands the device to the view model (SearchNearbyViewModel.init) first.
            SearchNearbyFragment.open(activity, R.id.lower_sheet, m)
        }
    }
}
