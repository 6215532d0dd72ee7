package app.navigation.selector

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountHolder
import app.data.prefs.AccountProvider
import app.device.ui.Navigation
import app.device.ui.PeopleUiData
import app.di3.AppComponent
import app.find.repository.SettingsRepository
import app.log.Logger2
import app.navigation2.NavigationAppUtil
import app.permission.FragmentNavigator
import app.util.DeviceIdMasker
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment
import dagger.hilt.EntryPoints
import geo.model.Geolocation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The navigate action of the People tab's person row (the R8 handler group PeopleEventHandler,
 * case 5, and its StartNavigationTask) and of the device detail (DetailClickListener, which does
 * the same with the device's location): directions to the location in a navigation app.
 * The installed apps are the Korean ones for an account of region MCC 450, else Google Maps.
 * A preferred app (the settings' navigation app) that is installed, or the only installed app,
 * starts at once; with none installed the navigation-app settings page opens; with several the
 * selector dialog lists them, and the one picked starts.
 */
object NavigationStarter {

    /** The People tab's navigate button: the person's last shared location (blank or unparsable coordinates count as 0.0). */
    @JvmStatic
    fun navigateToPerson(fragment: Fragment, person: PeopleUiData) {
        Logger2.logDebug("PeopleFragment", "onNavigateButtonClick", ">> HIT <<")
        AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.PEOPLE_NAVIGATE, null, 12)
        val state = person.state
        // Coordinates are masked before they are logged.
        Logger2.logDebug("PeopleFragment", "onNavigateButtonClick", "destination = [" + DeviceIdMasker.mask(state.lat) + ", " + DeviceIdMasker.mask(state.lng) + "]")
        navigate(fragment, state.lat.toDoubleOrNull() ?: 0.0, state.lng.toDoubleOrNull() ?: 0.0, state.address)
    }

    @JvmStatic
    fun navigate(fragment: Fragment, lat: Double, lng: Double, address: String) {
        val context = fragment.requireContext()
        val component = EntryPoints.get(context.applicationContext, AppComponent::class.java)
        // 450 is the mobile country code of South Korea
        val regionMcc = (component.accountHolderProvider.get() as AccountHolder).accountManager.buildAccountInfo().regionMcc
        val navigationApps = NavigationAppUtil.getInstalledNavigationApps(context, regionMcc == 450)
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val preferred = Navigation((component.settingsRepositoryProvider.get() as SettingsRepository).observeSettings().first().selectedMap)
            // A known map type with an installed app skips the chooser and starts navigation
            // straight away; so does a single installed app.
            val usable = preferred.mapType != AccountProvider.NONE && NavigationAppUtil.isAppInstalled(context, preferred)
            if (!usable && navigationApps.size != 1) {
                if (navigationApps.isEmpty()) {
                    FragmentNavigator.INSTANCE.showNavigationAppDialog(fragmentManager, NavigationAppFragment())
                } else if (fragmentManager.findFragmentByTag("NavigationAppSelectorDialog") == null) {
                    // Skips the dialog when one is already showing, which avoids duplicates on repeated taps.
                    val dialog = NavigationAppSelectorDialog()
                    dialog.arguments = Bundle().apply {
                        putDouble("lat", lat)
                        putDouble("lng", lng)
                        putString("address", address)
                    }
                    dialog.show(fragmentManager, "NavigationAppSelectorDialog")
                }
            } else {
                val navigation = if (navigationApps.size == 1) navigationApps[0] else preferred
                NavigationAppUtil.launchNavigation(context, Geolocation(lat, lng), address, navigation)
            }
        }
    }
}
