/*
 * Coroutine body with two behaviours selected by mode, both acting on an AllowDeviceFoundFragment.
 * Mode 0 takes a Boolean argument and passes it to the fragment's consent dialog, if one is
 * present, as its visibility. Mode 1 captures a Boolean at construction and sets the header status
 * text and colour from it. Each invoke builds a fresh instance through create and runs its body at
 * once, so the instance that receives invoke keeps no per-call state.
 */
package app.allowdevice;

import android.widget.TextView;

import app.ui.binding.ListPageBinding;

import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

import app.consent.ui.ConsentDialog;

public final class AllowDeviceFoundCoroutine extends lc.i implements tc.c_2 {
    /**
     * Set by create from the argument in mode 0, or by the second constructor in mode 1.
     */
    public boolean enabled;
    public final int mode;
    public final AllowDeviceFoundFragment fragment;

    public AllowDeviceFoundCoroutine(AllowDeviceFoundFragment allowDeviceFoundFragment, jc.c_2 continuation) {
        super(2, continuation);
        mode = 0;
        fragment = allowDeviceFoundFragment;
    }

    public AllowDeviceFoundCoroutine(boolean z, AllowDeviceFoundFragment allowDeviceFoundFragment, jc.c_2 continuation) {
        super(2, continuation);
        mode = 1;
        enabled = z;
        fragment = allowDeviceFoundFragment;
    }

    /**
     * Mode 0 casts the argument to Boolean and stores it in the new instance; mode 1 ignores the
     * argument and copies this instance's enabled.
     */
    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        switch (mode) {
            case 0:
                AllowDeviceFoundCoroutine deviceSharingFragment = new AllowDeviceFoundCoroutine(fragment, continuation);
                deviceSharingFragment.enabled = (Boolean) obj;
                return deviceSharingFragment;
            default:
                return new AllowDeviceFoundCoroutine(enabled, fragment, continuation);
        }
    }

    /**
     * Example, mode 0: invoke(true, c) creates an instance with enabled true and runs it, ending
     * in setDialogVisible(true).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        fc.y_2 coroutineSingletons;
        int currentMode = mode;
        jc.c_2 continuation = (jc.c_2) obj2;
        switch (currentMode) {
            case 0:
                AllowDeviceFoundCoroutine coroutine = (AllowDeviceFoundCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), continuation);
                coroutineSingletons = fc.y_2.a;
                coroutine.invokeSuspend(coroutineSingletons);
                break;
            default:
                // create discards this argument in mode 1, so only the cast has an effect.
                AllowDeviceFoundCoroutine deviceSharingFragment = (AllowDeviceFoundCoroutine) create((Od.A_2) obj, continuation);
                coroutineSingletons = fc.y_2.a;
                deviceSharingFragment.invokeSuspend(coroutineSingletons);
                break;
        }
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fc.y_2 coroutineSingletons;
        int currentMode = mode;
        coroutineSingletons = fc.y_2.a;
        AllowDeviceFoundFragment fragment = this.fragment;
        switch (currentMode) {
            case 0:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                boolean isEnabled = enabled;
                ConsentDialog consentDialog = fragment.deviceFoundHelper;
                // Without a dialog helper on the fragment, the update is skipped.
                if (consentDialog != null) {
                    consentDialog.setDialogVisible(isEnabled);
                }
                break;
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                ListPageBinding constructListItem = fragment.binding32;
                uc.k_2.c(constructListItem);
                TextView statusViewForChildTile = constructListItem.headerBinding.statusText;
                // True picks one string and colour resource pair and false the other, so the text
                // and its colour always change together.
                if (enabled) {
                    statusViewForChildTile.setText(fragment.s(2131886282));
                    statusViewForChildTile.setTextColor(statusViewForChildTile.getResources().getColor(2131035853, null));
                } else {
                    statusViewForChildTile.setText(fragment.s(2131886130));
                    statusViewForChildTile.setTextColor(statusViewForChildTile.getResources().getColor(2131035852, null));
                }
                break;
        }
        return coroutineSingletons;
    }
}
