package app.navigation2;

import android.content.Context;
import android.content.pm.PackageManager;
import app.data.prefs.AccountProvider;
import app.device.ui.Navigation;
import app.log.Logger2;
import java.util.ArrayList;

/**
 * The installed navigation apps (log tag "NavigationAppUtil"). The same two helpers sit in the
 * R8 merge host app/find/sharing/Fragments.java, which stays out; callers point here.
 */
public final class NavigationAppUtil {
    private NavigationAppUtil() {
    }

    /**
     * Candidates in a fixed order (KAKAO, NAVER, T_GENERAL, T_SKT, GOOGLE), kept when installed.
     * With excludeGoogle: every installed one but Google; without it: only Google, when installed.
     */
    public static ArrayList<Navigation> getInstalledNavigationApps(Context context, boolean excludeGoogle) {
        AccountProvider[] candidates = {AccountProvider.KAKAO, AccountProvider.NAVER, AccountProvider.T_GENERAL, AccountProvider.T_SKT, AccountProvider.GOOGLE};
        ArrayList<Navigation> installed = new ArrayList<>();
        for (AccountProvider candidate : candidates) {
            Navigation navigation = new Navigation(candidate);
            if (isAppInstalled(context, navigation)) {
                installed.add(navigation);
            }
        }
        Logger2.logInfo("NavigationAppUtil", "getInstalledNavigationList", "appList : " + installed);
        ArrayList<Navigation> filtered = new ArrayList<>();
        for (Navigation navigation : installed) {
            if (excludeGoogle ? navigation.mapType != AccountProvider.GOOGLE : navigation.mapType == AccountProvider.GOOGLE) {
                filtered.add(navigation);
            }
        }
        return filtered;
    }

    /** The app's name as the lists show it (the merge host's getNavigationAppName); Naver and Kakao by the locale's country. */
    public static String getNavigationAppName(Context context, Navigation navigation) {
        boolean korea = "KR".equals(context.getResources().getConfiguration().getLocales().get(0).getCountry());
        switch (navigation.mapType) {
            case NAVER:
                return context.getString(korea ? com.samsung.android.app.find.R.string.navigation_app_naver_kr : com.samsung.android.app.find.R.string.navigation_app_naver);
            case KAKAO:
                return context.getString(korea ? com.samsung.android.app.find.R.string.navigation_app_kakao_kr : com.samsung.android.app.find.R.string.navigation_app_kakao);
            case T_SKT:
                return context.getString(com.samsung.android.app.find.R.string.navigation_app_tmap_skt);
            case T_GENERAL:
                return context.getString(com.samsung.android.app.find.R.string.navigation_app_tmap);
            case GOOGLE:
                return context.getString(com.samsung.android.app.find.R.string.navigation_app_google);
            default:
                return context.getString(com.samsung.android.app.find.R.string.navigation_app_none);
        }
    }

    /** True when the app's package is installed (looked up with MATCH_UNINSTALLED_PACKAGES' flag as given). */
    public static boolean isAppInstalled(Context context, Navigation navigation) {
        try {
            context.getPackageManager().getApplicationInfo(navigation.packageName, 134217728);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Opens directions to the location in the chosen navigation app (the merge host's
     * launchNavigation): a deep link in the provider's form, sent only to its package. NONE, or a
     * package that cannot take the link, gives false.
     */
    public static boolean launchNavigation(Context context, geo.model.Geolocation location, String address, Navigation navigation) {
        AccountProvider provider = navigation.mapType;
        String url = "";
        if (provider == AccountProvider.NONE) {
            Logger2.logError("NavigationAppUtil", "launchNavigation", "Invalid navigation");
            return false;
        }
        double latitude = location.latitude;
        double longitude = location.longitude;
        int ordinal = provider.ordinal();
        if (ordinal == 1) {
            url = "kakaomap://route?ep=" + latitude + "," + longitude + "&by=CAR";
        } else if (ordinal == 2) {
            url = "nmap://route/car?dlat=" + latitude + "&dlng=" + longitude + "&dname=" + android.net.Uri.encode(address) + "&appname=" + context.getPackageName();
        } else if (ordinal == 4 || ordinal == 5) {
            url = "tmap://route?goalx=" + longitude + "&goaly=" + latitude + "&goalname=" + android.net.Uri.encode(address);
        } else if (ordinal == 6) {
            url = "google.navigation:q=" + latitude + "," + longitude;
        }
        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
        intent.setData(android.net.Uri.parse(url));
        intent.setPackage(navigation.packageName);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger2.logInfo("NavigationAppUtil", "launchNavigation", "Launch " + provider + "...");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        Logger2.logError("NavigationAppUtil", "launchNavigation", "Not supported");
        return false;
    }
}
