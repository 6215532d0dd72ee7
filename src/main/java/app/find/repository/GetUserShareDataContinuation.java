/*
 * Stores the resumed result, flags label and calls PeopleShareRepository.getUserShareData2 with
 * two nulls and itself; its completion arrives typed as jc.c_2 and is passed to super.
 */
package app.find.repository;

public final class GetUserShareDataContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;

    public GetUserShareDataContinuation(PeopleShareRepository peopleShareRepository, jc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUserShareData2(null, null, this);
    }
}
