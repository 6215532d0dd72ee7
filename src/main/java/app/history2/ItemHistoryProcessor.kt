/*
 * Groups one device's location fixes for one date into history entries by how close they are to
 * each other. groupLocations first asks the data source to delete dirty entries and resumes the
 * latest one if present; otherwise it seeds a group from the first incoming fix. It then walks the
 * fixes that are not older than that group's end. A fix within 200 metres of the group's base
 * point extends the group; any other fix closes it through addHistoryToDate and starts a new one.
 * isNearby decides closeness, and the finished list is returned to the caller rather than stored
 * here.
 */
package app.history2

import android.location.Location
import app.device2.DeviceLocationChecker
import app.finddevice.model.FindLocation
import app.log.Logger2
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import kotlin.math.abs

class ItemHistoryProcessor(private val dataSource: LocalItemHistorySource)  {

    /**
     * When no dirty entry is resumed, locations must be non-empty, because locations.first()
     * throws on an empty list.
     */
    suspend fun groupLocations(
                               itemDeviceId: String,
                               locationDate: Long,
                               locations: List<FindLocation>
    ): List<ItemHistoryModel> {

        val result = mutableListOf<ItemHistoryModel>()

        val dirtyLocations = dataSource.deleteDirtyAsync(itemDeviceId, locationDate)
        // The returned entry with the latest end becomes the group to resume, and its stored row
        // is deleted by id so that it can be emitted again with its updated values.
        val dirtyLastLocation = dirtyLocations.maxByOrNull { it.end }?.also {
            dataSource.deleteHistoryById(it.id)
        }

        // If the resumed group has exactly one fix and no connected info, a second call takes the
        // latest remaining dirty entry. That entry is deleted and placed in result with id 0, so
        // the merge check in the loop can reopen it.
        if (dirtyLastLocation != null && dirtyLastLocation.count == 1 && !dirtyLastLocation.hasConnectedInfo) {
            val newLocation =
                    dataSource.deleteDirtyAsync(itemDeviceId, locationDate)
                            .maxByOrNull { it.end }
                            ?.also { dataSource.deleteHistoryById(it.id) }
                            ?.copy (id = 0)
            if (newLocation != null) {
                result.add(newLocation)
            }
        }

        // The seed has count 0 and zero sums. The first fix therefore passes isNearby (distance 0,
        // and the dirty check is skipped at count 0) and is counted once, giving total 1.
        val firstLocation = dirtyLastLocation ?: locations.first().run {

            ItemHistoryModel(0,
                    itemDeviceId,
                    locationDate,
                    updatedTime,
                    updatedTime,
                    0,
                    "0.0", "0.0",
                    latitude, longitude,
                    latitude, longitude, latitude, longitude,
                    DeviceLocationChecker.isDirty(this), "", "", false, false)
        }

        // This is true only when no stored entry was resumed; it is used at the end to drop a
        // leading single-fix group.
        val isDirtyFirstLocation = dirtyLastLocation == null
        val newLocationList = mutableListOf<FindLocation>()
        locations.forEach {
            // The comparison uses >= so that the seeding fix is kept, since its updatedTime equals
            // the seed's end.
            if (it.updatedTime >= firstLocation.end) {
                newLocationList.add(it)
            }
        }

        Logger2.logDebug(TAG, "groupLocations", "itemLocations size:${locations.size}")
        Logger2.logDebug(TAG, "groupLocations", "locationsToProcess size:${newLocationList.size}")

        var currentLocation = firstLocation
        var lastLatitude = currentLocation.lastLatitude
        var lastLongitude = currentLocation.lastLongitude
        var endTime = currentLocation.end
        var total = currentLocation.count
        var sumLatitude = currentLocation.sumLatitude.toDouble()
        var sumLongitude = currentLocation.sumLongitude.toDouble()

        for (itemLocation in newLocationList) {
            // A single-location group near the previous result reopens that result
            if (
                result.size > 0
                && total == 1
                && !currentLocation.hasConnectedInfo
                && isNearby(result[result.size - 1], itemLocation)
            ) {
                // The reopened group takes over the previous result's count and sums, and that
                // result is removed so it is emitted only once, when the group closes.
                val lastResult = result[result.size - 1]
                currentLocation = lastResult.let {
                    ItemHistoryModel(0,
                        it.deviceId,
                        it.date,
                        it.start,
                        0L,
                        it.count,
                        it.sumLatitude,
                        it.sumLongitude,
                        it.latitude,
                        it.longitude,
                        it.baseLatitude,
                        it.baseLongitude,
                        it.lastLatitude,
                        it.lastLongitude,
                        it.dirty, "", "", false, false)
                }
                total = lastResult.count
                sumLatitude = currentLocation.sumLatitude.toDouble()
                sumLongitude = currentLocation.sumLongitude.toDouble()

                result.removeAt(result.size - 1)
            }

            // Example: a group holding sums 10.0 and 20.0 with total 1 takes a nearby fix at 10.2
            // and 20.4. This yields total 2 and sums 20.2 and 40.4, and the new fix becomes the
            // last position and end time.
            if (isNearby(currentLocation, itemLocation)) {
                endTime = itemLocation.updatedTime
                lastLongitude = itemLocation.longitude
                lastLatitude = itemLocation.latitude
                total++
                currentLocation = currentLocation.copy(count = total)
                sumLatitude += lastLatitude.toDouble()
                sumLongitude += lastLongitude.toDouble()
                continue
            }

            // A fix that is not nearby closes the current group, which is appended to result with
            // averaged coordinates.
            addHistoryToDate(currentLocation,
                sumLatitude,
                sumLongitude,
                total,
                lastLatitude,
                lastLongitude,
                endTime,
                result
            )

            // The new group starts at count 1 with zero sums, so adding the fix's coordinates on
            // the next lines counts it exactly once.
            currentLocation = itemLocation.let {
                ItemHistoryModel(0,
                    itemDeviceId,
                    locationDate,
                    it.updatedTime,
                    it.updatedTime,
                    1,
                    "0.0", "0.0",
                    it.latitude, it.longitude,
                    it.latitude, it.longitude, it.latitude, it.longitude,
                    DeviceLocationChecker.isDirty(it), "", "", false, false)
            }
            total = currentLocation.count
            sumLatitude = currentLocation.sumLatitude.toDouble() + itemLocation.latitude.toDouble()
            sumLongitude = itemLocation.longitude.toDouble() + currentLocation.sumLongitude.toDouble()
            lastLatitude = currentLocation.lastLatitude
            lastLongitude = currentLocation.lastLongitude
            endTime = currentLocation.end
        }

        addHistoryToDate(currentLocation, sumLatitude, sumLongitude, total, lastLatitude, lastLongitude, endTime, result)

        // With more than one group and nothing resumed, a leading group of one fix without
        // connected info is discarded.
        if (isDirtyFirstLocation && result.size > 1) {
            result.run {
                if (get(0).count == 1 && !get(0).hasConnectedInfo) {
                    removeAt(0)
                }
            }
        }

        val dirtyCount = result.count { it.dirty }
        Logger2.logDebug(TAG, "groupLocations", "total:${result.size}, dirty:$dirtyCount")

        return result
    }

