/*
 * Stores the suspended state of ItemShareRepositoryImpl.receiveItemShare, keeping five strings and
 * a notification manager across its suspensions. Resuming calls receiveItemShare again with this
 * object, so it continues from label.
 */
package app.item;

import continuations.ContinuationImpl;
import app.find.notification.FindNotificationManager;

public final class ReceiveItemShareContinuation extends ContinuationImpl {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public FindNotificationManager notificationManager;
    /**
     * Outcome of the awaited call, set before receiveItemShare is re-entered.
     */
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public ReceiveItemShareContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.receiveItemShare(null, null, null, null, this);
    }
}
