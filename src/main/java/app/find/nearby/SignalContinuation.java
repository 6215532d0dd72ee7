/*
 * Suspended state for NearbyRepository.collectSignal that holds only the step label and the last
 * result; invokeSuspend records the resumed value, sets label's top bit and re-enters
 * collectSignal with this object.
 */
package app.find.nearby;

import coroutines.ContinuationImpl;

import app.find.prefs.NearbyRepository;

public final class SignalContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NearbyRepository owner;

    public SignalContinuation(NearbyRepository self, ContinuationImpl completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        NearbyRepository nearbyRepository = this.owner;
        return nearbyRepository.collectSignal(null, null, this);
    }
}