    companion object {
        private const val TAG = "ItemHistoryProcessorImpl"
        /**
         * The threshold is compared against a distance in metres from Location.distanceBetween.
         */
        private const val KEY_NEARBY_THRESHOLD = 200f

        /**
         * Latitude and longitude are the mean of the sums when total exceeds 1. For example, sums
         * 20.2 and 40.4 over 2 fixes give 10.1 and 20.2; with a single fix the sum itself is the
         * coordinate.
         */
        private fun addHistoryToDate(
            itemHistory: ItemHistoryModel,
            sumLatitude: Double,
            sumLongitude: Double,
            total: Int,
            latitude: String,
            longitude: String,
            endDate: Long,
            history: MutableList<ItemHistoryModel>
        ) {
            Logger2.logDebug(TAG, "addHistoryToDate", "end:$endDate")

            history += with(itemHistory) {
                copy(
                    end = endDate,
                    count = total,
                    sumLatitude = sumLatitude.toString(),
                    sumLongitude = sumLongitude.toString(),
                    latitude = if (total > 1) (sumLatitude / total).toString() else sumLatitude.toString(),
                    longitude = if (total > 1) (sumLongitude / total).toString() else sumLongitude.toString(),
                    lastLatitude = latitude,
                    lastLongitude = longitude)
            }
        }

        /**
         * Distance is measured from the group's base coordinates, taken from its first fix, not
         * from its running mean. A dirty group with a positive count never accepts another fix.
         */
        private fun isNearby(item: ItemHistoryModel, location: FindLocation): Boolean {
            if (item.count > 0 && item.dirty) {
                return false
            }

            val fromLat = item.baseLatitude.toDouble()
            val fromLon = item.baseLongitude.toDouble()
            val toLat = location.latitude.toDouble()
            val toLon = location.longitude.toDouble()
            val distance = FloatArray(1)

            Location.distanceBetween(fromLat, fromLon, toLat, toLon, distance)
            return abs(distance[0]) < KEY_NEARBY_THRESHOLD
        }
    }

}
