/*
 * Shows the screen for adding or editing an arrive/leave notification for one member and saves it
 * through GeofenceEditViewModel. The tab argument decides the send or request wording and the call
 * type, and a geofence argument switches the screen into editing, preselecting its notification
 * type and seeding its place. The user picks a type with the radio group and a place through the
 * place search. updateDoneButton keeps Done off until both are set and, when editing, until
 * something differs. Done builds a GeofenceModel and starts the save in the view model's scope,
 * and handleUiState then closes the screen or re-enables Done from the resulting state.
 */
package app.geofencing

import androidx.core.view.ViewCompat
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.ui.data.PlaceResult
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import app.ui.binding.PlaceListBaseBinding
import geofence.GeofenceEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharing.SharingRole
import app.hidden.listeners.RadioCheckListener
import app.log.Logger2
import util.ActivityStarter as IntentLauncher
import app.popover.PopOverUtil
import app.util.DeviceIdMasker
import androidx.databinding.DataBindingUtil
import app.permission.AccessibilityTextDelegate as ClassNameDelegate

class GeofencingAddFragment : Hilt_GeofencingAddFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the binding!! calls hold only while
     * the view exists.
     */
    var binding: PlaceListBaseBinding? = null

    val viewModel: GeofenceEditViewModel by viewModels()

    private val hasOptionsMenu = true

    /**
     * Only the value send_tab gives the send wording and CallType.SEND; any other value, or no
     * argument, gives the request path.
     */
    private val sendTabKey by lazy { arguments?.getString("extra_tab_name") ?: "" }

    /**
     * Null means a new geofence is being added; otherwise the screen edits this one and the save
     * keeps its placeId.
     */
    private val placeModel by lazy { arguments?.getParcelable<GeofenceModel>("extra_geofencing") }

    /**
     * Registered as a property so it exists before the fragment is created, as the activity result
     * API requires; each result goes to onPlacePicked.
     */
    val placePickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { onPlacePicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logDebug("GeofencingAddFragment", "onCreate", ">> HIT <<")
        AnalyticsLogger.sendScreenView(AnalyticsScreen.NEW_ARRIVE_LEAVE_NOTIFICATION)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with attachToParent false and added to the base layout's body on the next line,
        // so the view is attached exactly once.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geofencing_add, baseBinding!!.body, false)
        baseBinding!!.body.addView(binding!!.root)
        binding!!.lifecycleOwner = viewLifecycleOwner
        val title = if ((sendTabKey as String) == "send_tab") {
            getString(R.string.notification_send_to_member, viewModel.memberName)
        } else {
            getString(R.string.notification_request_by_member, viewModel.memberName)
        }
        setToolbarTitle(title)
        var memberName = viewModel.memberName
        // The raw name goes into the title above; only the description texts fall back to the
        // unknown-contact string when the name is blank.
        if (memberName.isBlank()) {
            memberName = getString(R.string.contact_unknown)
        }
        val allTypeText = getString(R.string.notification_type_all)
        val description = if ((sendTabKey as String) == "send_tab") {
            getString(R.string.arrive_leave_data_notification_description_send, memberName, memberName)
        } else {
            getString(R.string.arrive_leave_data_notification_description_request, memberName)
        }
        val automotiveText = getString(R.string.notification_automotive, memberName, allTypeText)
        // the description is only shown when a new geofence is created
        val topDescription = if ((placeModel as GeofenceModel?) == null) "$description $automotiveText" else ""
        binding!!.titleText.text = topDescription
        binding!!.titleText.visibility = if (!topDescription.isBlank()) View.VISIBLE else View.GONE
        // Done stays off until updateDoneButton finds both a checked type and a place.
        setDoneEnabled(false)
        setDummyView(binding!!.headerView)
        binding!!.radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 1))
        Logger2.logDebug("GeofencingAddFragment", "initPlaceList", ">> HIT <<")
        val placeAddItem = binding!!.headerItem
        // Screen readers read the label text and announce the container as a button.
        placeAddItem.container.contentDescription = placeAddItem.label.text
        ViewCompat.setAccessibilityDelegate(placeAddItem.container, ClassNameDelegate("android.widget.Button", 0))
        placeAddItem.container.setOnClickListener { openPlaceSearch() }
        binding!!.placeAddItem.mContainer.setOnClickListener { openPlaceSearch() }
        val addViewModel = viewModel
        // The flag lives in the view model, which outlives the view, so resolveAddress is launched
        // once even when the view is rebuilt.
        if (!addViewModel.isUpdating) {
            addViewModel.isUpdating = true
            addViewModel.viewModelScope.launch(Dispatchers.IO) { addViewModel.resolveAddress() }
        }
        // Mode 2 restarts the collectors each time the view reaches STARTED and cancels them when
        // it stops; the view lifecycle also ends them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = GeofencingCollectorLambda(this, 2))
        val model = placeModel as GeofenceModel?
        if (model != null) {
            val radioButtonId = when (model.notiType) {
                NotificationType.ENTER -> R.id.radio_button_enter
                NotificationType.EXIT -> R.id.radio_button_exit
                NotificationType.ALL -> R.id.radio_button_all
            }
            binding!!.radioGroup.check(radioButtonId)
            // A place already in the view model, for example one picked before the view was
            // rebuilt, is not overwritten by the stored one.
            if (viewModel.place.value == null) {
                viewModel.setPlace(
                    PlaceResult(model.placeName, model.lat, model.lng, model.radius, "", model.ssid, model.bssids)
                )
            }
        }
    }

    override fun showsDoneButton(): Boolean {
        return hasOptionsMenu
    }

    override fun onDoneClicked() {
        val systemService = requireContext().getSystemService("connectivity")
        // A null active network means no connection: nothing is saved, and the no-network dialog
        // activity starts instead.
        if ((systemService as ConnectivityManager).activeNetwork != null) {
            val callType = if ((sendTabKey as String) == "send_tab") CallType.SEND else CallType.REQUEST
            val checkedRadioButtonId = binding!!.radioGroup.checkedRadioButtonId
            // No checked button falls through to ALL.
            val notificationType = when (checkedRadioButtonId) {
                R.id.radio_button_enter -> NotificationType.ENTER
                R.id.radio_button_exit -> NotificationType.EXIT
                else -> NotificationType.ALL
            }
            val addViewModel = viewModel
            val model = placeModel as GeofenceModel?
            val maskedPlaceId = DeviceIdMasker.mask(model?.placeId, false)
            Logger2.logDebug("GeofencingAddViewModel", "addGeofencing", "callType - $callType, placeId - $maskedPlaceId")
            val place = addViewModel.place.value
            // Without a chosen place, Done saves nothing and returns.
            if (place != null) {
                val placeId = model?.placeId
                val memberId = addViewModel.memberId
                val accountIdProvider = addViewModel.getAccountId
                // The signed-in account and the member swap roles: for SEND the account is
                // fromUserId and the member is toUserId, while for REQUEST the member sends and
                // the account receives.
                val senderId = if (callType == CallType.SEND) accountIdProvider.getAccountId() else memberId
                val receiverId = if (callType != CallType.SEND) accountIdProvider.getAccountId() else memberId
                val geofence = GeofenceModel(
                    callType = callType,
                    notiType = notificationType,
                    fromUserId = senderId,
                    toUserId = receiverId,
                    placeName = place.name ?: "",
                    lat = place.latitude,
                    lng = place.longitude,
                    radius = place.radius,
                    ssid = place.ssid ?: "",
                    bssids = place.bssids ?: emptyList(),
                )
                // an edited geofence keeps its id
                val geofenceModel = placeId?.let { geofence.copy(placeId = it) } ?: geofence
                // The two branches differ only in the SharingRole. The save runs on the IO
                // dispatcher in the view model's scope, so it continues after this method returns,
                // and its outcome arrives through uiState.
                when (callType) {
                    CallType.SEND -> {
                        addViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = { addViewModel.save(geofenceModel, SharingRole.SEND) }
                        )
                        return
                    }
                    else -> {
                        addViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = { addViewModel.save(geofenceModel, SharingRole.REQUEST) }
                        )
                    }
                }
            }
            return
        }
        val context = requireContext()
        val intent = Intent(context, NoNetworkDialog::class.java)
        IntentLauncher.start(context, intent, intent)
    }

    /**
     * Builds an implicit place search intent limited to this app's package, always in picker mode.
     * It carries the current result, if any, so the search can start from it. The pop-over options
     * go under the key that StartActivityForResult reads as launch options.
     */
    fun createPlaceSearchIntent(activity: androidx.appcompat.app.AppCompatActivity, result: PlaceResult?): Intent {
        val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH")
        intent.setPackage(activity.packageName)
        val bundle = if (result != null) {
            bundleOf("place_picker_mode" to true, "place_data" to result)
        } else {
            bundleOf("place_picker_mode" to true)
        }
        intent.putExtra("extra_depth_in_place_search", bundle)
        intent.putExtra(
            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
            PopOverUtil.createActivityOptions(requireContext(), true)
        )
        return intent
    }

    /**
     * The save's state (GeofencingCollectorLambda mode 1): a saved notification closes the screen, a
     * refused one leaves it open with Done enabled again, and Done waits while the save runs.
     */
    fun handleUiState(state: app.device.ui.UiState?) {
        when (state) {
            is SuccessState -> parentFragmentManager.popBackStack()
            is GeofenceErrorState -> updateDoneButton()
            app.geofencing.LoadingState -> setDoneEnabled(false)
            else -> {}
        }
    }

    /**
     * Done is enabled only with a checked type (an id above 0, since none checked gives -1), a
     * place, and, for an edit, a change. For example, an ENTER geofence still set to ENTER at the
     * same place keeps Done off, while switching it to EXIT turns Done on.
     */
    fun updateDoneButton() {
        val model = placeModel as GeofenceModel?
        // an edited geofence counts as unchanged while its type and place still match
        val unchanged = if (model != null) {
            val checkedRadioButtonId = binding!!.radioGroup.checkedRadioButtonId
            val notificationType = when (checkedRadioButtonId) {
                R.id.radio_button_enter -> NotificationType.ENTER
                R.id.radio_button_exit -> NotificationType.EXIT
                else -> NotificationType.ALL
            }
            if (model.notiType == notificationType) {
                val place = viewModel.place.value
                if (place != null) {
                    // The stored model has no address, so the current place's own address is put
                    // in, which leaves the address out of the comparison.
                    place == PlaceResult(
                        model.placeName, model.lat, model.lng, model.radius, place.address, model.ssid, model.bssids
                    )
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        setDoneEnabled(
            !(binding!!.radioGroup.checkedRadioButtonId <= 0 || viewModel.place.value == null || unchanged)
        )
    }
}
