package cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's shared per-key state caches (device states, item states, people states): each subclass
 * keeps one instance whose map holds one mutable state object per key, so every UI snapshot of the
 * same key shares that state.
 */
public class ConcurrentMapWrapper {
    public final int kind;
    public final ConcurrentHashMap map = new ConcurrentHashMap();

    public ConcurrentMapWrapper(int kind) {
        this.kind = kind;
    }
}
