/*
 * Lazily builds one shared ActivityBinding and hands it out from the singleton holder. The lock on
 * INSTANCE means concurrent first calls create only one client, and later calls return the cached
 * one.
 */
package app.analytics2;

import binding.ActivityBinding;

import android.content.Context;

public final class AnalyticsClientHolder {

    public static final AnalyticsClientHolder INSTANCE;
    public ActivityBinding client;

    public static ActivityBinding getClient(Context context) {
        AnalyticsClientHolder animationAnalyticsClientHolder = INSTANCE;
        synchronized (animationAnalyticsClientHolder) {
            if (animationAnalyticsClientHolder.client == null) {
                // The application context is preferred because it lives as long as the process,
                // unlike an activity. The caller's context is used only when getApplicationContext
                // returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                ActivityBinding dataPool = new ActivityBinding(context, 29);
                animationAnalyticsClientHolder.client = dataPool;
            }
            return animationAnalyticsClientHolder.client;
        }
    }

    static {
        // Static setup runs before any getClient call, so the lock target is never null.
        AnalyticsClientHolder holder = new AnalyticsClientHolder();
        holder.client = null;
        INSTANCE =holder;
    }
}
