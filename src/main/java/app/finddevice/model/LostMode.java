/*
 * Immutable lost-mode settings made of an enabled flag, a message and its type, and a contact
 * phone number and email. Every string may be null, so equality and hashing go through null-safe
 * helpers.
 */
package app.finddevice.model;

import kotlin.jvm.internal.Intrinsics;

public final class LostMode {
    public final boolean enabled;

    public final String message;

    public final String messageType;

    public final String phoneNumber;

    public final String email;

    /**
     * None of the arguments is null-checked, unlike the Kotlin-checked constructors of the other
     * model classes.
     */
    public LostMode(boolean enabled, String message, String messageType, String phoneNumber, String email) {
        this.enabled = enabled;
        this.message = message;
        this.messageType = messageType;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LostMode)) return false;
        
        LostMode that = (LostMode) other;
        if (this.enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.messageType, that.messageType)) return false;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;
        return Intrinsics.areEqual(this.email, that.email);
    }

    @Override
    public final int hashCode() {
        // With enabled true and every string null, the result runs 1, then 961, then 29791, then
        // 923521, and the email hash adds 0, returning 923521.
        int result = this.enabled ? 1 : 0;
        result = ((result * 31) + java.util.Objects.hashCode(this.message)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.messageType)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.phoneNumber)) * 31;
        // email is hashed null-safely like the other string fields.
        return java.util.Objects.hashCode(this.email) + result;
    }

    @Override
    public final String toString() {
        // A null string field is appended as the text null.
        StringBuilder sb = new StringBuilder("LostMode(enabled=");
        sb.append(this.enabled);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", messageType=");
        sb.append(this.messageType).append(", phoneNumber=").append(this.phoneNumber).append(", email=");
        return sb.append(this.email).append(")").toString();
    }
}
