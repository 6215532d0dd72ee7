package com.samsung.android.app.find

import android.content.Context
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
 * build does not: WorkManager set up by androidx.startup, and the play-services version. Tests that start the app's
 * screens call it first. With [allowLocation] it also stores "allow location" as on, as for a user who has allowed it,
 * so that the app's screens open no location-allow dialog (the dialog's tests store it off afterwards).
 */
fun setUpLibraryManifests(context: Context, allowLocation: Boolean = true) {
    if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
        Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
    val component = (context.applicationContext as? FindApplication)?.takeIf { allowLocation }?.componentManager?.generatedComponent() as AppComponent?
    (component?.appPreferencesDataSourceProvider?.get() as AppPreferencesDataSource2?)?.let { onMainLooper { it.setLocationAllow(true) } }
}
