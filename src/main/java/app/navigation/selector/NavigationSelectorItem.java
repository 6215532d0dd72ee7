/*
 * Pairs a navigation app with a selected flag as an immutable value. Equality compares both
 * fields, and hashing uses the app's mapType together with the flag.
 */
package app.navigation.selector;

import app.device.ui.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationSelectorItem {

    public final Navigation item;
    public final boolean selected;

    public NavigationSelectorItem(Navigation item, boolean isSelected) {
        this.item = item;
        this.selected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationSelectorItem)) {
            return false;
        }
        NavigationSelectorItem item = (NavigationSelectorItem) other;
        // Intrinsics.areEqual tolerates null on either side and otherwise delegates to
        // Navigation.equals.
        if (!Intrinsics.areEqual(this.item, item.item)) {
            return false;
        }
        return this.selected == item.selected;
    }

    @Override
    public final int hashCode() {
        // Multiplies the hash of item.mapType by 31 and adds the flag's hash: with a mapType hash
        // of 5 and selected true, the result is 155 + 1231 = 1386. A null item or mapType throws
        // here.
        int hashCode = this.item.mapType.hashCode();
        int i = hashCode * 31;
        return Boolean.hashCode(this.selected) + i;
    }

    @Override
    public final String toString() {
        return "NavigationSelectorItem(navigation=" + this.item + ", isSelected=" + this.selected + ")";
    }

}
