package app.weltatro;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Holds a consent event channel and a flow wrapping it.
 */
public final class ConsentEventFlow {
    /**
     * Built with arguments 0 and 7; the flow below reads from this same channel instance.
     */
    public final MutableSharedFlow channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public final SharedFlow flow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(channel);
}
