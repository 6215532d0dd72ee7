/*
 * Stores the resumed result, flags label and calls PeopleShareRepository.handleShareOperation
 * again; flag, operationType, shareModel and shareCallback are not written here.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.share.PeopleShareModel;
import com.samsung.android.app.find.core.model.type.ShareOperationType;

public final class HandleShareOperationContinuation extends lc.c_2 {
    public boolean flag;
    public int label;
    public ShareOperationType operationType;
    public PeopleShareModel shareModel;
    public fc.j shareCallback;
    public Object result;
    public final PeopleShareRepository this$0;

    public HandleShareOperationContinuation(PeopleShareRepository peopleShareRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The three leading values are fixed at null, null and false, so every resume reaches the
        // method with the same inputs apart from this object.
        return this.this$0.handleShareOperation(null, null, false, this);
    }
}
