package app.smarttag;

import android.content.Context;
import android.util.Log;

import app.client.ApiClient;
import app.logging.SmartTagSdkLogTag;
import app.task2.ConcurrentMapWrapper;

import com.google.android.gms.internal.measurement.H1_2;

import java.util.List;

public final class SmartTagUtilManager extends ConcurrentMapWrapper {
    public final Context context;

    @Override
    public final String getLogTag() {
        return "SmartTagUtilManager";
    }

    public SmartTagUtilManager(Context context, ApiClient smartTagSupportServiceClient) {
        uc.k_2.f(context, "context");
        uc.k_2.f(smartTagSupportServiceClient, "smartTagSupportServiceClient");
        super(smartTagSupportServiceClient);
        this.context = context;
    }

    /**
     * A positive, zero or negative result orders version1 against version2. Parts are parsed as
     * ints, so "1.10" and "1.9" are judged by 10 against 9, not as text.
     */
    public static int compareVersions(String version1, String version2) {
        Object split1;
        try {
            split1 = Ld.m_2.u0(version1, new String[]{"."});
        } catch (Throwable e) {
            split1 = s3.b_2.g(e);
        }
        Object emptyList = gc.r_2.a_2;
        // A split that ends in the fc.k_2 type is replaced by emptyList instead of propagating.
        List list = (List) (split1 instanceof fc.k_2 ? emptyList : split1);
        Object split2;
        try {
            split2 = Ld.m_2.u0(version2, new String[]{"."});
        } catch (Throwable e) {
            split2 = s3.b_2.g(e);
        }
        List list2 = (List) (!(split2 instanceof fc.k_2) ? split2 : emptyList);
        // Both versions must have the same number of parts. "1.2" against "1.2.0" logs and returns
        // -1 whichever argument comes first.
        if (!list.isEmpty() && !list2.isEmpty() && list.size() == list2.size()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object compared;
                try {
                    compared = uc.k_2.h(Integer.parseInt((String) list.get(i)), Integer.parseInt((String) list2.get(i)));
                } catch (Throwable e) {
                    compared = s3.b_2.g(e);
                }
                // A part that is not a number compares as lower
                if (compared instanceof fc.k_2) {
                    compared = -1;
                }
                int intValue = ((Number) compared).intValue();
                // The first unequal part decides the result, and later parts are not parsed.
                if (intValue != 0) {
                    return intValue;
                }
            }
            return 0;
        } else {
            String details = "Version1: " + list + " | Version2: " + list2;
            Log.e(SmartTagSdkLogTag.TAG, H1_2.n("SmartTagUtilManager", "Versions are invalid.", details));
            return -1;
        }
    }
}
