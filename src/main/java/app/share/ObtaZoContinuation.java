package app.share;

import com.samsung.android.app.find.core.model.share.ObtaZo;

import lc.ContinuationImpl;

/**
 * Frame for shouldNotifyObtaZo; share and shareKey survive the suspension so the call can
 * continue after resuming.
 */
public final class ObtaZoContinuation extends ContinuationImpl {
    public ObtaZo share;
    public String shareKey;
    public Object result;
    public int state;
    public final ShareNotificationMapper this$0;

    public ObtaZoContinuation(ShareNotificationMapper $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // Null is passed for the share because the resumed call reads its saved data from this
        // frame.
        return ShareNotificationMapper.shouldNotifyObtaZo(this.this$0, null, this);
    }
}
