package app.share;

import com.samsung.android.app.find.core.model.share.ObtaZo;

import lc.ContinuationImpl;

/**
 * Frame for buildObtaZoNotification; share and shareKey are kept here so the notification can
 * be built after resuming.
 */
public final class ObtaZoUpdateContinuation extends ContinuationImpl {
    public ObtaZo share;
    public String shareKey;
    public Object result;
    public int state;
    public final ShareNotificationMapper this$0;

    public ObtaZoUpdateContinuation(ShareNotificationMapper $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // Null is passed for the share because the resumed call reads its saved data from this
        // frame.
        return this.this$0.buildObtaZoNotification(null, this);
    }
}
