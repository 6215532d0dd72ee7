/*
 * Resumes PeopleShareRepository.updatePeopleSharing with null, two zero longs, two false flags and
 * this object, and wraps any finished outcome; userId is not written here.
 */
package app.find.repository;

public final class UpdatePeopleSharingContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;
    public String userId;

    public UpdatePeopleSharingContinuation(PeopleShareRepository peopleShareRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.updatePeopleSharing(null, 0L, 0L, false, false, this);
        // A suspended marker is returned unchanged, while a finished outcome comes back inside a
        // new fc.l_2.
        if (outcome == kc.a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new fc.l_2<>(outcome);
    }
}
