/*
 * Holds the suspended state of NearbyDevice.connect: collector, flow and state keep its values
 * between suspensions, and invokeSuspend stores the resumed value, sets the top bit of label and
 * calls connect again with this same object.
 */
package app.find.nearby;

import connection.ConnectionFlow;

import coroutines.ContinuationImpl;

import crypto.DecryptResult;

public final class ConnectionContinuation extends ContinuationImpl {
    public DecryptResult collector;
    public ConnectionFlow flow;
    public NearbyDevice state;
    public int label;
    public Object result;
    public final NearbyDevice owner;

    public ConnectionContinuation(NearbyDevice self, ContinuationImpl completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object parcelableData) {
        this.result = parcelableData;
        this.label |= 0x80000000;
        NearbyDevice nearbyDevice = this.owner;
        return nearbyDevice.connect(this);
    }
}
