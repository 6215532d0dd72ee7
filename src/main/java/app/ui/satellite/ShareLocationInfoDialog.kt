package app.ui.satellite

import android.app.Dialog
import android.os.Bundle
import app.devicedetail.DialogDismissListener
import app.find.ui.BaseHiltFragment
import app.ui.dialog.AlertDialogBuilder
import com.samsung.android.app.find.R

/**
 * This provides the dialog to show last location info.
 *
 * Dependencies:
 * - latitude - latitude of last known location (Double)
 * - longitude - longitude of last known location (Double)
 * - address - address (String)
 */
class ShareLocationInfoDialog : BaseHiltFragment() {

    /**
     * Values are read lazily by index, so they are first resolved when the dialog message is
     * built.
     */
    private val latitude by lazy(ShareLocationInfoValues(this, 0))
    private val longitude by lazy(ShareLocationInfoValues(this, 1))
    private val address by lazy(ShareLocationInfoValues(this, 2))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.share_location_info_dialog_title)
            // The message is the lat/long header, then "lat ºN / long ºW", a blank line, the
            // address header and the address itself.
            setMessage(
                "${getString(R.string.share_location_link_lat_long_header)}\n" +
                        "${latitude}ºN / ${longitude}ºW\n" +
                        "\n${getString(R.string.last_known_location_address_text)}\n" +
                        address
            )
            // The OK button dismisses through a shared listener selected by index 6.
            setPositiveButton(
                R.string.ok, DialogDismissListener(6)
            )
        }.create()
}
