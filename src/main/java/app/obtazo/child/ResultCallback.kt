package app.obtazo.child

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import logging.Logger
import model.FamilyShareItem
import util.SnackBarUtil

/** ObtaZo 設定結果回呼：失敗時顯示 Snackbar */
class ResultCallback(
    private val fragment: ObtaZoParentFragment,
    private val shareItem: FamilyShareItem,
) : (ObtaZoType.Result) -> Unit {
    override fun invoke(result: ObtaZoType.Result) {
        // Only failures produce a message; success falls straight through to hiding the progress
        // indicator.
        if (!result.isSuccess) {
            val errorCause = result.errorCause
            val displayName = shareItem.peopleModel.displayName
            // Error causes other than the three listed give an empty message, and no Snackbar is
            // shown for them.
            val message = when (errorCause) {
                ObtaZoType.Error.ALREADY_IN_FAMILY -> fragment.getString(2131887104, displayName, displayName)
                ObtaZoType.Error.NETWORK, ObtaZoType.Error.SERVER -> fragment.getString(2131886276)
                else -> ""
            }
            if (message.isNotEmpty()) {
                // The Snackbar is attached to the activity content root; if that view is missing
                // only a log line is written.
                val rootView = fragment.requireActivity().findViewById<View>(android.R.id.content)?.rootView
                if (rootView != null) {
                    val snackbar = g4.n_2.i(rootView, message, -1, true)
                    SnackBarUtil.showWithLayout(snackbar.i as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                } else {
                    Logger.e("SnackBarUtil", "showSnackBar", "content view is null!")
                }
            }
        }
        // Runs on every result, success or failure, so the progress indicator never stays visible
        // after a callback.
        fragment.progressController?.show(false)
    }
}
