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
import androidx.navigation.fragment.findNavController
import app.ui.binding.BottomNavBaseBinding
import app.find.support.RingStateCallback
import app.log.Logger2
import app.find.search.FragmentMenuProvider
import app.util2.HelperUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MileBexViewerFragment : HiltBasePreferenceFragment() {

    private val viewModel by viewModels<MileBexViewerViewModel>()

    private val serviceId = "MileBexViewerFragment"

    private var _binding: BottomNavBaseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because the backing field is null.
     */
    val binding get() = _binding!!
    private lateinit var deviceId: String
    private var loadingDialog: RingStateCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logDebug(serviceId, "onCreate", ">> HIT <<")

        // requireArguments throws if the fragment was created without arguments. A missing
        // "deviceId" key yields an empty string instead.
        deviceId = requireArguments().getString("deviceId", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.logDebug(serviceId, "onCreateView", ">> HIT <<")

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = BottomNavBaseBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Starte Flows mit deviceId
        viewModel.start(deviceId)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.logDebug(serviceId, "onViewCreated", ">> HIT <<")

        super.onViewCreated(view, savedInstanceState)

        // Toolbar Back Button
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.addMenuProvider(FragmentMenuProvider(this, 1), viewLifecycleOwner)

        initBottomNavigationBar()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so no UI work runs while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceState.collectLatest {
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState.collectLatest {
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collectLatest { value ->
                    HelperUtils.logFormattedInt(
                        "value: ",
                        serviceId,
                        "progressingPopupEvent.collect",
                        value)

                    // The dialog is created once and reused, so repeated events do not stack new
                    // dialogs.
                    if(loadingDialog == null) loadingDialog = RingStateCallback(1,false)
                    // A positive value is treated as a string resource id for the dialog text.
                    // Zero or negative dismisses it.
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
            // Only an explicit false hides the map. True or null leave the current visibility, and
            // nothing here shows it again.
            if (it == false) {
                binding.mapContainer.visibility = View.GONE
            }
        }

        // Data binding needs this owner to observe LiveData used in the layout expressions.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initBottomNavigationBar() {
        Logger2.logDebug(serviceId, "initBottomNavigationBar", ">> HIT <<")

        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            findNavController().navigate(menuItem.itemId)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
        mainHandler.removeCallbacksAndMessages(null)
    }

}
