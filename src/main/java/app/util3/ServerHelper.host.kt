/*
 * Collects static helpers that otherwise work on their own: hex and unsigned number formatting,
 * C-style byte escaping, argument checks, descriptor queries for built-in members with special JVM
 * names, a blocking HTTP request path, and view accessibility and outline helpers. In the request
 * path, isSupportedModelForWideImages checks its inputs. If no url is stored yet, it first calls
 * itself to fetch and store a base url. It then queues a request on the shared cachedService,
 * waits on a future, and sends every failure through toErrorResult. stripBaseUrlPrefix is used
 * only to shorten the logged url. getSpecialJvmName and findSpecialBuiltinOverride both start from
 * findBuiltinWithDifferentJvmName, and applyDefaultRoundOutline delegates to applyRoundOutline.
 */
package app.util3

import activity.BackPressedOwner

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import builtins.BuiltinSpecialProperties
import builtins.DifferentJvmNameMethods
import builtins.GenericSignatureMethods
import builtins.SpecialBuiltinPredicates
import builtinsutil.BuiltInsChecker
import capture.CapturedTypeApproximation
import checker.SubtypePathNode
import checker.TypeCheckerUtils

import com.google.android.gms.internal.measurement.W1_2
import com.samsung.android.app.find.core.model.type.PresenceType

import common.CommonUtils
import app.device2.DeviceInfo
import app.connection.PackageUtils
import app.notification2.BaseUrlRequest
import app.notification2.LaunchTarget
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.MemberDescriptor
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor
import descriptorutil.DescriptorUtils
import enums.EnumOrdinals
import errors.UnmatchedBranchException
import functions.SimpleFunctionDescriptor
import futures.RequestFuture
import hex.HexDigits
import app.util.PlaceholderIcons
import javaclasses.JavaClassDescriptor
import launcher.IntentFactory
import logging.Logger
import names.Name
import net.AuthError
import net.BaseRequest
import net.ConnectionError
import net.RequestRetryPolicy
import net.RequestTimeoutError
import net.ResponseError
import net.ServerResponseError
import net.TransportError
import app.network.CachedPayloadRequest
import app.network.DiskFullError
import app.network.JsonStringRequest
import app.consent.ui.RoundOutlineProvider
import app.preferences.SmpPreferences
import presence.PresenceTypeSwitchMap
import queue.RequestQueue
import resolve.ClassHierarchy
import result.StatusInfo
import app.attrs.SdkUtils
import app.notification.TimeConstants
import types.KotlinType
import types.TypeConstructorSubstitution
import types.TypeSubstitutor
import types.TypeUtils
import types.UnwrappedType
import validation.InvalidRequestBodyException

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONException
import org.json.JSONObject

abstract class ServerHelper {

