/*
 * Resolves view model pieces for an owner held in a Lazy. Depending on kind, it returns either
 * that owner's ViewModelStore or its default creation extras. The owner is fetched from the Lazy
 * on every invoke rather than stored here, then cast to ViewModelStoreOwner, so a Lazy yielding
 * anything else throws ClassCastException. The thirty branches share two behaviours. The fifteen
 * store branches are the even kinds 0 to 28; the fifteen extras branches are the odd kinds 1 to 27
 * plus the default.
 */
package app.devices.manage;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import fc.Lazy;
import tc.Function0;
import uc.Lambda;

public final class LazyOwnerFunction extends Lambda implements Function0 {
    /**
     * Only picks the branch; any value outside 0 to 28 reaches the default and gets extras, so -2
     * returns extras even though it is even.
     */
    public final int kind;

    /**
     * Typed Object but set only from the constructor's Lazy parameter and final, so the Lazy casts
     * in invoke always hold.
     */
    public final Object lazyOwner;

    public LazyOwnerFunction(Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    // Even kinds yield the owner's view model store, odd kinds its creation extras.
    @Override
    public final Object invoke() {
        // Assigned in every branch, including the default, so the single return below always has a
        // value.
        Object result;
        switch (this.kind) {
            case 0:
                // Store branch: resolves the owner and returns its ViewModelStore unchanged; every
                // even case up to 28 runs this same code.
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                // Extras branch: an owner that does not implement
                // HasDefaultViewModelProviderFactory gets A0.a.b instead of its own extras.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Example: a Fragment owner implements the interface, so its default creation
                // extras are returned; a bare ViewModelStoreOwner yields A0.a.b.
                result = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Kinds 2 and 3 repeat kinds 0 and 1; whoever assigns kinds must keep even for the
            // store and odd for extras.
            case 2:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                result = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 4:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                result = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Trace for kind 6: the switch lands here, getValue gives the owner, the cast
            // succeeds, and its store is the result.
            case 6:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 7:
                // Kind 7 applies the same interface test as kind 1, so the fallback is likewise
                // A0.a.b.
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                result = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 8:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 9:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                result = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Kind 10 is another store branch; nothing varies between store branches except the
            // case label.
            case 10:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 11:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                // The instanceof test also yields false for a null owner, but the preceding cast
                // lets null through, so a null owner would also get A0.a.b.
                result = factoryOwner6 != null ? factoryOwner6.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 12:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 13:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                result = factoryOwner7 != null ? factoryOwner7.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 14:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 15:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                result = factoryOwner8 != null ? factoryOwner8.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Kind 16 trace: owner resolved, cast to ViewModelStoreOwner, getViewModelStore
            // returned as the Object result.
            case 16:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 17:
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                result = factoryOwner9 != null ? factoryOwner9.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 18:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 19:
                ViewModelStoreOwner owner10 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner10 = owner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner10 : null;
                result = factoryOwner10 != null ? factoryOwner10.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Store branch for kind 20; like every other branch, it fetches the owner fresh from
            // the Lazy.
            case 20:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 21:
                ViewModelStoreOwner owner11 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner11 = owner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner11 : null;
                result = factoryOwner11 != null ? factoryOwner11.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 22:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 23:
                ViewModelStoreOwner owner12 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner12 = owner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner12 : null;
                result = factoryOwner12 != null ? factoryOwner12.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            case 24:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 25:
                ViewModelStoreOwner owner13 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner13 = owner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner13 : null;
                result = factoryOwner13 != null ? factoryOwner13.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Kind 26 follows the same store path; a Lazy whose value is not a ViewModelStoreOwner
            // fails here with ClassCastException.
            case 26:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            case 27:
                ViewModelStoreOwner owner14 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner14 = owner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner14 : null;
                result = factoryOwner14 != null ? factoryOwner14.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
            // Kind 28 is the last explicit case, and it returns the store; kind 29 has no case of
            // its own.
            case 28:
                result = ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue())
                        .getViewModelStore();
                break;
            default:
                // The default handles kind 29, the only odd kind without its own case;
                // out-of-range values such as 30 or -1 land here too.
                ViewModelStoreOwner owner15 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner15 = owner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner15 : null;
                result = factoryOwner15 != null ? factoryOwner15.getDefaultViewModelCreationExtras() : A0.a.b;
                break;
        }
        // Returned as Object; the caller has to know from the kind whether it received a store or
        // extras.
        return result;
    }
}
