/*
 * Saves each value given to invokeSuspend in result, then re-enters PkiRepositoryImpl.updatePki
 * with null first and itself last, and holds a saved PkiResponse.
 */
package app.find.repository;

import app.pki2.PkiResponse;

public final class TokenContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * This field starts as null because this class never assigns it.
     */
    public PkiResponse token;
    public final PkiRepositoryImpl owner;

    public TokenContinuation(PkiRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.updatePki(null, this);
    }
}
