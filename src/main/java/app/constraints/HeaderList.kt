/*
 * Keeps one untyped list of entries that, depending on the constructor, holds trim segments,
 * constraint states, header name/value pairs or constraint controllers, and offers operations for
 * each kind. Every operation casts entries to the type it expects, so the list must already hold
 * matching entries before it is called: trim segments for applyPathTransforms, constraint states
 * for createStrategy and isSingleActive, and alternating name and value strings for the header
 * methods. getEntries and the list constructor share the live list with the caller, not a copy.
 */
package app.constraints

import android.graphics.Path
import android.net.ConnectivityManager
import animation.KeyframeListAnimation
import animation.StaticValueAnimation
import animation.ValueAnimation
import app.task.Trackers
import controllers.ConstraintController
import controllers.NetworkStateController
import controllers.NetworkTrackerController
import controllers.TrackerController
import http.HeaderSet
import http.Log2
import network.ConnectivityController
import paths.PathUtils
import source.HeaderSource
import state.ConstraintState

class HeaderList : HeaderSource {
    val values: ArrayList<Any?>

    // Variant 2 starts with room for 20 entries.
    constructor(variant: Int) {
        // Any variant other than 2 gets a list with default capacity; both start empty.
        values = when (variant) {
            2 -> ArrayList(20)
            else -> ArrayList()
        }
    }

    fun applyPathTransforms(
        path: Path
    ) {
        // Walks from the last entry to the first, so trims are applied to the path in reverse list
        // order; null and hidden segments are skipped.
        var i = values.size - 1
        while (i > -1) {
            val segment = values[i] as TrimSegment?
            if (segment != null && !segment.hidden) {
                // Start and end are divided by 100 and offset by 360, so start 25, end 75 and
                // offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(
                    path,
                    segment.start.floatValue() / 100.0f,
                    segment.end.floatValue() / 100.0f,
                    segment.offset.floatValue() / 360.0f
                )
            }
            i--
        }
    }

    override fun createStrategy(): ValueAnimation {
        // An empty list fails here on index 0, and only the first entry decides between a static
        // and a keyframe animation.
        val firstIsStatic =
            (values[0] as ConstraintState).isStatic()
        return if (firstIsStatic) StaticValueAnimation(
            values,
            1
        ) else KeyframeListAnimation(values)
    }

    fun addHeader(
        name: String,
        value: String
    ) {
        Log2.checkName(name)
        Log2.checkValue(
            value,
            name
        )
        // putHeader does the same add without the two checks above.
        Log2.addLenient(
            this,
            name,
            value
        )
    }

    override fun isSingleActive(): Boolean {
        // The size check runs first, so an empty list returns false without reading index 0.
        return values.size == 1 && (values.get(0) as ConstraintState).isStatic()
    }

    fun toHeaderArray(): HeaderSet {
        // Entries that are not strings make the typed array copy fail.
        return HeaderSet(
            values.toArray(arrayOf<String?>())
        )
    }

    override fun getEntries(): List<Any?> {
        return values
    }

    fun putHeader(
        name: String,
        value: String
    ) {
        Log2.addLenient(
            this,
            name,
            value
        )
    }

    fun removeAll(
        header: String
    ) {
        // Entries are name/value pairs at even and odd indexes, and only even indexes are
        // compared, ignoring case. After a match both entries are removed and i stays where it
        // was, so the entry shifted into place is checked next. For example, [A,1,B,2,a,3] with
        // "A" becomes [B,2].
        var i = 0
        while (i < values.size) {
            if (header.equals(
                    values.get(i) as String?,
                    ignoreCase = true
                )
            ) {
                values.removeAt(
                    i
                )
                values.removeAt(
                    i
                )
                i -= 2
            }
            i += 2
        }
    }

    constructor(trackers: Trackers) {
        // Builds eight controllers: four read the same network state tracker, and the last uses
        // the system connectivity manager.
        val controllers = arrayOf<ConstraintController>(
            TrackerController(
                trackers.batteryChargingTracker,
                0
            ),
            TrackerController(
                trackers.batteryNotLowTracker
            ),
            TrackerController(
                trackers.storageNotLowTracker,
                4
            ),
            TrackerController(
                trackers.networkStateTracker,
                2
            ),
            TrackerController(
                trackers.networkStateTracker,
                3
            ),
            NetworkTrackerController(
                trackers.networkStateTracker
            ),
            NetworkStateController(
                trackers.networkStateTracker
            ),
            ConnectivityController(
                trackers.context.getSystemService("connectivity") as ConnectivityManager
            )
        )
        values = arrayListOf<Any?>(
            *controllers
        )
    }

    constructor(values: ArrayList<Any?>) {
        // Keeps the caller's list itself, so later changes made on either side are seen by both.
        this.values = values
    }
}
