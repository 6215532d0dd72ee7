/*
 * Shows the phone's coordinates under a sharing header in a dialog with a custom layout.
 * onCreateDialog inflates the binding, wires the negative and positive buttons to
 * ShareLocationWithMessageClickListener with indexes 0 and 1, fills the footer and link text, and
 * hands the root view to a plain AlertDialog that has no title or buttons of its own. The
 * coordinates are read lazily on first use. The companion builds instances whose arguments carry
 * the coordinates under LAT and LNG.
 */
package app.ui.satellite

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.semSetButtonShapeEnabled
import app.devicedetail.MultiComponentFragment
import app.log.Logger2
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.samsung.android.app.find.R
import app.ui.binding.LinkTextBaseBinding
import app.find.sharing.autoCleared
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class ShareLocationWithMessageDialog : MultiComponentFragment(2) {

    private var binding: LinkTextBaseBinding by autoCleared()

    private val latitude by lazy(ShareLocationWithMessageValues(this, 0))
    private val longitude by lazy(ShareLocationWithMessageValues(this, 1))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.logInfo("ShareLocationWithMessageDialog", "onCreateDialog", ">> HIT <<")

        // The binding is inflated here because setView below needs its root, and the buttons and
        // texts must be set before the dialog is created.
        binding = LinkTextBaseBinding.inflate(requireActivity().layoutInflater)
        binding.negativeButton.apply {
            semSetButtonShapeEnabled(true)
            setOnClickListener(ShareLocationWithMessageClickListener(this@ShareLocationWithMessageDialog, 0))
        }
        binding.positiveButton.apply {
            semSetButtonShapeEnabled(true)
            setOnClickListener(ShareLocationWithMessageClickListener(this@ShareLocationWithMessageDialog, 1))
        }
        binding.footerText.text = requireActivity().getString(R.string.footer_intent_to_history)
        // 15 is both the plural selector and the formatted number, so the header always uses the
        // form for 15. The coordinates are printed as given, followed by fixed ºN and ºW suffixes.
        binding.linkText.text = "${
            requireActivity().resources.getQuantityString(
                R.plurals.share_location_link_header, 15, 15
            )
        }\n\n${
            getString(R.string.share_location_link_lat_long_header)
        }\n${latitude}ºN / ${longitude}ºW"

        return AlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
        }.create()
    }

    companion object {
        /**
         * Argument keys that invoke below writes.
         */
        const val LAT = "LAT"
        const val LNG = "LNG"

        /** The dialog for the phone's location (latitude, longitude), which it shows and shares. */
        operator fun invoke(latitude: Double, longitude: Double): ShareLocationWithMessageDialog =
            ShareLocationWithMessageDialog().apply {
                // The coordinates are kept in the fragment arguments, so they are restored with
                // the fragment after recreation.
                arguments = bundleOf(LAT to latitude, LNG to longitude)
            }

        /**
         * Waits until the account's sign-in information is loaded, so the people a share goes to
         * (read from the signed-in account) are known before the user shares.
         */
        suspend fun waitForSAInfo(fragment: Fragment) {
            (fragment as com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment).viewModel.waitForSAInfo()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.logInfo("ShareLocationWithMessageDialog", "onDismiss", ">> HIT <<")
    }
}
