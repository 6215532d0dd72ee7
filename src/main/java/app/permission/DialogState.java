/*
 * A value object for a dialog whose type is always Toast, so any two instances are equal and share
 * one hash.
 */
package app.permission;

public final class DialogState {
    public final DialogType type = DialogType.Toast;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogState)) {
            return false;
        }
        DialogState dialogState = (DialogState) obj;
        return type == dialogState.type;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // Mixes in 1237, the hash of false, for the fixed toast-length flag: a type hash h gives
        // h*31 + 1237.
        return Boolean.hashCode(false) + result * 31;
    }

    @Override
    public final String toString() {
        return "Dialog(type=" + type + ", toastLengthLong=false)";
    }
}
