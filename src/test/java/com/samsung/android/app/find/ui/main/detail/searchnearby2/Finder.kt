package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.finddevice.model.FindDevice
import app.history2.FindClientProvider
import app.nearby.ui.SearchNearbyFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import findclient.FindClient
import findclient.itemApi
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** A finder that [startFinder] started, with the Find SDK stand-in's client and the finder screen once it is shown. */
internal data class StartedFinder(val client: FindClient, val controller: ActivityController<FinderActivity>, val fragment: SearchNearbyFragment?) {
    val activity: FinderActivity get() = controller.get()
}

/**
 * Starts FinderActivity for the tag "tag-1" ("Keys", with [features]) that the Find SDK stand-in lists, on a phone where
 * the finder's Bluetooth permissions are granted (the search starts at once), and waits until the finder screen is in
 * the lower sheet: the UWB check waits up to 30 s for the MCF service (no stand-in subscribes), and the item list up to
 * 5 s for the account's user id before the device is resolved; the item list's Room flows answer on their own threads,
 * so real time passes as well.
 */
internal fun startFinder(features: Set<Any>): StartedFinder {
    val context = ApplicationProvider.getApplicationContext<FindApplication>()
    setUpLibraryManifests(context)
    org.robolectric.Shadows.shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")
    val client = (dagger.hilt.EntryPoints.get(context, AppComponent::class.java).findClientProviderProvider.get() as FindClientProvider).findClient
    val tag = FindDevice("tag-1", "Keys", "owner-1", 0L, app.finddevice.model.Icon2("", "", 0L), null, features, false, false, false, null, null, null, null, null)
    @Suppress("UNCHECKED_CAST")
    (client.itemApi().deviceManager.devicesFlow as MutableStateFlow<List<FindDevice>>).value = listOf(tag)

    val intent = Intent(context, FinderActivity::class.java).putExtra("search_nearby_device_id", "tag-1")
    val controller = Robolectric.buildActivity(FinderActivity::class.java, intent).setup()
    var fragment: SearchNearbyFragment? = null
    settle(step = 200) { fragment = controller.get().supportFragmentManager.findFragmentById(R.id.lower_sheet) as SearchNearbyFragment?; fragment != null }
    ShadowLooper.idleMainLooper()
    return StartedFinder(client, controller, fragment)
}
