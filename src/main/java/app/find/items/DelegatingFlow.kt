/*
 * Wraps an upstream flow so that collecting it sends each upstream value through a collector
 * adapter chosen by the integer i, with the downstream collector passed into that adapter. Most
 * cases differ only in the code given to FlowSwitchCollector (i 0 to 15, except 3 and 4) or to
 * MappingCollector (i 16 and up). Cases 3 and 4 also give their adapter a fresh ObjectRef, and
 * case 4 lets its adapter end collection early. The fields never change and per-collection objects
 * are created inside collect, so one instance can be collected repeatedly.
 */
package app.find.items

import A8.FlowSwitchCollector
import A8.ResultCollector
import F8.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import app.feature.MappingCollector

/**
 * i is fixed at construction and picks the adapter on every collect call; the codes passed are not
 * equal to i, for example i 2 passes 9 and i 5 passes 10.
 */
class DelegatingFlow(private val upstream: Flow<Any?>, private val i: Int) : Flow<Any?> {
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        when (i) {
            0 -> upstream.collect(FlowSwitchCollector(flowCollector, 4))
            1 -> upstream.collect(FlowSwitchCollector(flowCollector, 5))
            2 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 9))
            }
            3 -> {
                // A new ObjectRef on each collect keeps whatever SwitchCollector writes into it
                // local to this collection.
                val a = Ref.ObjectRef<Any?>()
                upstream.collect(SwitchCollector(a, flowCollector, 4))
            }
            4 -> {
                val a = Ref.ObjectRef<Any?>()
                // A new Any on each collect serves as an identity token, so two collections, even
                // nested ones, never share an owner.
                val owner = Any()
                // The collector aborts early; only an abort raised for this collection is swallowed.
                try {
                    upstream.collect(ResultCollector(a, flowCollector, owner, 2))
                } catch (e: AbortFlowException) {
                    // Identity, not equality, is compared; an abort carrying any other owner came
                    // from a different collection and is rethrown so it reaches that collection.
                    if (e.owner !== owner) throw e
                }
            }
            5 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 10))
            }
            6 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 12))
            }
            7 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 15))
            }
            8 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 17))
            }
            9 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 18))
            }
            10 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 19))
            }
            11 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 20))
            }
            12 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 22))
            }
            13 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 25))
            }
            14 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 27))
            }
            15 -> {
                upstream.collect(FlowSwitchCollector(flowCollector, 29))
            }
            16 -> {
                // From i 16 the adapter becomes MappingCollector, and its codes skip values: i 19
                // passes 9 and i 20 passes 11.
                upstream.collect(MappingCollector(flowCollector, 1))
            }
            17 -> {
                upstream.collect(MappingCollector(flowCollector, 2))
            }
            18 -> {
                upstream.collect(MappingCollector(flowCollector, 4))
            }
            19 -> {
                upstream.collect(MappingCollector(flowCollector, 9))
            }
            20 -> {
                upstream.collect(MappingCollector(flowCollector, 11))
            }
            21 -> {
                upstream.collect(MappingCollector(flowCollector, 12))
            }
            22 -> {
                upstream.collect(MappingCollector(flowCollector, 13))
            }
            23 -> {
                upstream.collect(MappingCollector(flowCollector, 18))
            }
            24 -> {
                upstream.collect(MappingCollector(flowCollector, 19))
            }
            25 -> {
                upstream.collect(MappingCollector(flowCollector, 20))
            }
            26 -> {
                upstream.collect(MappingCollector(flowCollector, 21))
            }
            27 -> {
                upstream.collect(MappingCollector(flowCollector, 22))
            }
            else -> {
                // Every i not matched above, meaning 28 and larger and all negative values, lands
                // here and passes 23.
                upstream.collect(MappingCollector(flowCollector, 23))
            }
        }
    }
}
