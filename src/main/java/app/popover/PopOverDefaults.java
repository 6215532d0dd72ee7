/*
 * Shared mutable state flow, starting as a phone GUI at the origin with zero heights, which
 * PopOverUtil.buildOptions reads.
 */
package app.popover;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.graphics.Point;

public abstract class PopOverDefaults {
    public static final MutableStateFlow defaultState = StateFlowKt.MutableStateFlow(new PopOverPoint(GuiType.Phone, new Point(0, 0), 0, 0));
}
