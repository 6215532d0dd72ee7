/*
 * Decrypts one stored device location for a user. Locations older than the user's key are rejected
 * before decrypting, and otherwise the provider decrypts the coordinates. If the decrypt result
 * yields an error, the key info for the current account is removed. On success the point is
 * reverse-geocoded, a matching decrypted cache entry is refreshed, and a copy of the location with
 * plain coordinates and address is returned.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import errors.toErrorModel
import geo.LatLng2
import app.finddevice.model.FindLocation
import logging.Logger2
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import text.mask
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.entity.E2eeKeyInfo

suspend fun decryptLocation(
    deviceId: String,
    userId: String,
    provider: GeolocationResourceProviderImpl,
    encryptedLocation: FindLocation,
    keyId: String,
): DecryptResult {
    Logger2.info(
        provider.tag,
        ::decryptLocation.name,
        "deviceId: ${deviceId.mask()}, userId: ${userId.mask()}"
    )
    val keyHolder = provider.keyHolder
    val keyInfo = c2_2.m(keyHolder.getKeyInfo(userId)) as E2eeKeyInfo?
    val encryptedLatLng = LatLng2(encryptedLocation.latitude, encryptedLocation.longitude)
    // With no key info the time is 0, so the staleness check can only fail when a key exists.
    val keyUpdatedTime = keyInfo?.timeUpdated ?: 0L
    // For example, a key updated at 2000 with a location updated at 1500 returns an error without
    // decrypting, because the location was encrypted under an older key.
    if (keyUpdatedTime > encryptedLocation.updatedTime) {
        val e = Exception("The user key has been changed. Please refresh the location")
        Logger2.error(provider.tag, ::decryptLocation.name, e.toString())
        return e.toErrorModel()
    }
    val decryptGeo = provider.decryptLatLng(encryptedLatLng, keyId, keyInfo)

    c2_2.f(decryptGeo)?.let { error ->
        Logger2.warning(provider.tag, ::decryptLocation.name, "decryptGeo.onFailure : $error")
        val accountInfo = provider.configuration.accountService.buildAccountInfo()
        // The entry removed is keyed by the account id built from the configuration's account
        // service, not by the userId argument.
        keyHolder.removeKeyInfo(accountInfo.accountId)
    }

    // A DecryptFailure is returned unchanged, after the key info removal above.
    return when (decryptGeo) {
        is DecryptFailure -> decryptGeo
        is DecryptSuccess -> {
            val latLng = decryptGeo.value
            val address = provider.reverseGeocode(latLng)

            // save decrypted latLng cache
            provider.cache.value[deviceId].let { tagGeo ->
                if (tagGeo?.latLng == encryptedLatLng) tagGeo else null
            }?.let { tagGeo ->
                tagGeo.copy(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    address = address,
                ).run {
                    // The cache entry is replaced only when its stored latLng equals the encrypted
                    // coordinates just decrypted, so a different report already cached for this
                    // device is left untouched.
                    provider.saveDecryptedCache(deviceId, this)
                }
            }

            // A null address becomes an empty string here, while the cached copy keeps null.
            val decryptedLocation = encryptedLocation.copy(
                latitude = latLng.latitude,
                longitude = latLng.longitude,
                address = address ?: "",
            )
            DecryptSuccess(decryptedLocation)
        }
    }
}
