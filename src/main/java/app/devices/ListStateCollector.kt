/*
 * Supplies the steps for several flow operators, with caseIndex choosing the step and owner
 * carrying whatever that step needs. Some steps emit one value computed from the upstream value.
 * Others switch the collector onto another flow with emitAll, which suspends until that flow
 * completes.
 */
package app.devices

import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import app.nearby.ui.DispatchLambda

// Flow transform steps; each case turns an upstream value into emissions on the collector
internal class ListStateCollector(private val caseIndex: Int, private val owner: Any?) : suspend (FlowCollector<Any?>, Any?) -> Any? {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = owner as DeviceListViewModel
                // MY selects myDevicesFlow, and every other owner type selects sharedDevicesFlow.
                val selectedDevices = if ((value as ListOwnerType) == ListOwnerType.MY) viewModel.myDevicesFlow else viewModel.sharedDevicesFlow
                collector.emitAll(selectedDevices.asStateFlow())
            }
            1 -> {
                val list = owner as ArrayList<Any?>
                val pair = value as Pair<*, *>
                val v = collector
                v.emit(pair)
                // The pair is emitted before the list is pruned. The step then returns true while
                // entries remain and false once the DispatchLambda predicate built from the pair
                // has removed the last one.
                list.removeAll(DispatchLambda(pair, 11))
                return !list.isEmpty()
            }
            2 -> {
                val result = (owner as suspend (Any?) -> Any?).invoke(value)
                collector.emit(result)
            }
            3 -> {
                val transform = owner as suspend (List<Any?>, List<Any?>, List<Any?>, List<Any?>) -> Any?
                val v = collector
                // The array must hold at least four lists in the fixed order devices, details, qr,
                // nok. A shorter array throws before the transform runs.
                val arr = value as Array<*>
                val devices = arr[0] as List<Any?>
                val details = arr[1] as List<Any?>
                val qr = arr[2] as List<Any?>
                val nok = arr[3] as List<Any?>
                val result = transform(devices, details, qr, nok)
                v.emit(result)
            }
            else -> {
                val v = collector
                val fragment = owner as DeviceDetailFragment
                val detailState = fragment.detailViewModel().flow
                v.emitAll(detailState)
            }
        }
        // Every case except 1 returns Unit.
        return Unit
    }
}
