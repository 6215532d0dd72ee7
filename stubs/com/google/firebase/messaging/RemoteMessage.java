// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served): only the
// members this app calls. It wraps the message Bundle: data entries are the keys that are not
// "google."/"gcm." metadata, and ttl and priorities come from that metadata.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * getData builds its map once from the Bundle's String values and caches it, so later changes to
 * the Bundle are not seen. Both priorities fall back to google.priority, and text other than high
 * or normal gives PRIORITY_UNKNOWN. A missing or unparsable ttl gives 0, and parceling writes only
 * the Bundle.
 */
public final class RemoteMessage implements Parcelable {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override
        public RemoteMessage createFromParcel(Parcel in) {
            return new RemoteMessage(in.readBundle(RemoteMessage.class.getClassLoader()));
        }

        @Override
        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public int getTtl() {
        return intValue("google.ttl");
    }

    public int getPriority() {
        String priority = bundle.getString("google.delivered_priority");
        if (priority == null) {
            priority = bundle.getString("google.priority");
        }
        return toPriority(priority);
    }

    public int getOriginalPriority() {
        String priority = bundle.getString("google.original_priority");
        if (priority == null) {
            priority = bundle.getString("google.priority");
        }
        return toPriority(priority);
    }

    private int intValue(String key) {
        Object value = bundle.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    private static int toPriority(String priority) {
        if ("high".equals(priority)) {
            return PRIORITY_HIGH;
        }
        if ("normal".equals(priority)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_UNKNOWN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(bundle);
    }
}
