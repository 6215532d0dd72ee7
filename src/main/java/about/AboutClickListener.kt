package about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import app.preferences2.LinkClickAction
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.usecase.settings.CommandManager
import com.samsung.android.app.find.ui.settings.about.AboutFragment
import kotlinx.coroutines.launch

/**
 * The About screen's clicks; kind: 0 app info (the app's system page), 1 terms (the use-of-location
 * terms for the account's age group), 2 privacy notice, 3 legal information (location information
 * terms), 4 the title (opens the store's update page once the update check found one).
 */
class AboutClickListener(val fragment: AboutFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:" + context.packageName)
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
                start(intent)
            }
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                val viewModel = fragment.viewModel
                // A child account reads the child's page; every other account the adult one.
                val type = if (viewModel.accountStatus.isEnabled()) CommandManager.CHILD else CommandManager.ADULT
                start(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.useOfLocationUrlUseCase(type))))
            }
            2 -> LinkClickAction(context, 4).invoke()
            3 -> LinkClickAction(context, 3).invoke()
            else -> {
                if (fragment.pendingFlag == 0) {
                    return
                }
                val deepLink = "/?source=" + fragment.getString(R.string.app_id) + "&fsOrigin=stubUpdateCheck&fsUpdateType=self"
                val intent = Intent()
                intent.data = Uri.parse("samsungapps://ProductDetail/" + context.packageName + deepLink)
                intent.putExtra("type", "cover")
                // new task, clear top, include stopped packages
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                start(intent)
            }
        }
    }

    private fun start(intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logError("AboutFragment", "onClick", "ActivityNotFoundException - $e")
        }
    }
}
