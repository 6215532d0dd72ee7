/*
 * Holds the resume state of a suspended ListFlows.moveBy call, saving two float offsets; on resume
 * it calls moveBy again on the owner with zero offsets and itself as continuation.
 */
package map;

import flows.ListFlows;

public final class MapObjectContinuation extends lc.c_2 {
    public float offsetX;
    public float offsetY;
    public Object result;
    public int label;
    public final ListFlows this$0;

    public MapObjectContinuation(ListFlows listFlows, lc.c_2 completion) {
        super(completion);
        this.this$0 = listFlows;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveBy(0.0f, 0.0f, this);
    }
}
