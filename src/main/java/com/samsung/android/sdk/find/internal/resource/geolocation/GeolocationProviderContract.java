/*
 * Interface with no members, so implementing it obliges a class to provide nothing.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

public interface GeolocationProviderContract {

}
