/*
 * Resume state for a suspended FindPrivacyRepository.setOptIn call: on resume it stores the value,
 * sets the sign bit of state, and re-enters setOptIn with itself.
 */
package app.find.network;

public final class FlagCallContinuation extends lc.c_2 {
    public final FindPrivacyRepository owner;
    public int state;
    public Object result;
    public FlagCallContinuation(FindPrivacyRepository owner, lc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // setOptIn's value is returned unchanged, suspension marker or not.
        return owner.setOptIn(null, null, false, this);
    }
}
