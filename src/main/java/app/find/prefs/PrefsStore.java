/*
 * Preference store whose shown methods read and write three process-wide HashMaps in the nested
 * NearbyRepository, and every such access locks that single repository instance. Booleans and ints
 * are keyed by caller strings; a read returns false, or the caller's default, when the key is
 * absent. A string set stored under one fixed key tracks running realtime mids through add,
 * remove, membership and count calls. getInstance hands out one lazily created PrefsStore for the
 * whole process.
 */
package app.find.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger2;

import keyvalue.ConcurrentMapWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PrefsStore extends ConcurrentMapWrapper {
    /**
     * Set only inside getInstance while the class lock is held.
     */
    public static PrefsStore instance;

    public PrefsStore(Context context) {
        super(context);
    }

    /**
     * The static synchronized modifier and the inner block take the same class monitor, which is
     * reentrant. Only the first caller's Context builds the instance; Contexts passed later are
     * ignored.
     */
    public static synchronized PrefsStore getInstance(Context context) {
        PrefsStore prefsStore;
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore(context);
            }
            prefsStore = instance;
        }
        return prefsStore;
    }

    @Override
    public final boolean readBoolean(Context context, String str) {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            // A missing key gives null here, which leads to the false return below.
            Boolean value = (Boolean) ((HashMap) repository.booleanMap).get(str);
            if (value != null) {
                return value;
            }
        }
        return false;
    }

    @Override
    public final int readInt(Context context, String str, int i) {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            Integer value = (Integer) ((HashMap) repository.intMap).get(str);
            if (value != null) {
                return value;
            }
        }
        return i;
    }

    /**
     * Creates the set on the first add and stores it back under the fixed key. Adding a mid that
     * is already present leaves the set unchanged, because a HashSet holds no duplicates.
     */
    public final void addRealtimeMid(String str) {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            if (!TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                Set set = (Set) ((HashMap) repository.stringSetMap).get("running_realtime_mid_in_fcmservice");
                if (set == null) {
                    set = new HashSet<>();
                }
                set.add(str);
                ((HashMap) repository.stringSetMap).put("running_realtime_mid_in_fcmservice", set);
                return;
            }
            Logger2.log("a", "putStringSet Error. key null");
        }
    }

    @Override
    public final void writeBoolean(Context context, String str, boolean value) {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            // An empty or null key is not stored; only a log entry is written.
            if (!TextUtils.isEmpty(str)) {
                ((HashMap) repository.booleanMap).put(str, value);
                return;
            }
            Logger2.log("a", "putBooleanSet Error. key null");
        }
    }

    /**
     * Counts a copied snapshot, so adding "m1" twice and "m2" once gives 2. Both this object's
     * monitor and the repository lock inside getKeys are taken, in that order.
     */
    public final synchronized int getKeyCount() {
        return getKeys().size();
    }

    public final synchronized boolean isInRealtimeSet(String str) {
        Set keySet;
        // An empty or null mid returns false without touching the repository.
        if (!TextUtils.isEmpty(str)) {
            keySet = getKeys();
        } else {
            return false;
        }
        return keySet.contains(str);
    }

    /**
     * Removes the mid from the stored set in place. If no mid was ever added, nothing is removed
     * and no set is created.
     */
    public final void removeRealtimeMid(String str) {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            if (!TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                Set set = (Set) ((HashMap) repository.stringSetMap).get("running_realtime_mid_in_fcmservice");
                if (set != null) {
                    set.remove(str);
                }
                return;
            }
            Logger2.log("a", "removeStringSet Error. key null");
        }
    }

    /**
     * The running realtime mids, a copy taken under the repository lock; empty before the first
     * add.
     */
    private Set getKeys() {
        NearbyRepository repository = NearbyRepository.getInstance();
        synchronized (repository) {
            Set set = (Set) ((HashMap) repository.stringSetMap).get("running_realtime_mid_in_fcmservice");
            return set == null ? new HashSet<>() : new HashSet<>(set);
        }
    }

    /**
     * The process-wide in-memory maps this store reads and writes (it shadows the merged
     * app.find.prefs.NearbyRepository, which holds no such maps). One instance per process.
     */
    static final class NearbyRepository {
        /**
         * Created eagerly when the class loads, so getInstance needs no locking.
         */
        private static final NearbyRepository INSTANCE = new NearbyRepository();
        final HashMap<String, Boolean> booleanMap = new HashMap<>();
        final HashMap<String, Integer> intMap = new HashMap<>();
        final HashMap<String, Set<String>> stringSetMap = new HashMap<>();

        static NearbyRepository getInstance() {
            return INSTANCE;
        }
    }
}
