/*
 * Supplies the toolbar menu of a settings screen. onCreateMenu inflates the About menu.
 * onMenuItemSelected handles two items: the up arrow pops the fragment's navigation stack, and App
 * info opens the system's application details page for this app's own package.
 */
package menu

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.settings.about.AboutFragment

/**
 * Toolbar menu of a settings screen; kind 2: the About screen (up navigates back, "App info" opens
 * the app's system page), as app/find/search/FragmentMenuProvider's About branch does.
 */
class SettingsMenuProvider(val fragment: AboutFragment, val kind: Int) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_about, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> fragment.findNavController().navigateUp()
            R.id.menuAppInfo -> {
                val ctx = fragment.requireContext()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The details screen takes a package: URI, and ctx.packageName points it at
                    // this app rather than any other.
                    data = Uri.parse("package:${ctx.packageName}")
                    addCategory(Intent.CATEGORY_DEFAULT)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                ctx.startActivity(intent)
            }
            else -> return false
        }
        // Only unrecognised items return false, which leaves them for other menu providers or the
        // activity; both handled branches reach this true.
        return true
    }
}
