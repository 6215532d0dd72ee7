/*
 * Runs one of four suspend tasks chosen by kind, casting input and owner to what that task needs.
 */
package app.history2

import app.geo.LatLng
import app.sdk.log.SdkLogger
import app.service.FindService
import app.store.ConnectionRequest
import app.store.LocationDecryptorFailure
import app.tag.TagApiProvider
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl

private class TaskSuspendLambda(
    private val kind: Int,
    private val input: Any?,
    private val owner: Any?
) {
    suspend operator fun invoke(): Any? = when (kind) {
        // Kind 0 fetches the tag device for the String id through the tag API.
        0 -> ((owner as FindService).tagApiProvider as TagApiProvider).getApi().fetchTagDevice(input as String)
        1 -> (owner as GeolocationResourceProviderImpl).dependencies.pinCodeModule.container
            .getPinCodeUseCase.repository.resolvePinCode(input as String)
        // Kind 2 resolves the address of a LatLng, logs a warning when c2_2.f gives a non-null
        // value, and returns c2_2.m of the result.
        2 -> {
            val latLng = (input as LatLng)
            val result = (owner as GeolocationResourceProviderImpl).dependencies.addressResolver.resolveAddress(
                latLng.latitude,
                latLng.longitude
            )
            c2_2.f(result)?.let {

                    SdkLogger.logWarning(
                        "GeolocationResourceProviderImpl",
                        "resolveAddress",
                        "onFailure : $it"
                    )

            }
            c2_2.m(result)
        }

        else -> {
            val request = input as ConnectionRequest
            // Any other kind loads the connection request; a Throwable is caught and wrapped with
            // the request's version, and either state is paired with true.
            val state = try {
                request.load(true)
            } catch (e: Throwable) {
                LocationDecryptorFailure(request.versionHolder().getVersion(), e)
            }
            state to true
        }
    }
}
