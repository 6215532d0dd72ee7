/*
 * Maps social IDs to guids, which getUserId returns as user IDs, in both directions. It checks the
 * in-memory pairs first, then the local database through MigrationMarker, then the network through
 * FindApiRepository. Each lookup runs under a per-key coroutine Mutex, so a concurrent caller for
 * the same ID waits and usually finds the first caller's result in the cache. Network answers
 * arrive RSA-encrypted under a public key sent with the request, are decrypted with one
 * process-wide key pair, and are stored by updateUserIdMap.
 */
package repository

import android.util.Base64
import android.util.Log
import app.db.converter.PlainText
import app.entity.UserIdMapEntity
import app.data.local.MigrationMarker
import app.log.Logger2
import app.find.network.FindApiRepository
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.network.model.SocialIdRequest
import com.samsung.android.app.find.core.network.model.UserIdRequest
import java.security.KeyPairGenerator
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * idCache keeps (socialId, guid) pairs in insertion order. An exact duplicate is dropped, but two
 * pairs sharing one side are both kept and lookups return the earliest: after ("s1","g1") and
 * ("s1","g2"), getUserId("s1") yields "g1". Iterating a synchronized collection needs its lock,
 * hence the synchronized(idCache) around each find.
 */
class UserIdMapRepository(val localDataSource: MigrationMarker, val shareNetworkDataSource: FindApiRepository) {

    // Cached pairs of (socialId, guid)
    val idCache : MutableCollection<Pair<String, String>> =
        Collections.synchronizedCollection(LinkedHashSet<Pair<String, String>>())
    /**
     * One Mutex per lookup key, created on demand and never removed, so the map grows with each
     * distinct guid or socialId queried.
     */
    val mutexes: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    suspend fun deleteAll() {
        localDataSource.deleteAllUserIdMap()
        // Clearing the cache as well sends later lookups back to the database instead of returning
        // deleted pairs from memory.
        idCache.clear()
    }

    suspend fun deleteUserIdMap(socialId: String) {
        Logger2.logDebug(TAG, "deleteUserIdMap", DeviceIdMasker.mask(socialId, false))
        localDataSource.deleteUserIdMap(PlainText(socialId))
        synchronized(idCache) { idCache.find { it.second == socialId } }?.let {
            idCache.remove(it)
        }
    }

    fun addToIdCache(socialId: String, guid: String) {
        if (guid.isNotEmpty() && socialId.isNotEmpty()) {
            idCache.add(Pair<String, String>(socialId, guid))
        }
    }

    /**
     * Locking on the repository makes the check and the insert one step, so two callers asking for
     * the same new key get the same Mutex.
     */
    fun getMutex(key: String): Mutex = synchronized(this) {
        if (!mutexes.containsKey(key)) {
            mutexes[key] = Mutex()
        }
        mutexes[key]!!
    }

    suspend fun getSocialId(guid: String, noFetch: Boolean): String {
        var socialId = ""
        val mutex = getMutex(guid)
        // The early returns below are non-local returns out of the inline withLock, which still
        // releases the lock; they also skip the summary log at the end.
        mutex.withLock {
            if (guid.isEmpty()) {
                Logger2.logInfo(TAG, "getSocialId", "guid is empty.")
                return socialId
            }

            // A database hit is copied into the cache, so the next call for this guid stays in
            // memory.
            synchronized(idCache) { idCache.find { it.second == guid } }?.let {
                socialId = it.first
            } ?: run {
                localDataSource.getSocialId(PlainText(guid)).firstOrNull()?.let {
                    socialId = it.value
                    addToIdCache(socialId, guid)
                }
            }
            // With noFetch the result is whatever local storage had, possibly an empty string.
            if (noFetch) {
                return socialId
            }

            if (socialId.isEmpty()) {
                // The RSA key pair is kept in a process-wide static field and created once
                if (cachedKeyPair == null) {
                    Logger2.logInfo("EncryptionUtil", "getKeyPair", "generate new key pair.")
                    val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
                    keyPairGenerator.initialize(2048)
                    cachedKeyPair = keyPairGenerator.genKeyPair()
                }
                val keyPair = cachedKeyPair
                if (keyPair == null) {
                    Logger2.logError(TAG, "getSocialId", "keyPair is null.")
                    return socialId
                }

                val startTime = System.currentTimeMillis()
                // The X.509-encoded public key is sent in Base64 without line breaks; the server's
                // reply is expected to be encrypted with it.
                val publicKeyStr = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
                val request = SocialIdRequest(guid, publicKeyStr)

                shareNetworkDataSource.getSocialInfo(request)
                    .onSuccess {
                        try {
                            val encryptedSocialId = it.socid
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
                            // The reply is Base64-decoded, decrypted with the matching private key
                            // and read as UTF-8; any exception here is logged and leaves socialId
                            // empty, so nothing is stored.
                            socialId = String(cipher.doFinal(Base64.decode(encryptedSocialId, Base64.DEFAULT)), Charsets.UTF_8)
                            val elapsedTime = System.currentTimeMillis() - startTime
                            Logger2.logInfo(TAG, "getSocialId", "$elapsedTime/onSuccess")
                            // Runs while this guid's lock is still held, so a waiting caller finds
                            // the new pair in the cache.
                            updateUserIdMap(socialId, guid)
                        } catch (e: Exception) {
                            Logger2.logError(TAG, "getSocialId", "rsaDecrypt fail - $e")
                        }
                    }
                    .onFailure {
                        // A failed request caches nothing, so the next call for this guid asks the
                        // server again.
                        val elapsedTime = System.currentTimeMillis() - startTime
                        Logger2.logInfo(TAG, "getSocialId", "$elapsedTime/onFailure - ${it.message}")
                    }
            }
        }
        Logger2.logInfo(TAG, "getSocialId",
            "guid = ${DeviceIdMasker.mask(guid, false)}, socialId = ${DeviceIdMasker.mask(socialId, false)}")

        return socialId
    }

