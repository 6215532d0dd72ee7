/*
 * Implements one Flow whose collect behaviour is chosen by kind, with argument holding the source
 * flow or flows and extra the owner, policy or action that branch needs. Kinds 0 and 6 combine
 * several flows and 4 runs a start action before the upstream. Kind 5 re-collects the upstream
 * under a retry policy, and the rest forward the upstream into a ListStateCollector or
 * MappingCollector bound to extra. The suppression lets the file reach internal kotlinx.coroutines
 * members such as combineInternal, SafeCollector and catchImpl. Both fields are untyped, so a kind
 * paired with the wrong argument or extra fails with a ClassCastException only when collected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.devices

import app.devices2.DeviceUiListBuilder
import app.find.items.WrappedFlow
import app.locationhistory.LocationHistoryViewModel
import app.item.ItemRepositoryImpl
import app.feature.MappingCollector
import app.safeplace.PlaceLoader
import app.find.repository.ObtaZoRepositoryImpl
import app.find.repository.GeofencingRepositoryImpl
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.ManagePeopleRestorer
import app.find.repository.NoticeRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.repository.PeopleStatusRepositoryImpl
import app.find.repository.PkiRepositoryImpl
import app.find.repository.SAGroupRepository
import app.retry.RetryPolicy
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class FlowOperator(
    val kind: Int,
    val argument: Any,
    val extra: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing runs until collect is called, and each collection reruns the chosen branch from
        // the start.
        when (kind) {
            0 -> {
                val flows = argument as Array<Flow<Any?>>
                val assembler = DeviceListAssembler(extra as DeviceListViewModel)
                // combineInternal waits until every flow has emitted once, then calls the
                // assembler with the latest value of each flow whenever any of them emits; the
                // factory sizes that value array to flows.size.
                collector.combineInternal(flows, { arrayOfNulls(flows.size) }, { assembler(this, it) })
            }
            1 -> (argument as WrappedFlow).collect(ListStateCollector(0, collector, extra as DeviceListViewModel))
            2 -> (argument as StateFlow<Any?>).collect(ListStateCollector(2, collector, extra as LocationHistoryViewModel))
            3 -> (argument as Flow<Any?>).collect(ListStateCollector(3, collector, extra as PlaceLoader))
            4 -> {
                // Run the start action on a safe collector, then collect the upstream flow.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                // The finally block releases the safe collector's intercepted continuation even
                // when the action throws, and in that case the upstream is never collected.
                try {
                    (argument as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (extra as Flow<Any?>).collect(collector)
            }
            5 -> {
                // Re-collect the upstream after a failure for as long as the policy allows it.
                var retryCount = 0L
                while (true) {
                    // catchImpl returns the exception thrown by the upstream, or null when the
                    // upstream completed normally, which ends the loop.
                    val cause = (argument as UpstreamFlow).catchImpl(collector)
                    if (cause != null) {
                        // The first failure reaches the policy with retryCount 0, so a third
                        // failure arrives with 2; once onFailure returns false the cause is
                        // rethrown and collection ends.
                        if (!(extra as RetryPolicy).onFailure(collector, cause, retryCount)) throw cause
                        retryCount++
                    } else {
                        break
                    }
                }
            }
            6 -> {
                val flows = argument as Array<Flow<Any?>>
                // Unlike kind 0, the array factory here returns null, and the combined values go
                // to a CombineTransform wrapping the DeviceUiListBuilder.
                val transform = CombineTransform(null, extra as DeviceUiListBuilder, 3)
                collector.combineInternal(flows, { null }, transform)
            }
            7 -> (argument as Flow<Any?>).collect(ListStateCollector(7, collector, extra as Array<String>))
            // The integer handed to each wrapping collector is passed as given and does not equal
            // kind, e.g. kind 8 passes 13.
            8 -> (argument as Flow<Any?>).collect(ListStateCollector(13, collector, extra as ItemRepositoryImpl))
            9 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as PeopleRepositoryImpl, 3))
            10 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as ObtaZoRepositoryImpl, 5))
            11 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as GeofencingRepositoryImpl, 6))
            12 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as HistoryRepositoryImpl, 7))
            13 -> (argument as Flow<Any?>).collect(ListStateCollector(16, collector, extra as ManagePeopleRestorer))
            14 -> (argument as Flow<Any?>).collect(ListStateCollector(17, collector, extra as NoticeRepositoryImpl))
            15 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as PeopleStatusRepositoryImpl, 14))
            16 -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as PkiRepositoryImpl, 15))
            // Any kind not matched up to here, including negative values, ends in the final
            // branch, which maps the upstream through PeopleShareRepository.
            17 -> (argument as Flow<Any?>).collect(ListStateCollector(18, collector, extra as SAGroupRepository))
            else -> (argument as Flow<Any?>).collect(MappingCollector(collector, extra as PeopleShareRepository, 26))
        }
    }
}
