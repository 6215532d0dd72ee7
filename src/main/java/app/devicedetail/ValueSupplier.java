/*
 * Returns one value picked by the kind given at construction from the single source object it
 * holds. Several kinds return the source cast to a specific fragment class. Kinds 1, 13, 15, 19,
 * 21, 23 and 25 call a() on a source ValueSupplier and cast the result to ViewModelStoreOwner, so
 * two suppliers chain. Kinds 16, 17 and 26 do the same through a FragmentProvider or
 * OwnerProvider. The rest compute from the source: an upper-bound list, a content-based map hash,
 * a one-shot result and others.
 */
package app.devicedetail;

import G8.ItemRingDialogFragment;
import G8.ItemsDetailFragment;
import H8.FragmentProvider;
import H8.LocationHistoryIntroFragment;
import I8.MileBexGuideFragment;
import I8.MileBexSetFragment;
import I8.MileBexViewerFragment;
import J8.OwnerProvider;
import L8.ShareLinkCreationFragment;
import androidx.lifecycle.ViewModelStoreOwner;
import tc.Function0;
import tc.Function1;
import uc.Intrinsics;
import uc.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ValueSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * Typed as Object because each kind expects a different class; a source of the wrong class
     * throws ClassCastException when a() runs, not at construction.
     */
    public final Object source;

    public ValueSupplier(Object obj, int kind) {
        super(0);
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object a() {
        Object arguments;
        switch (this.kind) {
            case 0:
                return (CardListDialogFragment) this.source;
            case 1:
                // Chaining example: if source is a kind-0 supplier over a CardListDialogFragment,
                // this returns that fragment cast to ViewModelStoreOwner, throwing if it does not
                // implement that interface.
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 2:
                return new Ad.e_2(((Ad.f) this.source).b());
            case 3:
                return Ad.c_2.r(((Ad.F_2) this.source).a);
            case 4:
                String[] errorArguments = {((nb.b_2) this.source).toString()};
                return Cd.i.c(Cd.h_2.CANNOT_COMPUTE_ERASED_BOUND, errorArguments);
            case 5:
                // A null b gives a null result rather than an empty list, so callers must handle
                // null.
                Function0 listSupplier = ((Bd.j) this.source).b;
                if (listSupplier != null) {
                    arguments = (List) listSupplier.a();
                } else {
                    arguments = null;
                }
                return arguments;
            case 6:
                return Ec.r0_2.a(((Ec.E_2) this.source).a());
            case 7:
                return new Ec.H_2((Ec.I_2) this.source);
            case 8:
                return new Ec.J_2((Ec.K_2) this.source);
            case 9:
                return new Ec.L_2((Ec.M_2) this.source);
            case 10:
                Iterable upperBounds = ((Ec.o0_2) this.source).a_2.getUpperBounds();
                Intrinsics.e(upperBounds, "descriptor.upperBounds");
                Collection arrayList = new ArrayList(gc.n_2.D0(upperBounds, 10));
                Iterator boundIterator = upperBounds.iterator();
                // Each bound becomes one Ec.n0 in iteration order, so the result has the same size
                // and order as upperBounds.
                while (boundIterator.hasNext()) {
                    arrayList.add(new Ec.n0((Ad.w_2) boundIterator.next(), null));
                }
                return arrayList;
            case 11:
                // Sum over entries of (value hash ^ 127 * key hash), array values hashed by content
                Iterator it = ((Map) this.source).entrySet().iterator();
                // Example: for a map holding only "a" to new int[]{1}, the key hash 97 times 127
                // is 12319 and the value hash is 31 + 1 = 32. 32 ^ 12319 = 12351, so a() returns
                // 12351. Addition is order-independent and wraps on int overflow, so iteration
                // order never changes the sum.
                int hashSum = 0;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    int valueHash;
                    if (value instanceof boolean[]) {
                        valueHash = Arrays.hashCode((boolean[]) value);
                    } else if (value instanceof char[]) {
                        valueHash = Arrays.hashCode((char[]) value);
                    } else if (value instanceof byte[]) {
                        valueHash = Arrays.hashCode((byte[]) value);
                    } else if (value instanceof short[]) {
                        valueHash = Arrays.hashCode((short[]) value);
                    } else if (value instanceof int[]) {
                        valueHash = Arrays.hashCode((int[]) value);
                    } else if (value instanceof float[]) {
                        valueHash = Arrays.hashCode((float[]) value);
                    } else if (value instanceof long[]) {
                        valueHash = Arrays.hashCode((long[]) value);
                    } else if (value instanceof double[]) {
                        valueHash = Arrays.hashCode((double[]) value);
                    } else if (value instanceof Object[]) {
                        valueHash = Arrays.hashCode((Object[]) value);
                    } else {
                        // A null value or null key throws NullPointerException, since neither is
                        // checked before hashCode().
                        valueHash = value.hashCode();
                    }
                    hashSum += valueHash ^ (str.hashCode() * 127);
                }
                return Integer.valueOf(hashSum);
            case 12:
                return (ItemRingDialogFragment) this.source;
            case 13:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 14:
                return (ItemsDetailFragment) this.source;
            case 15:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 16:
                return (ViewModelStoreOwner) ((FragmentProvider) this.source).a();
            case 17:
                return (ViewModelStoreOwner) ((FragmentProvider) this.source).a();
            case 18:
                return (LocationHistoryIntroFragment) this.source;
            case 19:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 20:
                return (MileBexGuideFragment) this.source;
            case 21:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 22:
                return (MileBexSetFragment) this.source;
            case 23:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 24:
                return (MileBexViewerFragment) this.source;
            case 25:
                return (ViewModelStoreOwner) ((ValueSupplier) this.source).a();
            case 26:
                return (ViewModelStoreOwner) ((OwnerProvider) this.source).a();
            case 27:
                Jc.i instance = (Jc.i) this.source;
                // f holds a pending computation: its a() result is returned once, then f is
                // cleared, so a second call reaches the AssertionError. If a() throws, f stays set
                // and a later call tries again.
                Hc.l_2 settingsComputation = instance.f;
                if (settingsComputation != null) {
                    Jc.h_2 jvmBuiltIns = (Jc.h_2) settingsComputation.a();
                    instance.f = null;
                    return jvmBuiltIns;
                }
                throw new AssertionError("JvmBuiltins instance has not been initialized properly");
            case 28:
                // Applies the source's b function to Bd.f.a; a result that is not a td.n_2 throws
                // ClassCastException at the cast.
                Object obj = ((Function1) ((Kc.K_2) this.source).b).f(Bd.f.a);
                return (td.n_2) obj;
            // Kind 29 and every kind outside 0 to 28 return the source as a
            // ShareLinkCreationFragment.
            default:
                return (ShareLinkCreationFragment) this.source;
        }
    }
}
