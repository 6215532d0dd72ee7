package notifytime

import android.widget.RadioGroup
import com.samsung.android.app.find.ui.notifytime.NotifyTimeFragment
import kotlin.jvm.internal.Ref

/**
 * The notify-time step's radio listener: keeps the picked button's id in [selection] (0 = none)
 * and lights up the confirm button once a time is picked.
 */
class NotifyTimeListener(
    private val fragment: NotifyTimeFragment,
    private val selection: Ref.IntRef,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        selection.element = if (checkedId == -1) 0 else checkedId
        fragment.updateConfirmButton(selection.element != 0)
    }
}
