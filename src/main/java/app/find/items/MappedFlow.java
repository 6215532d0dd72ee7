/*
 * Exposes the flow held in source.a_2, wrapping each downstream collector in a new
 * FlowSwitchCollector. $r8$classId picks the int given to that wrapper: id 0 passes 7, id 1 passes
 * 24, and any other id passes 28. Each collect returns the upstream's COROUTINE_SUSPENDED marker
 * unchanged so the caller suspends, and Unit once collection has finished.
 */
package app.find.items;

import app.devicedetail.FlowSwitchCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int $r8$classId;
    public final Rd.U_2 source;

    public MappedFlow(Rd.U_2 flow, int id) {
        this.$r8$classId = id;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch ($r8$classId) {
            case 0 -> {
                // A fresh wrapper per collect call means separate collections never share a
                // collector instance.
                FlowSwitchCollector collectorWrapper = new FlowSwitchCollector(collector, 7);
                Object result = source.a_2.collect(collectorWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1 -> {
                FlowSwitchCollector collectorWrapper = new FlowSwitchCollector(collector, 24);
                Object result = source.a_2.collect(collectorWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default -> {
                FlowSwitchCollector collectorWrapper = new FlowSwitchCollector(collector, 28);
                Object result = source.a_2.collect(collectorWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