    suspend fun getUserId(socialId: String, noFetch: Boolean): String {
        var userId = ""
        val mutex = getMutex(socialId)
        mutex.withLock {
            if (socialId.isEmpty()) {
                Logger2.logInfo(TAG, "getUserId", "socialId is empty.")
                return userId
            }

            // Mirrors getSocialId with the pair read the other way: the match is on the first
            // element and the second is the user ID.
            synchronized(idCache) { idCache.find { it.first == socialId } }?.let {
                userId = it.second
            } ?: run {
                localDataSource.getUserId(PlainText(socialId)).firstOrNull()?.let {
                    userId = it.value
                    addToIdCache(socialId, userId)
                }
            }
            if (noFetch) {
                return userId
            }

            if (userId.isEmpty()) {
                // The RSA key pair is kept in a process-wide static field and created once
                if (cachedKeyPair == null) {
                    Logger2.logInfo("EncryptionUtil", "getKeyPair", "generate new key pair.")
                    val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
                    keyPairGenerator.initialize(2048)
                    cachedKeyPair = keyPairGenerator.genKeyPair()
                }
                val keyPair = cachedKeyPair
                if (keyPair == null) {
                    Logger2.logError(TAG, "getUserId", "keyPair is null.")
                    return userId
                }

                val startTime = System.currentTimeMillis()
                val publicKeyStr = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
                val request = UserIdRequest(socialId, publicKeyStr)

                shareNetworkDataSource.getUserInfo(request)
                    .onSuccess {
                        try {
                            val encryptedUserId = it.uid
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
                            userId = String(cipher.doFinal(Base64.decode(encryptedUserId, Base64.DEFAULT)), Charsets.UTF_8)
                            val elapsedTime = System.currentTimeMillis() - startTime
                            Logger2.logInfo(TAG, "getUserId", "$elapsedTime/onSuccess")
                            updateUserIdMap(socialId, userId)
                        } catch (e: Exception) {
                            Logger2.logError(TAG, "getUserId", "rsaDecrypt fail - $e")
                        }
                    }
                    .onFailure {
                        val elapsedTime = System.currentTimeMillis() - startTime
                        Logger2.logInfo(TAG, "getUserId", "$elapsedTime/onFailure - ${it.message}")
                    }
            }
        }
        Logger2.logInfo(TAG, "getUserId",
            "socialId = ${DeviceIdMasker.mask(socialId, false)}, userId = ${DeviceIdMasker.mask(userId, false)}")

        return userId
    }

    /**
     * The cache is updated at once, but the database write runs in a separately launched IO
     * coroutine that nobody awaits, so the call returns before the row is saved and a failed write
     * never reaches the caller.
     */
    fun updateUserIdMap(socialId: String, guid: String) {
        if (!Logger2.IS_USER_BUILD) {
            Log.i(Logger2.LOG_TAG, Logger2.formatMessage(TAG, "updateUserIdMap",
                "socialId = ${DeviceIdMasker.mask(socialId, false)}, guid = ${DeviceIdMasker.mask(guid, false)}"))
        }
        val userIdMapEntity = UserIdMapEntity(socialId = PlainText(socialId), guid = PlainText(guid))
        CoroutineScope(Dispatchers.IO).launch {
            localDataSource.updateUserIdMap(userIdMapEntity)
        }
        addToIdCache(socialId, guid)
    }

    companion object {
        private const val TAG = "UserIdMapRepository"
        /**
         * Null until the first network lookup generates a 2048-bit pair; it then lives for the
         * whole process and is shared by every instance.
         */
        private var cachedKeyPair: java.security.KeyPair? = null
    }

}
