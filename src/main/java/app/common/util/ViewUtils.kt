/*
 * Gathers stateless helpers used across the app: map-building shortcuts, a lenient `%s` formatter,
 * signed-byte UTF-8 decoders, x/z vector math, conversions from device, people and place data into
 * map objects and markers, a recursive Kotlin type-bound approximation, package-restricted event
 * broadcasts, and construction of a Glide component registry. The helpers cooperate in a few
 * places. The map builders size their `LinkedHashMap`s through `calculateHashMapCapacity` and
 * collapse single entries through `copyMap`. `approximateTypeRange` rebuilds types through
 * `substituteTypeArguments` while recursing into its own arguments. The init broadcasts get their
 * intents from `buildResultIntent`. The only shared data outside the arguments lives in external
 * singletons such as `SmpPreferences` and `NavigatorProvider.annotationNames`.
 */
package app.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import animdecode.AnimatedImageDecoder
import bufferinit.ByteBufferInitializer
import bytestranscode.BitmapBytesTranscoder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.measurement.A1_2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import decoding.CompositeReader
import app.permission.WindowUtils
import encoding.CompositeWriter
import enumutil.EnumOrdinals
import fcmproxy.ProxyNotificationInitializer
import geo.model.Geolocation
import gifdecoder.GifDecoder
import glidebitmap.BitmapDecoderAdapter
import glidebitmap.BitmapEncoder
import glidebitmap.DefaultHeaderParser
import glidebitmap.Downsampler
import glidebitmap.DownsamplerDecoder
import glidebitmap.DrawableTranscoder
import glidebitmap.ExifHeaderParser
import glidebitmap.GifFrameDecoder
import glidebitmap.ImageDecoderBitmapDecoder
import glidebitmap.UnitDecoder
import glidebitmap.VideoDecoder
import glidedecode.ResourceDecoder
import glidedrawable.AnimatedDrawableDecoder
import glidedrawable.ResourceDrawableDecoder
import glideencode.PoolEncoder
import glideencode.PoolTranscoder
import glidegif.ByteBufferGifDecoder
import glidegif.GifDrawable
import glidegif.StreamGifDecoder
import glideinit.InitializerEncoder
import glideloader.UrlLoaderFactory
import glidemedia.MediaStoreLoaderFactory
import glidemedia.UrlStreamFactory
import glidemodel.AssetLoaderFactory
import glidemodel.ContentLoaderFactory
import glidemodel.ContextLoaderFactory
import glidemodel.DataHandler
import glidemodel.FileLoaderFactory
import glidemodel.ModelUrl
import glidemodel.ResourceLoaderFactory
import glidemodel.SimpleLoaderFactory
import glidemodule.GeneratedModule
import glidestream.StreamEncoder
import glidetranscode.GifBytesTranscoder
import kotlinapprox.Bounds
import kotlinapprox.TypeArgument
import kotlinbuiltins.BuiltIns
import kotlinchecker.TypeChecker
import kotlindescriptorutil.DescriptorUtils
import kotlininference.CapturedConstructor
import kotlintype.ActionRunnable
import kotlintype.Projection
import kotlintype.SavedStateHandle
import kotlintype.Substitutor
import kotlintype.TypeExtensions
import kotlintype.TypeFactory
import kotlintypeutil.TypeBuiltIns
import map.MapObject
import map.MapObjectGroup
import maps.model.MapMarker
import marker.Item
import marker.Layout
import marker.MarkerImageBuilder
import marker.Side
import navigation.NavigatorName
import navigation.NavigatorProvider
import app.places.PlaceResult
import placeui.PlaceInfo
import polyserial.PolymorphicBase
import reflection.ReflectionHelper
import serialerrors.PluginExceptionsKt
import app.geo.ServiceAreas
import shared.SharedModule
import smplog.Log2
import app.preferences.SmpPreferences
import taskutil.CompletionSource
import app.device.ui.DeviceSingleUiData
import app.device.ui.PeopleUiData
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.NoSuchElementException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Declares no mutable fields. Each member works only on its arguments, on Android or library
 * objects it is given, or on external singletons it looks up itself.
 */
object ViewUtils {

    /**
     * Used as the log tag for every `Log2` call in this object.
     */
    private const val TAG = "w"

    /**
     * With a null model the right side becomes null, so a match then needs `id` to be null as
     * well.
     */
    fun MapObject.matchesDevice(model: ItemUiModel?) = id == model?.deviceId
    /**
     * Both the device id and the unit code must agree. The unit code is the component type's enum
     * name, the same string `toDeviceItem` stores in `units`. A null `k` always yields false.
     */
    fun MapObject.matchesDeviceState(k: DeviceSingleUiData?): Boolean =
        k != null && k.basicData.deviceId == id && k.componentData.type.name == units

    /**
     * Compares user ids. A null `t` matches only an object whose `userId` is null.
     */
    fun MapObject.matchesOwner(t: PeopleUiData?) = userId == t?.userId
    /**
     * Delegates entirely to `ServiceAreas.containsCoordinate` with the marker's latitude and
     * longitude.
     */
    fun MapMarker.isValidPoint() = ServiceAreas.containsCoordinate(lat, lng)
    /**
     * Bytes are signed, so the UTF-8 continuation range 0x80..0xBF is -128..-65. Any value above
     * -65 is therefore not a continuation byte. For example, 0xC3 (-61) returns true and 0xA9
     * (-87) returns false.
     */
    fun isNotUtf8Continuation(b: Byte): Boolean = b > -65

    /**
     * Treats a zero in either coordinate as "no location". A real point that lies exactly on the
     * equator or on the prime meridian is also rejected.
     */
    fun Geolocation.isValidLocation(): Boolean = latitude != 0.0 && longitude != 0.0

    fun MapMarker.hasValidLocation(): Boolean = lat != 0.0 && lng != 0.0

