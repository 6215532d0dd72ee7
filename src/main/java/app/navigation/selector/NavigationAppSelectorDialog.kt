package app.navigation.selector

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.samsung.android.app.find.R
import app.databinding.DialogNavigationAppSelectorBinding
import app.device.ui.Navigation
import app.devicedetail.MultiComponentFragment
import geo.model.Geolocation
import app.log.Logger2
import app.find.sharing.autoCleared
import app.navigation2.NavigationAppUtil
import kotlin.reflect.KProperty

/**
 * Modal dialog that allows user to pick which maps / navigation package to use. Also stores the
 * selected app as the preferred navigation app.
 */
class NavigationAppSelectorDialog : MultiComponentFragment(4) {

    private val viewModel = viewModels<NavigationAppSelectorViewModel>()
    private lateinit var naviList: ArrayList<Navigation>

    private lateinit var selectedNaviApp: Navigation
    private var lat = 0.0
    private var lng = 0.0
    private var addressData = ""
    private var binding by autoCleared<DialogNavigationAppSelectorBinding>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.debug("NavigationAppSelectorDialog", "onCreateDialog", ">> HIT <<")
        val dialogBinding = DialogNavigationAppSelectorBinding.inflate(layoutInflater)

        // 450 is the mobile country code of South Korea
        naviList = NavigationAppUtil.getInstalledNavigationApps(
            requireActivity(),
            viewModel.value.getAccountRegionMccUseCase.accountManager.buildAccountInfo().regionMcc == 450
        )


        // Assumes the navigation app list is non-empty; index 0 is the initial selection until the
        // user taps another item.
        selectedNaviApp = naviList[0]

        // Fill in some default values if passed bad params
        lat = arguments?.getDouble("lat") ?: 0.0
        // getDouble returns 0.0 for a missing key, so the elvis only covers missing arguments, and
        // 0.0 is then used as a real coordinate.
        lng = arguments?.getDouble("lng") ?: 0.0
        addressData = arguments?.getString("address") ?: ""

        // The click callback rebuilds the whole item list so exactly one entry carries the
        // selected flag, then resubmits it.
        val adapter = NavigationSelectorAdapter { item: NavigationSelectorItem ->
            selectedNaviApp = item.item
            (binding.recyclerView.adapter as NavigationSelectorAdapter).submitList(buildNaviItems(selectedNaviApp))
        }
        adapter.submitList(buildNaviItems(selectedNaviApp))
        dialogBinding.recyclerView.adapter = adapter
        // Two apps are shown side by side
        if (naviList.size == 2) {
            val layoutManager = dialogBinding.recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanCount = 2
        }
        binding = dialogBinding
        return activity?.let { activity ->
            val alert = AlertDialog.Builder(activity).apply {
                setTitle(R.string.navigation_selector_dialog_title)
                setView(binding.root)
                setPositiveButton(R.string.navigate_button_text_v2) { _, _ ->
                    launchNavigation(false)
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    launchNavigation(true)
                }
            }
            alert.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    fun launchNavigation(cancelled: Boolean) {
        context?.let { context ->
            if (!cancelled && NavigationAppUtil.launchNavigation(
                    context,
                    Geolocation(
                        lat,
                        lng
                    ),
                    addressData,
                    selectedNaviApp
                )
            ) {
                // The preference is stored only when the positive button started navigation.
                viewModel.value.setPreferredNavigationApp(selectedNaviApp.mapType)
            }
        }
        // Only the positive button starts navigation; the dialog is dismissed afterwards whether
        // or not a context was available.
        dismiss()
    }


    /**
     * Items match the selection by mapType, so two entries with the same mapType would both show
     * as selected.
     */
    private fun buildNaviItems(selected: Navigation): ArrayList<NavigationSelectorItem> {
        return naviList.map {
            NavigationSelectorItem(it, (it.mapType == selected.mapType))
        } as ArrayList<NavigationSelectorItem>
    }

    companion object {
        /** The dialog's delegated properties, under the name its Java button listener (DialogClickListener) reads. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(NavigationAppSelectorDialog::binding)
    }
}
