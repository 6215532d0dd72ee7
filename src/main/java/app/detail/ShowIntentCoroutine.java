/*
 * Coroutine body that passes a fixed Intent to h0 on a PeopleDetailFragment. Both caseIndex values
 * do the same thing; create only carries the index forward, 0 staying 0 and anything else becoming
 * 1. invoke builds a fresh instance through create, runs its body at once and returns the unit
 * value. The body never suspends.
 */
package app.detail;

import android.content.Intent;

public final class ShowIntentCoroutine extends lc.i implements tc.c_2 {
    public final Intent intent;
    public final PeopleDetailFragment fragment;

    public final int caseIndex;

    public ShowIntentCoroutine(PeopleDetailFragment fragment, Intent intent, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.intent = intent;
        this.fragment = fragment;

        this.caseIndex = caseIndex;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        switch(caseIndex) {
            // obj is dropped. Each copy keeps the fragment and intent captured when this instance
            // was built.
            case 0: return new ShowIntentCoroutine(this.fragment, this.intent, continuation, 0);
            default: return new ShowIntentCoroutine(this.fragment, this.intent, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(caseIndex) {
            case 0:
                // obj must be an Od.A_2 or the cast throws, although the body never reads it.
                ShowIntentCoroutine coroutine = (ShowIntentCoroutine) create((Od.A_2) obj, (jc.c_2) obj2);
                fc.y_2 unit = fc.y_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                ShowIntentCoroutine coroutine2 = (ShowIntentCoroutine) create((Od.A_2) obj, (jc.c_2) obj2);
                fc.y_2 unit2 = fc.y_2.a;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(caseIndex) {

            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                fc.y_2 unit = fc.y_2.a;
                s3.b_2.a0(obj);
                // The intent is the one given at construction, so every run passes the same object
                // to h0.
                this.fragment.h0(this.intent);
                return unit;

            default:{
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                fc.y_2 unit2 = fc.y_2.a;
                s3.b_2.a0(obj);
                this.fragment.h0(this.intent);
                return unit2;
            }
        }
    }
}
