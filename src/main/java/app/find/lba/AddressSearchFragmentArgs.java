/*
 * Holds the optional keyword navigation argument for the address search fragment and reads it from
 * a Bundle. Equality, hash and string form are all based on that one field.
 */
package app.find.lba;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class AddressSearchFragmentArgs implements NavArgs {
    public final String keyword;

    public AddressSearchFragmentArgs(String keyword) {
        this.keyword = keyword;
    }

    public static final AddressSearchFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before reading lets the Bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(AddressSearchFragmentArgs.class.getClassLoader());
        // A missing key yields a null keyword rather than an error.
        return new AddressSearchFragmentArgs(bundle.containsKey("keyword") ? bundle.getString("keyword") : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressSearchFragmentArgs)) {
            return false;
        }
        AddressSearchFragmentArgs addressSearchFragmentArgs = (AddressSearchFragmentArgs) other;
        if (!Intrinsics.areEqual(keyword, addressSearchFragmentArgs.keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = keyword;
        // A null keyword hashes to 0, which matches equals treating two null keywords as equal.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "AddressSearchFragmentArgs(keyword=" + keyword + ")";
    }
}
