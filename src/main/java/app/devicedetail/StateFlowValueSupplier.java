/*
 * Resolves one of two values from a ViewModelStoreOwner held in a Lazy, the branch fixed by the
 * kind given at construction. Every call to a() reads the owner with getValue(). Even kinds 0
 * through 28 return the owner's e(). Odd kinds up to 27 and every other kind take the factory
 * path: c() when the owner also implements HasDefaultViewModelProviderFactory, A0.a.b when it does
 * not. Only the kind's parity and range pick the result.
 */
package app.devicedetail;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import fc.Lazy;
import tc.Function0;
import uc.Lambda;

/**
 * kind is final and set once in the constructor, so one instance always takes the same branch; a
 * different branch needs a new supplier.
 */
public final class StateFlowValueSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * This field holds the Lazy passed to the constructor; every case casts it back to Lazy, so
     * any other type here fails with ClassCastException on the first call to a().
     */
    public final Object stateFlow;

    /**
     * Neither argument is checked: an out-of-range kind is accepted and later handled by the
     * default arm, and a null lazy only surfaces as a NullPointerException when a() runs.
     */
    public StateFlowValueSupplier(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.stateFlow = lazy;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner;
        HasDefaultViewModelProviderFactory factoryOwner;
        // The switch has twenty-nine labelled arms plus default but only two distinct bodies: the
        // direct e() read and the interface check with fallback.
        switch (this.kind) {
            case 0:
                // The owner is cast without a type check; a null value from the Lazy throws
                // NullPointerException at the e() call.
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 1:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                // instanceof is false for null, so on this path a null owner yields A0.a.b instead
                // of throwing as the even kinds do.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                // The local null stands for "does not implement the interface"; c() is called only
                // when the owner does.
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                // Returned whenever the owner lacks HasDefaultViewModelProviderFactory, for
                // example kind 1 with an owner that is only a ViewModelStoreOwner.
                return A0.a.b;
            // Kind 2 repeats kind 0 exactly. Every even kind up to 28 does the same, so given the
            // same Lazy they make the same calls on the same owner.
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 3:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            // Worked case: kind 4 is even, so a() is getValue() followed by e(), with no interface
            // check.
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 5:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            // Kind 7, like every odd kind, takes the factory path and behaves identically to kind
            // 1.
            case 7:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 9:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 11:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            // Kind 13 is odd; with an owner that implements HasDefaultViewModelProviderFactory it
            // returns that owner's c() and never reaches A0.a.b.
            case 13:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 15:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 16:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 17:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 19:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            // Each arm re-reads the Lazy on every call rather than keeping the owner in this
            // supplier, so a() holds no state between calls.
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 21:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 22:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 23:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 24:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 25:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            case 26:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            case 27:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                return A0.a.b;
            // Kind 28 is the highest value with its own label and the last one on the e() path.
            case 28:
                return ((ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue()).e();
            // Default catches kind 29 and any kind outside 0 to 28, negatives included. For
            // example, kind -1 and kind 40 both get the factory path.
            default:
                owner = (ViewModelStoreOwner) ((Lazy) this.stateFlow).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.c();
                }
                // Same fallback as the odd arms, so an unexpected kind does not throw from the
                // switch itself; it can fail only through the Lazy read or the owner cast.
                return A0.a.b;
        }
    }
}
