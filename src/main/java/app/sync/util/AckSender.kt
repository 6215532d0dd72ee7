package app.sync.util

import ack.AckPreferences
import ack.AppIdProvider
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.T
import annotations.AnnotationsRef
import api.ApiClient
import api.ConnectionCallbacks
import api.ConnectionFailedListener
import blur.BlurHelper
import builtins.BuiltInsRef
import callbacks.ConnectionListener
import checks.StateChecks
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.mcf.proximity.ProximityManager
import compat.BundleApi
import config.BuildInfo
import config.JobType
import connectivity.RequestFactory
import connectivity.RequestHolder
import continuations.ContinuationBase
import coroutines.DispatchFailure
import coroutines.FailedState
import coroutines.JobStates
import coroutines.TimeoutFailure
import app.notification2.AckDbHandler
import descriptors.ClassRef
import descriptors.ClassifierWithParameters
import descriptors.TypeParameterRef
import dialogs.DialogBuilder
import effects.CurveParameter
import enums.EnumOrdinals
import errors.NoBranchMatchedException
import features.FeatureFlags
import geo.GeoBounds
import geo.GeoPoint
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import jobs.AckJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import listeners.DismissListener
import log.AppLog
import logging.EventLog
import messages.DisplayKind
import app.permission.ErrorMessageEvent
import messages.MessageArgType
import messages.MessageSnackbar
import messages.MessageType
import naming.EnumNames
import prefs.PreferenceKey
import reflection.ReflectionHelper
import request.AckRequest
import scheduling.UploadScheduler
import schema.ForeignKeyRow
import schema.IndexInfo
import scopes.ScopedCoroutine
import settings.ClientSettings
import shared.Helpers
import sqlite.Connection
import sqlite.Statement
import sqlutil.Columns
import text.HexDigits
import text.LogMask
import timing.Intervals
import transport.RequestSender
import triggers.UriTrigger
import types.FlexibleTypeRef
import types.FlexibleTypes
import types.SimpleTypeRef
import types.StarArgument
import types.TypeArgumentImpl
import types.TypeConstructorRef
import types.TypeRef
import types.TypeReplacements
import types.TypeUtilities
import types.UnwrappedTypeRef

/**
 * Subclasses must implement the abstract drag callbacks; the companion members need no instance
 * and keep no state of their own apart from the shared BuildInfo.userBuildState cache.
 */
abstract class AckSender {
    companion object {
        const val FLAG_A = 0
        const val FLAG_B = 0
        const val FLAG_C = 0
        const val FLAG_D = 0
        const val FLAG_E = 0
        const val FLAG_F = 0

        /**
         * Builds a string of comma-prefixed capability tags, appended in the fixed order UWB,
         * WIFI_RTT, BT_CS, each only when its hardware features are present, the API level is high
         * enough (none is required for WIFI_RTT), and isProximityServiceAvailable passes. For
         * example, a device on API 34 with UWB, Wi-Fi Aware and Wi-Fi RTT gives ",UWB,WIFI_RTT".
         * With no match the result is the empty string, so callers can append it directly to a
         * list.
         */
        fun getExtraCapabilities(context: Context): String {
            val capabilities = StringBuilder()
            if (Build.VERSION.SDK_INT >= 34
                && context.packageManager.hasSystemFeature("android.hardware.uwb")
                && isProximityServiceAvailable(context)
            ) {
                capabilities.append(",UWB")
            }
            if (isProximityServiceAvailable(context)
                && context.packageManager.hasSystemFeature("android.hardware.wifi.aware")
                && context.packageManager.hasSystemFeature("android.hardware.wifi.rtt")
            ) {
                capabilities.append(",WIFI_RTT")
            }
            if (Build.VERSION.SDK_INT >= 36
                && context.packageManager.hasSystemFeature("android.hardware.bluetooth_le.channel_sounding")
                && isProximityServiceAvailable(context)
            ) {
                capabilities.append(",BT_CS")
            }
            return capabilities.toString()
        }

        /**
         * When no bound qualifies, falls back to the first declared bound; first() throws
         * NoSuchElementException if the parameter has no upper bounds at all.
         */
        fun findUpperBound(typeParameter: TypeParameterRef): TypeRef {
            // prefers a bound whose classifier is a class other than kinds 2 and 5
            return typeParameter.upperBounds.find {
                val classifier = it.typeConstructor().declarationDescriptor()
                classifier is ClassRef && classifier.kind() != 2 && classifier.kind() != 5
            } ?: typeParameter.upperBounds.first()
        }

        /**
         * On API 34 and above, reads through BundleApi with Bundle as the element class; below
         * that, uses the untyped getter. A null result, which covers both a missing key and an
         * unreadable value, is handed to Helpers.keyOrValueNotFound, and that call's result is
         * what gets returned.
         */
        fun getParcelableArrayListCompat(bundle: Bundle, key: String): ArrayList<*> {
            val type = Bundle::class.java
            val result: ArrayList<*>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                BundleApi.getParcelableArrayList(bundle, key, type)
            } else {
                bundle.getParcelableArrayList<Bundle>(key)
            }
            return result ?: Helpers.keyOrValueNotFound(key)
        }

        /**
         * Returns false, after logging, when either the context or the database handler is
         * missing; otherwise returns true only when at least one row is counted in the "ack"
         * table.
         */
        fun hasPendingAck(context: Context?): Boolean {
            if (context == null) {
                AppLog.error("b", "hasAckDataToSend fail. context null")
                return false
            }
            val dbHandler = AckDbHandler.getInstance(context)
            if (dbHandler == null) {
                AppLog.error("b", "hasAckDataToSend fail. dbHandler null")
                return false
            }
            // Counting under the handler's monitor shares its lock with the fail-count update in
            // sendAck, so a count is not taken in the middle of that update.
            val ackCount = synchronized(dbHandler) {
                dbHandler.count("ack", "getAckCount")
            }
            // Release happens once the count has been read; sendAck pairs getInstance with release
            // in the same way, but inside a finally block.
            dbHandler.release()
            return ackCount > 0
        }

        /**
         * True when at least one upper bound refers back to the parameter's own default type
         * constructor (as found by containsTypeParameter, which skips parameters listed in set)
         * and, when typeConstructor is given, that bound's constructor is equal to it. For
         * example, for T : Comparable<T> with a null typeConstructor, the bound Comparable<T> has
         * argument T, so the result is true.
         */
        fun isTypeParameterBoundTo(
            typeParameter: TypeParameterRef,
            typeConstructor: TypeConstructorRef?,
            set: Set<TypeParameterRef>?,
        ): Boolean {
            return typeParameter.upperBounds.isNotEmpty() && typeParameter.upperBounds.any {
                containsTypeParameter(it, typeParameter.defaultType().typeConstructor(), set) &&
                    (typeConstructor == null || it.typeConstructor() == typeConstructor)
            }
        }

