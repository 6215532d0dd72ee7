/*
 * Shows one item's lost-mode contact and message as read-only fields, and lets the user turn lost
 * mode off or cancel from the bottom bar. onCreate reads the device id, and onCreateView inflates
 * the binding and starts the view model with that id. onViewCreated then collects deviceState,
 * progressState, loading and eventFlow only while the view is at least STARTED. The binding exists
 * only between onCreateView and onDestroyView. A turn-off goes from the bottom bar to
 * viewModel.turnOff, shows the progress popup through eventFlow, and its outcome arrives in
 * progressState.
 */
package app.milebex.viewer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.finddevice.model.LostMode
import app.ui.binding.BottomNavBaseBinding
import app.log.Logger2
import app.find.search.FragmentMenuProvider
import app.permission.WindowUtils
import app.util2.HelperUtils
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MileBexViewerFragment : HiltBasePreferenceFragment() {

    private val viewModel by viewModels<MileBexViewerViewModel>()

    private val serviceId = "MileBexViewerFragment"

    private var _binding: BottomNavBaseBinding? = null
    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, so delayed work
     * must read _binding instead.
     */
    val binding get() = _binding!!
    lateinit var deviceId: String
    private var loadingDialog: ProgressPopup? = null
    /**
     * Carries only the delayed progress-bar reveal posted by showLoading; showLoading(false) and
     * onDestroyView both drop every pending callback on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logDebug(serviceId, "onCreate", ">> HIT <<")

        // If the "deviceId" argument is missing, the id becomes "", no item id matches it in the
        // view model's lookup, and the fields stay empty once loading ends.
        deviceId = requireArguments().getString("deviceId", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.logDebug(serviceId, "onCreateView", ">> HIT <<")

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_items_lost_mode_viewer, container, false)
        binding.viewModel = viewModel
        // The binding's one-time set-up (content and bottom bar hidden until loaded) runs now, before the loading state shows them.
        binding.executePendingBindings()

        // Starte Flows mit deviceId
        viewModel.start(deviceId)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.logDebug(serviceId, "onViewCreated", ">> HIT <<")

        super.onViewCreated(view, savedInstanceState)

        // Toolbar Back Button
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Passing viewLifecycleOwner removes the menu provider together with the view.
        binding.toolbar.addMenuProvider(FragmentMenuProvider(this, 1), viewLifecycleOwner)

        initBottomNavigationBar()

        // repeatOnLifecycle stops collecting below STARTED and restarts on return, and the
        // StateFlow then re-delivers its current device, so the fields are filled again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceState.collectLatest {
                    showLostMode(it?.lostMode)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState.collectLatest {
                    // The outcome of "turn off", handled once: taken closes the viewer, refused keeps it with a note.
                    val done = it?.takeUnless { state -> state.handled }?.content as Boolean? ?: return@collectLatest
                    // A restart of collection replays the last LoadingState, and this flag keeps
                    // the pop or the snackbar from repeating; the initial LoadingState(null) casts
                    // to null and is skipped.
                    it.handled = true
                    if (done) {
                        requireActivity().supportFragmentManager.popBackStack()
                    } else {
                        WindowUtils.showLongSnackbar(view, getString(R.string.items_setting_register_done_failed), null, 12)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collectLatest { showLoading(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because replay is 1, a restart re-delivers the last value; after turnOff ends
                // that value is 0, so the popup stays dismissed.
                viewModel.eventFlow.collectLatest { value ->
                    HelperUtils.logFormattedInt(
                        "value: ",
                        serviceId,
                        "progressingPopupEvent.collect",
                        value)

                    // One popup is created lazily and reused for every later show and dismiss.
                    if(loadingDialog == null) loadingDialog = ProgressPopup()
                    if(value > 0) loadingDialog?.show(requireActivity() as androidx.appcompat.app.AppCompatActivity, this@MileBexViewerFragment.getString(value))
                    else loadingDialog?.dismiss()
                }
            }
        }

        viewModel.visibility.observe(viewLifecycleOwner) {
            Logger2.logVisible(
                it,
                serviceId,
                "viewModel.visibility.observe",
                "visibility:"
            )
            // Only false hides the container; true, the initial value, or null leave it as it is.
            if (it == false) {
                binding.container.visibility = View.GONE
            }
        }

        // This lets the layout's bindings to viewModel observe LiveData for the view's lifetime.
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    private fun initBottomNavigationBar() {
        Logger2.logDebug(serviceId, "initBottomNavigationBar", ">> HIT <<")

        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_turn_off -> {
                    Logger2.logInfo(serviceId, "OnItemSelectedListener", "Turn off")
                    hideKeyboard()
                    viewModel.turnOff()
                }
                // Unlike the toolbar's direct popBackStack, this goes through the back dispatcher,
                // so any registered back callbacks run first.
                R.id.action_bar_cancel -> {
                    Logger2.logInfo(serviceId, "OnItemSelectedListener", "Cancel")
                    hideKeyboard()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                else -> return@setOnItemSelectedListener false
            }
            // Returning true marks the item as handled; any other id returns false above.
            true
        }
    }

    private fun hideKeyboard() {
        (context?.getSystemService("input_method") as InputMethodManager?)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /** The item's lost-mode contact and message; a predefined message key shows its text, any other the default one. */
    private fun showLostMode(lostMode: LostMode?) {
        Logger2.logDebug(serviceId, "observeEvents", "lostMessage ($lostMode)")
        binding.nameInput.setText(lostMode?.email)
        binding.input.setText(lostMode?.phoneNumber)
        // For a null lostMode both fields are set to null text and the message falls to the else
        // branch, which shows items_lost_message04.
        val message = when (lostMode?.message) {
            "DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME" -> R.string.items_lost_message01
            "DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME" -> R.string.items_lost_message02
            "DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK" -> R.string.items_lost_message03
            else -> R.string.items_lost_message04
        }
        binding.valueInput.setText(getString(message))
    }

    /** While loading the content and bottom bar are hidden, and the progress shows after a short delay. */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            // INVISIBLE keeps the bar's layout space while the reveal waits.
            binding.progressBar.visibility = View.INVISIBLE
            binding.container.visibility = View.GONE
            binding.bottomNav.visibility = View.GONE
            // If loading ends within 200 ms, the branch below cancels this reveal, so a quick load
            // never flashes the progress bar.
            mainHandler.postDelayed({ _binding?.progressBar?.visibility = View.VISIBLE }, 200L)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.bottomNav.visibility = View.VISIBLE
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later `binding` access throw, while the reveal
        // runnable's _binding check does nothing.
        _binding = null
        mainHandler.removeCallbacksAndMessages(null)
    }

}
