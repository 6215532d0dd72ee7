/*
 * Resumption frame for ItemLocationDecryptor.decryptLocation: invokeSuspend saves the resumed
 * value, sets the top bit of state and calls decryptLocation again with two nulls and this frame;
 * location, the id, the dates and label are not written here.
 */
package app.history2;

import app.finddevice.model.FindLocation;

public final class SyncContinuation extends lc.c_2 {
    public FindLocation location;
    public String deviceId;
    public String startDate;
    public String endDate;
    public String label;
    public Object result;
    public int state;
    public final ItemLocationDecryptor owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.decryptLocation(null, null, this);
    }

    public SyncContinuation(ItemLocationDecryptor itemLocationDecryptor, lc.c_2 continuation) {
        super(continuation);
        this.owner = itemLocationDecryptor;
    }
}
