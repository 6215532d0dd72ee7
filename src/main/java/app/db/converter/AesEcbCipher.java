/*
 * Encrypts a PlainText's UTF-8 bytes with AES in ECB mode with PKCS7 padding and Base64-encodes
 * the result, and decrypt reverses those steps. Both directions take the key from EncryptionUtil
 * under the same fixed alias on each call. Either direction catches cipher and decoding errors,
 * logs them and returns its input unchanged, so the result alone does not show whether the cipher
 * ran.
 */
package app.db.converter;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class AesEcbCipher {
    public final String encrypt(PlainText plainText) {
        Intrinsics.checkNotNullParameter(plainText, "decrypted");
        String value = plainText.getValue();
        Intrinsics.checkNotNullParameter(value, "input");
        // The key is fetched outside the try block, so a failure here reaches the caller instead
        // of falling back to the input.
        SecretKey secretKey = EncryptionUtil.getOrCreateSecretKey("FindAesEcbKeyAlias");
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS7Padding");
            instance.init(1, secretKey);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = value.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Flag 2 is Base64.NO_WRAP, so the output is a single line with no line breaks, and
            // decrypt decodes with the same flag.
            byte[] encode = Base64.encode(instance.doFinal(bytes), 2);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            return new String(encode, charset);
        } catch (Exception e) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logError("EncryptionUtil", "aesEcbEncrypt", "Exception occurred - " + e);
            return value;
        }
    }

    public final PlainText decrypt(String str) {
        Intrinsics.checkNotNullParameter(str, "encrypted");
        SecretKey secretKey = EncryptionUtil.getOrCreateSecretKey("FindAesEcbKeyAlias");
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS7Padding");
            instance.init(2, secretKey);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] doFinal = instance.doFinal(Base64.decode(bytes, 2));
            Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
            // str is replaced only once doFinal succeeds. On an exception it keeps the encrypted
            // input, and that input is what gets wrapped as PlainText.
            str = new String(doFinal, charset);
        } catch (Exception e) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logError("EncryptionUtil", "aesEcbDecrypt", "Exception occurred - " + e);
        }
        return new PlainText(str);
    }
}
