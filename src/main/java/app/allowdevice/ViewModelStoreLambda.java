/*
 * Supplies values from a lazily held l0_2 object, and index chooses which value. invoke resolves
 * the LazyValue each time it runs and then branches on parity. An even index from 0 to 28 returns
 * the object's e() result. An odd index, or any index below 0 or above 28 (which goes to default),
 * returns c() from the object when it is also an n_2, and EmptyState.DEFAULT when it is not. The
 * fifteen even cases and the fifteen other branches each repeat the same two bodies, so index only
 * picks one of two behaviours.
 */
package app.allowdevice;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.n_2;

import base.LazyValue;
import extras.EmptyState;
import functions.CameraIdleListener;
import runtime.GattWriteCallback;

/**
 * Implements CameraIdleListener, whose invoke is the only method here; the work happens when
 * invoke is called, not at construction.
 */
public final class ViewModelStoreLambda extends GattWriteCallback implements CameraIdleListener {
    /**
     * Selects the branch in invoke; even values up to 28 pick the e() path, and every other value
     * picks the c()-or-fallback path.
     */
    public final int index;
    /**
     * Typed as Object, but the constructor always sets it to a LazyValue, which every branch casts
     * back before calling getValue.
     */
    public final Object owner;

    /**
     * Stores only the lazy holder and the branch index; getValue is not called here, so the held
     * object is not touched until invoke runs.
     */
    public ViewModelStoreLambda(LazyValue lazyValue, int i) {
        super(0);
        this.index = i;
        this.owner = lazyValue;
    }

    /**
     * The lazy value must be an l0_2, or each branch's cast throws ClassCastException. For the odd
     * and default branches it may also be an n_2, which decides between c() and the fallback.
     */
    @Override // functions.CameraIdleListener
    public final Object invoke() {
        // Shared by every odd and default branch; it stays null unless the value is an n_2.
        n_2 defaultsOwner;
        Object extras;
        // Example: index 6 matches case 6 and returns e(); index 7 matches case 7 and returns c()
        // or EmptyState.DEFAULT; index 30 or -1 matches no case and falls to default, which
        // behaves like the odd cases.
        switch (this.index) {
            case 0:
                // Even-index body: e() is called on the resolved value with no type test beyond
                // the cast.
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 1:
                // Odd-index body: the value is read once here and then tested, so getValue runs a
                // single time per invoke.
                l0_2 consentStatus = (l0_2) ((LazyValue) this.owner).getValue();
                // instanceof is false for null, so a null lazy value passes the cast and also ends
                // on the EmptyState.DEFAULT fallback instead of throwing.
                if (consentStatus instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    // Fallback used when the value is not an n_2 or is null.
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 2:
                // Same body as case 0; the cases 2 through 28 step by two and differ only in their
                // label.
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 3:
                // Same body as case 1; every odd case from 3 to 27 repeats it.
                l0_2 consentStatus2 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus2 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus2;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 4:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 5:
                l0_2 consentStatus3 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus3 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus3;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 6:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 7:
                l0_2 consentStatus4 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus4 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus4;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 8:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 9:
                l0_2 consentStatus5 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus5 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus5;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 10:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 11:
                l0_2 consentStatus6 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus6 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus6;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 12:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 13:
                l0_2 consentStatus7 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus7 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus7;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 14:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 15:
                l0_2 consentStatus8 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus8 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus8;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 16:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 17:
                l0_2 consentStatus9 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus9 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus9;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 18:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 19:
                l0_2 consentStatus10 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus10 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus10;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 20:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 21:
                l0_2 consentStatus11 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus11 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus11;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 22:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 23:
                l0_2 consentStatus12 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus12 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus12;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 24:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 25:
                l0_2 consentStatus13 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus13 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus13;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 26:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            case 27:
                l0_2 consentStatus14 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus14 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus14;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            // Case 28 is the last even label. Indices 30, 32 and higher even values skip it and
            // reach default instead, so they get the c()-or-fallback result, not e().
            case 28:
                return ((l0_2) ((LazyValue) this.owner).getValue()).e();
            // Catches 29, every index above 28 and every negative index; its body matches the odd
            // cases.
            default:
                l0_2 consentStatus15 = (l0_2) ((LazyValue) this.owner).getValue();
                if (consentStatus15 instanceof n_2) {
                    defaultsOwner = (n_2) consentStatus15;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    // Reached only when the value is an n_2, so c() is called on a non-null
                    // object.
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
        }
    }
}
