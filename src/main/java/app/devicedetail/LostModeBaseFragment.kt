package app.devicedetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.consent.ui.ConsentDialog
import app.detail.DeviceDetailViewModel
import app.find.ui2.BaseToolbarFragment
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavBackStackEntry

/**
 * The shared view model is scoped to the activity, the lost-mode one to the device's lost-mode
 * graph, so lost mode state outlives this fragment and is shared with the graph's other screens.
 */
abstract class LostModeBaseFragment : BaseToolbarFragment() {

    val sharedViewModel: Lazy<DeviceDetailViewModel> = viewModels<DeviceDetailViewModel>(ownerProducer = { requireActivity() })
    /**
     * Scoped to the lost-mode graph of the device (its entry holds the graph's device_id and
     * device_type), made by this screen's factory.
     */
    val lostModeViewModel: Lazy<LostModeViewModel> = viewModels<LostModeViewModel>(
        ownerProducer = { LostModeViewProvider(this, 0).invoke() as NavBackStackEntry },
        factoryProducer = { defaultViewModelProviderFactory })

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the activity with the same view models, so the model
        // and dialog state are kept then.
        if (!requireActivity().isChangingConfigurations) {
            // cleanup lost mode model
            getLostModeViewModel().lostModeModel = null

            lostModeHelper?.setDialogVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lostModeHelper = ConsentDialog(requireContext())
    }

    fun reinitialize() {
        // Replaces the dialog made in onViewCreated, so it must run after the view exists.
        lostModeHelper = ConsentDialog(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            getLostModeViewModel().getLostModeModelState().collect { lostModeModelState ->
                when (lostModeModelState) {
                    LostModeModelState.DEVICE_AND_DEFINITION -> {
                        // The model is assumed set by the time this state is emitted; if it is
                        // null here, this line throws.
                        onLostModeModelReady(getLostModeViewModel().lostModeModel!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getLostModeViewModel(): LostModeViewModel {
        return lostModeViewModel.value
    }

    abstract fun onLostModeModelReady(lostModeModel: LostModeModel)

    var lostModeHelper: ConsentDialog? = null

    fun setLostModeModel(lostModeModel: LostModeModel) {
        val viewModel = getLostModeViewModel()
        // Set synchronously so readers see the new model before the IO update finishes.
        viewModel.lostModeModel = lostModeModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateLostModeModel(lostModeModel)
        }
    }
}
