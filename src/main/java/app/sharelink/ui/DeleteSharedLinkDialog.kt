/*
 * Builds the delete prompt as an alert dialog whose delete and cancel buttons report to one
 * optional listener, which tells them apart by the button constant it receives (positive for
 * delete, negative for cancel).
 */
package app.sharelink.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.find.R

/** Asks before the item's link is deleted; the listener hears which button was pressed. */
class DeleteSharedLinkDialog(private val listener: DialogInterface.OnClickListener? = null) : DialogFragment() {
    /**
     * The dialog's text all comes from resources; with no listener, either button just closes the
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.share_link_delete_title)
            .setMessage(R.string.share_link_delete_message)
            .setPositiveButton(R.string.share_link_delete, listener)
            .setNegativeButton(R.string.dialog_button_cancel, listener)
            .create()
}
