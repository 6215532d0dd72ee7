/*
 * Hosts a single drill-down screen, chosen by the extra_depth_in_menu string in the launching
 * intent. Dependencies are taken once from the activity component. The map manager is initialized
 * only for the geofence and device-detail screens. On first creation a suspend lookup builds the
 * fragment and replaces the container with it. For geofences, that lookup asks the repository
 * whether the user already has one, to pick the detail or the add screen. The back callback is
 * registered in onCreate and removed in onDestroy.
 */
package com.samsung.android.app.find.ui.main.depthin

import base.BaseActivity
import base.ContextAvailableListener
import display.WindowUtils
import depthin.ActivityComponent
import geofence.GeofenceAddFragment
import geofence.GeofenceDetailFragment
import di.ActivityComponentImpl
import map.MapManager
import onboarding.ItemOnboardingFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.isMyRequestOf
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment
import repository.GeofencingRepository
import detail.DeviceDetailFragment
import detail.PeopleDetailFragment
import item.ItemDetailFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLogger
import notificationlist.NotificationListFragment
import marker.IconGenerator
import depthin.DepthInBackCallback

class DepthInActivity : BaseActivity(1) {

    /**
     * Created with the activity, then set to null in onDestroy after removal, so the removal runs
     * at most once.
     */
    var backCallback: DepthInBackCallback? = DepthInBackCallback(this, 0)
    lateinit var mapManager: MapManager
    lateinit var iconGenerator: IconGenerator
    lateinit var geofencingRepository: GeofencingRepository
    /**
     * Set before the component is read, so repeated calls resolve nothing twice.
     */
    var injected = false

    init {
        i(ContextAvailableListener(this, 2))
    }

    /**
     * onCreate reads mapManager and iconGenerator, so this must have run before it.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            ((generatedComponent() as ActivityComponent) as ActivityComponentImpl).run {
                baseDependency = createBaseDependency()
                mapManager = appComponent.mapManagerProvider.get()
                iconGenerator = appComponent.iconGeneratorProvider.get()
                geofencingRepository = appComponent.geofencingRepositoryProvider.get()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val depthInMenu = intent.getStringExtra("extra_depth_in_menu")
        // Only these two screens call mapManager.initialize; all other menus skip it.
        if (depthInMenu == "extra_depth_in_geofence" || depthInMenu == "extra_depth_in_device_detail") {
            mapManager.initialize(applicationContext, iconGenerator)
        }

        WindowUtils.applyWindowColor(this, window, resources.getColor(R.color.background_130, null))
        setContentView(R.layout.activity_depth_in)
        // Passes true only outside multi-window mode; onDestroy passes false.
        updateWindowState(!isInMultiWindowMode)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // The lookup may suspend on the repository, so it runs in lifecycleScope. A null
            // result leaves the container empty.
            lifecycleScope.launch {
                getDepthInFragment()?.let { fragment ->
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.depth_in_container, fragment)
                        .commit()
                }
            }
        }
        backCallback?.let {
            p().b(it)
        }
    }

    /**
     * Detail screens read a bundle stored under the same key as the menu value. For example,
     * "extra_depth_in_item_detail" reads the bundle extra "extra_depth_in_item_detail". A missing
     * bundle yields null. The notification list, onboarding, navigation-app and
     * ObtaZoParentFragment screens need no bundle.
     */
    private suspend fun getDepthInFragment(): Fragment? {
        val depthInMenu: String? = intent.getStringExtra("extra_depth_in_menu")
        return when (depthInMenu) {
            "extra_depth_in_item_detail" -> {
                intent.getBundleExtra(depthInMenu)?.run {
                    ItemDetailFragment().also {
                        it.arguments = this
                    }
                }
            }

            "extra_depth_in_people_detail" -> {
                intent.getBundleExtra(depthInMenu)?.run {
                    PeopleDetailFragment().also {
                        it.arguments = this
                    }
                }

            }

            "extra_depth_in_device_detail" -> {
                intent.getBundleExtra(depthInMenu)?.run {
                    DeviceDetailFragment().also {
                        it.arguments = this
                    }
                }
            }

            "extra_depth_in_notification_list" -> {
                NotificationListFragment()
            }

            "extra_depth_in_item_onboarding" -> {
                ItemOnboardingFragment()
            }

            "extra_depth_in_navigation_app" -> {
                NavigationAppFragment()
            }

            "extra_depth_in_family_share_parent" -> {
                ObtaZoParentFragment()
            }

            "extra_depth_in_geofence" -> intent.getBundleExtra(depthInMenu)?.let { bundle ->
                getGeofencingFragment(bundle).also {
                    it.arguments = bundle
                }
            }

            else -> {
                // An unknown or absent menu value is logged and yields no fragment.
                AppLogger.warning(TAG, "getDepthInFragment", "$depthInMenu is not defined")
                null
            }
        }
    }

    private suspend fun getGeofencingFragment(bundle: Bundle): Fragment {
        // Missing extras become empty strings, so the lookup always gets a non-null user.
        val user = bundle.getString("extra_user").orEmpty()
        val username = bundle.getString("extra_name").orEmpty()
        AppLogger.e(TAG, "getGeofencingFragment", "$user, $username")
        // If any stored geofence satisfies isMyRequestOf(user), the detail screen is shown;
        // otherwise the add screen is shown, including when nothing is stored.
        return if (checkExistingGeofence(user)) {
            // existing
            GeofenceDetailFragment()
        } else {
            GeofenceAddFragment()
        }
    }

    private suspend fun checkExistingGeofence(user: String): Boolean {
        // Only the first emission of the geofence flow is read, and a null value counts as no
        // geofence.
        val list = geofencingRepository.getGeofences().first()  ?: return false
        return if (list.isEmpty()) {
            false
        } else {
            // Stops at the first geofence that matches the user.
            list.any {
                it.isMyRequestOf(user)
            }
        }
    }

    override fun onDestroy() {
        // Called with false before super.onDestroy, undoing the state set in onCreate.
        updateWindowState(false)
        super.onDestroy()
        backCallback?.let {
            p().o.remove(it)
            backCallback = null
        }
    }

    companion object {
        const val defaultFlags = 0
        private const val TAG = "DepthInActivity"
    }

}
