package app.binder;

import android.os.Build;

public abstract class PendingIntentFlags
{
    // PendingIntent.FLAG_MUTABLE from API 31 on, no flag before.
    public static final int MUTABLE_FLAG;
    
    static {
        // 33554432 is 1 << 25, the FLAG_MUTABLE bit.
        MUTABLE_FLAG = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
    }
}
