/*
 * Wraps a source flow so that collecting it routes each value through a MappingCollector built
 * from the downstream collector, the tag and the variant. Each collect call creates a new
 * MappingCollector, so repeated collections share no collector state.
 */
package app.find.items;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    /**
     * Passed to MappingCollector as 0, 1, or 2 for any other value.
     */
    public final int variant;
    public final Flow source;
    public final String tag;

    public MappingFlow(Flow flow, String str, int i) {
        this.variant = i;
        this.source = flow;
        this.tag = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object objCollect = this.source.collect(new MappingCollector(flowCollector, this.tag, 0), continuation);
                // When the source suspends, the COROUTINE_SUSPENDED marker is passed up so the
                // caller suspends too; any other return value becomes Unit.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            case 1:
                Object objCollect2 = this.source.collect(new MappingCollector(flowCollector, this.tag, 1), continuation);
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
            default:
                Object objCollect3 = this.source.collect(new MappingCollector(flowCollector, this.tag, 2), continuation);
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
        }
    }
}
