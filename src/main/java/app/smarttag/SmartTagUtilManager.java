/*
 * Keeps a context next to the service-backed map wrapper and offers a static comparison of dotted
 * version strings. compareVersions splits both strings on dots and compares them part by part as
 * integers. It returns the first non-zero comparison, or 0 when all parts match. It returns -1 and
 * logs an error when either side is empty or the part counts differ.
 */
package app.smarttag;

import android.content.Context;
import android.util.Log;

import support.ApiClient;
import sdklog.SmartTagSdkLogTag;
import app.concurrent.ConcurrentMapWrapper;

import app.log.Logger2;

import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SmartTagUtilManager extends ConcurrentMapWrapper {
    public final Context context;

    @Override
    public final String getLogTag() {
        return "SmartTagUtilManager";
    }

    public SmartTagUtilManager(Context context, ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static int compareVersions(String version1, String version2) {
        Object split1;
        try {
            // Any throwable from split is stored as a failure and later replaced by the empty
            // list, which the size check then rejects.
            split1 = StringsKt.split(version1, new String[]{"."}, false, 0);
        } catch (Throwable e) {
            split1 = ResultKt.createFailure(e);
        }
        Object emptyList = java.util.Collections.emptyList();
        List parts1 = (List) (split1 instanceof Result.Failure ? emptyList : split1);
        Object split2;
        try {
            split2 = StringsKt.split(version2, new String[]{"."}, false, 0);
        } catch (Throwable e) {
            split2 = ResultKt.createFailure(e);
        }
        List parts2 = (List) (!(split2 instanceof Result.Failure) ? split2 : emptyList);
        // Example: "1.2" against "1.2.0" has 2 and 3 parts, so it logs and returns -1 without
        // comparing; "1.10" against "1.9" returns 1 at the second part.
        if (!parts1.isEmpty() && !parts2.isEmpty() && parts1.size() == parts2.size()) {
            int size = parts1.size();
            for (int i = 0; i < size; i++) {
                Object compared;
                try {
                    // Intrinsics.compare yields -1, 0 or 1, so the result is a sign, not a
                    // difference.
                    compared = Intrinsics.compare(Integer.parseInt((String) parts1.get(i)), Integer.parseInt((String) parts2.get(i)));
                } catch (Throwable e) {
                    compared = ResultKt.createFailure(e);
                }
                // A part that is not a number compares as lower
                if (compared instanceof Result.Failure) {
                    compared = -1;
                }
                int intValue = ((Number) compared).intValue();
                if (intValue != 0) {
                    return intValue;
                }
            }
            // 0 means every pair of parts parsed and matched.
            return 0;
        } else {
            String details = "Version1: " + parts1 + " | Version2: " + parts2;
            Log.e(SmartTagSdkLogTag.tag, Logger2.format("SmartTagUtilManager", "compareVersions", "Versions are invalid. " + details));
            // Invalid input returns the same -1 as a lower version1.
            return -1;
        }
    }
}
