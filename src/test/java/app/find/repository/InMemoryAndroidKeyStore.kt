/*
 * Registers a JVM security provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator
 * share one in-memory map from alias to SecretKey. A generator asked for through this provider
 * gets the alias from the KeyGenParameterSpec passed to init, makes a 128-bit AES key with SunJCE
 * and stores it. A KeyStore of type "AndroidKeyStore" then reads, lists and deletes those same
 * keys. install() must run before code under test looks up the provider. No certificates, dates or
 * passwords are kept, and load and store do nothing.
 */
package app.find.repository

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" is not on the JVM: for the tests, an in-memory provider of that name
 * whose AES key generator keeps each key under its KeyGenParameterSpec alias.
 */
object InMemoryAndroidKeyStore {
    /**
     * Shared by every Store and Generator loaded by this class loader; a concurrent map, so a key
     * stored from one thread is seen from another.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // Security's providers are one list for the JVM, but each Robolectric sandbox loads this class (and
        // KeyGenParameterSpec) anew: a provider installed from another sandbox is replaced by this sandbox's.
        val installed = Security.getProvider("AndroidKeyStore")
        // A provider from this same class loader is already this sandbox's own, so repeated
        // installs do nothing.
        if (installed != null && installed.javaClass.classLoader === javaClass.classLoader) return
        // Security.addProvider ignores a provider whose name is already installed, so the old one
        // must be removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
            init {
                // newInstance returns a new engine directly rather than loading the class by name;
                // each KeyStore gets a fresh Store, yet all of them read the shared map.
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * Every stored key comes back as a SecretKeyEntry; the protection parameter and the
         * password are ignored.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only SecretKey values are accepted; any other Key type fails the cast.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the alias set, so keys added or removed later do not change an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        /**
         * Every alias is a key entry, since certificate entries are never stored.
         */
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec-taking init; every key this generator makes afterwards goes under
         * that alias until init runs again.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // params must be a KeyGenParameterSpec; null or any other spec fails the cast.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * The spec's key size is not used: keys are always 128-bit AES from SunJCE. Generating
         * again under the same alias replaces the earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(128) }.generateKey().also { keys[alias] = it }
    }
}
