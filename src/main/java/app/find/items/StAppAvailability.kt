package app.find.items

import android.content.pm.PackageManager
import app.error.StAppError
import app.exception.StAppException
import app.history2.FindClientProvider
import app.ui.binding.MapSheetController
import com.samsung.android.app.find.core.model.type.ListOwnerType
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess

/** The SmartThings app, which serves the tags (items) to this app. */
private const val ST_APP_PACKAGE = "com.samsung.android.oneconnect"

/**
 * Whether the items tab can use the SmartThings app: on the availability form of the controller
 * (built with the Find client provider), the owner's own item list needs the app installed; a list
 * shared with the user is read from the server and needs nothing.
 * A failure is a StAppError with code 1 (NotInstalled).
 */
fun MapSheetController.getStAppAvailability(
    isAccountOwner: Boolean,
    hasItemList: Boolean,
    listOwnerType: ListOwnerType
): DecryptResult<Unit> {
    val clients = listeners as FindClientProvider
    if (!isAccountOwner || listOwnerType != ListOwnerType.MY) {
        return DecryptSuccess(Unit)
    }
    val installed = try {
        clients.application.packageManager.getPackageInfo(ST_APP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
    return if (installed) DecryptSuccess(Unit)
    else DecryptFailure(StAppError(StAppException(1, "$ST_APP_PACKAGE is not installed")))
}