    /**
     * Substitutes each `%s` in order with the string form of the next argument, and appends any
     * surplus arguments in brackets. For example, `lenientFormat("a %s b", 1, 2)` yields "a 1 b
     * [2]". `lenientFormat("%s %s", 1)` yields "1 %s", because unmatched placeholders stay in the
     * text. Null arguments print as "null".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val arguments = args as Array<Any?>

        for (i in arguments.indices) {
            val v = arguments[i]
            val value = if (v == null) {
                "null"
            } else {
                try {
                    v.toString()
                } catch (ignored: Exception) {
                    val className = v.javaClass.name
                    val mIdentity = Integer.toHexString(System.identityHashCode(v))
                    val name = "$className@$mIdentity"
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $name", ignored)
                    val name1 = ignored.javaClass.name
                    "<${name} threw $name1>"
                }
            }
            // Each slot is replaced by its final string first, so the formatting loop below only
            // appends ready-made text.
            arguments[i] = value
        }

        // The initial capacity is only an estimate of 16 characters per argument. The
        // `StringBuilder` grows if the estimate is too small.
        val builder = StringBuilder(template.length + (16 * arguments.size))
        var mmm = 0
        var result = 0
        // The loop ends at whichever runs out first, the arguments or the `%s` markers. `mmm`
        // always points just past the last consumed marker.
        while (result < arguments.size) {
            val n = template.indexOf("%s", mmm)
            if (n == -1) break
            builder.append(template, mmm, n).append(arguments[result])
            mmm = n + 2
            result += 1
        }
        // Copies the text after the last substituted marker, including any unused `%s`.
        builder.append(template, mmm, template.length)
        // Leftover arguments start at index `result`. The first has no leading comma, and the rest
        // are joined with ", ".
        if (result < arguments.size) {
            builder.append(" [").append(arguments[result++])
            while (result < arguments.size) builder.append(", ").append(arguments[result++])
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Converts an expected entry count into a `HashMap` capacity that avoids a resize at load
     * factor 0.75. For example, 0 → 1, 2 → 3, 4 → (4 / 0.75 + 1) = 6, and 12 → 17. Negative counts
     * are returned unchanged. Counts of 2^30 and above map to `Int.MAX_VALUE`.
     */
    fun calculateHashMapCapacity(k: Int): Int = when {
        k < 0 -> k
        k < 3 -> k + 1
        k < 1073741824 -> (k / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * `Collections.singletonMap` returns an immutable one-entry map. Callers cannot add to the
     * result.
     */
    fun singletonMapOf(pair: Pair<Any?, Any?>): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

    /**
     * An empty vararg yields the shared empty map. Otherwise entries keep argument order, and a
     * repeated key keeps its last value while holding the position of its first occurrence.
     */
    fun mapOfPairs(vararg l: Pair<Any?, Any?>): Map<Any?, Any?> = when {
        l.isNotEmpty() ->
            LinkedHashMap<Any?, Any?>(calculateHashMapCapacity(l.size)).apply {
                putAllPairs(l)
            }

        else -> emptyMap()
    }

    fun walkViewParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
        if (connection != null && info.hintText == null) {
            var next: ViewParent? = view.parent
            while (next is View) {
                next = next.parent
            }
        }
    }

    /**
     * Returns the receiver itself when it holds two or more entries, so later changes to that
     * `LinkedHashMap` show through. Zero or one entry yields an immutable replacement.
     */
    fun LinkedHashMap<Any?, Any?>.optimizeLinkedMap(): Map<Any?, Any?> {
        return when (size) {
            0 -> emptyMap()
            1 -> this.copyMap()
            else -> this
        }
    }

    /**
     * Never changes the receiver. An empty receiver gives a singleton map. Otherwise a
     * `LinkedHashMap` copy receives the pair, and an existing key is overwritten in place, keeping
     * its original position.
     */
    fun Map<Any?, Any?>.plusPair(pair: Pair<Any?, Any?>): Map<Any?, Any?> {
        return if (isEmpty()) {
            singletonMapOf(pair)
        } else {
            LinkedHashMap(this).apply { put(pair.first, pair.second) }
        }
    }

    /**
     * Inserts in array order, so for duplicate keys the last pair wins.
     */
    fun HashMap<Any?, Any?>.putAllPairs(array: Array<out Pair<Any?, Any?>>) {
        for ((key, value) in array) {
            put(key, value)
        }
    }

    /**
     * Rebuilds the receiver with one `Projection` per entry of `typeParameters`, in the same
     * order. Each projection is derived from that entry's in-type, out-type and parameter variance
     * code. The finished list goes to `TypeExtensions.replace`.
     */
    fun ActionRunnable.substituteTypeArguments(typeParameters: ArrayList<TypeArgument>): ActionRunnable {
        val size = this.arguments.size == typeParameters.size
        val arrayList = ArrayList<Projection>(typeParameters.size)
        for (nVar in typeParameters) {
            val p2 = nVar.outProjection
            val p1 = nVar.inProjection
            val p0 = nVar.typeParameter
            TypeChecker.DEFAULT.isSubtypeOf(p1, p2)
            arrayList.add(
                if (p1 != p2 && p0.variance != 2) {
                    // A Nothing in-type means only the out-type carries information. The out-type
                    // is projected with kind 3, or with kind 1 when the variance code is 3.
                    if (BuiltIns.isNothing(p1) && p0.variance != 2) {
                        Projection(if (p0.variance != 3) 3 else 1, p2)
                    } else if (BuiltIns.isAny(p2) && p2.isMarkedNullable) {
                        Projection(if (p0.variance == 2) 1 else 2, p1)
                    } else {
                        Projection(if (p0.variance != 3) 3 else 1, p2)
                    }
                } else Projection(p1)
            )
        }
        return TypeExtensions.replace(this, arrayList, null, 6)
    }

    /**
     * Keeps `first` and `last` and replaces only the step size, while preserving the original
     * direction. The step must be positive. For example, `(10 downTo 1).getDeltaRange(3)` gives
     * 10, 7, 4, 1, and `(1..10).getDeltaRange(4)` gives 1, 5, 9.
     */
    fun IntProgression.getDeltaRange(by: Int): IntProgression {
        val isPositive = by > 0
        if (!isPositive) {
            throw IllegalArgumentException(
                    "Step must be positive, was: $by."
            )
        }
        // `fromClosedRange` recomputes the real last element, so `last` need not be reachable with
        // the new step.
        return IntProgression.fromClosedRange(
                this.first,
                this.last,
                if (this.step <= 0) -by else by
        )
    }

    /**
     * Reads only indices 0..2. A non-null array shorter than three elements throws
     * `ArrayIndexOutOfBoundsException`. A null receiver prints as "(0, 0, 0)".
     */
    val FloatArray?.formattedVector: String
        get() {
            if (this == null) return "(0, 0, 0)"
            return "(${this[0]}, ${this[1]}, ${this[2]})"
        }

    /**
     * True when any of the first three components is non-zero. The array must hold at least three
     * elements.
     */
    val FloatArray.hasNonZeroVector: Boolean
        get() = this[0] != 0.0f || this[1] != 0.0f || this[2] != 0.0f

    val String?.parseDoubleOrZero: Double
        get() {
            val value: String = this ?: return 0.0
            return value.toDoubleOrNull() ?: 0.0
        }

    /**
     * Copies the raw latitude and longitude from `managePeopleModel` into a new `Geolocation`.
     */
    fun PeopleUiData.toCoordinates() = Geolocation(managePeopleModel.latitude, managePeopleModel.longitude)

    /**
     * Zero entries give the shared empty map, and one entry gives an immutable singleton.
     * Otherwise the result is a pre-sized `LinkedHashMap` in list order, where later duplicate
     * keys overwrite earlier values.
     */
    fun ArrayList<Pair<Any?, Any?>>.pairsToMap(): Map<Any?, Any?> {
        return when (size) {
            0 -> emptyMap()
            1 -> singletonMapOf(get(0))
            else -> LinkedHashMap<Any?, Any?>(calculateHashMapCapacity(size)).apply {
                for ((key, value) in this@pairsToMap) put(key, value)
            }
        }
    }

    /**
     * Always returns a new object for two or more entries, unlike `optimizeLinkedMap`, which hands
     * back the receiver.
     */
    fun Map<Any?, Any?>.toOptimizedMap(): Map<Any?, Any?> {
        return when (size) {
            0 -> emptyMap()
            1 -> copyMap()
            else -> copyToLinkedMap()
        }
    }

    /**
     * Merges the child objects by id, rotates them so the focused one comes first, and feeds up to
     * three avatars into a `MarkerImageBuilder`. It returns a marker at the group's location
     * carrying a normal and a selected bitmap. Every merged object raises the builder's count,
     * even past three.
     */
    fun MapObjectGroup.buildMarkerWithAvatars(
            ctx: Context?,
            childItems: List<MapObject>,
            index: Int,
            selectedType: ListType
    ): MapMarker {
        val builder = MarkerImageBuilder(ctx)

        // Negative indices fall back to the first child. An index past the end, or an empty list,
        // throws `IndexOutOfBoundsException`.
        val safeIndex = max(0, index)

        val focusedDevId = childItems[safeIndex].id

        // `groupBy` keeps the order in which each id first appears. Later duplicates only
        // contribute their units to that group.
        val grouped = childItems.groupBy { it.id }
        val devicesForAvatar = grouped.map { (_, list) ->
            val first = list.first()
            // Each merged object takes its units by concatenating the group's units in order. For
            // example, "L" followed by "R" gives "LR". The index, icon and linked object come from
            // the group's first entry.
            MapObject.withUnits(
                    first,
                    list.joinToString("") { it.units }
            ).also {
                it.index = first.index
                it.icon = first.iconBitmap()
                it.obj = first.linkedObject()
            }
        }

        // find the offset of the focused avatar
        val focusedPos = devicesForAvatar.indexOfFirst { it.id == focusedDevId }

        // append each item in the same circular order
        for (i in devicesForAvatar.indices) {
            // The focused id always occurs among the merged ids, so `focusedPos` is a valid index.
            // For example, with five merged objects and `focusedPos` 3, the visiting order is 3,
            // 4, 0, 1, 2.
            val mapObject = devicesForAvatar[((focusedPos + i) % devicesForAvatar.size)]
            val image = mapObject.iconBitmap()
            val isFence = mapObject.fence
            val isRemoteOn = mapObject.presence == PresenceType.ONLINE
            // Only a merged units string of exactly "L" counts. A combined value such as "LR" does
            // not.
            val showsLocation = mapObject.units == "L"
            val isRemote = mapObject.units != "L" && mapObject.units == "R"
            val name = mapObject.name

            val isPeopleList = selectedType == ListType.People

            // Only the first three visited objects get an `Item`. The focused object is always
            // visited first, so it always has one.
            if (builder.items.size < 3) {
                if (isFence) {
                    Side.values()
                }
                Side.values()
                builder.items.add(
                        Item(
                                image = image,
                                isRemoteOn = isRemoteOn,
                                showsLocation = showsLocation,
                                peopleName = name,
                                isPeopleList = isPeopleList
                        )
                )
            }
            // bump total count and update layout
            builder.layout = when (++builder.count) {
                // The count reaches the number of merged objects, so any group of three or more
                // uses the triple layout.
                1 -> Layout.SINGLE
                2 -> Layout.DOUBLE
                else -> Layout.TRIPLE
            }
        }

        // Generate final bitmaps
        val location = this.location
        // `createBitmap(false)` and `createBitmap(true)` are both rendered from the same builder
        // state. The builder's description is copied onto the marker, along with a link back to
        // the group.
        return MapMarker(
                lat = location.latitude,
                lng = location.longitude,
                icon = builder.createBitmap(false),
                iconSelected = builder.createBitmap(true)
        ).apply {
            mapObjectGroup = this@buildMarkerWithAvatars
            description = builder.description
        }
    }

    /**
     * Builds a `MapObject` for a single device. The current device gets a localized generic name
     * chosen by device type, and any other device uses its stored name. Units come from the
     * component type's enum name, and the icon is loaded through `WindowUtils`.
     */
    fun DeviceSingleUiData.toDeviceItem(context: Context): MapObject {
        val componentData = this.componentData

        val d = this.basicData.deviceType
        val id = this.basicData.deviceId
        val uid = this.basicData.userId
        val isMe = this.basicData.isCurrentDevice
        // A null `deviceName` for a device other than the current one throws
        // `NullPointerException` at the `!!`.
        val n = (if (isMe) {
            when (d) {
                DeviceType.PHONE -> context.getString(R.string.smp_find_my_phone)
                DeviceType.TAB -> context.getString(R.string.smp_find_my_tablet)
                else -> context.getString(R.string.smp_find_my_watch_wearable)
            }
        } else {
            this.basicData.deviceName
        })!!
        val c_ = componentData.latLng.let {
            Geolocation(it.lat, it.lng)
        }
        val u = componentData.type.name
        val p = componentData.presence
        // True only for devices owned by the current user that are shared with at least one other
        // person.
        val h = this.basicData.ownerType == DeviceOwnerType.ME &&
                this.basicData.anyShareToOthers

        return MapObject(id, uid, n, c_, u, p, h).also {
            it.obj = this@toDeviceItem
            it.icon = WindowUtils.getDeviceBitmap(context, componentData.pkiPath, d, this.basicData.subType)
        }
    }

    /**
     * Uses the person's representative device id as the object id. The icon is built from the
     * person's image URI and display name.
     */
    fun PeopleUiData.toPeopleItem(context: Context?): MapObject {
        val presence = this.managePeopleModel.presence
        val location = this.toCoordinates()
        val shareSender = this.isShareSender
        return MapObject(this.repDeviceId, this.userId, this.displayName, location, presence, shareSender).also {
            it.obj = this
            it.icon = WindowUtils.getUserBitmap(context, this.imageUri, this.displayName)
        }
    }

    /**
     * Builds a single address string by prepending district, then city, then region to the address
     * line, so they read in reverse order. For example, region "State", city "Town", district
     * "Center" and line "1 Main St" give "State Town Center 1 Main St". Blank parts are skipped.
     * If the line is null the string keeps a trailing space, such as "Town ".
     */
    fun PlaceResult.toAddressInfo(): PlaceInfo {
        val address = this.address
        var countryName = ""
        var fullAddress = address?.addressLine ?: ""
        if (address != null) {
            val district = address.district
            if (district != null && !district.isBlank()) {
                fullAddress = "$district $fullAddress"
            }
        }
        if (address != null) {
            val city = address.city
            if (city != null && !city.isBlank()) {
                fullAddress = "$city $fullAddress"
            }
        }
        if (address != null) {
            val region = address.region
            // The region is left out when it equals the city, so "Town Town 1 Main St" cannot
            // occur.
            if (region != null && region != address.city && !region.isBlank()) {
                fullAddress = "$region $fullAddress"
            }
        }
        if (address != null) {
            val country = address.countryName
            if (country != null) {
                countryName = country
            }
        }
        val geometry = this.geometry
        // Missing geometry or location yields 0.0, which `isValidLocation` and `hasValidLocation`
        // later treat as "no location".
        val latitude = geometry?.location?.lat ?: 0.0
        val longitude = geometry?.location?.lng ?: 0.0
        return PlaceInfo(placeId, title, category, distance, fullAddress, countryName, latitude, longitude)
    }

    /**
     * Returns a mutable copy in the receiver's iteration order. Changes to the copy do not affect
     * the receiver.
     */
    fun Map<Any?, Any?>.copyToLinkedMap() = LinkedHashMap(this)

    /**
     * Computes a planar bearing from the receiver to `location` using x (index 0) and z (index 2).
     * The degrees are truncated to an int and shifted into 0..359. For example, a target at +x
     * gives 90, one at -z gives 0, one at +z gives 180, and one at -x gives -90 + 360 = 270.
     */
    fun FloatArray.calculateBearing(location: FloatArray): Int = (Math.toDegrees(atan2((location[0] - this[0]).toDouble(), (this[2] - location[2]).toDouble())).toInt()).let { value -> value + (if (value < 0) 360 else 0) }

    fun PeopleModel.toPeopleUiModel() = PeopleUiModel(
            userId = this.userId,
            displayName = this.displayName,
            imageUri = this.imageUri
    )

    /**
     * Euclidean distance on the x/z plane only. Index 1 is ignored, so points differing only in y
     * are 0 apart. For example, (0,0,0) to (3,9,4) gives 5.0.
     */
    fun FloatArray.calculateDistance(cameraTarget: FloatArray): Double {
        return sqrt((cameraTarget[0] - this[0]).toDouble().pow(2.0) + (cameraTarget[2] - this[2]).toDouble()
            .pow(2.0))
    }

    /**
     * Returns lower and upper bounds for a type. Flexible types are split, approximated separately
     * and rejoined. Captured types are widened according to their projection kind. Generic types
     * have every argument approximated recursively. Anything else, including a type whose argument
     * count does not match its constructor's parameters, is its own lower and upper bound.
     */
    fun approximateTypeRange(type: ActionRunnable): Bounds {
        if (TypeExtensions.isFlexible(type)) {
            // Both halves of the flexible type are approximated. Each result bound then recombines
            // the lower half's bound with the upper half's bound and inherits `type`'s
            // enhancement.
            val orig = approximateTypeRange(TypeExtensions.lowerIfFlexible(type))
            val upperBounds = approximateTypeRange(TypeExtensions.upperIfFlexible(type))
            val lower = TypeExtensions.inheritEnhancement(TypeFactory.flexibleType(
                TypeExtensions.lowerIfFlexible(orig.lower as ActionRunnable),
                TypeExtensions.upperIfFlexible(upperBounds.lower as ActionRunnable)), type)
            val upper = TypeExtensions.inheritEnhancement(TypeFactory.flexibleType(
                TypeExtensions.lowerIfFlexible(orig.upper as ActionRunnable),
                TypeExtensions.upperIfFlexible(upperBounds.upper as ActionRunnable)), type)
            return Bounds(lower, upper)
        }
        val typeConstructor = type.constructor
        // A captured projection becomes a range. Ordinal 1 gives the captured type up to nullable
        // `Any`. Ordinal 2 gives Nothing, made nullable if `type` is, up to the captured type. Any
        // other ordinal fails with `AssertionError`.
        if (type.constructor is CapturedConstructor) {
            val typeProjection = (typeConstructor as CapturedConstructor).projection
            val bound = SavedStateHandle.makeNullableIfNeeded(typeProjection.type, type.isMarkedNullable)
            return when (EnumOrdinals.ordinal(typeProjection.projectionKind)) {
                1 -> Bounds(bound, TypeBuiltIns.builtIns(type).nullableAnyType)
                2 -> {
                    val lower = SavedStateHandle.makeNullableIfNeeded(TypeBuiltIns.builtIns(type).nothingType, type.isMarkedNullable)
                    Bounds(lower, bound)
                }
                else -> {
                    val s = "Only nontrivial projections should have been captured, not: $typeProjection"
                    throw AssertionError(s)
                }
            }
        }

        if (type.arguments.isNotEmpty() && type.arguments.size == typeConstructor.parameters.size) {
            val lowerArguments = ArrayList<TypeArgument>()
            val upperArguments = ArrayList<TypeArgument>()
            for ((argument, parameter) in type.arguments.zip(typeConstructor.parameters)) {
                val variance = parameter.variance
                // A star projection always uses kind 3. Otherwise the parameter's declared
                // variance is combined with the argument's own projection kind. Kinds 0, 1 and 2
                // build the `TypeArgument` below, and any other value throws.
                val kind = EnumOrdinals.ordinal(
                        if (argument.isStarProjection) 3 else Substitutor.combine(variance, argument.projectionKind)
                )
                val typeArgument = when (kind) {
                    0 -> TypeArgument(parameter, argument.type, argument.type)
                    1 -> TypeArgument(parameter, argument.type, DescriptorUtils.builtIns(parameter).nullableAnyType)
                    2 -> TypeArgument(parameter, DescriptorUtils.builtIns(parameter).nothingType, argument.type)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Star arguments are copied unchanged into both argument lists and are not
                // approximated further.
                if (argument.isStarProjection) {
                    lowerArguments.add(typeArgument)
                    upperArguments.add(typeArgument)
                    continue
                }
                // The recursion narrows the lower bound's arguments to the in-bound's upper and
                // the out-bound's lower. It widens the upper bound's arguments to the in-bound's
                // lower and the out-bound's upper.
                val inBounds = approximateTypeRange(typeArgument.inProjection)
                val outBounds = approximateTypeRange(typeArgument.outProjection)
                val typeParameter = typeArgument.typeParameter
                lowerArguments.add(TypeArgument(typeParameter, inBounds.upper as ActionRunnable, outBounds.lower as ActionRunnable))
                upperArguments.add(TypeArgument(typeParameter, inBounds.lower as ActionRunnable, outBounds.upper as ActionRunnable))
            }

            // the lower bound collapses to Nothing when any argument is inconsistent
            val lowerBoundIsTrivial = lowerArguments.any {
                !TypeChecker.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection)
            }
            val lower = if (lowerBoundIsTrivial) {
                TypeBuiltIns.builtIns(type).nothingType
            } else {
                type.substituteTypeArguments(lowerArguments)
            }
            val upper = type.substituteTypeArguments(upperArguments)
            return Bounds(lower, upper)
        }
        return Bounds(type, type)
    }

    /**
     * Requires a non-empty map. On an empty one, `iterator().next()` throws
     * `NoSuchElementException`. Only the first iterated entry is kept.
     */
    fun Map<Any?, Any?>.copyMap(): Map<Any?, Any?> {
        val entry = this.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    /**
     * Sends a package-restricted "display" event for a message id, with the optional title,
     * contents and link array attached only when present.
     */
    fun broadcastMarketingDisplay(
            context: Context?,
            mid: String?,
            isMessageReceivedInInitialization: Boolean,
            title: String?,
            contents: String?,
            linkDataArray: Array<String>?
    ) {
        // The log line is written before the null-context check, so it appears even when nothing
        // is sent.
        Log2.infoForMessage(TAG, mid, "SEND BR : DISPLAY")
        if (context == null) {
            Log2.error(TAG, "broadcastMarketingDisplay. context is null")
            return
        }
        // `setPackage` limits delivery to receivers inside this application's own package.
        val intent = Intent().apply {
            setPackage(context.packageName)
            action = "com.samsung.android.sdk.smp.smpEvent"
            putExtra("event", "display")
            putExtra("type", "noti")
            putExtra("mid", mid)
            putExtra("initial_display", isMessageReceivedInInitialization)
            // Every U+200E character is removed from the title and from the contents before they
            // are attached.
            title?.let {
                putExtra(
                        "noti_title",
                        title.replace("\u200e", "")
                )
            }
            contents?.let {
                putExtra(
                        "contents",
                        contents.toString().replace("\u200e", "") as CharSequence
                )
            }
            linkDataArray?.let {
                putExtra("link", linkDataArray)
            }
        }
        context.sendBroadcast(intent)
    }

    /**
     * Shadows the standard `until` inside this object. An upper bound of `Int.MIN_VALUE` returns
     * `EMPTY` instead of computing `to - 1`, which would wrap around. For example, 3 until 6 gives
     * 3..5.
     */
    infix fun Int.until(to: Int): IntRange {
        return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..to - 1
    }

    /**
     * Reports a failed push registration to this package, carrying the caller's push type and
     * error details. A null context only logs an error.
     */
    fun broadcastPushRegFail(context: Context?, pushType: String?, errorCode: String?, errorMessage: String?) {
        if (context == null) {
            Log2.error(TAG, "broadcastPushRegFail. context is null")
            return
        }

        synchronized(SharedModule.getInstance()) {
        }

        Log2.info(TAG, "SEND BR : PUSH_REGISTRATION_RESULT_FAIL")
        val intent = Intent("com.samsung.android.sdk.smp.pushRegistrationResult")
        intent.setPackage(context.packageName)
        intent.putExtra("is_success", false)
        intent.putExtra("push_type", pushType)
        intent.putExtra("error_code", errorCode)
        intent.putExtra("error_message", errorMessage)
        context.sendBroadcast(intent)
    }

    /**
     * Reports a successful registration. The push type is always "fcm", and the token is attached
     * even when it is null.
     */
    fun broadcastPushRegSuccess(context: Context?, pushToken: String?) {
        if (context == null) {
            Log2.error(
                    TAG,
                    "broadcastPushRegSuccess. context is null"
            )
            return
        }

        synchronized(SharedModule.getInstance()) {
        }

        Log2.info(TAG, "SEND BR : PUSH_REGISTRATION_RESULT_SUCCESS")
        val intent = Intent("com.samsung.android.sdk.smp.pushRegistrationResult")
        intent.setPackage(context.packageName)
        intent.putExtra("is_success", true)
        intent.putExtra("push_type", "fcm")
        intent.putExtra("push_token", pushToken)
        context.sendBroadcast(intent)
    }

    /**
     * Sends the same failure result under two different actions, `smpInitializeResult` and
     * `smpInitResult`. Receivers listening for either one are notified.
     */
    fun broadcastSmpInitFail(context: Context?, errorCode: String?, errorMessage: String?) {
        if (context == null) {
            Log2.error(TAG, "broadcastSmpInitFail. context is null")
            return
        }

        synchronized(SharedModule.getInstance()) {
        }

        Log2.info(TAG, "SEND BR : smp init fail - $errorCode")
        // The error message goes only to `Log2.secure`, and the code goes to the info log.
        Log2.secure(TAG, errorMessage)
        context.sendBroadcast(
                buildResultIntent(
                        context,
                        "com.samsung.android.sdk.smp.smpInitializeResult",
                        false,
                        errorCode,
                        errorMessage
                )
        )
        context.sendBroadcast(
                buildResultIntent(
                        context,
                        "com.samsung.android.sdk.smp.smpInitResult",
                        false,
                        errorCode,
                        errorMessage
                )
        )
    }

    /**
     * `smpInitResult` is always sent. `smpInitializeResult` is sent only when `sendOldBroadcast`
     * is true.
     */
    fun broadcastSmpInitSuccess(context: Context?, sendOldBroadcast: Boolean) {
        if (context == null) {
            Log2.error(TAG, "broadcastSmpInitSuccess. context is null")
            return
        }

        synchronized(SharedModule.getInstance()) {
        }

        Log2.info(TAG, "SEND BR : smp init success")
        if (sendOldBroadcast) {
            context.sendBroadcast(
                    buildResultIntent(
                            context,
                            "com.samsung.android.sdk.smp.smpInitializeResult",
                            true,
                            null,
                            null
                    )
            )
        }
        context.sendBroadcast(
                buildResultIntent(
                        context,
                        "com.samsung.android.sdk.smp.smpInitResult",
                        true,
                        null,
                        null
                )
        )
    }

    /**
     * Sends the init-success broadcasts, both actions, at most once per stored state. The stored
     * timestamp defaults to 0, so any positive value means an earlier call already broadcast and
     * saved its time.
     */
    fun broadcastInitCompleteOnce(context: Context) {
        val preferences = SmpPreferences.getInstance(context)
        val lastInitCompleteTime = synchronized(preferences) {
            preferences.getLong("init_complete_time_for_spp_force_activation_feature", 0L)
        }
        if (lastInitCompleteTime > 0L) {
            return
        }
        broadcastSmpInitSuccess(context, true)
        // The timestamp is saved only after the broadcasts are sent, so a crash between the two
        // steps leads to another broadcast on the next call.
        val currentTimeMillis = System.currentTimeMillis()
        synchronized(preferences) {
            preferences.putLong("init_complete_time_for_spp_force_activation_feature", currentTimeMillis)
        }
    }

    fun broadcastTokenChanged(context: Context?, token: String?) {
        Log2.info(TAG, "SEND BR : PUSH_TOKEN_CHANGED. type : fcm")
        // The token value itself is never logged. Only "null" or "[hidden]" is written.
        Log2.secure(TAG, "new token : " + (if (token == null) "null" else "[hidden]"))
        if (context == null) {
            Log2.error(
                    TAG,
                    "broadcastTokenChanged. context is null"
            )
            return
        }

        val intent = Intent("com.samsung.android.sdk.smp.pushTokenChanged")
        intent.setPackage(context.packageName)
        intent.putExtra("push_type", "fcm")
        intent.putExtra("push_token", token)
        context.sendBroadcast(intent)
    }

    /**
     * Clamps into the closed range and throws when the range is empty. For example,
     * 15.coerceInInt(0, 10) → 10, -3 → 0, and 7 → 7. `minimumValue == maximumValue` is allowed and
     * always returns that value.
     */
    fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        return when {
            this < minimumValue -> minimumValue
            this > maximumValue -> maximumValue
            else -> this
        }
    }

    /**
     * `Long` counterpart of `coerceInInt`, with the same rules and the same exception text.
     */
    fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        return when {
            this < minimumValue -> minimumValue
            this > maximumValue -> maximumValue
            else -> this
        }
    }

