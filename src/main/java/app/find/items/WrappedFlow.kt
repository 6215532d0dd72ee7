// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.find.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * The Int passed to the constructor picks how collect reads config, which must be the type that
 * mode casts to.
 */
class WrappedFlow(
    private val config: Any?,
    private val targetFile: Int
) : Flow<Any?> {

    /**
     * A builder block becomes mode 1, so collecting runs it through flow { } straight into the
     * collector.
     */
    constructor(fn: (suspend FlowCollector<Any?>.() -> Unit)?) : this(fn, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (targetFile) {
            // Modes 0, 2, 3 and 4 forward their source's values through a FlowSwitchCollector that
            // wraps the downstream collector, each with its own number.
            0 -> {
                val flow = config as DialogAction
                flow.collect(
                    FlowSwitchCollector(
                        collector,
                        8
                    )
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = config as suspend FlowCollector<Any?>.() -> Unit
                flow(callback).collect(collector)
            }
            2 -> {
                val operator = config as FlowOperator
                operator.collect(
                    FlowSwitchCollector(
                        collector,
                        11
                    )
                )
            }
            3 -> {
                val scope = config as Rd.t_2
                scope.collect(
                    FlowSwitchCollector(
                        collector,
                        16
                    )
                )
            }
            4 -> {
                // A nested WrappedFlow first runs its own mode, so wrappers can stack.
                val flow = config as WrappedFlow
                flow.collect(
                    FlowSwitchCollector(
                        collector,
                        26
                    )
                )
            }
            else -> {
                // Any other mode, negative or above 4, reads config as an array of flows and
                // combines them with combineInternal.
                @Suppress("UNCHECKED_CAST")
                val flows = config as Array<Flow<Any?>>
                collector.combineInternal(
                    flows,
                    FlowArrayFactory(flows, 27),
                    DeviceOwnerFilter(3, null, 1)
                )
            }
        }
    }
}
