// Stand-in for the maker's push SDK (SMP, not served): its app configuration (MarketingActionUtils calls it SmpConfig),
// of which the marketing status request needs the SMP app id. The SDK's INITIALIZE task stores it as the SmpPreferences
// setting "aid" (MarketingActionUtils, out); here it is read from there (runs and tests set it). Called members only.
package app.preferences;

import android.content.Context;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId(Context context) {
        SmpPreferences preferences = SmpPreferences.getInstance(context);
        synchronized (preferences) {
            return preferences.getString("aid", null);
        }
    }
}
