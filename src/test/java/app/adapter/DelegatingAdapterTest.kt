/*
 * Checks DelegatingAdapter.fetchCurrentLocation in three cases. Without a location permission it
 * fails with "Permission denied.". With a coarse permission but GPS off it fails with "GPS is
 * disabled.". With a recent fix in the shared lastLocation it returns that fix as a Geolocation.
 * The first failure is checked to be a VersionCheckError carried inside the Result rather than
 * thrown.
 */
package app.adapter

import android.Manifest
import android.location.Location
import app.location3.VersionCheckError
import geo.model.Geolocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearCache() {
        // lastLocation belongs to the class, not an instance, so a fix cached in one test would
        // otherwise reach the next.
        DelegatingAdapter.lastLocation = null
    }

    @Test
    fun withoutLocationPermissionOrWithGpsOffTheFetchFails() = runBlocking {
        // Nothing has been granted yet, so the permission check fails first.
        val result = DelegatingAdapter().fetchCurrentLocation(context, 2000L, 1000L)
        val error = result.exceptionOrNull()
        assertTrue(error is VersionCheckError)
        assertEquals("Permission denied.", error!!.message)
        // a coarse location is enough, but only the GPS provider counts
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        assertEquals("GPS is disabled.", DelegatingAdapter().fetchCurrentLocation(context, 2000L, 1000L).exceptionOrNull()!!.message)
    }

    @Test
    fun aRecentFixIsReusedWithoutAskingTheService() = runBlocking {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // Stamped with the current time so the fix counts as recent.
        DelegatingAdapter.lastLocation = Location("gps").apply {
            latitude = 37.5; longitude = 127.0; time = System.currentTimeMillis()
        }
        // No FindLocationServiceImpl is wrapped: reaching it would fail the fetch.
        val result = DelegatingAdapter().fetchCurrentLocation(context, 2000L, 1000L)
        // The cached coordinates come back unchanged.
        val location = result.getOrThrow() as Geolocation
        assertEquals(Geolocation(37.5, 127.0), location)
    }
}
