package com.samsung.android.app.find.workers.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * WorkManager keeps its one instance in static fields of WorkManagerImpl. Test classes with the same
 * @Config(instrumentedPackages) share one Robolectric sandbox and so those fields: an instance started for
 * an earlier test's application would run this test's work with that application's workers. This drops it,
 * so that WorkManager starts again, on first use, from the current application's configuration.
 */
fun startWorkManagerFor(context: Context): WorkManager {
    dropWorkManager()
    return WorkManager.getInstance(context)
}

/** Drops the sandbox's WorkManager instance, so that the next use or initialize starts a new one. */
fun dropWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** Makes the active network connected and validated, which the app's network-bound work waits for. */
fun connectValidatedNetwork(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
