/*
 * Continuation state for ListFlows.processJson: resuming it records the result, sets the top bit
 * of label and calls processJson again with this object.
 */
package app.json;

import java.util.Iterator;

import coroutines.Continuation;

import org.json.JSONObject;

import flows.ListFlows;

public final class JsonIteratorState extends Continuation {
    public final ListFlows this$0;

    public Iterator iterator;
    public int label;
    public JSONObject json;
    public Object result;

    public JsonIteratorState(ListFlows listFlows, Continuation continuation) {
        super(continuation);
        this.this$0 = listFlows;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null first argument, and the stored result and label reach processJson
        // through this object.
        return this.this$0.processJson(null, this);
    }
}
