/*
 * Holds an integer type code and a target object, then works through whichever method matches that
 * target. Each constructor sets both fields: code 14 for an address repository, 25 for an
 * onboarding repository, or a map chosen by the code. fetchAddress expects an AddressRepository
 * target, and getAddressesFromKeyword expects a FindLocationServiceImpl target.
 */
package app.location

import address.AddressRepository
import android.location.Geocoder
import app.location3.LocationInfo
import app.log.Logger2
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import app.geo.serialization.FindLocationServiceImpl

/*
 * R8 merge host: of its merged cases only the app's own ones are kept (address lookups of type 14,
 * the geocoder keyword search of type 15, the plain holders). The library copies it also stood for
 * (recyclerview differ, material/appcompat callbacks, Retrofit await, kotlin-reflect, telemetry,
 * filament) are served by their libraries and were taken out.
 */
open class MultiTypeHandler {
    val type: Int
    /**
     * Each method casts this target to the type it needs, so calling a method whose type doesn't
     * match throws ClassCastException.
     */
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Code 29 gives a ConcurrentHashMap with initial capacity 16, which rejects null keys and
     * values; 23 gives an insertion-ordered LinkedHashMap; any other code gives a HashMap.
     */
    constructor(int: Int) {
        this.type = int
        when (int) {
            29 -> this.target = ConcurrentHashMap<Any, Any>(16)
            23 -> this.target = LinkedHashMap<Any?, Any?>()
            else -> {
                this.target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    constructor(getAddressUseCase: AddressRepository) {
        this.type = 14
        this.target = getAddressUseCase
    }

    constructor(onboardingRepository: repository.OnboardingRepository) {
        this.type = 25
        this.target = onboardingRepository
    }

    /**
     * Both coordinates must be non-null, because the !! operators throw NullPointerException
     * before the repository is called.
     */
    suspend fun fetchAddress(latitude: String?, longitude: String?): Serializable {
        val useCase = target as AddressRepository
        val info: LocationInfo? = useCase.getAddress(latitude!!, longitude!!)
        if (info != null) {
            // The success value is a Pair of id and address while failure is a boxed Result.failure
            // value, so callers must check the runtime type.
            return Pair(info.countryCode, info.address)
        }
        // Reached only when the repository returns no LocationInfo.
        return Result.failure<Pair<*, *>>(Exception("Failed to get address"))
    }

    suspend fun getAddressesFromKeyword(keyword: String, maxResults: Int): Result<List<LocationInfo>> {
        // The Geocoder below is built from this service's context on every call.
        val service = this.target as FindLocationServiceImpl
        return try {
            // The lookup runs synchronously on the calling thread, and maxResults caps how many
            // addresses come back.
            val addresses = Geocoder(service.context).getFromLocationName(keyword, maxResults)
            if (addresses != null) {
                Logger2.logDebug(
                    "FindLocationServiceImpl",
                    "getAddressesFromKeyword",
                    addresses.size.toString() + " addresses found."
                )
                Result.success(addresses.map { address ->
                    val latitude = address.latitude
                    val longitude = address.longitude
                    if (latitude != 0.0) {
                        longitude.compareTo(0.0)
                    }
                    // A missing country code or first address line becomes an empty string, while
                    // countryName may stay null.
                    val countryCode = address.countryCode ?: ""
                    // Coordinates are stored as decimal text, so 37.5 becomes "37.5".
                    val latitudeText = latitude.toString()
                    val longitudeText = longitude.toString()
                    val addressLine = address.getAddressLine(0) ?: ""
                    // Every entry from one call is stamped with the time it was mapped.
                    val currentTimeMillis = System.currentTimeMillis()
                    val countryName = address.countryName
                    LocationInfo(currentTimeMillis, countryCode, latitudeText, longitudeText, addressLine, countryName)
                })
            } else {
                Logger2.logError(
                    "FindLocationServiceImpl",
                    "getAddressesFromKeyword",
                    "getFromLocationName() is null!"
                )
                // Only a null list fails here, so an empty list still yields success with no
                // entries.
                Result.failure(Exception("getAddressesFromKeyword() is null!"))
            }
        } catch (ioException: IOException) {
            Logger2.logError(
                "FindLocationServiceImpl",
                "getAddressesFromKeyword",
                "Service is not available. " + ioException.message
            )
            // Geocoder service or network errors come back as a failure rather than being thrown.
            Result.failure(ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logger2.logError(
                "FindLocationServiceImpl",
                "getAddressesFromKeyword",
                "Invalid address keyword = " + keyword + ", " + illegalArgumentException.message
            )
            // A keyword or limit that the geocoder rejects is also returned as a failure.
            Result.failure(illegalArgumentException)
        }
    }

}
