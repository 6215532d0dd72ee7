package app.flow;

import state.FlowUtils;
import state.StateHolder;

// State flow that starts at zero
public abstract class StateDefaults {
    /**
     * Shared holder created once per class load with a Long 0.
     */
    public static final StateHolder ZERO_STATE = FlowUtils.create(0L);

    public StateDefaults() {
    }
}
