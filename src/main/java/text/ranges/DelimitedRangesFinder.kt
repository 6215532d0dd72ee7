/*
 * Bundles several unrelated two-argument callbacks into one function object, picking the branch by
 * action and casting target and both arguments to what that branch expects. Cases 0 and 1 find the
 * next delimiter in a text and return its index and length as a pair. Case 3 is one step of a
 * check over coroutine context elements. The remaining cases forward list swaps, toggle clicks,
 * fragment results and checkbox changes to fragments and view models. An argument of the wrong
 * type fails with ClassCastException at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.ranges

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.devices.manage.ManagePeopleFragment
import app.find.lba.DeleteSafePlaceFragment
import app.log.Logger
import app.device.ui.ObtaZoUiData
import com.samsung.android.app.find.ui.data.OfflineFindingUiData
import app.device.ui.SafePlaceUiData
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

class DelimitedRangesFinder(
    private val target: Any,
    private val action: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (action) {
            0 -> {
                val delimiters = target as CharArray
                val input = first as CharSequence
                val startIndex = second as Int
                val index = input.indexOfAny(delimiters, startIndex, ignoreCase = false)
                // A single character always matches with length 1: for delimiters ',' and ';',
                // input "a,b;c" and startIndex 2 this yields (3, 1), and it yields null once no
                // delimiter remains.
                if (index >= 0) index to 1 else null
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val delimiters = target as List<String>
                val input = first as CharSequence
                val startIndex = second as Int
                input.findAnyOf(delimiters, startIndex, ignoreCase = false)
                    ?.let { it.first to it.second.length }
            }
            2 -> {
                val fragment = target as ManagePeopleFragment
                val from = first as Int
                val to = second as Int
                // Positions are passed on unchecked; like cases 4, 5 and the default, this branch
                // returns Unit.
                fragment.viewModel.swapPeopleData(from, to)
                Unit
            }
            3 -> {
                // Verifies that a flow value is emitted from the coroutine that collects the flow
                val collector = target as SafeCollector<*>
                // Takes the running count and one element of the emitting coroutine's context, the
                // shape of a CoroutineContext.fold step. It returns the count plus one when the
                // collect context holds the same element under that key, or Int.MIN_VALUE when the
                // elements differ.
                val count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job?
                    var emissionParentJob: Job? = null
                    // Walks up from the emitting job, skipping ScopeCoroutine layers, until it
                    // reaches the collecting job or the first job that is not a scope coroutine;
                    // running out of parents ends the walk with null.
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no Job in the collect context, the Job element adds nothing, so the
                    // count only rises for the Job key when both sides share the same job.
                    if (collectJob == null) count else count + 1
                } else if (element !== collectElement) {
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }
            4 -> {
                val fragment = target as ObtaZoParentFragment
                val item = first as ObtaZoUiData
                val button: CompoundButton = second as SwitchCompat
                Logger.debug(
                    "ObtaZoParentFragment",
                    "setOnChildShareToggleListener",
                    "checked : " + button.isChecked
                )
                // Off asks to confirm with "accept"; on with a pending request accepts it in the
                // background behind the loading dialog; on otherwise asks to confirm "turn_off".
                if (!button.isChecked) {
                    fragment.showConfirmDialog(item, "accept")
                } else if (item.isRequested) {
                    fragment.loadingDialog?.setVisible(true)
                    // The launched coroutine belongs to the view lifecycle scope and is cancelled
                    // if the view is destroyed first.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.acceptRequest(item)
                    }
                } else {
                    fragment.showConfirmDialog(item, "turn_off")
                }
                Unit
            }
            5 -> {
                val fragment = target as E2eeSettingsFragment
                val bundle = second as Bundle
                // Only the "device_id" entry of the result bundle is used, and the first argument
                // is ignored; a missing id or no matching list item does nothing.
                val deviceId = bundle.getString("device_id")
                if (deviceId != null) {
                    val found = fragment.adapter.currentList.withIndex()
                        .firstOrNull { (it.value as OfflineFindingUiData).deviceId == deviceId }
                    if (found != null) {
                        // Failures from the cast or from updateE2eeState are logged by message
                        // instead of propagating.
                        runCatching {
                            fragment.updateE2eeState(found.value as OfflineFindingUiData.OfflineFindUiData, true)
                        }.exceptionOrNull()?.let {
                            Logger.error(
                                "E2eeSettingsFragment",
                                "setFragmentResultListener",
                                it.message.toString()
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                val fragment = target as DeleteSafePlaceFragment
                val item = first as SafePlaceUiData
                val checked = second as Boolean
                // Passes the row and its checked state on to the view model.
                fragment.viewModel.saveDeleteList(item, checked)
                Unit
            }
        }
    }
}
