/*
 * Decorates a people Flow: collecting it collects the upstream through a FilteredPeopleCollector
 * built from the downstream collector and this flow's filter settings, so every upstream emission
 * passes that collector first.
 */
package app.find.people;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Flow that wraps the upstream and passes each emission through FilteredPeopleCollector before it
 * reaches the collector.
 */
public final class FilteredPeopleFlow implements Flow {
    public final Flow upstream;
    public final boolean filterEnabled;
    public final GroupPeopleUseCase filter;
    public final boolean matchFlag;

    public FilteredPeopleFlow(Flow flow, boolean filterEnabled, GroupPeopleUseCase groupPeopleUseCase, boolean matchFlag) {
        this.upstream = flow;
        this.filterEnabled = filterEnabled;
        this.filter = groupPeopleUseCase;
        this.matchFlag = matchFlag;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        boolean z = this.matchFlag;
        boolean z2 = this.filterEnabled;
        GroupPeopleUseCase groupPeopleUseCase = this.filter;
        Object collect = this.upstream.collect(new FilteredPeopleCollector(flowCollector, z2, groupPeopleUseCase, z), continuation);
        // The suspended marker is passed up unchanged so the caller waits; any completed result
        // becomes Unit, dropping whatever the upstream returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
