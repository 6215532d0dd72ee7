/*
 * Click listener that runs one of four actions chosen by id, casting activity to the type that
 * action needs, so a mismatched pair throws ClassCastException on click. Ids 0 to 2 launch the
 * voice button's launcher, navigate with a direction action or call the back-press handler. Any
 * other id checks connectivity first.
 */
package app.consent.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.backpress.BackPressedHost
import app.find.lba.DeleteSafePlaceFragment
import app.find.lba.SafePlaceActionCollector
import app.locale.StringFormatter
import app.navhost.NavigationHandler
import app.navigation.NavDirectionAction
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView
import kotlinx.coroutines.launch

/**
 * Click listener whose action is chosen by [id]; [activity] is the object that action works on.
 */
class ClickHandler(
    private val activity: Any,
    private val id: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val button = activity as VoiceSearchButtonView
                // Does nothing when launcher is null.
                button.launcher?.launch(button.launchInput)
            }
            1 -> {
                (activity as NavigationHandler).findNavController
                    .c(NavDirectionAction(R.id.action_deleteSafePlaceFragment_to_safePlaceAgreementFragment1))
            }
            2 -> {
                (activity as BackPressedHost).backPressedHandler.b()
            }

            else -> {
                val fragment = activity as DeleteSafePlaceFragment
                val context = view.context

                // Any active network counts as online, without checking that it can reach the
                // internet.
                val hasInternet =
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .activeNetwork != null

                when (hasInternet) {
                    true -> {
                        // The collector runs in the view lifecycle scope, so it is cancelled when
                        // the fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            block = SafePlaceActionCollector(fragment, 0)
                        )
                    }
                    // Offline, an intent for NoNetworkDialog is built and passed to
                    // StringFormatter.startIntent, and the collector is not launched.
                    false -> {
                        val context = view.context
                        (Intent(context, NoNetworkDialog::class.java))
                            .apply { StringFormatter.startIntent(context, this, this) }
                    }
                }
            }
        }
    }
}
