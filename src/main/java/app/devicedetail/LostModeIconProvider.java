/*
 * Zero-argument function tied to a lost-mode guide fragment; invoke returns whatever
 * C1.f.f(fragment).b.e yields for one fixed resource id.
 */
package app.devicedetail;

import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment;

import kotlin.jvm.functions.Function0;

public final class LostModeIconProvider implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final LostModeGuideFragment fragment;

    public LostModeIconProvider(LostModeGuideFragment lostModeGuideFragment, int i) {
        this.kind = i;
        this.fragment = lostModeGuideFragment;
    }

    @Override
    public final Object invoke() {
        // Both kinds resolve the same resource id.
        switch (this.kind) {
            case 0:
                LostModeGuideFragment lostModeGuideFragment = this.fragment;
                return C1.f.f(lostModeGuideFragment).b.e(2131231133);
            default:
                LostModeGuideFragment lostModeGuideFragment2 = this.fragment;
                return C1.f.f(lostModeGuideFragment2).b.e(2131231133);
        }
    }
}
