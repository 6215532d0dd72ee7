package app.binder;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags
{
    // PendingIntent.FLAG_MUTABLE from API 31 on, no flag before.
    public static final int MUTABLE_FLAG;
    
    static {
        MUTABLE_FLAG = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
    }
}
