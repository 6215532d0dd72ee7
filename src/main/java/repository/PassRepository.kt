package repository

import app.data.local.DatabaseDataSource
import app.find.network.NetworkDataSource

/**
 * The ids of the account's devices registered with Samsung Pass (the find server's devices/spass).
 * A failed fetch gives an empty set.
 */
class PassRepository(
    val networkDataSource: NetworkDataSource,
    val localDataSource: DatabaseDataSource,
) {
    suspend fun getIds(): Set<String> =
        networkDataSource.fetchAllDevices()
            .map { data -> data.fmmDevices.map { it.fmmDeviceId }.toSet() }
            .getOrDefault(emptySet())
}
