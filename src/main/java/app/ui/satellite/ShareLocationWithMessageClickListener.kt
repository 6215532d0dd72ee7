package app.ui.satellite

import android.content.Intent
import android.view.View
import app.log.Logger2
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService

/**
 * The buttons of ShareLocationWithMessageDialog: index 0 (negative) closes the dialog; any other
 * index (positive) starts the share by satellite (SatelliteShareForegroundService locates the phone
 * and sends the location to the people it is shared with) and closes the dialog.
 */
class ShareLocationWithMessageClickListener(
    private val dialog: ShareLocationWithMessageDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index != 0) {
            Logger2.logInfo("ShareLocationWithMessageDialog", "startSharing", ">> HIT <<")
            val context = dialog.requireContext()
            context.startForegroundService(Intent(context, SatelliteShareForegroundService::class.java))
        }
        dialog.dismiss()
    }
}
