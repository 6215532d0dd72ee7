/*
 * Asks whether to share location and names the device from the "display_name" extra. Share and
 * cancel each get the share click listener, with codes 0 and 1, and a cancel goes to the close
 * listener.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogCloseListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.dialog.FindAppShareClickListener
import app.find.ui2.PermissionPopOverActivity

class FindAppShareDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        var nickName: String = intent.getStringExtra("display_name") ?: ""
        // isBlank also catches names made only of whitespace, so "  " is replaced by the fallback
        // name, just like a missing extra.
        if (nickName.isBlank()) {
            nickName = getString(R.string.find_detabysante_device)
        }

        val builder = DialogBuilder(this)
        builder.setMessage(getString(R.string.find_app_share_dialog_msg, nickName))
        builder.setPositiveButton(
            R.string.share_your_location_title,
            FindAppShareClickListener(this, 0)
        )
        builder.setNegativeButton(
            R.string.cancel,
            FindAppShareClickListener(this, 1)
        )
        builder.setOnCancelListener(DialogCloseListener(this, 4))

        return builder.create()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
