/*
 * On each call to a, returns what NetworkItemShareMapper.e builds from the guide fragment's Y()
 * and a value read from a lazily resolved back stack entry.
 */
package app.devicedetail;

import Fe.NetworkItemShareMapper;
import app.navigation.BackStackEntry;
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment;
import fc.LazyValue2;
import tc.CameraIdleListener;

public final class GuideStateProvider implements CameraIdleListener {
    public final LostModeGuideFragment fragment;
    public final LazyValue2<Object> viewModelLazy;
    public final int kind;

    public GuideStateProvider(LostModeGuideFragment fragment, LazyValue2 viewModelLazy, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object a() {
        // Kind 0 and every other kind take the same steps, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                LostModeGuideFragment lostModeGuideFragment = this.fragment;
                LazyValue2<Object> entryLazy = this.viewModelLazy;
                // getValue resolves the lazy on first use. Its value must be a BackStackEntry and
                // its h.m an androidx.lifecycle.d0_2, or the casts throw ClassCastException.
                return NetworkItemShareMapper.e(lostModeGuideFragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) entryLazy.getValue()).h.m);
            }
            default: {
                LostModeGuideFragment guideFragment = this.fragment;
                LazyValue2<Object> backStackLazy = this.viewModelLazy;
                return NetworkItemShareMapper.e(guideFragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) backStackLazy.getValue()).h.m);
            }
        }
    }
}
