/*
 * A stateless transformation that hands back the given resource unchanged at any requested size,
 * and writes nothing into the digest it receives.
 */
package app.image;

import Y1.l_2;

import resource.DeviceViewModelOwner;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements l_2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final DeviceViewModelOwner a(Context context, DeviceViewModelOwner deviceViewModelOwner, int i, int i2) {
        // Width and height are ignored.
        return deviceViewModelOwner;
    }
}
