/*
 * Runs one of three handlers chosen by kind, casting the six untyped slots and the invoked value
 * to the types that branch needs. Kinds 0 and 1 take a share result, save the guardian and
 * protected flags in a fire-and-forget IO coroutine, then pass the result to the optional
 * callback. Other kinds treat the value as the new switch state: they report it through the
 * holder, or show a message and revert the switch.
 */
package app.family

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.detail.DetailSwitchHolder
import app.device.ui.DeviceUiData
import app.device.ui.SuccessState
import app.log.Logger2 as Logger
import app.permission.WindowUtils
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// kind 0 and 1 handle a family share result, any other kind handles the left-behind switch
class ShareResultHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : (Any?) -> Unit {
/**
 * The casts do not depend on kind, so each slot must hold what the matching branch reads, or a
 * ClassCastException is thrown.
 */
override fun invoke(value: Any?) {
    when (kind) {
    0 -> {
        val callback = first as ((ObtaZoType.Result) -> Unit)?
        val who = second as ObtaZoType.Who
        val viewModel = third as ObtaZoSyncer
        val groupId = fourth as String
        val memberId = fifth as String
        val deviceId = sixth as String
        val result = value as ObtaZoType.Result
        CoroutineScope(Dispatchers.IO).launch {
            if (result.isSuccess) {
                // Only the flag matching who becomes false, and the other stays null: GUARDIAN
                // gives (false, null), CHILD gives (null, false), and any other value gives (null,
                // null).
                val isGuardian: Boolean? = false.takeIf { who == ObtaZoType.Who.GUARDIAN }
                val isProtected: Boolean? = false.takeIf { who == ObtaZoType.Who.CHILD }
                viewModel.obtaZoRepository.saveObtaZo(groupId, memberId, isGuardian, deviceId, isProtected)
            }
        }
        // This runs right after launch without waiting, so the callback may see the result before
        // the save finishes.
        callback?.invoke(result)
    }
    1 -> {
        val callback = first as ((ObtaZoType.Result) -> Unit)?
        val guardianValue = second as ObtaZoType.Who
        val viewModel = third as ObtaZoSyncer
        val groupId = fourth as String
        val memberId = fifth as String
        val deviceId = sixth as String
        val result = value as ObtaZoType.Result
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike kind 0, INFO_NOT_FOUND is stored as if it had succeeded.
            if (result.isSuccess || result.errorCause == ObtaZoType.Error.INFO_NOT_FOUND) {
                // Both flags are non-null here: GUARDIAN gives (true, false), and CHILD gives
                // (false, true).
                val guardian: Boolean = guardianValue == ObtaZoType.Who.GUARDIAN
                val isProtected: Boolean = guardianValue == ObtaZoType.Who.CHILD
                viewModel.obtaZoRepository.saveObtaZo(groupId, memberId, guardian, deviceId, isProtected)
                viewModel.contactRepository.updateUser(deviceId, "")
            }
        }
        callback?.invoke(result)
    }
    else -> {
        val holder = first as DetailSwitchHolder
        val checkedChangeListener = second as DetailSwitchView
        val isAvailable = third as StateFlow<Boolean>
        val deviceType = fourth as DeviceType
        val activity: Activity = fifth as AppCompatActivity
        val deviceUiData = sixth as DeviceUiData
        val isChecked = value as Boolean
        // Skips when the new value equals the holder's success data. A state that is not
        // SuccessState yields null, so any value goes ahead. Example: SuccessState(true) with
        // isChecked true does nothing.
        if ((holder.stateFlow.value as? SuccessState)?.data as Boolean? != isChecked) {
            Logger.logDebug("DetailLBA", "notifyLeftBehindState", "CheckedChangeListener : ${holder.stateFlow.value}, checked : $isChecked}")
            // With no active network, the else branch opens the no-network dialog.
            if ((checkedChangeListener.context.getSystemService("connectivity") as ConnectivityManager).activeNetwork != null) {
                // Switching off goes ahead even when the feature is unavailable, because an
                // unchecked button passes the second test.
                if (isAvailable.value || !checkedChangeListener.switchButton.isChecked) {
                    // Turning on logs 1 and "1"; turning off logs 0 and "0".
                    val eventValue = if (isChecked) 1L else 0L
                    AnalyticsLogger.sendEvent(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_NOTIFY_WHEN_LEFT_BEHIND, eventValue, eventValue.toString())
                    holder.onCheckedChanged?.invoke(isChecked)
                } else {
                    // not available: tell the user and put the switch back
                    val toastText = checkedChangeListener.context.getString(if (deviceType == DeviceType.TAB) 2131886749 else 2131886748, deviceUiData.deviceModel.modelName)
                    // The message resource depends on whether the device type is TAB, and the
                    // formatted text passes through naturalizeText before it is shown.
                    val message = p.KoreanParticles.naturalizeText(toastText)
                    val rootView = activity.findViewById<View>(android.R.id.content)?.rootView
                    if (rootView != null) {
                        WindowUtils.showCustomSnackbar(rootView, message)
                    } else {
                        Logger.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                    // Restores the previous switch position so the rejected change does not stay
                    // on screen.
                    checkedChangeListener.switchButton.isChecked = !isChecked
                }
            } else {
                val context = checkedChangeListener.context
                context.startActivity(Intent().setClassName(context, "com.samsung.android.app.find.ui.dialog.NoNetworkDialog").apply { setPackage(context.packageName) })
                // The switch is reverted here too, because the change never reached the holder.
                checkedChangeListener.switchButton.isChecked = !isChecked
            }
        }
        return
    }
    }
}
}
