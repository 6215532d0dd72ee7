/*
 * Holds a detail switch view for the switch binder, along with a type tag that changes neither how
 * the view is stored nor which view is returned.
 */
package app.device.detail;

import binder.SwitchBinder;

import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DetailSwitchHolder extends SwitchBinder {
    public Function1 callback;
    public final int type;
    public final DetailSwitchView switchView;

    @Override
    public final DetailSwitchView getSwitchView() {
        switch (type) {
            case 0:
                return this.switchView;
            default:
                return this.switchView;
        }
    }

    public DetailSwitchHolder(DetailSwitchView detailSwitchView, int type) {
        super(8, false);
        this.type = type;
        // Both branches reject a null view and then store it, so every type ends with the same
        // field set.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(detailSwitchView, "view");
                this.switchView = detailSwitchView;
                return;
            default:
                Intrinsics.checkNotNullParameter(detailSwitchView, "view");
                this.switchView = detailSwitchView;
                return;
        }
    }
}
