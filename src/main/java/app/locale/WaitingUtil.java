package app.locale;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Device operations that wait for their result push: each operation id holds a timer that runs
 * its timeout callback unless endWaiting (the result arrived) comes first.
 */
public final class WaitingUtil {
    public static final WaitingUtil instance = new WaitingUtil();
    /** Operation id to its pending timeout. */
    public static final Map<String, Runnable> waitingMap = new ConcurrentHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private WaitingUtil() {
    }

    public static void startWaiting(String operationId, long timeoutMillis, Function0<Unit> onTimeout) {
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (waitingMap.remove(operationId, this)) {
                    onTimeout.invoke();
                }
            }
        };
        waitingMap.put(operationId, timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public static void endWaiting(String operationId) {
        Runnable timeout = waitingMap.remove(operationId);
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }
}
