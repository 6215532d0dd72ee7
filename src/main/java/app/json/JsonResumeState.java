/*
 * Continuation state for DeviceSyncManager.registerDevice, with slots for a JSON object, a key, a
 * list and a value alongside the label and the result.
 */
package app.json;

import app.device5.DeviceSyncManager;
import coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResumeState extends Continuation {
    public final DeviceSyncManager this$0;

    public int label;
    public JSONObject json;
    public Object result;

    public Object savedKey;
    public Object savedList;
    public Object savedValue;

    public JsonResumeState(DeviceSyncManager deviceSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Sets the sign bit before re-entering registerDevice with this same object, so a label of
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerDevice(this);
    }
}
