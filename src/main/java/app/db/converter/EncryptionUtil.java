package app.db.converter;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The app's AES key for the user-id table: kept in the Android key store under an alias, and made
 * there (ECB, PKCS7 padding) the first time it is asked for.
 */
public final class EncryptionUtil {
    private static final String KEY_STORE = "AndroidKeyStore";

    private EncryptionUtil() {
    }

    public static SecretKey getOrCreateSecretKey(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            throw new IllegalStateException("key store: " + alias, e);
        }
    }
}
