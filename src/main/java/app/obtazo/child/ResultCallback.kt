/*
 * Handles the result of a share sync started from the parent screen. On failure it chooses a
 * message by error cause and builds a snackbar on the activity's root view. In every case it then
 * clears the helper's showing flag.
 */
package app.obtazo.child

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import app.log.Logger2 as Logger
import app.device.ui.ObtaZoUiData as FamilyShareItem
import app.util2.HelperUtils as SnackBarUtil
import com.samsung.android.app.find.R

/** ObtaZo 設定結果回呼：失敗時顯示 Snackbar */
class ResultCallback(
    private val fragment: ObtaZoParentFragment,
    private val shareItem: FamilyShareItem,
) : (ObtaZoType.Result) -> Unit {
    override fun invoke(result: ObtaZoType.Result) {
        if (!result.isSuccess) {
            val errorCause = result.errorCause
            val displayName = shareItem.peopleModel.displayName
            val message = when (errorCause) {
                // The child's display name fills both placeholders of the string.
                ObtaZoType.Error.INFO_NOT_FOUND -> fragment.getString(R.string.family_share_parent_need_update, displayName, displayName)
                ObtaZoType.Error.UNKNOWN_ERROR, ObtaZoType.Error.OPERATION_FAILED -> fragment.getString(R.string.family_share_request_failed)
                else -> ""
            }
            // Any other error cause yields an empty message, so no snackbar is built.
            if (message.isNotEmpty()) {
                // findViewById can return null when the activity has no content view yet; that
                // case is only logged.
                val rootView = fragment.requireActivity().findViewById<View>(android.R.id.content)?.rootView
                if (rootView != null) {
                    // -1 is Snackbar.LENGTH_SHORT.
                    val snackbar = Snackbar.make(rootView, message, -1)
                    SnackBarUtil.setChildAlpha(snackbar.view as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                } else {
                    Logger.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                }
            }
        }
        // Runs for both success and failure; a null deviceHelper skips it.
        fragment.deviceHelper?.setShowing(false)
    }
}