    companion object {
        const val MESSAGE_TYPE_CAT = 0
        const val LOCATION_TYPE_ACTION = 0
        const val LOCATION_TYPE_CAT_PICTURE_NORMAL = 0
        const val LOCATION_TYPE_CAT_PICTURE_DOUBLE_SIZE = 0
        const val TIMESTAMP_HEADER_STYLE = 0
        const val FIRST_MESSAGE_TIMESTAMP_TOP_MARGIN_STYLE = 0
        const val ADMIN_NOTICE_STYLE = 0
        const val TIMESTAMP_HEADER_TYPE = 0
        const val ADMIN_NOTICE_TYPE = 0

        /**
         * isSupportedModelForWideImages creates this queue from the application context on first
         * use, and every later request in the process reuses it.
         */
        @JvmField
        var cachedService: RequestQueue? = null

        @JvmField
        var workerThread: Thread? = null

        @JvmStatic
        fun resolveThemeResourceId(context: Context, attribute: Int): Int {
            var start = android.R.style.Animation_Activity
            // Index 0 of the returned array holds the requested attribute as resolved from the
            // given style resource.
            val tagCache = context.obtainStyledAttributes(start, intArrayOf(attribute))
            // getResourceId falls back to -1 when the attribute has no resource value. The array
            // is recycled only after this read, because it can't be used once recycled.
            start = tagCache.getResourceId(0, -1)
            tagCache.recycle()
            return start
        }

        // Hex digits of the value without leading zeros
        @JvmStatic
        fun toHexString8(i: Int): String {
            // Zero would otherwise have all eight digits stripped and yield an empty string, so it
            // is returned directly.
            if (i == 0) return "0"
            val digits = HexDigits.CHARS
            // Each nibble is masked with 0xf after the shift, so the sign bits of a negative value
            // never reach the index. Every index stays between 0 and 15, and -1 gives eight copies
            // of the digit at index 15.
            val chars = charArrayOf(
                digits[i shr 28 and 0xf],
                digits[i shr 24 and 0xf],
                digits[i shr 20 and 0xf],
                digits[i shr 16 and 0xf],
                digits[i shr 12 and 0xf],
                digits[i shr 8 and 0xf],
                digits[i shr 4 and 0xf],
                digits[i and 0xf]
            )

            var idx = 0
            // Counts the leading '0' digits. Zero was handled above, so a non-zero digit always
            // stops the loop. Example: 26 has six leading zeros followed by the digits for 1 and
            // 10, so idx is 6 and two characters are returned.
            while (idx < 8) {
                if (chars[idx] != '0') break
                ++idx
            }
            return chars.concatToString(idx, 8)
        }

        // Treats the value as unsigned: halves it first so the division cannot overflow
        @JvmStatic
        fun unsignedLongToString(radix: Int, ulong: Long): String {
            // A non-negative value is below 2^63, so its signed form is already its unsigned form.
            if (ulong >= 0) {
                return ulong.toString(radix)
            }

            // Example with radix 10 and -1 (unsigned 18446744073709551615): ushr 1 gives
            // 9223372036854775807, dividing by 10 gives 922337203685477580, and doubling gives
            // 1844674407370955160 as the estimated quotient.
            var biggerQuotient = (ulong ushr 1) / radix * 2
            // Long arithmetic wraps, so this yields the true unsigned difference. In the example,
            // 18446744073709551615 minus 18446744073709551600 is 15.
            var ulongRemainder = ulong - biggerQuotient * radix

            // The doubled estimate falls short by at most one, so the remainder is below twice the
            // radix and one correction is enough. In the example, 15 becomes 5 and the quotient
            // becomes 1844674407370955161.
            if (ulongRemainder >= radix) {
                ulongRemainder -= radix
                biggerQuotient += 1
            }
            // The remainder is now a single digit, so concatenating gives the whole number:
            // "18446744073709551615" in the example.
            return biggerQuotient.toString(radix) + ulongRemainder.toString(radix)
        }

        @JvmStatic
        fun escapeBytes(bytes: W1_2): String {
            (StringBuilder(bytes.c())).apply {
                for (i in 0 until bytes.c()) {
                    // The byte is widened with its sign, so bytes above 127 arrive negative and
                    // fall to the octal branch.
                    when (val b = bytes.a(i).toInt()) {
                        // These branches come before the printable range. As a result, quote,
                        // apostrophe and backslash, which lie inside 32..126, are still escaped
                        // rather than copied.
                        7 -> Unit.let { append("\\a") }
                        8 -> Unit.let { append("\\b") }
                        9 -> Unit.let { append("\\t") }
                        10 -> Unit.let { append("\\n") }
                        11 -> Unit.let { append("\\v") }
                        12 -> Unit.let { append("\\f") }
                        13 -> Unit.let { append("\\r") }
                        34 -> Unit.let { append("\\\"") }
                        39 -> Unit.let { append("\\'") }
                        92 -> Unit.let { append("\\\\") }
                        in 32..126 -> {
                            // continue simply moves on to the next byte, the same as falling out
                            // of the when.
                            append(b.toChar())
                            continue
                        }
                        else -> {
                            // Octal escape of the byte
                            append('\\')
                            // The three octal digits come from bits 6-7, 3-5 and 0-2, each offset
                            // by 48, which is '0'. The masks drop the sign-extended bits, so a
                            // byte of -1 becomes \377 and a byte of 1 becomes \001.
                            append((((b ushr 6) and 3) + 48).toChar())
                            append((((b ushr 3) and 7) + 48).toChar())
                            append(((b and 7) + 48).toChar())
                        }
                    }
                }
                return toString()
            }
        }

        @JvmStatic
        fun rangeEquals(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
            // Bounds are not checked here, so an out-of-range index throws. A byteCount of zero or
            // less returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) return false
            }
            return true
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both parts null reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset OR byteCount is negative when either one is. Comparing size - offset with
            // byteCount avoids the overflow that offset + byteCount could hit. Example: size 10,
            // offset 4, byteCount 7 throws because 6 < 7, while byteCount 6 passes.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is tested first. If min exceeds max, values below min return min and every other
            // value returns max.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun mapOrdinal(value: Int): Int {
            // The ordinal is remapped so that 0 becomes 3, while 1 and 2 map to themselves; any
            // other ordinal throws.
            return when (EnumOrdinals.ordinal(value)) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw UnmatchedBranchException(0)
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createWebViewProviderFactory(): InvocationHandler {
            // The class is loaded through WebView's own class loader, with initialization deferred
            // by the false flag. invoke with a null receiver calls the static no-argument method.
            // Reflection failures propagate as declared, and a result that isn't an
            // InvocationHandler throws ClassCastException.
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                WebView.getWebViewClassLoader()
            ).getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun getSpecialJvmName(descriptor: MemberDescriptor): String? {
            // Only built-in callable members are looked up; for anything else the method returns
            // null.
            val builtin = if (descriptor is CallableMemberDescriptor && BuiltInsChecker.isBuiltIn(descriptor)) {
                findBuiltinWithDifferentJvmName(descriptor)
            } else {
                null
            }
            if (builtin != null) {
                // An accessor is replaced by its property, so a property and its accessors share
                // one lookup.
                val original = DescriptorUtils.getPropertyIfAccessor(builtin)
                if (original is PropertyDescriptor) {
                    BuiltInsChecker.isBuiltIn(original)
                    // The first overridden declaration that matches the property predicate
                    // supplies the fully qualified name used as the map key.
                    val overridden = DescriptorUtils.firstOverridden(
                        DescriptorUtils.getPropertyIfAccessor(original),
                        SpecialBuiltinPredicates.builtinPropertyPredicate
                    )
                    if (overridden != null) {
                        val name = (BuiltinSpecialProperties.propertyFqNameToJvmName as Map<*, *>)[
                            DescriptorUtils.getFqNameSafe(overridden)] as Name?
                        if (name != null) {
                            return name.asString()
                        }
                    }
                } else if (original is SimpleFunctionDescriptor) {
                    val signatureToName = DifferentJvmNameMethods.signatureToJvmName
                    // Functions are keyed by their computed JVM signature; a null signature means
                    // there is no mapping.
                    val signature = CommonUtils.computeJvmSignature(original)
                    val name = if (signature == null) null else signatureToName[signature] as Name?
                    if (name != null) {
                        return name.asString()
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun findBuiltinWithDifferentJvmName(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            // The short-name sets act as a cheap filter before the override search. For an
            // accessor, the name of its property is what gets tested.
            if (DifferentJvmNameMethods.originalShortNames.contains(descriptor.name) ||
                BuiltinSpecialProperties.specialShortNames.contains(DescriptorUtils.getPropertyIfAccessor(descriptor).name)
            ) {
                // Properties and accessors use a different predicate from simple functions. Any
                // other descriptor kind returns null even when its name matches.
                if (descriptor is PropertyDescriptor || descriptor is PropertyAccessorDescriptor) {
                    return DescriptorUtils.firstOverridden(descriptor, SpecialBuiltinPredicates.propertyOrAccessorPredicate)
                }
                if (descriptor is SimpleFunctionDescriptor) {
                    return DescriptorUtils.firstOverridden(descriptor, SpecialBuiltinPredicates.functionPredicate)
                }
            }
            return null
        }

        @JvmStatic
        fun findSpecialBuiltinOverride(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            // A member with a different JVM name wins. Special generic-signature names are tried
            // only when none is found.
            val builtin = findBuiltinWithDifferentJvmName(descriptor)
            if (builtin != null) {
                return builtin
            }
            val name = descriptor.name
            if (!GenericSignatureMethods.isSpecialGenericName(name)) {
                return null
            }
            return DescriptorUtils.firstOverridden(descriptor, SpecialBuiltinPredicates.genericSignaturePredicate)
        }

        // Strips the base url from the request url and marks the region
        @JvmStatic
        fun stripBaseUrlPrefix(context: Context, s: String?): String? {
            val prefix: String? = SdkUtils.getBaseUrlPrefix(context)
            // The prefix must be non-empty and s must start with it; when the prefix is set, s
            // must be non-null because of !!. The remainder after the prefix gets " (c)" appended
            // when the prefix contains "cn", otherwise " (g)". In every other case s is returned
            // unchanged.
            if (!prefix.isNullOrEmpty() && s!!.startsWith(prefix)) {
                val region = if (prefix.contains("cn")) "c" else "g"
                return s.substring(prefix.length) + " (" + region + ")"
            }
            return s
        }

        @JvmStatic
        fun launchApp(context: Context, packageName: String, target: LaunchTarget, flag: Boolean, extraFlag: Boolean): Boolean {
            try {
                // Both a null intent and any exception from building the intent or starting the
                // activity are logged and return false, so the caller sees only the Boolean.
                val intent = IntentFactory(2).createLaunchIntent(context, packageName, 1, target, false, flag, extraFlag)
                if (intent == null) {
                    Logger.error("g", "fail to launch " + target.name)
                    return false
                }
                context.startActivity(intent)
                Logger.info("g", "success to launch " + target.name)
                return true
            } catch (e: Exception) {
                Logger.error("g", "fail to launch " + target.name + ". " + e.toString())
                return false
            }
        }

        @JvmStatic
        fun toErrorResult(e: Exception): StatusInfo {
            // The exception is classified in this order: interruption gives 1014, timeout gives
            // 1003, an ExecutionException is judged by its cause, and anything else gives 1100
            // with the exception's message.
            Logger.warning("g", e.toString())
            when {
                e is InterruptedException -> {
                    Logger.warning("g", "request fail. interruption occurs")
                    return StatusInfo(false, 1014)
                }
                e is TimeoutException || e is RequestTimeoutError -> {
                    Logger.warning("g", "request fail. timeout")
                    return StatusInfo(false, 1003)
                }
                e is ExecutionException -> {
                    var commonErrMsg = e.toString()
                    // For a ResponseError cause, the response body is decoded as UTF-8. A
                    // non-empty body replaces e.toString() as the message; a missing response or
                    // an empty body keeps it.
                    val jsonErrMsg = e.cause.let {
                        if (it is ResponseError) {
                            var responseData = String()

                            it.networkResponse?.apply {
                                if (data != null) {
                                    responseData = String(data as ByteArray, StandardCharsets.UTF_8)
                                }

                                Logger.warning("g", "request fail. error - " + statusCode + " " + responseData)
                            }

                            if (!TextUtils.isEmpty(responseData)) {
                                responseData
                            } else null
                        } else {
                            null
                        }
                    }

                    if (jsonErrMsg != null) {
                        commonErrMsg = jsonErrMsg
                    }

                    Logger.warning("g", "request fail. $commonErrMsg")

                    // The first matching branch wins, so a cause that is an instance of several
                    // listed classes gets the earlier code. A ServerResponseError takes the HTTP
                    // status of its response, which must be non-null, together with the message.
                    // Unlisted causes get 1100 with the message.
                    return when (e.cause) {
                        is AuthError ->
                            StatusInfo(false, 1011)
                        is ConnectionError ->
                            StatusInfo(false, 1002)
                        is TransportError ->
                            StatusInfo(false, 1010)
                        is ServerResponseError ->
                            StatusInfo(commonErrMsg, (e.cause as ServerResponseError).networkResponse!!.statusCode, false)
                        is DiskFullError ->
                            StatusInfo(false, 1004)
                        else ->
                            StatusInfo(commonErrMsg, 1100, false)
                    }
                }
            }

            Logger.warning("g", "request fail. unknown error - " + e.message)
            return StatusInfo(e.message, 1100, false)
        }

        @JvmStatic
        fun hasRealSuperClassOverride(descriptor: ClassDescriptor, specialCallableDescriptor: CallableMemberDescriptor): Boolean {
            // The built-in member must be declared in a class. That class's default type is what
            // each superclass's supertypes are searched for.
            val builtinType = (specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType
            // Walks up the superclass chain. Java classes are skipped, and the search continues
            // with their own superclass.
            var superClass: ClassDescriptor? = ClassHierarchy.getSuperClassDescriptor(descriptor)
            while (superClass != null) {
                if (superClass !is JavaClassDescriptor) {
                    // Breadth-first search along the supertypes for the builtin's class
                    val queue = ArrayDeque<SubtypePathNode>()
                    var found: UnwrappedType? = null
                    // Each node links back to the node it came from, so a hit can be traced back
                    // to superClass's default type.
                    queue.add(SubtypePathNode(superClass.defaultType, null))
                    val supertypeConstructor = builtinType.constructor
                    while (!queue.isEmpty()) {
                        val node = queue.poll()
                        var current: KotlinType = node.type
                        val constructor = current.constructor
                        // A node with a different constructor only enqueues its immediate
                        // supertypes. The first node whose constructor matches ends the search for
                        // this superclass.
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.supertypes) {
                                queue.add(SubtypePathNode(immediateSupertype, node))
                            }
                            continue
                        }
                        var isAnyMarkedNullable = current.isMarkedNullable
                        // Walks from the hit back to the start, substituting each path type's
                        // arguments into current so that the built-in class is expressed in
                        // superClass's terms. Nullability sticks once any type on the path is
                        // marked nullable.
                        var pathNode = node.previous
                        while (pathNode != null) {
                            val pathType = pathNode.type
                            val substitutionFactory = TypeConstructorSubstitution.Companion
                            // When any argument has a projection kind other than 1, a capturing
                            // substitution is used and the result is replaced by its upper
                            // approximation. Otherwise plain substitution is enough.
                            current = if (pathType.arguments.any { it.projectionKind != 1 }) {
                                val substitution = SdkUtils.wrapWithCapturingSubstitution(
                                    substitutionFactory.create(pathType.constructor, pathType.arguments)
                                )
                                CapturedTypeApproximation.approximate(TypeSubstitutor(substitution).safeSubstitute(1, current)).upper
                            } else {
                                TypeSubstitutor(substitutionFactory.create(pathType.constructor, pathType.arguments))
                                    .safeSubstitute(1, current)
                            }
                            isAnyMarkedNullable = isAnyMarkedNullable || pathType.isMarkedNullable
                            pathNode = pathNode.previous
                        }
                        val substitutedConstructor = current.constructor
                        // Substitution must keep the constructor that was found; any mismatch is
                        // raised as an AssertionError carrying both constructors' debug info.
                        if (substitutedConstructor != supertypeConstructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    TypeCheckerUtils.debugInfo(substitutedConstructor) +
                                    ", \n\nsupertype: " + TypeCheckerUtils.debugInfo(supertypeConstructor) + " \n" +
                                    (substitutedConstructor == supertypeConstructor)
                            )
                        }
                        found = TypeUtils.makeNullableAsSpecified(current, isAnyMarkedNullable)
                        break
                    }
                    // The nearest non-Java superclass that reaches the built-in class decides the
                    // result: true when that superclass is not itself built-in. No class further
                    // up is examined.
                    if (found != null) {
                        return !BuiltInsChecker.isBuiltIn(superClass)
                    }
                }
                superClass = ClassHierarchy.getSuperClassDescriptor(superClass)
            }
            // Reached when no superclass has the built-in's class among its supertypes.
            return false
        }

        // Passes the entries on in chunks of at most 999
        @JvmStatic
        fun <K, V> processInChunks(map: HashMap<K, V>, action: (HashMap<K, V>) -> Unit) {
            // The same chunk map is cleared and reused after each call, so action must not keep it
            // past its return. Example: 2500 entries give calls with 999, 999 and 502 entries, and
            // an empty map gives no call at all.
            val chunk = HashMap<K, V>(999)
            var count = 0
            for (key in map.keys) {
                @Suppress("UNCHECKED_CAST")
                chunk[key] = map[key] as V
                if (++count == 999) {
                    action(chunk)
                    chunk.clear()
                    count = 0
                }
            }
            if (count > 0) {
                action(chunk)
            }
        }

        @JvmStatic
        fun isSupportedModelForWideImages(context: Context?, smpUtil: SdkUtils, timeoutSeconds: Int): StatusInfo {
            // A null context or a negative timeout returns 1008 without sending anything.
            if (context == null || timeoutSeconds < 0) {
                Logger.warning("g", "request fail. invalid params")
                return StatusInfo(false, 1008)
            }

            // smpUtil.getTitle supplies the request url; an empty url triggers the base url lookup
            // below.
            var requestUrl: String? = smpUtil.getTitle(context)

            if (TextUtils.isEmpty(requestUrl)) {
                // The base url is fetched and stored first
                var targetDate = isSupportedModelForWideImages(context, BaseUrlRequest(DeviceInfo.getCountryIsoCode(), 1), 60)
                if (targetDate.success) {
                    with(targetDate.msg) {
                        // A successful lookup still turns into 1015 when the body is empty or
                        // lacks a parsable "baseUrl" string. The store into SmpPreferences happens
                        // under the preferences' own lock.
                        targetDate = if (!TextUtils.isEmpty(this)) {
                            try {
                                val baseUrl = JSONObject(this).getString("baseUrl")
                                val preferences = SmpPreferences.getInstance(context)
                                synchronized(preferences) {
                                    preferences.putString("baseUrl", baseUrl)
                                }
                                StatusInfo(true, 200)
                            } catch (e: JSONException) {
                                Logger.warning("g", "Fail to parse base url response. " + e.toString())
                                StatusInfo(false, 1015)
                            }
                        } else {
                            StatusInfo(false, 1015)
                        }
                    }
                } else {
                    Logger.warning("g", "Fail to get base url. error code:" + targetDate.statusCode + ", error msg:" + targetDate.msg)
                }

                // A failed lookup is returned to the caller unchanged. On success, the url is read
                // from smpUtil again after the store.
                if (!targetDate.success) {
                    return targetDate
                } else {
                    requestUrl = smpUtil.getTitle(context)
                }
            }

            // The same future fills both listener slots of the request below, and get waits on it.
            val future = RequestFuture()
            future.resultReceived = false

            try {
                val payload = smpUtil.buildPayload()
                val requestBody = payload?.toString()

                Logger.info(
                    "g",
                    "request. uri : " + stripBaseUrlPrefix(context, requestUrl) + ", body:" + requestBody
                )

                // requiresUpdate selects a byte body from CommonUtils.toRequestBytes with
                // CachedPayloadRequest. Otherwise the string body goes out with JsonStringRequest.
                // A null payload gives a null body.
                val request: BaseRequest = if (smpUtil.requiresUpdate()) {
                    val bytes = CommonUtils.toRequestBytes(requestBody)
                    CachedPayloadRequest(
                        smpUtil.getPriority(),
                        requestUrl, bytes, future, future
                    )
                } else {
                    JsonStringRequest(
                        smpUtil.getPriority(),
                        requestUrl,
                        requestBody,
                        future,
                        future
                    )
                }
                request.shouldCache = false
                // The timeout, converted to milliseconds with TimeConstants.SECOND_MILLIS, bounds
                // the request policy, and the same seconds bound the wait on the future below.
                request.retryPolicy = RequestRetryPolicy((timeoutSeconds.toLong() * TimeConstants.SECOND_MILLIS).toInt(), 0)

                if (cachedService == null) {
                    cachedService = PackageUtils.newRequestQueue(context.applicationContext)
                }
                cachedService!!.addRequest(request)
                // A TimeoutException from this wait maps to 1003 through toErrorResult.
                val res = future.get(
                    timeoutSeconds.toLong(),
                    TimeUnit.SECONDS
                ) as String?
                Logger.info(
                    "g",
                    "request success. response : $res"
                )
                return StatusInfo(res, 200, true)
            } catch (e: InvalidRequestBodyException) {
                Logger.warning("g", "request fail. invalid request body")
                return StatusInfo(false, 1008)
            } catch (e: Exception) {
                return toErrorResult(e)
            }
        }

        @JvmStatic
        fun setBackPressedOwner(view: View, owner: BackPressedOwner) {
            // The owner is stored as a view tag under a fixed resource id key, and it must be read
            // back with that same key.
            view.setTag(2131232247, owner)
        }

        @JvmStatic
        fun setContentDescriptionFrom(view: View, vararg sequences: CharSequence?) {
            val list = ArrayList<CharSequence>()
            for (sequence in sequences) {
                // Null and empty pieces are dropped before joining with ", ". For example, "Home",
                // null, "", "Open" gives "Home, Open", and no pieces at all give an empty
                // description.
                if (sequence != null && sequence.length > 0) {
                    list.add(sequence)
                }
            }
            view.contentDescription = list.joinToString(", ")
        }

        // Reads the child texts as one description of the group
        @JvmStatic
        fun mergeChildTextDescriptions(group: ViewGroup) {
            val list = ArrayList<CharSequence>()
            val childCount = group.childCount
            // Only direct children are scanned; text inside nested groups is not collected.
            for (i in 0 until childCount) {
                val childAt = group.getChildAt(i)
                if (childAt is TextView) {
                    val text = childAt.text
                    if (text.length > 0) {
                        list.add(childAt.text)
                        // The child is hidden from accessibility so that its text is announced
                        // once, as part of the group's description.
                        childAt.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }
            }
            if (list.isNotEmpty()) {
                group.contentDescription = list.joinToString(", ")
                // The group is made focusable and clickable only when some text was found;
                // otherwise it is left untouched.
                group.isFocusable = true
                group.isClickable = true
            }
        }

        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String?, name: String?, useAlternate: Boolean) {
            val context = view.context
            // The placeholder is built on every call from name and useAlternate, even when a url
            // is present.
            val bitmap = PlaceholderIcons.createPlaceholder(context, name, useAlternate)
            // A non-blank url goes into the Glide call chain together with the placeholder bitmap,
            // with view as the target, and the method returns. Otherwise the placeholder is set
            // directly.
            if (url != null && !url.isBlank()) {
                (com.bumptech.glide.b_2.c(view.context).s(url).J(bitmap).d() as com.bumptech.glide.k_2<*>).K(view)
                return
            }
            view.setImageBitmap(bitmap)
        }

        @JvmStatic
        fun setNameWithDescription(view: AppCompatTextView, name: String?, type: PresenceType?, isMarked: Boolean?) {
            var text: String? = name
            // A blank name is replaced by a string resource, while a null name stays null.
            if (text != null && text.isBlank()) {
                text = view.context.getString(2131887210)
            }
            view.text = text
            // A null type gives -1. Only switch-map indexes 1 and 2 add a presence string; any
            // other type adds none.
            val index = if (type == null) {
                -1
            } else {
                PresenceTypeSwitchMap.`$SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType`[type.ordinal]
            }
            val presence: String = when (index) {
                1 -> view.context.getString(2131886826)
                2 -> view.context.getString(2131886809)
                else -> ""
            }
            var state = ""
            if (isMarked == true) {
                state = view.context.getString(2131887151)
            }
            // view.text is read back instead of name, so the substituted text is the one used. An
            // empty text is then dropped by the filter, the same way setContentDescriptionFrom
            // filters its pieces.
            val sequences = arrayOf<CharSequence?>(view.text, presence, state)
            val list = ArrayList<CharSequence>()
            for (sequence in sequences) {
                if (sequence != null && sequence.length > 0) {
                    list.add(sequence)
                }
            }
            view.contentDescription = list.joinToString(", ")
        }

        @JvmStatic
        fun applyRoundOutline(view: View, enabled: Boolean?, radius: Int?, dimenRes: Int) {
            // A null radius falls back to 15, and a dimenRes of 0 selects a default dimension
            // resource.
            val cornerRadius = radius ?: 15
            val dimensionPixelOffset = view.context.resources.getDimensionPixelOffset(if (dimenRes == 0) 2131100953 else dimenRes)
            // Only an explicit false skips the outline, while null counts as enabled. The
            // dimension is read either way.
            if (enabled != false) {
                view.outlineProvider = RoundOutlineProvider(cornerRadius, dimensionPixelOffset)
                // Without clipToOutline, the outline provider would shape only the outline and
                // shadow, not clip the view's drawing.
                view.clipToOutline = true
            }
        }

        @JvmStatic
        fun applyDefaultRoundOutline(view: View, radius: Int?, mask: Int) {
            // The outline is always enabled. Bit 2 of mask forces radius 15, and bit 4 picks the
            // same default dimension as the 0 case; otherwise another resource is used. Example:
            // mask 6 gives radius 15 with the default dimension, and mask 0 with a null radius
            // still ends at 15 through the fallback.
            applyRoundOutline(
                view,
                true,
                if ((mask and 2) != 0) 15 else radius,
                if ((mask and 4) != 0) 2131100953 else 2131099855
            )
        }
    }

    /**
     * target is untyped here, so each subclass decides what it must be; setProgress writes the
     * value that this getter reads.
     */
    abstract fun getProgress(target: Any?): Float

    abstract fun setProgress(target: Any?, value: Float)
}
