package listeners;

/**
 * A listener of the Find SDK's push events (written from its implementer, DevicePushObserver): told
 * each event of its type with the event's JSON.
 */
public interface UpdateListener {
    void update(int type, String event);
}
