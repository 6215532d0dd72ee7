/*
 * Calls PeopleShareRepository.updateShareUserIdMapData again with a null first argument and
 * itself, after keeping the resumed result and flagging label; userId is not written here.
 */
package app.find.repository;

public final class UpdateShareUserIdMapDataContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;
    public String userId;

    public UpdateShareUserIdMapDataContinuation(PeopleShareRepository peopleShareRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateShareUserIdMapData(null, this);
    }
}
