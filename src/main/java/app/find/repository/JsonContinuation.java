/*
 * Suspended state for SettingsRepository.getSettingsJson, with two JSONObject values kept between
 * steps. Resuming records the incoming value and re-enters getSettingsJson with this frame,
 * returning what it returns.
 */
package app.find.repository;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonContinuation extends ContinuationImpl {
    public Object input;
    public final SettingsRepository parent;
    public JSONObject first;
    public JSONObject second;
    public int stateFlags;

    public JsonContinuation(SettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.getSettingsJson(this);
    }
}
