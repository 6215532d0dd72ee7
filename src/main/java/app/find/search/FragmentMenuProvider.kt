/*
 * Supplies the toolbar menu for three fragment screens, using kind to choose which menu to inflate
 * and how item taps behave. Both callbacks branch on kind the same way. Kind 0 leaves its when
 * branch empty and falls through to the place-search code below it, while the other kinds return
 * inside their branch. The target is cast to the fragment type its kind expects, so a mismatched
 * pair fails with a cast exception.
 */
package app.find.search

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.find.ui2.BaseToolbarFragment
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import com.samsung.android.app.find.ui.settings.about.AboutFragment
import kotlinx.coroutines.launch
import app.log.Logger2
import app.milebex.viewer.MileBexSetFragment
import app.milebex.viewer.MileBexViewerFragment
import androidx.core.view.MenuProvider as MenuHandler
import androidx.navigation.fragment.findNavController
import app.permission.FragmentNavigator
import util.ActivityStarter as StringFormatter

// kind 0: map search screen, 1: items lost mode viewer, anything else: about screen
class FragmentMenuProvider(
    val target: BaseToolbarFragment,
    val kind: Int
) : MenuHandler {
    /**
     * Every path returns true, so any tap is reported as handled, including one with an unmatched
     * id.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (kind) {
            0 -> {}
            1 -> {
                val fragment = target as MileBexViewerFragment
                // Only the settings item acts here; it opens the device edit dialog on the
                // activity's fragment manager for this fragment's device.
                if (item.itemId == R.id.menuSettings) {
                    val fm = fragment.requireActivity().supportFragmentManager
                    FragmentNavigator.INSTANCE.showDeviceEditDialog(
                        fm,
                        MileBexSetFragment(),
                        fragment.deviceId,
                        true
                    )
                }
                return true
            }
            else -> {
                val fragment = target as AboutFragment
                when (item.itemId) {
                    android.R.id.home -> {
                        fragment.findNavController().navigateUp()
                    }
                    R.id.menuAppInfo -> {
                        val ctx = fragment.requireContext()
                        // Opens the system details screen for this app, addressed by a package URI
                        // built from the context's package name.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${ctx.packageName}")
                            addCategory(Intent.CATEGORY_DEFAULT)
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        ctx.startActivity(intent)
                    }
                }
                return true
            }
        }
        
        // Reached only for kind 0, since the other branches return.
        val fragment = target as MapSearchFragment
        when (item.itemId) {
            android.R.id.home -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            R.id.done -> {
                val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A non-null active network is taken as connectivity; without one, the no-network
                // dialog activity is started instead of calling onDoneSelected.
                if (cm.activeNetwork != null) {
                    fragment.onDoneSelected()
                } else {
                    val ctx = fragment.requireContext()
                    val intent = Intent(ctx, NoNetworkDialog::class.java)
                    StringFormatter.startActivity(ctx, intent, intent)
                }
            }
        }
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {}
            1 -> {
                Logger2.logDebug("MileBexViewerFragment", "onCreateMenu", ">> HIT <<")
                menuInflater.inflate(R.menu.menu_items_lost_mode_viewer, menu)
                return
            }
            else -> {
                menuInflater.inflate(R.menu.menu_about, menu)
                return
            }
        }
        
        // Kind 0 only: the done item is kept on the fragment and starts enabled only when the
        // state has a non-empty edited title, so a null state leaves it disabled.
        menuInflater.inflate(R.menu.menu_place_search, menu)
        val fragment = target as MapSearchFragment
        fragment.menuDone = menu.findItem(R.id.done)
        val st = fragment.mapViewModel.placeState.value
        fragment.setDoneMenuEnabled(!st?.editedTitle.isNullOrEmpty())
    }
}
