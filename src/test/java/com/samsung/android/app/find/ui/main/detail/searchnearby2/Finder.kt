package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.content.Intent
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.find.network.onMainLooper
import app.find.network.serveTags
import findclient.itemApi
import app.nearby.ui.SearchNearbyFragment
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.R
import nearbytag.NearbyTags
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import support.NearbyTagService
import java.util.concurrent.TimeUnit
import com.samsung.android.app.find.settle

/** A finder that [FinderSetUp.startFinder] started, with the finder screen once it is shown. */
internal data class StartedFinder(val controller: ActivityController<FinderActivity>, val fragment: SearchNearbyFragment?) {
    val activity: FinderActivity get() = controller.get()
}

/**
 * The set-up the finder's tests share: the tag "tag-1" ("Keys") of the account, the SmartThings tag service (for a
 * test) that tells when it comes near, and the tag's live data once the Find SDK has connected it ([tagFound]).
 */
internal abstract class FinderSetUp : AppSetUp() {
    protected val tagService = NearbyTagService()

    @After
    fun takeBackTheTagService() {
        tagService.close()
        NearbyTags.present.clear()
    }

    /**
     * Starts FinderActivity for "tag-1" (its model with the firmware [features] and [tagType]) that the server lists, on
     * a phone where the finder's Bluetooth permissions are granted ([grantBluetooth]: the search starts at once), and
     * waits until the finder screen is in the lower sheet: the UWB check waits up to 30 s for the MCF service (no
     * stand-in subscribes), and the item list up to 5 s for the account's user id before the device is resolved; the
     * item list's Room flows answer on their own threads, so real time passes as well.
     */
    protected fun startFinder(features: String, tagType: String = "BLE", grantBluetooth: Boolean = true): StartedFinder {
        server.serveTags(ServedTag("tag-1", "Keys", "owner-1"), features = features, tagType = tagType)
        signIn()
        // the Items list has read the tags, and the tag's detail (with its model's features) as its card does
        onMainLooper { findClient.itemApi().deviceManager.run { syncDevices(); getDeviceDetail("tag-1", true) } }
        tagService.handToTheApp()
        if (grantBluetooth) {
            org.robolectric.Shadows.shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")
        }
        val intent = Intent(context, FinderActivity::class.java).putExtra("search_nearby_device_id", "tag-1")
        val controller = Robolectric.buildActivity(FinderActivity::class.java, intent).setup()
        var fragment: SearchNearbyFragment? = null
        settle(step = 200) {
            fragment = controller.get().supportFragmentManager.findFragmentById(R.id.lower_sheet) as SearchNearbyFragment?
            fragment?.isResumed == true
        }
        ShadowLooper.idleMainLooper()
        return StartedFinder(controller, fragment)
    }

    /** The tag comes near the phone with [liveData] (its signal, ring and errors): the Find SDK connects it for the finder. */
    protected fun tagFound(liveData: PathfinderDataSource) {
        NearbyTags.present["tag-1"] = liveData
        tagService.comesNear("tag-1")
    }
}
