/*
 * Immutable screen state for the welcome flow: a nullable useOfLocation flag, the opt-in error
 * status, a nullable sign-in flag and a request-in-progress flag. States are replaced rather than
 * changed, with copy$default building the next one, while equals, hashCode and toString cover all
 * four fields.
 */
package app.find.home;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeUiState {

    /**
     * Null is allowed and is not equal to false.
     */
    public final Boolean useOfLocation;

    /**
     * The only field that must be non-null; both the constructor and copy$default throw on null.
     */
    public final OptInStatus optInErrorState;

    public final Boolean isSignedIn;
    public final boolean isRequesting;

    public WelcomeUiState(Boolean str, OptInStatus optInStatus, Boolean bool, boolean z) {
        Intrinsics.checkNotNullParameter(optInStatus, "optInErrorState");
        this.useOfLocation = str;
        this.optInErrorState = optInStatus;
        this.isSignedIn = bool;
        this.isRequesting = z;
    }

    /**
     * Each set mask bit keeps the existing field: 1 useOfLocation, 2 optInErrorState, 4
     * isSignedIn, 8 isRequesting. Example: mask 7 with isRequesting true keeps the first three
     * fields and changes only the flag.
     */
    public static WelcomeUiState copy$default(WelcomeUiState welcomeUiState, Boolean str, OptInStatus optInStatus, Boolean bool, boolean z, int i) {
        if ((i & 1) != 0) {
            str = welcomeUiState.useOfLocation;
        }
        if ((i & 2) != 0) {
            optInStatus = welcomeUiState.optInErrorState;
        }
        if ((i & 4) != 0) {
            bool = welcomeUiState.isSignedIn;
        }
        if ((i & 8) != 0) {
            z = welcomeUiState.isRequesting;
        }
        welcomeUiState.getClass();
        Intrinsics.checkNotNullParameter(optInStatus, "optInErrorState");
        return new WelcomeUiState(str, optInStatus, bool, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeUiState)) {
            return false;
        }
        WelcomeUiState welcomeUiState = (WelcomeUiState) obj;
        // optInErrorState is compared by reference, and the Booleans by value, where null equals
        // only null.
        if (!Intrinsics.areEqual(this.useOfLocation, welcomeUiState.useOfLocation) || this.optInErrorState != welcomeUiState.optInErrorState || !Intrinsics.areEqual(this.isSignedIn, welcomeUiState.isSignedIn) || this.isRequesting != welcomeUiState.isRequesting) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Boolean str = this.useOfLocation;
        int i = 0;
        int hashCode = (this.optInErrorState.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        Boolean bool = this.isSignedIn;
        if (bool != null) {
            i = bool.hashCode();
        }
        // Combines the fields as ((u*31 + o)*31 + s)*31 + r, using 0 for a null Boolean, so
        // objects that are equal hash alike.
        return Boolean.hashCode(this.isRequesting) + ((hashCode + i) * 31);
    }

    public final String toString() {
        return "WelcomeUiState(useOfLocation=" + this.useOfLocation + ", optInErrorState=" + this.optInErrorState + ", isSignedIn=" + this.isSignedIn + ", isRequesting=" + this.isRequesting + ")";
    }
}
