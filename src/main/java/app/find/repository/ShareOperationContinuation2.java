/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * DeviceShareRepositoryImpl.handleShareResponseData with null first and itself last, and holds a
 * saved FindNotificationManager and share-operation message.
 */
package app.find.repository;

import app.find.notification.FindNotificationManager;

import com.samsung.android.app.find.core.model.push.SmpMessage;

public final class ShareOperationContinuation2 extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * Both slots start as null because this class never writes them.
     */
    public FindNotificationManager request;
    public SmpMessage.SmpShareOperationMessage message;
    public final DeviceShareRepositoryImpl owner;

    public ShareOperationContinuation2(DeviceShareRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The call's value is returned without wrapping.
        return owner.handleShareResponseData(null, this);
    }
}
