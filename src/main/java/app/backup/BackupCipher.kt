package app.backup

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Seals the Smart Switch backup archive with the session key the backup app hands over
 * (BackupRestoreTask: ResultData.zip on backup, RestoreData.zip on restore): AES-256/CBC, the key
 * derived from the session key with PBKDF2 and a random salt. The file holds the security level,
 * the salt and the IV ahead of the cipher text; a file sealed at another level is refused.
 */
internal object BackupCipher {
    private const val MAGIC = 0x46424B31 // "FBK1"
    private const val SALT_SIZE = 16
    private const val IV_SIZE = 16
    private const val ITERATIONS = 10_000

    @Throws(IOException::class, GeneralSecurityException::class)
    fun encrypt(src: File, dst: File, password: String, level: Int) {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, password, salt, iv)
        val sealed = cipher.doFinal(src.readBytes())
        dst.outputStream().use { out ->
            val header = java.io.DataOutputStream(out)
            header.writeInt(MAGIC)
            header.writeInt(level)
            header.write(salt)
            header.write(iv)
            header.write(sealed)
            header.flush()
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decrypt(src: File, dst: File, password: String, level: Int) {
        java.io.DataInputStream(src.inputStream().buffered()).use { input ->
            if (input.readInt() != MAGIC) throw IOException("not a backup archive")
            val sealedLevel = input.readInt()
            if (sealedLevel != level) throw GeneralSecurityException("security level $sealedLevel, asked $level")
            val salt = ByteArray(SALT_SIZE).also { input.readFully(it) }
            val iv = ByteArray(IV_SIZE).also { input.readFully(it) }
            val plain = cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(input.readBytes())
            dst.writeBytes(plain)
        }
    }

    private fun cipher(mode: Int, password: String, salt: ByteArray, iv: ByteArray): Cipher {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        }
    }
}
