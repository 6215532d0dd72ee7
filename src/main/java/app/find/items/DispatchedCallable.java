/*
 * Packs several unrelated no-argument actions behind one Function0, chosen by $r8$classId and fed
 * by the captured f$0 and f$1. Ids 0 to 2 finish a wait in a fragment or dialog and pass a Boolean
 * to resumeWith on the captured Od.m_2. Ids 3 and 4 build values from captured objects. Id 5
 * drives a connection reader until it stops and then closes both sides. Other ids build a value
 * from a DeviceDetailFragment.
 */
package app.find.items;

import android.widget.Toast;

import app.devices.DeferredValue;
import app.e2ee.E2eeInputPinDialog;
import app.locationhistory.LocationHistoryFragment;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchedCallable implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public DispatchedCallable(int id, Object obj, Object obj2) {
        this.$r8$classId = id;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Takes the two captures in the opposite order: the first argument lands in f$1. Branches
     * therefore read the fragment or dialog owner from f$1 and the other value from f$0.
     */
    public DispatchedCallable(androidx.fragment.app.z_2 this_launchInWithTimeout, Object obj, int id) {
        this.$r8$classId = id;
        this.f$1 = this_launchInWithTimeout;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.$r8$classId) {
            case 0 -> {
                ItemsFragment fragment = (ItemsFragment) this.f$1;
                // Toast duration 0 is Toast.LENGTH_SHORT. After the error toast, FALSE is passed
                // on as the outcome.
                Toast.makeText(fragment.o(), fragment.s(R.string.find_communication_error), 0).show();
                ((Od.m_2) this.f$0).resumeWith(Boolean.FALSE);

                return unit;
            }
            case 1 -> {
                LocationHistoryFragment this_launchInWithTimeout1 = (LocationHistoryFragment) this.f$1;
                androidx.fragment.app.p_2 dialogFragment = this_launchInWithTimeout1.dateListener;

                // Calls i0 on the stored date dialog fragment only if one is held. dateListener is
                // then cleared so a later run finds nothing. This branch passes TRUE, unlike the
                // two error branches.
                if (dialogFragment != null) dialogFragment.i0();

                this_launchInWithTimeout1.dateListener = null;
                ((Od.m_2) this.f$0).resumeWith(Boolean.TRUE);
                return unit;
            }
            case 2 -> {
                E2eeInputPinDialog dialog = (E2eeInputPinDialog) this.f$1;
                Toast.makeText(dialog.o(), dialog.s(R.string.find_communication_error), 0).show();
                ((Od.m_2) this.f$0).resumeWith(Boolean.FALSE);

                return unit;
            }
            case 3 -> {
                Ad.H_2.b.getClass();
                Ad.H_2 attributes = Ad.H_2.c;
                Ad.K_2 type = ((Nc.h_2) this.f$0).x();
                List list = Collections.EMPTY_LIST;
                DeferredValue deferredValue = new DeferredValue(this, 1);

                zd.b_2 lock = zd.k_2.e;
                // Throws if zd.k_2.e is null, with NO_LOCKS named in the message.
                Intrinsics.checkNotNullExpressionValue(lock, "NO_LOCKS");

                return Ad.d_2.s(attributes, type, list, new td.j(lock, deferredValue), false);
            }
            case 4 -> {
                Jd.g_2 result = new Jd.g_2();
                // Each element of the collection returned by n() is mapped through f_3 with the
                // captured f$1 and added to a fresh Jd.g_2. An empty collection yields an empty
                // result.
                Iterator<Kc.t_2> iterator = ((Collection<Kc.t_2>) ((Nc.u_2) this.f$0).n()).iterator();

                while (iterator.hasNext()) {
                    Kc.t_2 fieldDescriptor = iterator.next();
                    result.add(fieldDescriptor.f_3((Ad.V_2) this.f$1));
                }

                return result;
            }
            case 5 -> {
                oe.o_2 connection = (oe.o_2) this.f$0;
                oe.s_2 reader = (oe.s_2) this.f$1;

                // Both codes start as INTERNAL_ERROR. Those values reach connection.c, with a null
                // exception, when a throwable other than IOException escapes the reads.
                oe.b_2 code1 = oe.b_2.INTERNAL_ERROR;
                oe.b_2 code2 = code1;

                IOException ioException = null;

                try {
                    // The first read must return true. A false result is turned into an
                    // IOException carrying the preface message. Later reads repeat until c returns
                    // false.
                    if (!reader.c(true, this)) throw new IOException("Required SETTINGS preface not received");
                    while (reader.c(false, this));
                    // A clean end reports NO_ERROR and CANCEL.
                    code2 = oe.b_2.NO_ERROR;
                    code1 = oe.b_2.CANCEL;
                } catch (IOException ex) {
                    ioException = ex;
                    code2 = oe.b_2.PROTOCOL_ERROR;
                    code1 = oe.b_2.PROTOCOL_ERROR;
                } catch (Throwable th) {
                    connection.c(code2, code1, ioException);
                    ie.c_2.b(reader);
                    throw th;
                }

                connection.c(code2, code1, ioException);
                ie.c_2.b(reader);

                return unit;
            }
            default -> {
                DeviceDetailFragment fragment = ((DeviceDetailFragment) this.f$1);
                fc.n_2 lazyValue = (fc.n_2) this.f$0;
                // Calls getValue on the captured fc.n_2 each time this runs, then combines the
                // fragment's Y() with the d0_2 value found at h.m of that result.
                return Fe.a.e(fragment.Y(), (androidx.lifecycle.d0_2) ((D0.k_2) lazyValue.getValue()).h.m);
            }
        }
    }
}
