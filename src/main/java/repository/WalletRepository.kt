package repository

import app.find.network.NetworkDataSource

/**
 * The ids of the devices that hold wallet cards for a mobile code (the find server's
 * devices/wallet). No mobile code, or a failed fetch, gives an empty set.
 */
class WalletRepository(val networkDataSource: NetworkDataSource) {

    suspend fun getIds(mobileCode: String?): Set<String> {
        if (mobileCode == null) return emptySet()
        return networkDataSource.registerWalletCards(mutableListOf(mobileCode))
            .map { data -> data.deviceList.map { it.deviceId }.toSet() }
            .getOrDefault(emptySet())
    }
}
