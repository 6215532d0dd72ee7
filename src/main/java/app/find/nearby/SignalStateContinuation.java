/*
 * Suspended state for NearbyRepository.collectSignalState, which keeps the collector and the
 * device across suspensions. invokeSuspend records the resumed value, sets label's top bit and
 * calls collectSignalState again with null arguments and this object, whose fields carry the
 * state.
 */
package app.find.nearby;

import collector.NearbyCollector;

import coroutines.ContinuationImpl;

import app.find.prefs.NearbyRepository;

public final class SignalStateContinuation extends ContinuationImpl {
    public NearbyCollector collector;
    public NearbyDevice state;
    public int label;
    public Object result;
    public final NearbyRepository owner;

    public SignalStateContinuation(NearbyRepository self, ContinuationImpl completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object parcelableData) {
        this.result = parcelableData;
        this.label |= 0x80000000;
        NearbyRepository nearbyRepository = this.owner;
        return nearbyRepository.collectSignalState(null, null, this);
    }
}
