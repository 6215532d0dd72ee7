package workconfig

import androidx.work.Constraints
import androidx.work.NetworkType

/** The sync workers run only while a network is connected. */
fun createDefaultConfig(): Constraints =
    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
