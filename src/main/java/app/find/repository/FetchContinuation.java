/*
 * Re-enters PeopleRepositoryImpl.hasNoShareData with two nulls and itself, and holds a saved
 * token, a key, a String result and a second repository reference.
 */
package app.find.repository;

public final class FetchContinuation extends lc.ContinuationImpl {

    public Object value;
    public int label;
    public String token;
    public String key;
    public String result;
    public PeopleRepositoryImpl device;
    public final PeopleRepositoryImpl owner;

    public FetchContinuation(PeopleRepositoryImpl peopleRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = peopleRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The incoming value is stored in value; the String field named result is separate and is
        // not touched here.
        this.value = value;
        this.label |= 0x80000000;
        return this.owner.hasNoShareData(null, null, this);
    }
}
