/*
 * Resumes ManagePeopleRestorer.restoreData with a null first argument and itself after storing the
 * result; json, iterator and key are public and not written here.
 */
package app.find.repository;

import java.util.Iterator;

import org.json.JSONObject;

public final class ManagePeopleRestoreContinuation extends lc.c_2 {
    public JSONObject json;
    public Iterator iterator;
    public String key;
    public int label;
    public Object result;
    public final ManagePeopleRestorer this$0;

    public ManagePeopleRestoreContinuation(ManagePeopleRestorer managePeopleRestorer, lc.c_2 completion) {
        super(completion);
        this.this$0 = managePeopleRestorer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Repeated resumes keep label negative, because ORing a bit that is already set changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreData(null, this);
    }
}
