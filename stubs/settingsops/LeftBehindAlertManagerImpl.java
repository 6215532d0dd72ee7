package settingsops;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import result.DecryptSuccess;

/**
 * Stand-in for the maker's Find SDK left-behind-alert manager (not served), with only the members
 * the app reads. It keeps the (device id, linked device id) pairs of the tags whose alert is on.
 * No tag service runs on this machine, so {@link #busy} (the tag service is connected) stays false
 * unless a run sets it.
 */
public final class LeftBehindAlertManagerImpl {
    public final ReentrantLock lock = new ReentrantLock();
    public final core.CoreAdapterImpl coreAdapter;
    public final MutableStateFlow scope = StateFlowKt.MutableStateFlow(new ArrayList<Pair<String, String>>());
    public final StateFlow tagStates = FlowKt.asStateFlow(scope);
    public volatile boolean busy;

    public LeftBehindAlertManagerImpl(core.CoreAdapterImpl coreAdapter) {
        this.coreAdapter = coreAdapter;
    }

    /** Turns the alert of one tag on (linked to linkedDeviceId) or off; one entry per tag. */
    public Object setTagState(String deviceId, String linkedDeviceId, Continuation continuation, boolean enable) {
        lock.lock();
        try {
            List<Pair<String, String>> updated = new ArrayList<>();
            for (Object o : (List<?>) scope.getValue()) {
                Pair<String, String> pair = (Pair<String, String>) o;
                if (!pair.getFirst().equals(deviceId)) {
                    updated.add(pair);
                }
            }
            if (enable) {
                updated.add(new Pair<>(deviceId, linkedDeviceId == null ? "" : linkedDeviceId));
            }
            scope.setValue(updated);
        } finally {
            lock.unlock();
        }
        return new DecryptSuccess(Unit.INSTANCE);
    }
}
