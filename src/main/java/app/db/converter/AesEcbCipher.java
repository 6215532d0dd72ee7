package app.db.converter;

import android.util.Base64;

import androidx.fragment.app.T;
import androidx.recyclerview.widget.y_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import app.log.Logger2;
import uc.k_2;

public final class AesEcbCipher {
    public final String encrypt(PlainText plainText) {
        k_2.f(plainText, "decrypted");
        String value = plainText.getValue();
        k_2.f(value, "input");
        SecretKey secretKey = T.x("FindAesEcbKeyAlias");
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS7Padding");
            instance.init(1, secretKey);
            Charset charset = StandardCharsets.UTF_8;
            k_2.e(charset, "UTF_8");
            byte[] bytes = value.getBytes(charset);
            k_2.e(bytes, "getBytes(...)");
            byte[] encode = Base64.encode(instance.doFinal(bytes), 2);
            k_2.e(encode, "encode(...)");
            return new String(encode, charset);
        } catch (Exception e10) {
            Logger2 logger2 = Logger2.INSTANCE;
            y_2.x("Exception occurred - ", "EncryptionUtil", "aesEcbEncrypt", e10);
            return value;
        }
    }

    public final PlainText decrypt(String str) {
        k_2.f(str, "encrypted");
        SecretKey secretKey = T.x("FindAesEcbKeyAlias");
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS7Padding");
            instance.init(2, secretKey);
            Charset charset = StandardCharsets.UTF_8;
            k_2.e(charset, "UTF_8");
            byte[] bytes = str.getBytes(charset);
            k_2.e(bytes, "getBytes(...)");
            byte[] doFinal = instance.doFinal(Base64.decode(bytes, 2));
            k_2.e(doFinal, "doFinal(...)");
            str = new String(doFinal, charset);
        } catch (Exception e10) {
            Logger2 logger2 = Logger2.INSTANCE;
            y_2.x("Exception occurred - ", "EncryptionUtil", "aesEcbDecrypt", e10);
        }
        return new PlainText(str);
    }
}