        /**
         * Parses the string two characters at a time in base 16, so "0aff" gives bytes 10 and -1,
         * because toByte wraps 255. A trailing single character is parsed on its own, and any
         * non-hex character throws NumberFormatException.
         */
        fun hexToBytes(s: String): ByteArray {
            return s.chunked(2)
                .map { it.toInt(16).toByte() }
                .toByteArray()
        }

        /**
         * Each accepted input maps to that input plus one; any other value throws
         * IllegalArgumentException with the value in the message.
         */
        fun toBackoffPolicy(i: Int): Int = when (i) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException(
                "Could not convert $i to BackoffPolicy"
            )
        }

        /**
         * Inputs 0 to 4 map to 1 to 5. Input 5 maps to 6 only on API 30 and above; on older levels
         * it throws the same IllegalArgumentException as any unknown value.
         */
        fun toJobNetworkType(i: Int): Int {
            return when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> if (Build.VERSION.SDK_INT >= 30) {
                    6
                } else {
                    throw IllegalArgumentException(
                        "Could not convert $i to NetworkType"
                    )
                }

                else -> throw IllegalArgumentException(
                    "Could not convert $i to NetworkType"
                )
            }
        }

        /**
         * Same shift-by-one mapping as toBackoffPolicy: 0 and 1 become 1 and 2, and everything
         * else throws.
         */
        fun toOutOfQuotaPolicy(i: Int): Int = when (i) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException(
                "Could not convert $i to OutOfQuotaPolicy"
            )
        }

        /**
         * Inputs 0 to 5 map to 1 to 6; any other value throws IllegalArgumentException naming the
         * value.
         */
        fun toWorkState(i: Int): Int {
            return when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException(
                    "Could not convert $i to State"
                )
            }
        }

        fun startsWithBrace(s: String): Boolean {
            return s.startsWith("{")
        }

        /**
         * Returns true straight away when the theme-package setting holds any value. Otherwise it
         * returns true when the reduce-transparency setting reads 1. When neither applies, the
         * outcome depends on i: for any i other than 2 it returns the negation of the parsed
         * CHECK_PACKAGE_NAME; for i equal to 2 it returns false if integer is not 1, or if
         * CHECK_PACKAGE_NAME parses true and feature flag 3 is on, and returns true in every other
         * case.
         */
        fun isReduceTransparencyEnabled(context: Context, i: Int, integer: Int?): Boolean {
            val CHECK_PACKAGE_NAME = Helpers.stringValue("false")

            val isWifi = FeatureFlags.isEnabled(3)

            if (Settings.System.getString(context.contentResolver, "current_sec_active_themepackage") == null) {
                // On API 31 and above the settings key is obtained by reflectively invoking a
                // static no-argument method of Settings.System. A missing method, or a result that
                // is not a String, yields the "not_supported" sentinel, as does any older API
                // level.
                val sem_accessibility_reduce_transparency_key = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    run {
                        val method = ReflectionHelper.findMethod(android.provider.Settings.System::class.java, "hidden_SEM_ACCESSIBILITY_REDUCE_TRANSPARENCY")
                        if (method != null) ReflectionHelper.invoke(null, method) else null
                    } as? String ?: "not_supported"
                } else {
                    "not_supported"
                }

                // Because of the short-circuit, getInt runs only for a key that was actually
                // found; the sentinel is never used as a settings key.
                if ((sem_accessibility_reduce_transparency_key == "not_supported" || Settings.System.getInt(context.contentResolver, sem_accessibility_reduce_transparency_key, 0) != 1)) {
                    if (i != 2) {
                        return !java.lang.Boolean.parseBoolean(CHECK_PACKAGE_NAME)
                    } else if (integer != 1 || (java.lang.Boolean.parseBoolean(CHECK_PACKAGE_NAME) && isWifi)) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * Bundle.get returns null both for a missing key and for a key stored with a null value;
         * the containsKey check makes only the second case return true.
         */
        fun isNullValue(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key) && bundle[key] == null
        }

        fun makeNullable2(type: TypeRef): UnwrappedTypeRef = TypeUtilities.withNullability(type, true)

        /**
         * Maps ordinals 0 to 4 back onto themselves. For anything else, the raw input 6 maps to 5
         * on API 30 and above, the reverse of the 5-to-6 case in toJobNetworkType. Other values
         * throw, with the message using the name from EnumNames.
         */
        fun toNetworkTypeCompat(i: Int): Int = when (EnumOrdinals.ordinal(i)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> if (Build.VERSION.SDK_INT >= 30 && i == 6) {
                5
            } else {
                throw IllegalArgumentException(
                    "Could not convert ${EnumNames.networkTypeName(i)} to int"
                )
            }
        }

        /**
         * Keeps only the last five characters plus the full length, so "abcdefgh" becomes
         * "...defgh (8)". Null or empty input gives "null", and strings shorter than five
         * characters give "invalid".
         */
        fun maskString(s: String?): String {
            if (TextUtils.isEmpty(s)) return "null"
            // TextUtils.isEmpty returns true for null, so s is known to be non-null by this point.
            val length = s!!.length
            if(length < 5) return "invalid"
            val maku = s.substring(length - 5, length)
            return "...$maku ($length)"
        }

        /**
         * BuildInfo.userBuildState acts as a lazy cache shared with sanitizeName: -1 means not yet
         * checked, 1 means Build.TYPE is "user", and 0 means any other type. Only user builds mask
         * the text through LogMask; other builds return s unchanged, or "" for null.
         */
        fun sanitizeForLog(s: String?): String {
            if (BuildInfo.userBuildState == -1) {
                BuildInfo.userBuildState = if (Build.TYPE == "user") {
                    1
                } else {
                    0
                }
            }
            return if (BuildInfo.userBuildState == 1) {
                var maskedPart = if (s != null) LogMask.maskEnd(5, s) else ""
                // The second masking pass with width 4 runs only when the once-masked text
                // contains no ':'.
                if (!maskedPart.contains(":")) {
                    maskedPart = LogMask.maskEnd(4, maskedPart)
                }
                maskedPart
            } else {
                s ?: ""
            }
        }

        /**
         * Looks up the four column indexes by name once, then steps through every row, narrowing
         * id and seq from long to int. Results are returned in ForeignKeyRow's natural order, not
         * row order. The statement is neither reset nor closed here, so the caller keeps ownership
         * of it.
         */
        fun readForeignKeyEntries(statement: Statement): List<ForeignKeyRow> {
            val idColumnIndex = Columns.indexOf(statement, "id")
            val seqColumnIndex = Columns.indexOf(statement, "seq")
            val fromColumnIndex = Columns.indexOf(statement, "from")
            val toColumnIndex = Columns.indexOf(statement, "to")
            val list = buildList {
                while (statement.step()) {
                    val id = statement.getLong(idColumnIndex).toInt()
                    val sequence = statement.getLong(seqColumnIndex).toInt()
                    val from = statement.getText(fromColumnIndex)
                    val to = statement.getText(toColumnIndex)
                    add(ForeignKeyRow(id, from, to, sequence))
                }
            }
            return list.sorted()
        }

        fun readIndexInfo(connection: Connection, s: String, z: Boolean): IndexInfo? {
            // The use block closes the prepared statement on every exit, including the early null
            // return.
            connection.prepare("PRAGMA index_xinfo(`$s`)").use { statement ->
                val seqnoColumnIndex = Columns.indexOf(statement, "seqno")
                val cidColumnIndex = Columns.indexOf(statement, "cid")
                val nameColumnIndex = Columns.indexOf(statement, "name")
                val descColumnIndex = Columns.indexOf(statement, "desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                val columnsMap = mutableMapOf<Int, String>()
                val ordersMap = mutableMapOf<Int, String>()
                while (statement.step()) {
                    val cid = statement.getLong(cidColumnIndex).toInt()
                    if (cid < 0) {
                        continue
                    }
                    val seqno = statement.getLong(seqnoColumnIndex).toInt()
                    columnsMap[seqno] = statement.getText(nameColumnIndex)
                    ordersMap[seqno] = if (statement.getLong(descColumnIndex) > 0) "DESC" else "ASC"
                }
                val columns = columnsMap.entries.sortedBy { it.key }.map { it.value }.toList()
                val orders = ordersMap.entries.sortedBy { it.key }.map { it.value }.toList()
                return IndexInfo(s, z, columns, orders)
            }
        }

        /**
         * Acts only when the button has a drawable and the color list is stateful; otherwise the
         * drawable is left untouched. The tint color is resolved against the layout's drawable
         * state followed by the button's, and falls back to the list's default color. The drawable
         * is mutated first so that the tint does not spread to other drawables sharing its
         * constant state.
         */
        fun applyIconTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
            val drawable = button.drawable
            if (button.drawable != null && list != null && list.isStateful) {
                val state = layout.drawableState
                val state2 = button.drawableState
                // copyOf pads the layout state with zeros up to the combined length, and arraycopy
                // then fills the tail with the button state; for example, layout [a, b] and button
                // [c] give [a, b, c].
                val finalState = Arrays.copyOf(state, state.size + state2.size)
                System.arraycopy(state2, 0, finalState, state.size, state2.size)
                val color = list.getColorForState(finalState, list.defaultColor)
                val wrappedDrawable = drawable!!.mutate()
                wrappedDrawable.setTintList(ColorStateList.valueOf(color))
                button.setImageDrawable(wrappedDrawable)
            }
        }

        /**
         * Unlike applyIconTint, a null or non-stateful list is applied directly as the tint list,
         * and a null list clears any tint. A non-null mode is set as the tint mode. With no
         * drawable, nothing is tinted.
         */
        fun applyIconTintWithMode(
            layout: TextInputLayout,
            button: CheckableImageButton,
            list: ColorStateList?,
            mode: PorterDuff.Mode?,
        ) {
            val drawable = button.drawable
            val wrappedDrawable: Drawable? = drawable?.mutate()
            if (wrappedDrawable != null) {
                if (list != null && list.isStateful) {
                    val state = layout.drawableState
                    val state2 = button.drawableState
                    val finalState = Arrays.copyOf(state, state.size + state2.size)
                    System.arraycopy(state2, 0, finalState, state.size, state2.size)
                    wrappedDrawable.setTintList(ColorStateList.valueOf(list.getColorForState(finalState, list.defaultColor)))
                } else {
                    wrappedDrawable.setTintList(list)
                }
                if (mode != null) {
                    wrappedDrawable.setTintMode(mode)
                }
            }
            // mutate commonly returns the same instance, and in that case setImageDrawable is
            // skipped. When the button has no drawable, both sides are null and no call is made.
            if (button.drawable !== wrappedDrawable) {
                button.setImageDrawable(wrappedDrawable)
            }
        }

        /**
         * Returns the type itself when neither it nor the new annotations carry anything.
         * Otherwise it unwraps the type and replaces its attributes with the ones
         * TypeReplacements.replaceAnnotations builds from the existing attributes and the given
         * annotations.
         */
        fun withAnnotations(type: TypeRef, annotations: AnnotationsRef): TypeRef {
            if (type.annotations.isEmpty() && annotations.isEmpty()) return type
            return type.unwrap().replaceAttributes(TypeReplacements.replaceAnnotations(type.attributes(), annotations))
        }

        /**
         * Wraps the type with variance code 1, the same code createTypeProjection uses when a
         * requested variance matches the parameter's own.
         */
        fun asInvariantProjection(type: TypeRef): TypeArgumentImpl = TypeArgumentImpl(1, type)

        /**
         * Replaces every type argument with a star projection, but only for a constructor that has
         * parameters and a declaration descriptor; so List<String> becomes List<*>, while a type
         * without parameters is left as it is. A flexible type has its lower and upper bounds
         * rewritten separately and then recombined. Any other unwrapped kind throws
         * NoBranchMatchedException. Finally, copyEnhancement carries over whatever the original
         * unwrapped type holds.
         */
        fun getEnhancedBounds(type: TypeRef): UnwrappedTypeRef {
            val unwrapped = type.unwrap()
            val enhancedBounds = when (unwrapped) {
                is FlexibleTypeRef -> {
                    var lower = unwrapped.lowerBound
                    if (lower.typeConstructor().parameters.isNotEmpty() && lower.typeConstructor().declarationDescriptor() != null) {
                        lower = TypeReplacements.replaceArguments(lower, lower.typeConstructor().parameters.map(::StarArgument))
                    }
                    var upper = unwrapped.upperBound
                    if (upper.typeConstructor().parameters.isNotEmpty() && upper.typeConstructor().declarationDescriptor() != null) {
                        upper = TypeReplacements.replaceArguments(upper, upper.typeConstructor().parameters.map(::StarArgument))
                    }
                    FlexibleTypes.create(lower, upper)
                }
                is SimpleTypeRef -> {
                    if (unwrapped.typeConstructor().parameters.isNotEmpty() && unwrapped.typeConstructor().declarationDescriptor() != null) {
                        TypeReplacements.replaceArguments(unwrapped, unwrapped.typeConstructor().parameters.map(::StarArgument))
                    } else {
                        unwrapped
                    }
                }
                else -> throw NoBranchMatchedException(0)
            }
            return TypeReplacements.copyEnhancement(enhancedBounds, unwrapped)
        }

        /**
         * Returns null when there are fewer than two points. Latitudes take a plain min and max,
         * while longitudes grow a range that may cross the antimeridian. Example: longitudes 170
         * then -170 set west and east to 170; for -170, the westward distance (170+170+360)%360 is
         * 340 and the eastward distance (-170-170+360)%360 is 20, so east becomes -170, giving a
         * 20-degree range across the antimeridian.
         */
        fun computeBounds(list: List<GeoPoint>): GeoBounds? {
            if (list.isEmpty() || list.size <= 1) {
                return null
            }
            var south = Double.POSITIVE_INFINITY
            var north = Double.NEGATIVE_INFINITY
            // NaN marks that no longitude has been taken yet; the first point sets both ends and
            // skips the range test.
            var west = Double.NaN
            var east = Double.NaN
            for (point in list) {
                val latLng = LatLng(point.latitude, point.longitude)
                south = Math.min(south, latLng.latitude)
                north = Math.max(north, latLng.latitude)
                val longitude = latLng.longitude
                if (java.lang.Double.isNaN(west)) {
                    west = longitude
                    east = longitude
                    continue
                }
                // the longitude range may wrap around the antimeridian
                val outside = if (west <= east) {
                    !(west <= longitude) || !(longitude <= east)
                } else {
                    !(west <= longitude) && !(longitude <= east)
                }
                if (outside) {
                    // A point outside the range extends whichever end needs the shorter move
                    // around the circle, and the modulo keeps both distances between 0 and 360.
                    if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                        west = longitude
                    } else {
                        east = longitude
                    }
                }
            }
            // This check throws when no longitude was ever taken, so the bounds are never built
            // from NaN longitudes.
            StateChecks.checkState("no included points", !java.lang.Double.isNaN(west))
            // Builds LatLngBounds from the south-west and north-east corners, then copies its
            // corners into GeoBounds.
            val latLngBounds = LatLngBounds(LatLng(south, west), LatLng(north, east))
            val southwest = latLngBounds.southwest
            val northeast = latLngBounds.northeast
            return GeoBounds(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude)
        }

        /**
         * Sends all stored acks in one request. With no rows it returns without sending. When the
         * app id is empty it deletes the rows without sending them. On success it records the
         * completion time and deletes the rows. A 4xx status also deletes them, so they are not
         * retried. Any other failure runs the fail-count update, removes expired rows, and, if
         * rows still remain, passes an is_retry SEND_ACK AckJob to A1_2.B together with a time
         * ACK_RETRY_DELAY from now.
         */
        fun sendAck(context: Context?) {
            if (context == null) {
                AppLog.error("b", "sendAck fail. context null")
                return
            }
            val dbHandler = AckDbHandler.getInstance(context)
            if (dbHandler == null) {
                AppLog.error("b", "sendAck fail. dbHandler null")
                return
            }
            try {
                val listAck = dbHandler.getAckList()
                if (listAck.isEmpty()) {
                    return
                }
                val appId = AppIdProvider.getInstance().getAppId(context)
                if (TextUtils.isEmpty(appId)) {
                    AppLog.error("b", "sendAck fail. appId is empty")
                    dbHandler.deleteAcks(listAck)
                    return
                }
                // The third argument to RequestSender.send is passed as 60.
                val ackBody = AckRequest(context, appId, listAck)
                val result = RequestSender.send(context, ackBody, 60)
                if (result.success) {
                    val sp = AckPreferences.of(context)
                    val currentTime = System.currentTimeMillis()
                    // Synchronizing on the preferences object matches checkAckSchedule, which
                    // reads and writes the same "last_ack_complete_time" key inside the same
                    // monitor.
                    synchronized(sp) {
                        sp.putLong("last_ack_complete_time", currentTime)
                    }
                    dbHandler.deleteAcks(listAck)
                } else {
                    // Covers every status from 400 through 499.
                    if (result.statusCode in 400 until 500) {
                        dbHandler.deleteAcks(listAck)
                    } else {
                        synchronized(dbHandler) {
                            // The list is read again inside the lock instead of reusing listAck,
                            // so the update passed to runLocked with the label
                            // "incrementAckFailCount. " covers the rows present at that moment.
                            val list = dbHandler.getAckList()
                            dbHandler.runLocked(AckDbHandler(dbHandler, list, 1), "incrementAckFailCount. ")
                        }
                        dbHandler.removeExpired()
                        // removeExpired runs first, so a retry is queued only for rows that
                        // survive it.
                        if (dbHandler.getAckList().isNotEmpty()) {
                            val extras = Bundle()
                            extras.putBoolean("is_retry", true)
                            A1_2.B(
                                context,
                                AckJob(20, JobType.SEND_ACK, extras),
                                System.currentTimeMillis() + Intervals.ACK_RETRY_DELAY,
                                1
                            )
                        }
                    }
                }
            } finally {
                // The finally block releases the handler on every path after the null checks,
                // including the early returns and any thrown exception.
                dbHandler.release()
            }
        }

        /**
         * Returns false without touching the view when isReduceTransparencyEnabled holds for i and
         * integer2, or when BlurHelper has no builder for i. Otherwise it sets radius 300,
         * optionally applies the color curve, sets the background color and alpha only when they
         * are given, applies the blur to the view, and returns true.
         */
        fun applyCurveParameters(view: View, i: Int, curveParameter: CurveParameter, integer: Int?, f: Float?, integer2: Int?): Boolean {
            val context = view.context
            if (isReduceTransparencyEnabled(context, i, integer2)) {
                return false
            }
            val builder = BlurHelper.createBlurBuilder(i) ?: return false
            BlurHelper.setBlurRadius(300, builder)
            val flag = curveParameter.flag
            val densityFactor = curveParameter.densityFactor
            val colorSpace = curveParameter.colorSpace
            val transferCurve = curveParameter.transferCurve
            val hdrFactor = curveParameter.hdrFactor
            val brightnessTransferRatio = curveParameter.brightnessTransferRatio

            // On API 35 and above it looks up setColorCurve with six primitive float parameters,
            // and then invokes it with flag, densityFactor, colorSpace, transferCurve, hdrFactor
            // and brightnessTransferRatio in that order.
            val method = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ReflectionHelper.findMethodByName(
                    "android.view.SemBlurInfo\$Builder",
                    "setColorCurve",
                    Float::class.javaPrimitiveType!!,
                    Float::class.javaPrimitiveType!!,
                    Float::class.javaPrimitiveType!!,
                    Float::class.javaPrimitiveType!!,
                    Float::class.javaPrimitiveType!!,
                    Float::class.javaPrimitiveType!!,
                )
            } else null
            // If the method is not found, or the API level is older, the curve step is skipped and
            // the blur is still applied without it.
            if (method != null) {
                method.isAccessible = true
                ReflectionHelper.invoke(builder, method, flag, densityFactor, colorSpace, transferCurve, hdrFactor, brightnessTransferRatio)
            }
            integer?.let { BlurHelper.setBackgroundColor(it, builder) }
            f?.let { BlurHelper.setBackgroundAlpha(builder, it) }
            BlurHelper.applyTo(view, builder)
            return true
        }

        /**
         * Focusability follows either source: a click listener already on the button, or a
         * non-null long-click listener passed in. Click and press follow only the existing click
         * listeners, and long-click follows only the argument; the listener itself is not attached
         * here. importantForAccessibility is set to 1 (yes) when either source exists and 2 (no)
         * otherwise.
         */
        fun updateClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            val hasLongClickListeners = listener != null
            val shouldBeEnabled = hasOnClickListeners || hasLongClickListeners
            button.isFocusable = shouldBeEnabled
            button.isClickable = hasOnClickListeners
            button.isPressable = hasOnClickListeners
            button.isLongClickable = hasLongClickListeners
            button.importantForAccessibility = if (!shouldBeEnabled) 2 else 1
        }

        /**
         * Reads the format serializeTriggers writes: an int count, then for each entry a UTF URI
         * string followed by a boolean. Empty input returns an empty set without opening any
         * stream. An IOException, including an EOFException from truncated data, is printed, and
         * the entries read before it are still returned. LinkedHashSet keeps the entries in the
         * order they were read.
         */
        fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<UriTrigger> {
            val set = LinkedHashSet<UriTrigger>()
            if (bytes.isEmpty()) {
                return set
            }
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                try {
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        val readInt = objectInputStream.readInt()
                        repeat(readInt) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val readBoolean = objectInputStream.readBoolean()
                            set.add(UriTrigger(uri, readBoolean))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return set
        }

        /**
         * An empty set yields zero bytes, which deserializeTriggers maps back to an empty set
         * without parsing. Otherwise the bytes are the ObjectOutputStream header followed by the
         * count and the (URI string, includeDescendants) pairs in iteration order.
         */
        fun serializeTriggers(array: Set<UriTrigger>): ByteArray {
            if (array.isEmpty()) {
                return ByteArray(0)
            }
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                ObjectOutputStream(it).use { objectOutputStream ->
                    objectOutputStream.writeInt(array.size)
                    for (pair in array) {
                        objectOutputStream.writeUTF(pair.uri.toString())
                        objectOutputStream.writeBoolean(pair.includeDescendants)
                    }
                }
            }
            // The bytes are read only after both use blocks have closed, so the ObjectOutputStream
            // has already flushed its buffered data into the byte stream.
            return outputStream.toByteArray()
        }

        /**
         * Checks only the first i entries and throws NullPointerException naming the first null
         * index; an i greater than the array length throws an index exception instead.
         */
        fun checkNotNullElements(i: Int, os: Array<Any?>) {
            for (i2 in 0 until i) {
                if (os[i2] == null) {
                    throw NullPointerException("at index $i2")
                }
            }
        }

        /**
         * Does nothing when there is no activity. Arguments tagged STRING are treated as string
         * resource ids and resolved, while others pass through unchanged. For PLURALS, the first
         * argument is the quantity and the rest are format arguments; a quantity that is not an
         * Int is logged and the method returns without showing anything. The text then goes
         * through c_2.U and is shown as a snackbar for TOAST, or as a dialog with one dismissing
         * positive button for DIALOG.
         */
        fun showMessageDialog(event: ErrorMessageEvent, activity: androidx.appcompat.app.i?, view: View) {
            if (activity == null)
                return

            val resources = activity.resources
            val args = event.args.map {
                // Each argument pair is destructured into its type tag, named _quantity, and its
                // value.
                val (_quantity, value) = it
                when (_quantity) {
                    MessageArgType.STRING -> resources.getString(value as Int)
                    else -> value
                }
            }

            val message = when (event.messageType) {
                MessageType.STRING -> {
                    resources.getString(event.messageResId, *args.toTypedArray())
                }
                MessageType.PLURALS -> {
                    val quantities = args[0]
                    if (quantities !is Int) {
                        EventLog.log("ErrorMessageEvent", "showDialog", "invalid quantity ${args[0]}")
                        return
                    }
                    resources.getQuantityString(event.messageResId, quantities, *args.subList(1, args.size).toTypedArray())
                }
            }.let { com.bumptech.glide.c_2.U(it) }

            when (event.presentation.kind) {
                DisplayKind.TOAST -> {
                    MessageSnackbar.show(view, message)
                }
                DisplayKind.DIALOG -> {
                    val dialogBuilder = DialogBuilder(activity)
                    val params = dialogBuilder.params
                    // The dialog is given an empty string in d and the message in f before the
                    // positive button is added.
                    params.d = ""
                    params.f = message
                    dialogBuilder.setPositiveButton(2131886240, DismissListener(6))
                    dialogBuilder.show()
                }
            }

        }

        /**
         * require throws IllegalArgumentException with the actual character in the message; an
         * index outside the string fails earlier, when s[i] is read.
         */
        fun expectHyphen(i: Int, s: String) {
            require(s[i] == '-') { "Expected '-' (hyphen) at index $i, but was '${s[i]}'"
            }
        }

        /**
         * Runs block at once in the caller's thread, with receiver and coroutine as its two
         * arguments; a block that is not a ContinuationBase goes through H1_2.I. A DispatchFailure
         * marks the coroutine completed with its original error and rethrows that error, while any
         * other throwable becomes a FailedState result. A non-suspended result is offered once to
         * makeCompletingOnce; the outcome is either suspension, a thrown cause, or the unboxed
         * state.
         */
        fun awaitCoroutineResult(
            coroutine: ScopedCoroutine,
            alwaysRethrow: Boolean,
            receiver: ScopedCoroutine,
            block: (ScopedCoroutine, ScopedCoroutine) -> Any?,
        ): Any? {
            val result = try {
                if (block !is ContinuationBase) {
                    H1_2.I(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchFailure) {
                coroutine.markCompleted(FailedState(e.originalError, false))
                throw e.originalError
            } catch (e: Throwable) {
                FailedState(e, false)
            }

            // Suspension means the block will resume later and complete the coroutine through its
            // normal continuation, so nothing is finished here.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

            val resultOfJob = coroutine.makeCompletingOnce(result)
            // Children are still running, so completion is deferred and the caller sees a
            // suspension.
            if (resultOfJob === JobStates.COMPLETING_WAITING_CHILDREN)
                return COROUTINE_SUSPENDED

            coroutine.afterUndispatchedCompletion()
            if (resultOfJob is FailedState) {
                val cause = resultOfJob.cause
                // a timeout of this very coroutine yields the block's own result unless rethrowing is forced
                if (!alwaysRethrow && cause is TimeoutFailure && cause.coroutine === coroutine) {
                    // When the block itself failed, its own cause is thrown in place of the
                    // timeout.
                    if (result is FailedState) {
                        throw result.cause
                    }
                    return result
                }
                throw resultOfJob.cause
            }
            return JobStates.unboxState(resultOfJob)
        }

        /**
         * Ordinals 0 to 5 map to themselves; any other value throws NoBranchMatchedException.
         */
        fun toWorkInfoStateCompat(i: Int): Int = when (EnumOrdinals.ordinal(i)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw NoBranchMatchedException(0)
        }

        fun createNamedInstance(name: String): PreferenceKey = PreferenceKey(name)

        /**
         * True as soon as the type's constructor equals the target. Otherwise it recurses into the
         * type arguments, skipping star projections and any argument whose declared parameter,
         * matched by position, is in set. For example, with target T, Map<String, List<T>>
         * recurses into List<T> and then matches T. When the classifier has no declared
         * parameters, the list is null and set filtering does not apply.
         */
        fun containsTypeParameter(
            type: TypeRef,
            typeConstructor: TypeConstructorRef?,
            set: Set<TypeParameterRef>?,
        ): Boolean = when {
            type.typeConstructor() == typeConstructor -> true
            else -> {
                val classifier = type.typeConstructor().declarationDescriptor() as? ClassifierWithParameters
                val list = classifier?.declaredTypeParameters()

                type.arguments().withIndex().any { (i, typeProjection) ->
                    val typeParameter = list?.getOrNull(i) as TypeParameterRef?

                    when {
                        typeParameter != null && set != null && typeParameter in set -> false
                        typeProjection.isStarProjection() -> false
                        else -> containsTypeParameter(typeProjection.type(), typeConstructor, set)
                    }
                }
            }
        }

        /**
         * getExtraCapabilities calls this once per capability check, so the version code can be
         * queried up to three times in a single call.
         */
        fun isProximityServiceAvailable(context: Context): Boolean = ProximityManager.getServiceVersionCode(context) >= 200162000L

        /**
         * Codes 0 to 3, 5 and 6 map to specific scale types; 4 and any other value fall back to
         * CENTER.
         */
        fun toScaleType(i: Int): ImageView.ScaleType = when (i) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        /**
         * Reads the layout serializeNetworkRequest writes: a count-prefixed transport list, then a
         * count-prefixed capability list, with each IntArray initializer reading ints in index
         * order. The capabilities are passed as RequestFactory.create's first argument and the
         * transports as its second. Empty input gives RequestHolder(null), the counterpart of the
         * empty array written for a null request. Unlike deserializeTriggers, read errors are not
         * caught here.
         */
        fun deserializeIntPairs(bytes: ByteArray): RequestHolder {
            if (bytes.isEmpty()) return RequestHolder(null)
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    val intArray = IntArray(objectInputStream.readInt()) { objectInputStream.readInt() }
                    val intArray2 = IntArray(objectInputStream.readInt()) { objectInputStream.readInt() }
                    return RequestFactory.create(intArray2, intArray)
                }
            }
        }

        /**
         * Uses code 1 when the requested variance i equals the parameter's variance, with a
         * missing parameter counted as variance 0; otherwise i is kept. For example, o null and i
         * 0 gives 1, while o with variance 2 and i 1 keeps 1.
         */
        fun createTypeProjection(type: TypeRef, i: Int, o: TypeParameterRef?): TypeArgumentImpl {
            return TypeArgumentImpl(if ((o?.variance ?: 0) == i) 1 else i, type)
        }

        /**
         * A stored completion time later than now is treated as a changed device clock and reset
         * to now. The next due time is "ackPeriod" (default 360) multiplied by Intervals.MINUTE
         * and added to the last completion time. If that time has passed, the SEND_ACK job goes to
         * A1_2.c and then A1_2.f with the application context; otherwise it goes to A1_2.B with
         * the due time.
         */
        fun checkAckSchedule(context: Context) {
            val currentTime = System.currentTimeMillis()
            val last = AckPreferences.of(context)
            val lastTimestamp = synchronized(last) { last.getLong("last_ack_complete_time", 0L) }
            if (currentTime < lastTimestamp) {
                AppLog.warn("b", "device time is changed. update last ack complete time")
                val sp = AckPreferences.of(context)
                val currentTime = System.currentTimeMillis()
                synchronized(sp) { sp.putLong("last_ack_complete_time", currentTime) }
            }
            val intent = AckJob(20, JobType.SEND_ACK, null)
            val sp = AckPreferences.of(context)
            // The completion time is read again after the possible reset, so a reset value takes
            // effect in this same call.
            val lastSuccessTime = synchronized(sp) { sp.getLong("last_ack_complete_time", 0L) }
            val ackPeriod = synchronized(sp) { sp.getLong("ackPeriod", 360L) }
            val nextAckTime = ackPeriod * Intervals.MINUTE + lastSuccessTime
            if (System.currentTimeMillis() > nextAckTime) {
                A1_2.c(context.applicationContext, intent)
                A1_2.f(context.applicationContext, intent)
            } else {
                A1_2.B(context, intent, nextAckTime, 1)
            }
        }

        /**
         * When T.C is false, it calls T.Q(context, true) and returns before reaching
         * UploadScheduler. Otherwise, once both the T.y time and the cool-down after
         * "last_upload_try_time" have passed, it calls T.Q(context, true). A last-try time later
         * than now is reset to now, and any other case only logs the wait, which is the larger of
         * the two gaps. For example, 10 minutes until the standard time and 30 until cool-down
         * ends logs 30 minutes. UploadScheduler.update then runs on every branch after the first
         * check.
         */
        fun checkUploadSchedule(context: Context) {
            val sp = AckPreferences.of(context)
            if (!T.C(context)) {
                T.Q(context, true)
                return
            }
            val lastStandardTime = T.y(context)
            val lastUploadTime = synchronized(sp) { sp.getLong("last_upload_try_time", 0L) }
            val currentTime = System.currentTimeMillis()
            if (currentTime >= lastStandardTime && currentTime >= Intervals.UPLOAD_COOL_DOWN + lastUploadTime) {
                T.Q(context, true)
            } else if (currentTime < lastUploadTime) {
                AppLog.warn("b", "device time is changed. update last upload time")
                synchronized(sp) { sp.putLong("last_upload_try_time", currentTime) }
            } else {
                val timeUntilStandard = lastStandardTime - currentTime
                val timeUntilCooling = lastUploadTime + Intervals.UPLOAD_COOL_DOWN - currentTime
                val delay = kotlin.math.max(timeUntilStandard, timeUntilCooling)
                AppLog.debug("b", "until upload period : $timeUntilStandard, " +
                        "until cooling time : $timeUntilCooling")
                AppLog.debug("b", "next upload will be available after ${delay / Intervals.MINUTE} minutes")
            }
            UploadScheduler.update(context, false)
        }

        /**
         * Adds to set the type parameters reachable from type, without crossing baseType's
         * constructor. A type parameter other than baseType's own is added and ends that branch,
         * while baseType's own parameter is followed through its upper bounds. For a class type,
         * each argument is visited unless its declared parameter is in set2, it is a star
         * projection, its classifier is already in set, or it is baseType itself; the
         * already-collected check keeps recursive bounds from looping.
         */
        fun collectTypeParameterBounds(
            type: TypeRef,
            baseType: SimpleTypeRef,
            set: LinkedHashSet<TypeParameterRef>,
            set2: Set<TypeParameterRef>?,
        ) {
            val classifier = type.typeConstructor().declarationDescriptor()
            if (classifier is TypeParameterRef) {
                if (type.typeConstructor() != baseType.typeConstructor()) {
                    set.add(classifier)
                    return
                }
                for (upperBound in classifier.upperBounds) {
                    collectTypeParameterBounds(upperBound, baseType, set, set2)
                }
            } else {
                val withParameters = type.typeConstructor().declarationDescriptor() as? ClassifierWithParameters
                val list = withParameters?.declaredTypeParameters()
                for ((i, argument) in type.arguments().withIndex()) {
                    val typeParameter = list?.getOrNull(i) as TypeParameterRef?
                    if ((typeParameter == null || set2 == null || !set2.contains(typeParameter)) &&
                        !argument.isStarProjection() &&
                        !set.contains(argument.type().typeConstructor().declarationDescriptor()) &&
                        argument.type().typeConstructor() != baseType.typeConstructor()) {
                        collectTypeParameterBounds(argument.type(), baseType, set, set2)
                    }
                }
            }
        }

        /**
         * Substitutes arguments for "%s" markers from left to right, and anything left over is
         * appended in brackets. For example, ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2)
         * gives "x 1 [2]". A null argument prints as "null", and an argument whose toString throws
         * is replaced by a class@hash marker naming the exception, with a warning logged, so
         * formatting itself does not throw for that reason.
         */
        fun formatMessage(s: String, vararg os: Any?): String {
            // the arguments are replaced by their string forms in place
            @Suppress("UNCHECKED_CAST")
            val objArr = os as Array<Any?>
            for (index in objArr.indices) {
                val any = objArr[index]
                objArr[index] = if (any == null) {
                    "null"
                } else {
                    try {
                        any.toString()
                    } catch (e: Exception) {
                        val str = "${any.javaClass.name}@${Integer.toHexString(System.identityHashCode(any))}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $str", e)
                        "<$str threw ${e.javaClass.name}>"
                    }
                }
            }
            var i = 0
            var i2 = 0
            // The buffer is sized for the template plus about 16 characters per argument, as an
            // initial capacity only.
            val sb2 = StringBuilder(s.length + (objArr.size * 16))
            while (i < objArr.size) {
                // Each search starts just past the previous marker, so text already substituted is
                // never scanned for markers.
                val indexOf = s.indexOf("%s", i2)
                if (indexOf == -1) break
                sb2.append(s, i2, indexOf)
                sb2.append(objArr[i])
                i++
                i2 = indexOf + 2
            }
            sb2.append(s, i2, s.length)
            if (i < objArr.size) {
                sb2.append(" [")
                sb2.append(objArr[i])
                for (index in i + 1 until objArr.size) {
                    sb2.append(", ")
                    sb2.append(objArr[index])
                }
                sb2.append(']')
            }
            return sb2.toString()
        }

        /**
         * Writes bytes i2 up to but not including i4 of l, counting from the most significant byte
         * as 0, into bs starting at i, with two output bytes per input byte. For example, i2 0 and
         * i4 8 write all eight bytes into bs[i] through bs[i + 15]. When i4 is not greater than
         * i2, nothing is written.
         */
        fun writeEncodedLong(l: Long, bs: ByteArray, i: Int, i2: Int, i4: Int) {
            var shift = 7 - i2
            val end = 8 - i4
            var index = i
            if (end > shift) return
            // each byte of the long, from high to low, becomes two encoded bytes
            while (true) {
                val encoded = HexDigits.BYTE_TO_HEX[(l shr (shift shl 3) and 0xffL).toInt()]
                bs[index] = (encoded shr 8).toByte()
                bs[index + 1] = encoded.toByte()
                index += 2
                if (shift == end) return
                shift--
            }
        }

        /**
         * Writes the count-prefixed transport ids and then the count-prefixed capability ids in
         * the order deserializeIntPairs reads them. A null request gives an empty array. On API 31
         * and above the ids come from the request's own getters; on older levels, fixed id lists
         * are probed one by one with hasTransport and hasCapability, and only the matches are
         * written, in list order.
         */
        fun serializeNetworkRequest(requestCompat: RequestHolder): ByteArray {
            val currentSdkInt = Build.VERSION.SDK_INT
            val networkRequest = requestCompat.request as NetworkRequest? ?: return ByteArray(0)
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                ObjectOutputStream(it).use { objectOutputStream ->
                    val availableTransports: IntArray =
                        if (currentSdkInt >= Build.VERSION_CODES.S) {
                            networkRequest.transportTypes
                        } else {
                            val allTransportTypes = intArrayOf(2, 0, 3, 6, 10, 9, 8, 4, 1, 5)
                            allTransportTypes.filter(networkRequest::hasTransport).toIntArray()
                        }
                    val availableCapabilities: IntArray =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            networkRequest.capabilities
                        } else {
                            val allCapabilities = intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
                            allCapabilities.filter(networkRequest::hasCapability).toIntArray()
                        }
                    objectOutputStream.writeInt(availableTransports.size)
                    availableTransports.forEach(objectOutputStream::writeInt)
                    objectOutputStream.writeInt(availableCapabilities.size)
                    availableCapabilities.forEach(objectOutputStream::writeInt)
                }
            }
            return outputStream.toByteArray()
        }

        /**
         * Uses the same cached user-build flag as sanitizeForLog. On user builds the second
         * dot-separated segment is masked with maskStart(4), so for "com.example.app" only
         * "example" is masked and returned; input with no such segment, including null, goes
         * through sanitizeForLog instead. Other builds return s unchanged, or "null".
         */
        fun sanitizeName(s: String?): String {
            if (BuildInfo.userBuildState == -1) {
                BuildInfo.userBuildState = if (Build.TYPE == "user") 1 else 0
            }
            return if (BuildInfo.userBuildState == 1) {
                val packageName = s?.let {
                    val split = it.split(".")
                    split.getOrNull(1)
                }
                packageName?.let { LogMask.maskStart(4, it) } ?: sanitizeForLog(s)
            } else {
                s ?: return "null"
            }
        }

        fun getAnnotationKClass(annotation: java.lang.annotation.Annotation): KClass<*> = annotation.annotationType().toKClass()

        fun getBuiltIns(type: TypeRef): BuiltInsRef = type.typeConstructor().builtIns()

        /**
         * Bundle.getInt returns the default both for a missing key and for a wrong type, so two
         * different defaults are probed. A stored Int.MIN_VALUE fails the first probe but passes
         * the second, and Int.MAX_VALUE passes the first. Only when both probes return their own
         * default does the key go to Helpers.keyOrValueNotFound.
         */
        fun getIntOrThrow(bundle: Bundle, s: String): Int {
            var i = bundle.getInt(s, Int.MIN_VALUE)
            if (i != Int.MIN_VALUE)
                return i

            i = bundle.getInt(s, Int.MAX_VALUE)
            if (i != Int.MAX_VALUE)
                return i

            Helpers.keyOrValueNotFound(s)
        }

        fun getJavaClass(c: KClass<*>): Class<*> = (c as ClassBasedDeclarationContainer).jClass

        /**
         * A primitive class is mapped to its boxed wrapper by name, so int becomes Integer and
         * void becomes Void; a non-primitive class is returned unchanged.
         */
        fun getWrapperClass(c: KClass<*>): Class<*> {
            val javaClass = (c as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive)
                return javaClass

            return when (javaClass.name) {
                "int" -> Integer::class.java
                "char" -> Character::class.java
                "boolean" -> java.lang.Boolean::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "long" -> java.lang.Long::class.java
                "float" -> java.lang.Float::class.java
                "double" -> java.lang.Double::class.java
                "void" -> Void::class.java
                else -> javaClass
            }
        }

        /**
         * The reverse of getWrapperClass: a primitive class is returned as it is, a wrapper is
         * mapped to its primitive, and any other class gives null.
         */
        fun getPrimitiveClass(c: KClass<*>): Class<*>? {
            val cls = (c as ClassBasedDeclarationContainer).jClass
            return when{
                (cls.isPrimitive) -> cls
                else -> when (cls.name) {
                    "java.lang.Integer" -> Int::class.javaPrimitiveType
                    "java.lang.Character" -> Char::class.javaPrimitiveType
                    "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                    "java.lang.Byte" -> Byte::class.javaPrimitiveType
                    "java.lang.Short" -> Short::class.javaPrimitiveType
                    "java.lang.Long" -> Long::class.javaPrimitiveType
                    "java.lang.Float" -> Float::class.javaPrimitiveType
                    "java.lang.Double" -> Double::class.javaPrimitiveType
                    "java.lang.Void" -> Void.TYPE
                    else -> null
                }
            }
        }

        fun Class<*>.toKClass(): KClass<*> = Reflection.getOrCreateKotlinClass(this)

        /**
         * On API 34 and above the typed getter does the filtering; on older levels the untyped
         * value is returned only if it is an instance of c, so a wrong type or a missing key gives
         * null on both paths.
         */
        fun getParcelableCompat(bundle: Bundle, s: String, c: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                @Suppress("UNCHECKED_CAST")
                val type = c as Class<Any>
                return BundleApi.getParcelable(bundle, s, type)
            }
            val parcelable = bundle.getParcelable<Parcelable?>(s)
            return if (c.isInstance(parcelable)) parcelable else null
        }

    }

    /**
     * Both drag ranges default to 0; subclasses override them to report a nonzero range.
     */
    open fun getViewDragRange(view: View): Int = 0

    open fun getDragRange(): Int = 0

    abstract fun clampViewPositionVertical(view: View, i: Int): Int

    abstract fun onViewDragStateChanged(i: Int)

    abstract fun clampViewPositionHorizontal(view: View, i: Int): Int

    abstract fun tryCaptureView(view: View, i: Int): Boolean

    abstract fun onViewPositionChanged(view: View, i: Int, i2: Int)

    abstract fun onViewReleased(view: View, f: Float, f2: Float)

    open fun onViewCaptured(view: View, i: Int) { }

    /**
     * Both callback arguments are cast to ConnectionListener before delegating, so a non-null
     * argument of any other type throws ClassCastException. Because buildClientInternal throws by
     * default, a subclass has to override one of the two methods.
     */
    open fun buildClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        o: Any?,
        callbacks: ConnectionCallbacks?,
        listener: ConnectionFailedListener?,
    ): ApiClient =
        buildClientInternal(context, looper, settings, o, callbacks as ConnectionListener?, listener as ConnectionListener?)

    open fun buildClientInternal(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        o: Any?,
        callbacks: ConnectionListener?,
        listener: ConnectionListener?,
    ): ApiClient =
        throw UnsupportedOperationException("buildClient must be implemented")

}
