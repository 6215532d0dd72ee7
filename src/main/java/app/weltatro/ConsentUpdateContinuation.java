package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

/**
 * A continuation used by the <code>handlePeopleShare</code> suspend function
 * that keeps {@link #first}, {@link #second} and {@link #enabled} between suspensions.
 */
public final class ConsentUpdateContinuation extends lc.c_2 {
    public int label;
    public boolean enabled;
    public Object first;
    public Object result;
    public Object second;
    public final WeltaTroReceiver receiver;


    /**
     * The receiver is kept so handlePeopleShare is re-entered with this continuation on resume.
     */
    public ConsentUpdateContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit marks resumption so first, second and enabled are restored from this frame.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        return receiver.handlePeopleShare(null, null, this);
    }
}
