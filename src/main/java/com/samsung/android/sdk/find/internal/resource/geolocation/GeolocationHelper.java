/*
 * Final class with no members: it keeps no state and offers no behaviour.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

public final class GeolocationHelper {
}
