/*
 * The constructor stores a source object and an index, and a() switches over 29 numbered cases
 * plus a default to produce a value from that source. Most branches either return the source cast
 * to a fragment type or call a() on a nested ProviderLambda and cast its result to l0_2, so one
 * instance can wrap another. Cases 16 and 17 build a one-entry map from an argument read off the
 * source, or fall back to s_2.a. Cases 20 and 23 construct a new object around the source.
 */
package app.sharelink.ui;

import Nc.Q;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.consent.ShareLocationFragment;
import app.devices.manage.ManageDataFragment;
import app.devices.manage.ManagePeopleFragment;
import app.devices.manage.ReorderDeviceFragment;
import app.devices.manage.StoreProvider;
import app.notifytime.NotifyTimeDialogFragment;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.samsung.android.app.find.ui.notices.NoticeFragment;
import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment;
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment;
import com.samsung.android.app.find.ui.onboarding.PermissionNotifyFragment;

import bririlor.DeviceViewModelOwner;

import gc.s_2;
import gc.w_2;

import java.util.List;
import java.util.Map;

import ui.notifications.NotificationsListFragment;

/** Several provider lambdas merged into one class; {@link #index} selects the one that runs. */
public final class ProviderLambda extends uc.l_2 implements tc.a {
    /**
     * Fixed at construction; any value outside 0 to 28 runs the default branch.
     */
    public final int index;
    /**
     * Its runtime type must match what the chosen branch casts it to, or a() throws
     * ClassCastException.
     */
    public final Object source;

    public ProviderLambda(Object source, int index) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object a() {
        int index = this.index;
        // The result for cases 16 and 17 when they produce no entry.
        Map emptyMap = s_2.a;
        // Stays null unless case 16 or 17 finds a value, and that decides between the built map
        // and the fallback.
        Map map = null;
        Object obj = this.source;
        switch (index) {
            case 0:
                return (l0_2) ((A8.f) obj).a();
            case 1:
                return (ShareLinkDetailFragment) obj;
            case 2:
                // The nested provider's result must be castable to l0_2, or this branch throws
                // ClassCastException.
                return (l0_2) ((ProviderLambda) obj).a();
            case 3:
                {
                    Lc.j holder = (Lc.j) obj;
                    return holder.a.i(holder.b).q();
                }
            case 4:
                // Reads the current value of the source's m property at call time; the cast fails
                // if it holds anything other than a List.
                return (List) ((Q) obj).m.getValue();
            case 5:
                return (ShareLocationFragment) obj;
            case 6:
                return (l0_2) ((ProviderLambda) obj).a();
            case 7:
                return (ManageDataFragment) obj;
            case 8:
                return (l0_2) ((ProviderLambda) obj).a();
            case 9:
                return (ManagePeopleFragment) obj;
            case 10:
                return (l0_2) ((ProviderLambda) obj).a();
            case 11:
                return (ReorderDeviceFragment) obj;
            case 12:
                return (l0_2) ((ProviderLambda) obj).a();
            case 13:
                return (l0_2) ((StoreProvider) obj).a();
            case 14:
                return (NoticeFragment) obj;
            case 15:
                return (l0_2) ((ProviderLambda) obj).a();
            case 16:
                {
                    Object mapper = Uc.e_2.a;
                    ad.a argument = ((Uc.i) obj).d;
                    Qc.s_2 enumArgument;
                    // Only a Qc.s_2 argument can produce an entry; any other type, or null, leaves
                    // enumArgument null and leads to the fallback.
                    if (argument instanceof Qc.s_2) {
                        enumArgument = (Qc.s_2) argument;
                    } else {
                        enumArgument = null;
                    }
                    Lc.m_2 retention;
                    od.i enumValue;
                    // The lookup key is built from the name of the argument's b value. If that key
                    // is missing from Uc.e_2.b, the lookup gives null and no entry is made.
                    if (enumArgument != null && (retention = (Lc.m_2) ((Map) Uc.e_2.b).get(jd.f.e(enumArgument.b.name()).b())) != null) {
                        // Pairs a value built from Hc.n_2.v with one built from the matched
                        // entry's name.
                        enumValue = new od.i(jd.b_2.j(Hc.n_2.v), jd.f.e(retention.name()));
                    } else {
                        enumValue = null;
                    }
                    if (enumValue != null) {
                        jd.f name = Uc.c_2.c;
                        // The single entry is keyed by Uc.c_2.c.
                        map = w_2.K(new fc.j(name, enumValue));
                    }
                    return map != null ? map : emptyMap;
                }
            case 17:
                {
                    ad.a argument = ((Uc.j) obj).d;
                    od.b_2 targets;
                    if (argument instanceof Qc.g_2) {
                        Object mapper = Uc.e_2.a;
                        // A Qc.g_2 argument passes its a() result to Uc.e_2.a, while a Qc.s_2 is
                        // first passed through com.bumptech.glide.d_2.T, so both reach the same
                        // call.
                        targets = Uc.e_2.a(((Qc.g_2) argument).a());
                    } else if (argument instanceof Qc.s_2) {
                        Object mapper = Uc.e_2.a;
                        targets = Uc.e_2.a(com.bumptech.glide.d_2.T(argument));
                    } else {
                        // Any other argument type, including null, yields no targets and therefore
                        // the fallback map.
                        targets = null;
                    }
                    if (targets != null) {
                        jd.f name = Uc.c_2.b;
                        // Keyed by Uc.c_2.b, whereas case 16 uses Uc.c_2.c.
                        map = w_2.K(new fc.j(name, targets));
                    }
                    return map != null ? map : emptyMap;
                }
            case 18:
                return (NotificationsListFragment) obj;
            case 19:
                return (l0_2) ((ProviderLambda) obj).a();
            case 20:
                // Unlike the cast branches, this creates a new object on every call, so repeated
                // a() calls return distinct instances.
                return new q.g_2((Context) obj);
            case 21:
                return (NotifyTimeDialogFragment) obj;
            case 22:
                return (l0_2) ((ProviderLambda) obj).a();
            case 23:
                {
                    FloatingToolbarLayout floatingToolbarLayout = (FloatingToolbarLayout) obj;
                    // Also builds a fresh DeviceViewModelOwner on each call rather than returning
                    // a stored one.
                    return new DeviceViewModelOwner(floatingToolbarLayout);
                }
            case 24:
                return (OfflineFindingAgreementFragment) obj;
            case 25:
                return (l0_2) ((ProviderLambda) obj).a();
            case 26:
                return (ParentAgreementFragment) obj;
            case 27:
                return (l0_2) ((ProviderLambda) obj).a();
            case 28:
                return (PermissionNotifyFragment) obj;
            default:
                // Covers index 29 and every out-of-range value, all handled as a nested provider
                // whose result must be castable to l0_2.
                return (l0_2) ((ProviderLambda) obj).a();
        }
    }
}
