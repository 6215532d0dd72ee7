/*
 * Navigation directions object that carries one optional keyword from the map search screen to the
 * address search screen. The navigation library takes the action id from getActionId and the
 * destination's arguments from getArguments. equals and hashCode compare only the keyword.
 */
package app.find.search;

import android.os.Bundle;

import app.error.ErrorCodeHelpers;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class AddressSearchArgs implements NavDirections {
    public final String keyword;

    public AddressSearchArgs(String keyword) {
        this.keyword = keyword;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null keyword is still written under the "keyword" key, as a null value.
        bundle.putString("keyword", this.keyword);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_mapSearchFragment_to_addressSearchFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddressSearchArgs)) {
            return false;
        }
        AddressSearchArgs addressSearchArgs = (AddressSearchArgs) object;
        return Intrinsics.areEqual(this.keyword, addressSearchArgs.keyword);
    }

    @Override
    public final int hashCode() {
        // Matches equals: every instance with a null keyword hashes to 0 and they all compare
        // equal.
        String keyword = this.keyword;
        if (keyword == null) {
            return 0;
        }
        return keyword.hashCode();
    }

    @Override
    public final String toString() {
        // The text names the navigation action rather than this class.
        return ErrorCodeHelpers.concatThree("ActionMapSearchFragmentToAddressSearchFragment(keyword=", this.keyword, ")");
    }
}
