package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The nearby finder's permission store ("permission"): whether it has asked for Bluetooth and the camera before. */
private val Context.permissionDataStore: DataStore<Preferences> by preferencesDataStore(name = "permission")

fun Context.getDataStore2(): DataStore<Preferences> = permissionDataStore
