/*
 * Function object used as a callback by the navigation app settings screen, with kind choosing its
 * behaviour. Kind 0 takes a Navigation item and, when a network is active, opens that app's store
 * details page; with no network it shows the no-network dialog instead. Any other kind takes a
 * Boolean and shows or hides the fragment's secondary list.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.core.view.isVisible
import app.device.ui.Navigation
import app.log.Logger2
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment
import util.startActivity as startDialog

class NavigationAppCallback(
    fragment : NavigationAppFragment,
    kind : Int
) : (Any?) -> Any {

    val fragment = fragment
    val kind = kind
    override operator fun invoke(value: Any?): Any {
        when(kind){
            // The cast is unchecked, so the value passed must match kind: a Navigation for 0 and a
            // Boolean for any other kind.
            0 -> (value as Navigation).let{ item ->
                fragment.context?.let {
                    val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (connectivityManager.activeNetwork != null) {
                        val url = "https://play.google.com/store/apps/details?id=" + item.packageName
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // Limits the view intent to the store app's package. If that app is
                        // missing, resolveActivity below returns null and the launch is only
                        // logged as not supported.
                        intent.setPackage("com.android.vending")

                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (intent.resolveActivity(it.packageManager) != null) {
                            Logger2.logInfoSafe("NavigationAppUtil", "launchMarketForDownload", "${intent.dataString}")
                            it.startActivity(intent)
                        } else {
                            Logger2.logError("NavigationAppUtil", "launchMarketForDownload", "Not supported")
                        }
                    } else {
                        val intentDialog = Intent(it, NoNetworkDialog::class.java)
                        it.startDialog(intentDialog, intentDialog)
                    }
                }
            }
            else -> (value as Boolean).let{
                fragment.listBinding.secondaryList.isVisible = it
            }
        }

        // Returns Unit to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
