package app.find.lba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.consent.ui.ConsentDialog
import app.coroutine.OnLocationToggleListener
import com.samsung.android.app.find.core.model.type.ListType
import app.obtazo.child.ShareSwitchChangeListener
import app.locationhistory.MenuActionHandler
import app.log.Logger2
import app.util.DeviceListListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentLeftBehindAlertMainBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.holder.SafePlaceAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LeftBehindAlertFragment : Fragment() {
    /**
     * Scoped to this fragment, so the view model survives view recreation while the binding is
     * rebuilt.
     */
    val viewModel: LeftBehindAlertMainViewModel by viewModels()
    private lateinit var popupHelper: ConsentDialog
    var binding by viewRecreate<FragmentLeftBehindAlertMainBinding, LeftBehindAlertFragment>()
    private lateinit var safePlaceAdapter: SafePlaceAdapter
    private var selectedPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLeftBehindAlertMainBinding.inflate(inflater)
        // Tied to the view lifecycle, so the menu provider is removed when the view is destroyed
        // and never added twice on recreation.
        requireActivity().addMenuProvider(
            MenuActionHandler(this),
            viewLifecycleOwner,
            Lifecycle.State.DESTROYED
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the alone flag so a recreated view starts from the non-alone state until a new
        // state arrives.
        viewModel.apply {
            updateUiState {
                uiState.value.copy(isAlone = false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        popupHelper = ConsentDialog(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED, so activity-based mapping never runs after the
            // view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.devices.collect { list ->
                    val newList = list?.map { device ->
                        device.toSafePlaceUiData(requireActivity())
                    }
                    // A null device list stays null through the mapping and is stored as null.
                    viewModel.data.set(newList)
                }
            }
        }

        // After a disclosure attempt the list refreshes whatever the result.
        viewModel.alertLiveData.observe(viewLifecycleOwner, DeviceListListener { location ->
            FindStringToLocation(location)?.discloseLocation(popupHelper) { isSuccess ->
                viewModel.onRefresh()
            }
        })

        binding.apply {
            lifecycleOwner = viewLifecycleOwner

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted state redraws the switch bar, and the tab type is set from the
                    // same flag, so the two stay in step.
                    viewModel.uiState.collect { state ->
                        switchBar.apply {
                            isAlone = state.isAlone

                            if (state.isAlone) {
                                this.switchBarCard.preferenceCategoryTitle.text = getString(R.string.enable_named, getString(R.string.left_behind_alert))
                                this.switchBarCard.content.text = getString(R.string.left_behind_alert_summary)
                                this.switchBarCard.dividerLayout?.visibility = GONE
                                // In the alone state the switch starts off and its layout is shown
                                // so the user can enable the alert.
                                this.setSwitch(false)
                                this.switchBarCard.switchLayout.visibility = VISIBLE
                                this@LeftBehindAlertFragment.viewModel.tabType = ListType.OWNER
                            } else {
                                this.switchBarCard.preferenceCategoryTitle.text = getString(R.string.left_behind_alert)
                                // The adapter is assigned only in the non-alone state; it is
                                // created later in this method, before the state flow first runs,
                                // because collection begins after onViewCreated returns.
                                this@LeftBehindAlertFragment.binding.recyclerView.adapter =
                                    safePlaceAdapter

                                this@LeftBehindAlertFragment.viewModel.tabType = ListType.SHARED
                                this.switchBarCard.content.text = getString(R.string.my_devices_disclose_location_message)
                                this.setSwitch(true , isShow = true)
                                this.switchBarCard.switchLayout.visibility = GONE
                            }
                            // Runs for both states, so the divider ends up visible even after the
                            // alone branch hid it.
                            this.switchBarCard.dividerLayout.visibility = VISIBLE
                        }
                    }
                }
            }

            switchBar.apply {
                setSessionDescription(getString(2131886801))

                addOnSwitchChangeListener(
                    ShareSwitchChangeListener(this) { isChecked ->
                        Logger2.logInfo("Enable button is tapped.")
                        // In a restricted country the switch change is not applied; closing the
                        // dialog returns the UI to the alone state.
                        if (viewModel.isRestrictedCountry) {
                            Logger2.logInfo("There is a restriction region.")

                            MaterialAlertDialogBuilder(requireContext()).setMessage(getString(
                                R.string.msg_restriction_is_applied,
                                getString(R.string.available_region_for_share_family_member)
                            )
                            )
                                .setPositiveButton(com.google.android.material.R.string.mtrl_chip_close_icon_content_description) { _, _ ->
                                    viewModel.updateUiState { it.copy(isAlone = true) }
                                }
                                .show()

                        } else {
                            Logger2.logInfo("Enable button is restricted.")
                            if (isChecked) {
                                // Receives the switch bar so the view model can update it while
                                // enabling and refreshing.
                                viewModel.switchOnAlertAndRefresh(this)
                            } else {
                                viewModel.switchOffAlert()
                            }
                        }
                    }
                )
            }

            titleText.text = StringBuilder().append(getString(2131886803)).append("\n").append(getString(2131886807))
            SafePlaceAdapter(SafePlaceAdapter.diffCallback).apply {
                setup()
                safePlaceAdapter = this

                // The toggle is sent only when the last network check passes; otherwise it is
                // dropped.
                onLocationItemToggleListener = OnLocationToggleListener { device, isChecked, position ->
                    if ((requireActivity() as MainActivity).checkLastNetworkStatus()) { viewLifecycleOwner.lifecycleScope.launch { refreshDevice(device, isChecked, R.string.turn_off_device_failed_msg) } }
                }

                onLocationItemClickListener = { id ->
                    viewModel.setTabType(ListType.SHARED)
                    if (id == null) {
                        context?.showToast(getString(R.string.left_behind_alert_msg_failed))
                    } else {
                        findNavController().navigateBase(
                            R.id.action_navigation_left_behind_alert_to_navigation_device_detail,
                            bundleOf("id" to id))
                    }
                }

                onAddItemClickListener = { findNavController().navigate(R.id.action_left_behind_alert_to_add_left_behind_alert) }
            }
            // The layout manager is set together with the adapter so the list can lay out before
            // the first state arrives.
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = safePlaceAdapter
        }
    }

}
