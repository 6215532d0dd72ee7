/*
 * Keeps settings in one shared instance, versioned by an integer stored under a fixed key.
 * getInstance creates the instance once, then either stamps the current version 2 on first run or
 * migrates an older version before publishing the instance. Typed getters and setters lock the
 * instance and read or write one key each through the inherited helpers; the int forms take the
 * value or default before the key. The three read and write overrides use the PreferenceStore
 * singleton's SharedPreferences instead, and lock on that store rather than on this object.
 */
package app.preferences;

import keyvalue.ConcurrentMapWrapper;

import app.policy.OptInPolicy;

import android.content.Context;

import app.log.Logger2;

import java.util.EnumSet;

public final class SmpPreferences extends ConcurrentMapWrapper {
    private static final String PREFERENCE_VERSION = "smp_preference_version";
    public static SmpPreferences instance;

    /**
     * Migrates from oldVersion to version 2. Below 1, the opt-in policy is forced to DEVICE_BASED;
     * at exactly 1, it changes only when the stored value is USER_BASED. The version key is
     * written last, so a finished upgrade is not repeated on the next getInstance.
     */
    public final void upgradePreference(int oldVersion) {
        Logger2.i("c", "upgrade preference. oldVersion: " + oldVersion + ", newVersion: 2");
        if (oldVersion < 1) {
            setOptInPolicy(OptInPolicy.DEVICE_BASED);
        } else if (oldVersion < 2 && "USER_BASED".equals(getString("opt_in_policy", "DEVICE_BASED"))) {
            setOptInPolicy(OptInPolicy.DEVICE_BASED);
            Logger2.i("c", "migrate opt in policy from USER_BASED to DEVICE_BASED");
        }
        synchronized (this) {
            putInt(2, PREFERENCE_VERSION);
        }
    }

    public static synchronized SmpPreferences getInstance(Context context) {
        if (instance == null) {
            SmpPreferences preferences = new SmpPreferences(context);
            int version;
            synchronized (preferences) {
                version = preferences.getInt(-1, PREFERENCE_VERSION);
            }
            // -1 is the default read when the key is absent, so a fresh store is stamped with
            // version 2 and skips migration.
            if (version == -1) {
                synchronized (preferences) {
                    preferences.putInt(2, PREFERENCE_VERSION);
                }
            } else if (version < 2) {
                preferences.upgradePreference(version);
            }
            instance = preferences;
        }
        return instance;
    }

    @Override
    public final boolean readBoolean(Context context, String key) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        boolean value;
        synchronized (store) {
            value = store.sharedPreferences.getBoolean(key, false);
        }
        return value;
    }

    @Override
    public final int readInt(Context context, String key, int defaultValue) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        int value;
        synchronized (store) {
            value = store.sharedPreferences.getInt(key, defaultValue);
        }
        return value;
    }

    @Override
    public final void writeBoolean(Context context, String key, boolean value) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        synchronized (store) {
            store.sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public final synchronized boolean isDeactivateSmp() {
        return getBoolean("deactivate_smp");
    }

    public final synchronized String getWebid() {
        return getString("webid", null);
    }

    public final synchronized String getPid() {
        return getString("pid", null);
    }

    public final synchronized void setOptInPolicy(OptInPolicy optInPolicy) {
        if (optInPolicy == null) {
            optInPolicy = OptInPolicy.DEVICE_BASED;
        }
        putString("opt_in_policy", optInPolicy.name());
    }

    public final synchronized long getFirstUploadTime() {
        return getLong("smp_first_upload_time", 0l);
    }

    public final synchronized String getSmpid() {
        return getString("smpid", null);
    }

    public final synchronized String getUid() {
        // Unlike the other id getters, an absent uid gives an empty string rather than null.
        return getString("uid", "");
    }

    public final synchronized String getPtype() {
        return getString("ptype", null);
    }

    /**
     * Each channel type has its own key; for example, type 3 reads chan_3.
     */
    public final synchronized String getChannel(int type) {
        return getString("chan_" + type, null);
    }

    public final synchronized int getFcmServiceRetryCount() {
        return getInt(0, "fcm_service_retry_count");
    }

    /**
     * Returns null when the stored text matches no constant name, for example lowercase
     * device_based; an absent key yields DEVICE_BASED.
     */
    public final synchronized OptInPolicy getOptInPolicy() {
        String name = getString("opt_in_policy", "DEVICE_BASED");
        for (OptInPolicy type : EnumSet.allOf(OptInPolicy.class)) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public final synchronized void setUploadFailCount(int count) {
        putInt(count, "upload_fail_count");
    }

    public final synchronized void setAckPeriod(long second) {
        putLong("ackPeriod", second);
    }

    public final synchronized void setContentsType(String type) {
        putString("contentsType", type);
    }

    public SmpPreferences(Context context) {
        super(context);
    }
}
