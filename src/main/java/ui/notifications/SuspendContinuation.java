/*
 * Fields hold a view model, an iterator, a collection, its current element and a flow holder, so
 * that a processDeviceList call on the given collector can keep its state across a suspension.
 * result and label record the resume value and the resume position.
 */
package ui.notifications;

import continuation.Continuation;
import flow.MutableFlowHolder;
import app.devicedetail.DispatchingCollector;
import suspension.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendContinuation extends ContinuationImpl {

    public NotificationsViewModel viewModel;
    public Iterator iterator;
    public MutableFlowHolder flow;
    public Collection collection;
    public Object current;
    public Object result;
    public int label;
    public final DispatchingCollector repository;

    public SuspendContinuation(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.repository = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return repository.processDeviceList(null, this);
    }
}
