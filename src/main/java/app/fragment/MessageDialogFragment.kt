/*
 * Shows a one-button dialog whose text comes from the "message" argument and which closes on OK,
 * with no result returned.
 */
package app.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import com.samsung.android.app.find.R

@AndroidEntryPoint
class MessageDialogFragment : DialogFragment() {
    /**
     * A missing "message" shows an empty message instead of failing.
     */
    private val message: String by lazy { requireArguments().getString("message").orEmpty() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        builder.setMessage(this@MessageDialogFragment.message)
        // OK only dismisses; nothing is sent back to the caller.
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.initializeViewTreeOwners()
        return dialog
    }
}
