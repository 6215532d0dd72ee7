// Stand-in for the class the data-binding compiler generates into androidx.databinding for an app
// (no annotation processor runs here): it merges the app module's mapper, which brings its libraries'.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.samsung.android.app.find.DataBinderMapperImpl");
        // The app mapper lists this one among its dependencies; named here as well so the design
        // system's layouts bind while the app mapper is still out of the build.
        addMapper("com.samsung.android.app.find.core.designsystem.DataBinderMapperImpl");
        // The Devices tab's rows while the app mapper is out (it binds them itself once in; it is consulted first).
        addMapper("app.devices.DeviceListBinderMapper");
        // The settings screens' frame and list while the app mapper is out (as above).
        addMapper("app.find.settings.SettingsBinderMapper");
        // The item detail screen and its share-link row while the app mapper is out (as above).
        addMapper("app.find.items.ItemsDetailBinderMapper");
        // The left behind alert screen and its safe place rows while the app mapper is out (as above).
        addMapper("app.find.lba.LeftBehindAlertBinderMapper");
        // The location history's screen, rows and intro while the app mapper is out (as above).
        addMapper("app.locationhistory.LocationHistoryBinderMapper");
        // The share dialog's layouts while the app mapper is out (as above).
        addMapper("app.consent.ShareLocationBinderMapper");
        // The onboarding's open-source notice page while the app mapper is out (as above).
        addMapper("app.find.home.DescriptionBinderMapper");
    }
}
