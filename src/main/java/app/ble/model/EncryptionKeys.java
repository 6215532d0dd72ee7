/*
 * Carries a private key, a public key and an IV as strings, with value equality over all three.
 * Each one must be non-null when the object is built.
 */
package app.ble.model;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionKeys {
    public final String privateKey;
    public final String publicKey;
    public final String iv;

    public EncryptionKeys(String privateKey, String publicKey, String iv) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        // Each check throws before any field is assigned, so no partly built instance can exist.
        Intrinsics.checkNotNullParameter(iv, "iv");
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.iv = iv;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionKeys)) {
            return false;
        }
        EncryptionKeys encryptionKeys = (EncryptionKeys) obj;
        return Intrinsics.areEqual(this.privateKey, encryptionKeys.privateKey) && Intrinsics.areEqual(this.publicKey, encryptionKeys.publicKey) && Intrinsics.areEqual(this.iv, encryptionKeys.iv);
    }

    @Override
    public final int hashCode() {
        // The hash folds in privateKey, then publicKey, then iv, the same order in which equals
        // compares them.
        return this.iv.hashCode() + StringUtil.hashWithString(this.privateKey.hashCode() * 31, 31, this.publicKey);
    }

    @Override
    public final String toString() {
        // The text lists publicKey before privateKey, which differs from the field order.
        StringBuilder sb = new StringBuilder("publicKey: ").append(this.publicKey).append(", privateKey: ").append(this.privateKey).append(", iv: ");
        sb.append(this.iv);
        return sb.toString();
    }
}
