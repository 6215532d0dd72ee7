/*
 * Holds the six dependencies that the graph injects (a context, a preferences source and four
 * further app types) in public mutable fields. It defines no methods.
 */
package flows;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class ListFlows {
    public android.content.Context context;
    public app.data.prefs.AppPreferencesDataSource flowPreferences;
    public app.sharing3.SessionToken flowSettings;
    public app.sharing3.HistoryRepository flowHistory;
    public app.find.repository.ManagePeopleRestorer flowManagePeople;
    public app.sharing3.DeviceOwnerRepository flowRepDevice;

    /**
     * Each argument is assigned as given, with no null checks. The fields are not final, so later
     * code may replace any of them.
     */
    public ListFlows(android.content.Context context, app.data.prefs.AppPreferencesDataSource flowPreferences, app.sharing3.SessionToken flowSettings, app.sharing3.HistoryRepository flowHistory, app.find.repository.ManagePeopleRestorer flowManagePeople, app.sharing3.DeviceOwnerRepository flowRepDevice) {
        this.context = context;
        this.flowPreferences = flowPreferences;
        this.flowSettings = flowSettings;
        this.flowHistory = flowHistory;
        this.flowManagePeople = flowManagePeople;
        this.flowRepDevice = flowRepDevice;
    }
}
