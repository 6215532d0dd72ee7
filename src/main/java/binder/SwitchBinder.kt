package binder

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.device.ui.DeviceUiData
import app.device.ui.SuccessState
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the detail screen's switch holders (DetailSwitchHolder): it keeps the last detail state
 * the switch shows, the handler a user toggle goes to, and the detail callback the switch acts on.
 */
abstract class SwitchBinder(
    /** The detail row kind this holder binds (DetailSwitchHolder passes 8). */
    @JvmField val viewType: Int,
    /** Whether the switch starts checked before the first state arrives. */
    @JvmField val initialChecked: Boolean
) {
    /** The last state handed to [switchDetail]; a SuccessState carries the stored Boolean. */
    @JvmField val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** Called with the new value when the user really changes the switch. */
    @JvmField var onCheckedChanged: ((Boolean) -> Unit)? = null

    /** The detail callback the switch acts on (DetailCallback for the notify-me switch). */
    @JvmField var action: Any? = null

    abstract fun getSwitchView(): SwitchItem

    /** Stores the state and shows a stored Boolean on the switch; other states keep its position. */
    open suspend fun switchDetail(state: Any?, deviceUiData: DeviceUiData, context: Context, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
        stateFlow.value = state
        val checked = (state as? SuccessState)?.data as? Boolean ?: return
        val switchButton = getSwitchView().switchButton
        if (switchButton.isChecked != checked) switchButton.isChecked = checked
    }
}
