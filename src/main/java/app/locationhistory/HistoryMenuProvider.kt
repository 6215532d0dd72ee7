package app.locationhistory

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R

/**
 * The location history's toolbar menu (delete history), which LocationHistoryFragment adds to its
 * toolbar as HistoryMenuProvider(this, 0). Its bodies are kind 0 of the R8 merge host
 * MenuActionHandler, which stays out of the build with its other kinds' fragments
 * (ShareLocationHost, LeftBehindAlertFragment); kind is that host's selector and only 0 is kept.
 */
class HistoryMenuProvider(
    private val host: LocationHistoryFragment,
    private val kind: Int,
) : MenuProvider {

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val obj = host
        // Every item other than delete is reported as handled without doing anything.
        if (menuItem.itemId != R.id.lh_menu_delete) return true
        // The existing dialog is kept in actionBarDelegate, so a second tap while it is set opens
        // no second dialog.
        if (obj.actionBarDelegate != null) return true
        var alertDialog: AlertDialog? = null
        val context = obj.context
        if (context != null) {
            val builder = MaterialAlertDialogBuilder(context)
            builder.setMessage(obj.getString(R.string.lh_delete_history_message, obj.deviceName))
            builder.setPositiveButton(obj.getString(R.string.lh_delete), DeleteHistoryClickListener(obj, 0))
            builder.setNegativeButton(obj.getString(R.string.dialog_button_cancel), DeleteHistoryClickListener(obj, 1))
            alertDialog = builder.create()
        }
        // The dialog is stored before it is shown; the check above depends on this field.
        obj.actionBarDelegate = alertDialog
        // It can only be closed through one of its two buttons.
        alertDialog?.setCancelable(false)
        obj.actionBarDelegate?.setCanceledOnTouchOutside(false)
        obj.actionBarDelegate?.show()
        val dialog1 = obj.actionBarDelegate ?: return true
        // The positive button exists only after show(), so its colour is set afterwards.
        val positiveButton = dialog1.getButton(AlertDialog.BUTTON_POSITIVE) ?: return true
        positiveButton.setTextColor(obj.resources.getColor(R.color.lh_delete_text, null))
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_location_history, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val obj = host
        // On the first prepare, contentHidden is set and delete starts disabled. After that,
        // deleteEnabled keeps whatever was set elsewhere.
        if (!obj.contentHidden) {
            obj.contentHidden = true
            obj.deleteEnabled = false
        }
        menu.findItem(R.id.lh_menu_delete)?.setEnabled(obj.deleteEnabled)
    }
}
