/*
 * Builds one of four suspend blocks for the fragment, chosen by arity. Arity 0, 1 and 2 each pass
 * one of the view model's flows (events, devices, offlineFinding) to Z_2.i, together with a
 * handler bound to the fragment. Any other arity returns a block that reacts to the current
 * device's allow-to-be-found setting. The choice is fixed at construction, and invoke only returns
 * the block, so nothing runs until the caller runs it.
 */
package app.allowdevice

import Rd.Z_2
import android.content.ComponentName
import android.content.Intent
import app.connection.FindSuspendLambda
import app.devicedetail.SmpPushHandlerCoroutine
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment

class AllowDeviceFoundSuspendLambda(
    private val arity: Int,
    private val receiver: AllowDeviceFoundFragment
) {

    operator fun invoke(): suspend () -> Unit = when (arity) {
        0 -> {
            {
                Z_2.i(receiver.getViewModel().events, FindSuspendLambda(receiver, null, 29))
            }
        }
        1 -> {
            {
                Z_2.i(receiver.getViewModel().devices, SmpPushHandlerCoroutine(receiver, null, 28))
            }
        }
        2 -> {
            {
                Z_2.i(receiver.getViewModel().offlineFinding, AllowDeviceFoundCoroutine(receiver, null))
            }
        }
        else -> {
            {
                val isChecked = receiver.getViewModel().fmmCurrentDeviceService.getCurrentDeviceAllowToBeFound()
                // Only an explicit false reaches the dialog branch, so a null answer is treated
                // like true and opens the other package's offline finding screen with the
                // encryption menu hidden.
                if (isChecked != false) {
                    val targetPkg = "com.samsung.android.fmm"
                    val targetCls = "com.samsung.android.fme.plugin.OfflineFindingMainActivity"
                    val intent = Intent("android.intent.action.MAIN").apply {
                        addCategory("android.intent.category.DEFAULT")
                        flags = 67108864
                        component = ComponentName(targetPkg, targetCls)
                        putExtra("hide_encryption_menu", true)
                    }
                    receiver.requireContext().startActivity(intent)
                } else {
                    val fm = receiver.requireActivity().supportFragmentManager
                    // The tag lookup stops repeated taps from stacking a second dialog while one
                    // with this tag is already attached.
                    if (fm.findFragmentByTag("TurnOnAllowDeviceFoundDialog") == null) {
                        CriticalUpdateCodeContinuation().show(fm, "TurnOnAllowDeviceFoundDialog")
                    }
                }
            }
        }
    }
}
