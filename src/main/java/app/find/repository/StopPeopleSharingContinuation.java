/*
 * Re-enters PeopleShareRepository.stopPeopleSharing after storing the resumed result, and wraps
 * any finished outcome; flag, time, userId and socialId are not written here.
 */
package app.find.repository;

public final class StopPeopleSharingContinuation extends lc.c_2 {
    public boolean flag;
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;
    public long time;
    public String userId;
    public String socialId;

    public StopPeopleSharingContinuation(PeopleShareRepository peopleShareRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // This object goes third, before the false flag, matching the parameter order of that
        // method rather than sitting last.
        Object outcome = this.this$0.stopPeopleSharing(null, null, this, false);
        if (outcome == kc.a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new fc.l_2<>(outcome);
    }
}
