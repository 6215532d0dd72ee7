package app.popover;

import app.flow.FlowUtils;
import app.flow.ValueState;

import android.graphics.Point;

public abstract class PopOverDefaults {
    /**
     * Shared start state: a phone at origin with zero height and maxHeight, so buildOptions yields
     * zero-size heights until a real point is stored.
     */
    public static final ValueState defaultState = FlowUtils.createState(new PopOverPoint(GuiType.Phone, new Point(0, 0), 0, 0));
}
