package com.samsung.android.app.find

import android.content.Context
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import app.data.prefs.AppPreferencesDataSource2
import app.di3.AppComponent
import app.find.network.onMainLooper
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.Shadows.shadowOf

/**
 * What the libraries' manifests give the app in a build that merges them (the Android Gradle plugin's), and this
 * build does not: the play-services version; and WorkManager set up, which the manifest's androidx.startup provider does
 * only when first asked for here (and the tests drop WorkManager between them). Tests that start the app's
 * screens call it first. With [allowLocation] it also stores "allow location" as on, as for a user who has allowed it,
 * so that the app's screens open no location-allow dialog (the dialog's tests store it off afterwards).
 * It also declares the platform's permission groups that the app shows (AllowPermissionsDialog) as the platform's
 * manifest does, with their icon, label and description; the host's carry no icon.
 */
fun setUpLibraryManifests(context: Context, allowLocation: Boolean = true) {
    if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
        Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
    val platform = Resources.getSystem()
    for ((group, icon) in mapOf("location" to "perm_group_location", "contacts" to "perm_group_contacts",
            "nearby_devices" to "perm_group_nearby_devices", "notifications" to "ic_notifications_alerted")) {
        shadowOf(context.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group." + group.uppercase()
            packageName = "android"
            this.icon = platform.getIdentifier(icon, "drawable", "android")
            labelRes = platform.getIdentifier("permgrouplab_$group", "string", "android")
            descriptionRes = platform.getIdentifier("permgroupdesc_$group", "string", "android")
        })
    }
    val component = (context.applicationContext as? FindApplication)?.takeIf { allowLocation }?.componentManager?.generatedComponent() as AppComponent?
    (component?.appPreferencesDataSourceProvider?.get() as AppPreferencesDataSource2?)?.let { onMainLooper { it.setLocationAllow(true) } }
}