    /**
     * Assembles a new registry from the builder's bitmap pool, array pool and context. It adds
     * header parsers, picks bitmap decoders based on an experiment flag, and wires the decoders,
     * encoders, loader factories and transcoders defined below. Finally it applies the OkHttp
     * module entries and the generated module, so that module can act on the finished defaults.
     */
    internal fun buildGlideRegistry(
            glideBuilder: com.bumptech.glide.b_2,
            glideModules: List<OkHttpGlideModule>,
            annotationGeneratedModule: GeneratedModule?
    ): com.bumptech.glide.i {
        val bitmapPool = glideBuilder.a
        val arrayPool = glideBuilder.d
        val glideContext = glideBuilder.c
        val context = glideContext.applicationContext
        val glideExperiments = glideContext.h

        val registry = com.bumptech.glide.i()
        val byteArrayClass = ByteArray::class.java

        // `registry.g` is read twice, so both parsers end up in the same `parsers` list, the
        // default parser first and then the EXIF parser. Each add holds that object's lock.
        val defaultParser = DefaultHeaderParser()
        val parserRegistry = registry.g
        synchronized(parserRegistry) {
            @Suppress("UNCHECKED_CAST")
            (parserRegistry.parsers as ArrayList<Any>).add(defaultParser)
        }
        val exifParser = ExifHeaderParser()
        val exifParserRegistry = registry.g
        synchronized(exifParserRegistry) {
            @Suppress("UNCHECKED_CAST")
            (exifParserRegistry.parsers as ArrayList<Any>).add(exifParser)
        }

        val resources = context.resources
        val imageHeaderParsers = registry.e()
        val byteBufferGifDecoder = ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
        val parcelFileDescriptorVideoDecoder = VideoDecoder(bitmapPool, SharedModule())
        val downsampler = Downsampler(
                registry.e(), resources.displayMetrics, bitmapPool, arrayPool
        )
        val byteBufferBitmapDecoder: ResourceDecoder
        val streamBitmapDecoder: ResourceDecoder

        // With the experiment key present, both bitmap decoders are `ImageDecoderBitmapDecoder`
        // instances. Otherwise `Downsampler`-based decoders are used. The chosen pair is also
        // wrapped by the `BitmapDrawable` entries below, so this branch affects both output types.
        if ((glideExperiments.experiments as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
            streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
            byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
        } else {
            byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
            streamBitmapDecoder = BitmapDecoderAdapter(2, downsampler, arrayPool)
        }

        registry.d("Animation", InputStream::class.java, Drawable::class.java,
                AnimatedDrawableDecoder(1, AnimatedImageDecoder(imageHeaderParsers, arrayPool)))
        registry.d("Animation", ByteBuffer::class.java, Drawable::class.java,
                AnimatedDrawableDecoder(0, AnimatedImageDecoder(imageHeaderParsers, arrayPool)))
        val resourceDrawableDecoder = ResourceDrawableDecoder(context)
        val bitmapEncoder = BitmapEncoder(arrayPool)
        val bitmapBytesTranscoder = BitmapBytesTranscoder(0.toByte(), 11)
        val gifDrawableBytesTranscoder = GifBytesTranscoder(1)
        val contentResolver = context.contentResolver

        registry.a(ByteBuffer::class.java, DataHandler(2))
        registry.a(InputStream::class.java, StreamEncoder(arrayPool))
        registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        // On a device whose `Build.FINGERPRINT` is exactly "robolectric", the
        // `ParcelFileDescriptor` `DownsamplerDecoder` entry and the later `h_2(1)` entry are not
        // added.
        val fingerprint = Build.FINGERPRINT
        if ("robolectric" != fingerprint) {
            registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplerDecoder(downsampler, 1))
        }
        registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoDecoder(bitmapPool, InitializerEncoder()))
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelFileDescriptorVideoDecoder)
        val passthrough = SimpleLoaderFactory.passthrough
        registry.c(Bitmap::class.java, Bitmap::class.java, passthrough)
        registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitDecoder(0))
        registry.b(Bitmap::class.java, bitmapEncoder)
        registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, byteBufferBitmapDecoder))
        registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, streamBitmapDecoder))
        registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, parcelFileDescriptorVideoDecoder))
        registry.b(BitmapDrawable::class.java, PoolEncoder(19, bitmapPool, bitmapEncoder))
        registry.d("Animation", InputStream::class.java, GifDrawable::class.java,
                StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool))
        registry.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
        registry.b(GifDrawable::class.java, InitializerEncoder())
        registry.c(GifDecoder::class.java, GifDecoder::class.java, passthrough)
        registry.d("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
        registry.d("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
        registry.d("legacy_append", Uri::class.java, Bitmap::class.java, BitmapDecoderAdapter(1, resourceDrawableDecoder, bitmapPool))
        registry.h(com.bumptech.glide.load.data.h_2(2))
        registry.c(File::class.java, ByteBuffer::class.java, SimpleLoaderFactory(3))
        registry.c(File::class.java, InputStream::class.java, FileLoaderFactory(DataHandler(5)))
        registry.d("legacy_append", File::class.java, File::class.java, UnitDecoder(2))
        registry.c(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(DataHandler(4)))
        registry.c(File::class.java, File::class.java, passthrough)
        registry.h(com.bumptech.glide.load.data.m_2(arrayPool))
        if ("robolectric" != fingerprint) {
            registry.h(com.bumptech.glide.load.data.h_2(1))
        }

        val resourceStreamFactory = ContextLoaderFactory(context, 2)
        val resourceFileDescriptorFactory = ContextLoaderFactory(context, 0)
        val resourceDrawableFactory = ContextLoaderFactory(context, 1)
        // A primitive int and a boxed `Integer` have different `Class` objects, so every
        // resource-id factory is added under both.
        val primitiveInt = Int::class.javaPrimitiveType!!
        val boxedInt = Int::class.javaObjectType
        registry.c(primitiveInt, InputStream::class.java, resourceStreamFactory)
        registry.c(boxedInt, InputStream::class.java, resourceStreamFactory)
        registry.c(primitiveInt, AssetFileDescriptor::class.java, resourceFileDescriptorFactory)
        registry.c(boxedInt, AssetFileDescriptor::class.java, resourceFileDescriptorFactory)
        registry.c(primitiveInt, Drawable::class.java, resourceDrawableFactory)
        registry.c(boxedInt, Drawable::class.java, resourceDrawableFactory)
        registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 5))
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(context, 4))
        val resourceUriFactory = ResourceLoaderFactory(resources, 2)
        val resourceAssetFactory = ResourceLoaderFactory(resources, 0)
        val resourceInputFactory = ResourceLoaderFactory(resources, 1)
        registry.c(boxedInt, Uri::class.java, resourceUriFactory)
        registry.c(primitiveInt, Uri::class.java, resourceUriFactory)
        registry.c(boxedInt, AssetFileDescriptor::class.java, resourceAssetFactory)
        registry.c(primitiveInt, AssetFileDescriptor::class.java, resourceAssetFactory)
        registry.c(boxedInt, InputStream::class.java, resourceInputFactory)
        registry.c(primitiveInt, InputStream::class.java, resourceInputFactory)
        registry.c(String::class.java, InputStream::class.java, UrlLoaderFactory(1))
        registry.c(Uri::class.java, InputStream::class.java, UrlLoaderFactory(1))
        registry.c(String::class.java, InputStream::class.java, SimpleLoaderFactory(6))
        registry.c(String::class.java, ParcelFileDescriptor::class.java, SimpleLoaderFactory(5))
        registry.c(String::class.java, AssetFileDescriptor::class.java, SimpleLoaderFactory(4))
        registry.c(Uri::class.java, InputStream::class.java, AssetLoaderFactory(context.assets, 1))
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, AssetLoaderFactory(context.assets, 0))
        registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 6))
        registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 7))
        registry.c(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(context, InputStream::class.java))
        registry.c(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(context, ParcelFileDescriptor::class.java))
        registry.c(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 2))
        registry.c(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 1))
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
        registry.c(Uri::class.java, InputStream::class.java, SimpleLoaderFactory(7))
        registry.c(URL::class.java, InputStream::class.java, UrlStreamFactory())
        registry.c(Uri::class.java, File::class.java, ContextLoaderFactory(context, 3))
        registry.c(ModelUrl::class.java, InputStream::class.java, UrlLoaderFactory(2))
        registry.c(byteArrayClass, ByteBuffer::class.java, SimpleLoaderFactory(1))
        registry.c(byteArrayClass, InputStream::class.java, SimpleLoaderFactory(2))
        registry.c(Uri::class.java, Uri::class.java, passthrough)
        registry.c(Drawable::class.java, Drawable::class.java, passthrough)
        registry.d("legacy_append", Drawable::class.java, Drawable::class.java, UnitDecoder(1))
        registry.i(Bitmap::class.java, BitmapDrawable::class.java, DrawableTranscoder(resources, 3))
        registry.i(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
        registry.i(Drawable::class.java, byteArrayClass,
                PoolTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder, 19))
        registry.i(GifDrawable::class.java, byteArrayClass, gifDrawableBytesTranscoder)

        val byteBufferVideoDecoder = VideoDecoder(bitmapPool, ByteBufferInitializer())
        registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
        registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
                BitmapDecoderAdapter(resources, byteBufferVideoDecoder))

        // An `AbstractMethodError` thrown during this step becomes an `IllegalStateException` that
        // names the current module's class and keeps the original error as its cause.
        for (glideModule in glideModules) {
            try {
                // the OkHttp module's components, registered in place of its registerComponents call
                registry.j(UrlLoaderFactory(0))
            } catch (e: AbstractMethodError) {
                throw IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your"
                        + " dependencies may be including Glide v3 even though you're using Glide v4."
                        + " You'll need to find and remove (or update) the offending dependency."
                        + " The v3 module name is: " + glideModule.javaClass.getName(), e)
            }
        }

        // Runs last, after all built-in entries, and only when a generated module was supplied.
        annotationGeneratedModule?.registerComponents(context, glideBuilder, registry)

        return registry
    }

    /**
     * Compares the first three components exactly. A null argument always counts as different, and
     * the receiver must hold at least three elements.
     */
    fun FloatArray.vectorsDiffer(vector: FloatArray?): Boolean =
       vector == null || this[0] != vector[0] || this[1] != vector[1] || this[2] != vector[2]

    /**
     * Returns early once the stored "proxy_notification_initialized" flag is true. Otherwise it
     * reads the delegation flag from the app's manifest metadata and runs a
     * `ProxyNotificationInitializer` with it.
     */
    fun initNotificationDelegation(ctx: Context) {
        val prefs = A1_2.j(ctx)
        if (prefs.getBoolean("proxy_notification_initialized", false)) {
            // Already initialized; nothing to do.
            return
        }

        // Default value is true.
        val isProxyNotificationDelegationEnabled = try {
            // A missing package manager, application info, metadata bundle or key all fall back to
            // true, as does `NameNotFoundException`. Only an explicit metadata boolean can turn
            // delegation off.
            val pm = ctx.applicationContext.packageManager
            pm?.getApplicationInfo(
                    ctx.applicationContext.packageName,
                    PackageManager.GET_META_DATA
            )
                    ?.let {
                        if (it.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") == true) {
                            it.metaData.getBoolean(
                                    "firebase_messaging_notification_delegation_enabled"
                            )
                        } else {
                            true
                        }
                    }
                    ?: true
        } catch (_: PackageManager.NameNotFoundException) {
            true
        }

        // Apply the delegation setting synchronously
        val completion = CompletionSource()
        ProxyNotificationInitializer(
                ctx,
                isProxyNotificationDelegationEnabled,
                completion
        ).run()
    }

    /**
     * Searches the children of `v` in index order, each subtree through `findViewById`, and
     * returns the first hit. `v` itself is never checked, so a matching id on `v` is not returned.
     * A null or non-group view gives null.
     */
    fun findChildViewById(v: View?, id: Int): View? {
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                val childView = v.getChildAt(i).findViewById<View>(id)
                if (childView != null) {
                    return childView
                }
            }
        }
        return null
    }

    /**
     * Always throws through `PluginExceptionsKt.throwSubtypeNotRegistered`, reporting the
     * polymorphic base class and the unmatched class name.
     */
    fun PolymorphicBase.failOnBaseClass(decoder: CompositeReader, klassName: String?) {
        val module = decoder.serializersModule
        val baseClass = this.baseClass
        PluginExceptionsKt.throwSubtypeNotRegistered(baseClass, klassName)
    }

    /**
     * Always throws for a value whose runtime class has no registered serializer. Classes without
     * a simple name, such as anonymous ones, are reported by their `toString()` instead.
     */
    fun PolymorphicBase.failOnValueClass(encoder: CompositeWriter, value: Any) {
        val module = encoder.serializersModule
        val baseClass = this.baseClass
        val valueClass = value::class
        val et: String? = valueClass.simpleName
        PluginExceptionsKt.throwSubtypeNotRegistered(baseClass, et ?: valueClass.toString())
    }

    /**
     * Looks up a hidden method by name through reflection and invokes it without a receiver. It
     * returns 0 when the method is missing or when the result is not an `Int`.
     */
    fun getHoverPopupTypeNone(): Int {
        var type = 0
        ReflectionHelper.findDeclaredMethod("com.samsung.android.widget.SemHoverPopupWindow", "hidden_TYPE_NONE")?.let {
            ReflectionHelper.invokeMethod(null, it) as? Int
        }?.let {
            type = it
        }
        return type
    }

    /**
     * Builds a result intent limited to this package. Error code and message extras are added only
     * when non-null and non-empty, so a success intent carries only `is_success`.
     */
    fun buildResultIntent(
            context: Context,
            action: String,
            isSuccess: Boolean,
            error_code: String?,
            error_msg: String?
    ): Intent {
        val result = Intent(action)
        result.setPackage(context.packageName)
        result.putExtra("is_success", isSuccess)
        if (!TextUtils.isEmpty(error_code)) {
            result.putExtra("error_code", error_code)
        }
        if (!TextUtils.isEmpty(error_msg)) {
            result.putExtra("error_message", error_msg)
        }
        return result
    }

    /**
     * Resolves a navigator class's name and caches it per class in
     * `NavigatorProvider.annotationNames`. Later calls skip the reflection step. A missing
     * annotation or an empty value throws `IllegalArgumentException`, and nothing is cached in
     * that case.
     */
    fun Class<*>.getNavigatorName(): String {
        val annotationNames = NavigatorProvider.annotationNames
        var name = annotationNames[this]
        if (name == null) {
            val annotation = this.getAnnotation(NavigatorName::class.java)
            name = annotation?.value
            if (name == null || name.length <= 0) {
                throw IllegalArgumentException("No @Navigator.Name annotation found for $simpleName")
            }
            annotationNames[this] = name
        }
        return name!!
    }

    /**
     * Distinguishes a key that maps to null from an absent key. Only the absent key throws
     * `NoSuchElementException`, and a stored null is returned as null.
     */
    fun <K, V> getValueOrThrow(key: K, map: Map<K, V>): V {
        val value = map[key]
        if (value == null && !map.containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    /**
     * Decodes a four-byte UTF-8 sequence into a surrogate pair at `dest[destPos]` and
     * `dest[destPos + 1]`. The middle check rejects combinations of first and second byte that are
     * overlong or above U+10FFFF. For example, F0 90 gives (0 + 0) shr 30 = 0, which passes. F0 80
     * gives -16 shr 30 = -1, and F4 90 gives 0x40000000 shr 30 = 1, both of which fail.
     */
    fun decodeUtf8FourBytes(b0: Byte, b1: Byte, b2: Byte, b3: Byte, dest: CharArray, destPos: Int) {
        if (isNotUtf8Continuation(b1) ||
                ((b1.toInt() + 112) + (b0.toInt() shl 28)) shr 30 != 0 ||
                isNotUtf8Continuation(b2) ||
                isNotUtf8Continuation(b3)
        ) {
            throw IllegalArgumentException("Invalid UTF-8")
        }

        // Takes 3 bits from the lead byte and 6 from each continuation byte. For example, F0 9F 98
        // 80 gives U+1F600.
        val codePoint = ((b0.toInt() and 0x07) shl 18) or
                ((b1.toInt() and 0x3F) shl 12) or
                ((b2.toInt() and 0x3F) shl 6) or
                (b3.toInt() and 0x3F)

        // 0xD7C0 equals 0xD800 - (0x10000 shr 10), so the supplementary offset is folded in. For
        // U+1F600 the high unit is 0x7D + 0xD7C0 = 0xD83D, and the low unit is 0x200 + 0xDC00 =
        // 0xDE00.
        dest[destPos] = ((codePoint ushr 10) + 0xD7C0).toChar()
        dest[destPos + 1] = ((codePoint and 0x03FF) + 0xDC00).toChar()
    }

    /**
     * Writes a single char. A lead byte of 0xE0 (-32) needs a second byte of at least 0xA0 (-96),
     * which excludes overlong forms. A lead byte of 0xED (-19) needs a second byte below 0xA0,
     * which excludes surrogates. For example, E2 82 AC → 0x20AC.
     */
    fun decodeUtf8ThreeBytes(b0: Byte, b1: Byte, b2: Byte, dest: CharArray, destPos: Int) {
        if (isNotUtf8Continuation(b1) || (b0.toInt() == -32 && b1 < -96) || (b0.toInt() == -19 && b1 >= -96) || isNotUtf8Continuation(b2)) {
            throw IllegalArgumentException("Invalid UTF-8")
        } else {
            dest[destPos] = (((b0.toInt() and 0x0F) shl 12) or ((b1.toInt() and 0x3F) shl 6) or (b2.toInt() and 0x3F)).toChar()
        }
    }

    /**
     * Lead bytes below 0xC2 (-62) are rejected, since 0xC0 and 0xC1 could only encode overlong
     * forms. For example, C3 A9 → (0x03 shl 6) or 0x29 = 0xE9.
     */
    fun decodeUtf8TwoBytes(b0: Byte, b1: Byte, dest: CharArray, destPos: Int) {
        when {
            b0 < -62 -> throw IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf")
            isNotUtf8Continuation(b1) -> throw IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf")
        }
        dest[destPos] = (((b0.toInt() and 0x1F) shl 6) or (b1.toInt() and 0x3F)).toChar()
    }
}
