/*
 * Runs the left-behind alert screen: a switch bar for the alert as a whole and a list of safe
 * places that ends in an add row. Data comes down from the view model: the safePlaces flow fills
 * the adapter, uiState sets the switch bar, and alertLiveData events go to LeftBehindClickHandler.
 * User actions go back up: the switch bar calls setLeftBehindAlertOnOff, a row's switch calls
 * toggleSafePlace off the main thread, and the add row opens place search for the view model's
 * hashId, capped at 10 places.
 */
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
import android.content.Intent
import androidx.appcompat.widget.SeslSwitchBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.consent.ui.ConsentDialog
import app.find.sharing.autoCleared
import app.locationhistory.MenuActionHandler
import app.log.Logger2
import app.popover.PopOverUtil
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.R
import app.ui.binding.RecyclerLayoutBinding as FragmentLeftBehindAlertMainBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.holder.SafePlaceAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LeftBehindAlertFragment : HiltLeftBehindAlertFragment() {
    /**
     * Scoped to this fragment rather than its view, so the view model outlives view recreation and
     * the collectors below reattach to the same state.
     */
    val viewModel: LeftBehindAlertMainViewModel by viewModels()
    @JvmField var popupHelper: ConsentDialog? = null
    var binding: FragmentLeftBehindAlertMainBinding by autoCleared()
    lateinit var safePlaceAdapter: SafePlaceAdapter
    var selectedPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_left_behind_alert_main, container, false)
        // Tied to the view lifecycle at RESUMED, so the menu items are present only while the
        // screen is resumed, and the provider is dropped with the view.
        requireActivity().addMenuProvider(
            MenuActionHandler(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        popupHelper = ConsentDialog(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED, so the list is never handed to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // safePlaceAdapter is assigned further down in onViewCreated; this works because
                // the block only runs once the view reaches STARTED, after onViewCreated has
                // returned.
                viewModel.safePlaces.collect { list ->
                    Logger2.logInfo("LeftBehindAlertMainFragment", "applyViewModel", "safePlace list size : ${list.size}")
                    // One past the last place: the add row.
                    selectedPosition = list.size
                    // toList hands the differ a new list instance, so it compares against a
                    // snapshot rather than the emitted object.
                    safePlaceAdapter.submitList(list.toList())
                }
            }
        }

        // An item's switch result: the switch follows it, and a failure is explained.
        viewModel.alertLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { LeftBehindClickHandler(this, 1).invoke(it) }
        }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner

            // setChecked here also fires the switch listener set up below; the comparison in that
            // listener keeps the redraw from writing the value back.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted state redraws the switch bar.
                    viewModel.uiState.collect { state ->
                        switchBar.setChecked(state.notifyWhenLeftBehind)
                    }
                }
            }

            switchBar.apply {
                setSessionDescription(getString(R.string.items_detail_left_behind_alert))

                addOnSwitchChangeListener(
                    SeslSwitchBar.OnSwitchChangeListener { _, isChecked ->
                        // Showing the state the view model holds sends nothing.
                        if (isChecked != viewModel.uiState.value.notifyWhenLeftBehind) {
                            Logger2.logInfo("LeftBehindAlertMainFragment", "onSwitchChanged", "Enable button is tapped.")
                            // Launched on the view's scope, so the coroutine is cancelled if the
                            // view is destroyed first.
                            viewLifecycleOwner.lifecycleScope.launch { viewModel.setLeftBehindAlertOnOff(isChecked) }
                        }
                    }
                )
            }

            titleText.text = StringBuilder().append(getString(R.string.lba_screen_description)).append("\n").append(getString(R.string.lba_screen_note))
            SafePlaceAdapter(SafePlaceAdapter.diffCallback).apply {
                safePlaceAdapter = this

                // A failed toggle redraws the row, so its switch shows the stored state again.
                onLocationItemToggleListener = OnLocationToggleListener { device, isChecked, position ->
                    // The toggle writes the stored setting, so it runs off the main thread.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // toggleSafePlace returns a Result; success needs no action here, and only
                        // a failure is handled.
                        viewModel.toggleSafePlace(device, isChecked).onFailure {
                            // The adapter and Snackbar must be touched on the main thread, so the
                            // failure path switches back from IO.
                            withContext(Dispatchers.Main) {
                                Logger2.logError("LeftBehindAlertMainFragment", "toggleSafePlace", "onFailure : $it")
                                safePlaceAdapter.notifyItemChanged(position)
                                Snackbar.make(binding.root, R.string.lba_safe_place_failed, Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                onLocationItemClickListener = LeftBehindClickHandler(this@LeftBehindAlertFragment, 0)

                onAddItemClickListener = { onAddSafePlaceClick() }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = safePlaceAdapter
        }
    }

    /** Opens the place search to add a safe place for this device, up to 10 places. */
    private fun onAddSafePlaceClick() {
        // Counts only PlaceItem entries of the last emitted list, so the add row is not counted,
        // and with nothing emitted yet the count is 0. Example: three places plus the add row give
        // 3, so adding is allowed.
        val safePlaceCount = viewModel.safePlaces.replayCache.lastOrNull().orEmpty().count { it is PlaceItem }
        if (safePlaceCount < 10) {
            Logger2.logDebug("LeftBehindAlertMainFragment", "initSafePlaceList", "on Add Click")
            val context = requireActivity()
            // The action is restricted to this app's package, so only its own activity can receive
            // it.
            val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH").setPackage(context.packageName)
            intent.putExtra("extra_depth_in_place_search", bundleOf("hash_id" to viewModel.hashId))
            val options = PopOverUtil.createActivityOptions(context, true)
            // With no pop-over options the activity starts normally.
            if (options == null) context.startActivity(intent) else context.startActivity(intent, options)
        } else {
            // The first 10 picks the plural form and the second fills the number into the message.
            Snackbar.make(binding.root, resources.getQuantityString(R.plurals.lba_safe_place_limit, 10, 10), Snackbar.LENGTH_SHORT).show()
        }
    }

}
