/*
 * Immutable value holding a lock pin, its confirmation, message, contact text and a validation
 * error, with value equality and a Kotlin-style copy helper. The pin edit flow replaces the whole
 * object in a state flow instead of changing fields. NavigationListener resets it to the empty
 * default, and LockPinEditActionHandler swaps in copies carrying a new error.
 */
package app.devicedetail;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LockModeUiState {
    public final String confirmPin;
    public final ListItemType error;
    public final String message;
    public final String contact;
    public final String pin;

    public LockModeUiState() {
        // The default is four empty strings and ListItemType.NONE, the state the pin editor is
        // reset to.
        this("", "", "", "", ListItemType.NONE);
    }

    public LockModeUiState(String pin, String confirmPin, String message, String contact, ListItemType listItemType) {
        this.pin = pin;
        this.confirmPin = confirmPin;
        this.message = message;
        this.contact = contact;
        this.error = listItemType;
    }

    /**
     * Each set bit in i keeps the original field instead of the argument: 1 pin, 2 confirmPin, 4
     * message, 8 contact, 16 error. With i = 15, as LockPinEditActionHandler passes, the four
     * strings come from the original and only error takes the new value.
     */
    public static LockModeUiState copy$default(LockModeUiState lockModeUiState, String str, String str2, String str3, String str4, ListItemType listItemType, int i) {
        if ((i & 1) != 0) {
            str = lockModeUiState.pin;
        }
        if ((i & 2) != 0) {
            str2 = lockModeUiState.confirmPin;
        }
        String str5 = str2;
        if ((i & 4) != 0) {
            str3 = lockModeUiState.message;
        }
        String str6 = str3;
        if ((i & 8) != 0) {
            str4 = lockModeUiState.contact;
        }
        String str7 = str4;
        if ((i & 16) != 0) {
            listItemType = lockModeUiState.error;
        }
        lockModeUiState.getClass();
        // All five values must end up non-null; a null argument whose bit was not set fails here.
        Intrinsics.checkNotNullParameter(str, "pin");
        Intrinsics.checkNotNullParameter(str5, "confirmPin");
        Intrinsics.checkNotNullParameter(str6, "message");
        Intrinsics.checkNotNullParameter(str7, "contact");
        Intrinsics.checkNotNullParameter(listItemType, "error");
        return new LockModeUiState(str, str5, str6, str7, listItemType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockModeUiState)) {
            return false;
        }
        LockModeUiState lockModeUiState = (LockModeUiState) obj;
        return Intrinsics.areEqual(this.pin, lockModeUiState.pin) && Intrinsics.areEqual(this.confirmPin, lockModeUiState.confirmPin) && Intrinsics.areEqual(this.message, lockModeUiState.message) && Intrinsics.areEqual(this.contact, lockModeUiState.contact) && this.error == lockModeUiState.error;
    }

    public final int hashCode() {
        return this.error.hashCode() + StringUtil.d(StringUtil.d(StringUtil.d(this.pin.hashCode() * 31, 31, this.confirmPin), 31, this.message), 31, this.contact);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LockModeUiSate(pin=");
        sb.append(this.pin);
        sb.append(", confirmPin=");
        sb.append(this.confirmPin);
        sb.append(", message=");
        StringUtil.p(sb, this.message, ", contact=", this.contact, ", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
