/*
 * Value holder pairing a button label with the no-argument callback run on click, with value
 * equality over both fields.
 */
package app.consent.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonConfig {
    public final String text;
    public final Function0 onClick;

    public ButtonConfig(String text, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonConfig)) {
            return false;
        }
        ButtonConfig buttonConfig = (ButtonConfig) obj;
        if (!Intrinsics.areEqual(this.text, buttonConfig.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, buttonConfig.onClick)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields must be non-null here; the constructor does not check them, so a null text or
     * callback would throw when hashing.
     */
    public final int hashCode() {
        return this.onClick.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "ButtonConfig(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
