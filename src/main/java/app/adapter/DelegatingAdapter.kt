package app.adapter

import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.View
import androidx.appcompat.widget.L0_2
import androidx.appcompat.widget.t1_2
import androidx.recyclerview.widget.B0_2
import androidx.recyclerview.widget.K0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.Q
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.g0
import androidx.recyclerview.widget.n_2
import address.GetCurrentLocationTimeout
import address.LocationFetcher
import app.callback.CompletionHandler
import app.channel.ChannelSource
import app.config.AppConfig
import app.config.Source
import app.consent.ConsentAppId
import app.consent.ConsentAppState
import app.dispatch.CoroutineDispatchers
import app.encode.EncodeOptions
import app.encode.Encoder
import app.event.Event
import app.factory.InstanceFactory
import app.future.Completer
import app.future.CompleterFuture
import app.future.FutureConverter
import geo.model.Geolocation
import app.geofence.GeofenceRequest
import app.history2.FindClientProvider
import app.inject.InstanceSource
import app.insets.InsetsCompat
import app.insets.InsetsListener
import app.item.MileBexRepository
import app.location.LocationHolder
import app.location3.LocationException
import app.location3.VersionCheckError
import app.log.Logger2
import app.map.MapCallbacks
import app.metadata.ConfigVisitor
import app.metadata.Renderer
import app.permission.CameraPopupAction
import app.permission.ManageDataViewModel
import app.permission.PermissionDialogController
import app.pool.ArrayPool
import app.util.DeviceIdMasker
import app.render.Mode
import app.render.RenderState
import app.render.RendererFactory
import app.nearby.ui.SearchNearbyFragment
import app.task.CancelableTask
import app.text.StringFormatter
import app.util.ContextUtils
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException

/**
 * Each method casts delegate to the one type it needs, so only the methods matching what the
 * instance was built with can run; any other call fails with a cast or null error.
 */
class DelegatingAdapter(@JvmField var delegate: Any?) : ChannelSource, InsetsListener, L0_2, FutureConverter,
    InstanceFactory, t1_2, Q, K0_2, com.google.android.material.button.a, ConfigVisitor, Encoder {
    constructor(findClientProvider: FindClientProvider) : this(findClientProvider as Any?)
    constructor(mileBexRepository: MileBexRepository) : this(mileBexRepository as Any?)
    /**
     * Wraps the listener in a GestureDetector created with no Handler, which then becomes the
     * delegate.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(GestureDetector(context, listener, null as Handler?))
    /**
     * Leaves delegate null, so every method that dereferences it throws until it is assigned.
     */
    constructor() : this(null as Any?)

    override fun createDelegate(classId: ConsentAppId, name: ConsentAppState): ConfigVisitor? {
        return null
    }

    override fun handleEvent(name: ConsentAppState, value: Event?) {
    }

    override fun onStop() {
    }

    override fun onResult(
        name: ConsentAppState,
        enumId: ConsentAppId,
        entryName: ConsentAppState
    ) {
    }

    override fun createRenderer(name: ConsentAppState): Renderer? {
        // Only the keys "d1" and "d2" produce a renderer, with variant 0 and 1 respectively; any
        // other key yields null.
        return when (name.getKey()) {
            "d1" -> RendererFactory(this, 0)
            "d2" -> RendererFactory(this, 1)
            else -> null
        }
    }

    fun getBooleanParam(str: String?): Boolean {
        val rawParam = getRawParam(str)
        // Accepts "1" as well as "true" in any letter case; null, empty or any other text gives
        // false.
        return "1" == rawParam || java.lang.Boolean.parseBoolean(rawParam)
    }

    fun getIntParam(str: String?): Int? {
        val rawParam = getRawParam(str)
        // A missing or empty value returns null instead of going to the parser and logging a
        // warning.
        if (TextUtils.isEmpty(rawParam)) {
            return null
        }
        return try {
            // A value such as "12a" or one beyond the Int range throws here and is reported as
            // null after a warning.
            Integer.parseInt(rawParam)
        } catch (unused: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawParam + ") into an int"
            )
            null
        }
    }

    fun getJsonArrayParam(str: String?): JSONArray? {
        val rawParam = getRawParam(str)
        if (TextUtils.isEmpty(rawParam)) {
            return null
        }
        return try {
            // Malformed JSON gives null, so callers fall back to their default instead of failing.
            JSONArray(rawParam)
        } catch (unused: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawParam + ", falling back to default"
            )
            null
        }
    }

    fun getLocalizedMessage(resources: Resources?, str: String?, str2: String?): String? {
        val rawParam = getRawParam(str2)
        // A literal value under the key wins over any localized resource lookup.
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam
        }
        // For key "gcm.n.title" this looks up "gcm.n.title_loc_key", which getRawParam may in turn
        // resolve as "gcm.notification.title_loc_key".
        val rawParam2 = getRawParam("${str2}_loc_key")
        if (TextUtils.isEmpty(rawParam2)) {
            return null
        }
        // The package name in str is the one searched for the string resource; resources must be
        // non-null once a loc key is present.
        val identifier = resources!!.getIdentifier(rawParam2, "string", str)
        // Zero means no such resource, so null is returned and the caller uses its default.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                "${stripGcmPrefix("${str2}_loc_key")} resource not found: $str2 Default value will be used."
            )
            return null
        }
        // Each array entry becomes a format argument; optString turns a non-string element into
        // its text form.
        val jsonArrayParam = getJsonArrayParam("${str2}_loc_args")
        val strArr: Array<String>? =
            if (jsonArrayParam == null) null else Array(jsonArrayParam.length()) { i ->
                jsonArrayParam.optString(
                    i
                )
            }
        // Without arguments the raw resource text is returned with no formatting.
        if (strArr == null) {
            return resources.getString(identifier)
        }
        return try {
            resources.getString(identifier, *strArr)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(
                    strArr
                ) + " Default value will be used.",
                e
            )
            null
        }
    }

    fun getRawParam(str: String?): String? {
        var key = str
        // The delegate must be a non-null Bundle or this throws.
        val bundle = delegate as Bundle?
        if (!bundle!!.containsKey(key) && key!!.startsWith("gcm.n.")) {
            val replace = if (key.startsWith("gcm.n.")) {
                key.replace("gcm.n.", "gcm.notification.")
            } else {
                key
            }
            // The rewritten key is used only if present; otherwise the original key is read and
            // yields null.
            if (bundle.containsKey(replace)) {
                key = replace
            }
        }
        return bundle.getString(key)
    }

    fun stripNonFcmKeys(): Bundle {
        // Works on a copy, so the delegate bundle keeps all of its keys.
        val bundle = delegate as Bundle?
        val bundle2 = Bundle(bundle)
        for (str in bundle!!.keySet()) {
            // Only "from" and keys under "google.c.a." survive; removal happens on the copy while
            // iterating the original's key set, so the loop is not disturbed.
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str)
            }
        }
        return bundle2
    }

    override fun x(): Int {
        return (delegate as RecyclerView.LayoutManager?)!!.K()
    }

    override fun N(i: Int): View? {
        return (delegate as RecyclerView.LayoutManager?)!!.u(i)
    }

    override fun D(): Int {
        val layoutManager = delegate as RecyclerView.LayoutManager?
        return layoutManager!!.o - layoutManager.H()
    }

    override fun setConfigValue(name: ConsentAppState, value: Any?) {
        val renderState = delegate as RenderState?
        val key = name.getKey()
        if ("k" == key) {
            if (value !is Int) {
                return
            }
            // A code with no entry in Mode.byCode maps to Mode.UNKNOWN instead of null.
            val mode = Mode.byCode[value]
            renderState!!.mode = mode ?: Mode.UNKNOWN
        } else if ("mv" == key) {
            if (value !is IntArray) {
                return
            }
            renderState!!.mv = value
        } else if ("xs" == key) {
            if (value !is String) {
                return
            }
            // An empty string leaves the previous xs value in place.
            if (value.isEmpty()) {
                return
            }
            renderState!!.xs = value
        } else if ("xi" == key) {
            if (value !is Int) {
                return
            }
            renderState!!.xi = value
        } else if ("pn" == key) {
            // Package name values are not stored.
        }
    }

    override fun O(view: View?): Int {
        // The bottom edge includes the bottom margin taken from the child's layout params, so the
        // view must carry g0 params.
        return RecyclerView.LayoutManager.y(view) + (view!!.getLayoutParams() as g0).bottomMargin
    }

    override fun l(view: View?): Int {
        // The top edge has the top margin subtracted, which mirrors the bottom edge.
        return RecyclerView.LayoutManager.E(view) - (view!!.getLayoutParams() as g0).topMargin
    }

    override fun buildConfig(): Any? {
        val chapterTogglePresenter = delegate as MapCallbacks?
        return AppConfig(
            chapterTogglePresenter!!.first as InstanceSource,
            chapterTogglePresenter.second as InstanceSource,
            chapterTogglePresenter.third as InstanceSource,
            chapterTogglePresenter.fourth as InstanceSource,
            chapterTogglePresenter.fifth as Source,
            chapterTogglePresenter.sixth as Source,
            chapterTogglePresenter.seventh as CoroutineDispatchers
        )
    }

    override fun getType(): Type {
        return this.delegate as Type
    }

    override fun a(i: Int, i2: Int) {
        (delegate as RecyclerView.Adapter<*>?)!!.h(i, i2)
    }

    override fun c(i: Int, i2: Int) {
        (delegate as RecyclerView.Adapter<*>?)!!.a_2.e(i, i2)
    }

    override fun d(i: Int, i2: Int) {
        (delegate as RecyclerView.Adapter<*>?)!!.a_2.f(i, i2)
    }

    override fun g(i: Int, i2: Int) {
        (delegate as RecyclerView.Adapter<*>?)!!.a_2.d(i, i2)
    }

    override fun convert(completer: Completer): Any {
        // The future is returned at once and is finished later through the completion handler
        // registered on the completer.
        val future = CompleterFuture(completer)
        completer.addCompletionHandler(CompletionHandler(future, 6))
        return future
    }

    fun isErrorLogAgreed(): Boolean {
        val locationHolder = delegate as LocationHolder?
        return Settings.System.getInt((locationHolder!!.context as Context).getContentResolver(), "samsung_errorlog_agree", 0) == 1
    }

    // Records changed insets on the app bar and lays it out again when the applied insets differ.
    override fun applyWindowInsets(view: View, insetsCompat: InsetsCompat): InsetsCompat {
        val impl = insetsCompat.impl
        val systemInsets = impl.getInsets(519)
        val tappableInsets = impl.getInsets(64)
        val appbar = delegate as AppBarLayout?
        if (!tappableInsets.equals(appbar!!.v0) || !systemInsets.equals(appbar.w0)) {
            Log.d(
                "AppBarLayout",
                "[onApplyWindowInsets] sysInsets : " + systemInsets + ", tappableInsets : " + tappableInsets
            )
            if (AppBarLayout.a(appbar) != null) {
                val behavior = AppBarLayout.a(appbar)
                // Without J there is nothing to update, but the new insets are still stored below.
                if (behavior!!.J != null) {
                    behavior.P()
                    behavior.b0()
                    behavior.J!!.h(behavior.t())
                }
            }
            appbar.w0 = systemInsets
            appbar.v0 = tappableInsets
        }
        // A view that does not fit system windows stores null, so a change of that flag alone
        // still triggers a relayout.
        val appliedInsets = if (appbar.getFitsSystemWindows()) insetsCompat else null
        if (!Objects.equals(appbar.g, appliedInsets)) {
            appbar.g = appliedInsets
            // Drawing is turned on only when x is set and there is a positive top inset to draw
            // into.
            appbar.setWillNotDraw(!(appbar.x != null && appbar.getTopInset() > 0))
            appbar.requestLayout()
        }
        return insetsCompat
    }

    fun onSequentialPermissionResult(
        type: ManageDataViewModel,
        granted: Boolean
    ) {
        val popupPermissionController = delegate as SearchNearbyFragment?
        val sb = StringBuilder("type: ")
        sb.append(type)
        sb.append(", granted: ")
        sb.append(granted)
        Logger2.logDebug("SearchNearbyFragment", "onSequentialPermissionRequestResult", sb.toString())
        val ordinal = type.ordinal
        // Ordinal 2 denied releases the view model and finishes the host activity, while ordinal 3
        // denied shows a camera dialog instead; other ordinals only log.
        if (ordinal == 2) {
            if (granted) {
                popupPermissionController!!.getViewModel().onGranted()
                return
            }
            val sb2 = StringBuilder("type: ")
            sb2.append(type)
            sb2.append(", permission denied")
            Logger2.logError("SearchNearbyFragment", "onSequentialPermissionRequestResult", sb2.toString())
            ContextUtils.release(popupPermissionController!!.getViewModel())
            val activity = popupPermissionController.m()
            if (activity != null) {
                activity.finish()
            }
        } else if (ordinal == 3) {
            if (granted) {
                popupPermissionController!!.viewManager.onCameraPermissionGranted()
                return
            }
            val permissionController = popupPermissionController!!.permissionController
            permissionController.dialog = PermissionDialogController(permissionController.fragment.m() as Any?)
                .show(
                    d_2.T(ManageDataViewModel.CAMERA),
                    CameraPopupAction(permissionController, 1),
                    CameraPopupAction(permissionController, 0)
                )
            val sb3 = StringBuilder("type: ")
            sb3.append(type)
            sb3.append(", ")
            sb3.append(type)
            sb3.append(", permission denied")
            Logger2.logError("SearchNearbyFragment", "onSequentialPermissionRequestResult", sb3.toString())
        }
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        val parcelFileDescriptor = delegate as ParcelFileDescriptor?
        if (parcelFileDescriptor!!.getStatSize() != -1L) {
            // The auto-closing stream owns the descriptor, so closing the channel's stream also
            // closes it.
            return ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel()
        }
        parcelFileDescriptor.close()
        val sb = StringBuilder("Not a file: ")
        sb.append(parcelFileDescriptor)
        throw IllegalArgumentException(sb.toString())
    }

    fun onPopupResult(permissionTypes: List<ManageDataViewModel>, isPositive: Boolean) {
        val popupPermissionController = delegate as SearchNearbyFragment?
        Logger2.logDebug(
            "SearchNearbyFragment",
            "onCustomPopupResult",
            "types: " + permissionTypes + ", isPositive: " + isPositive
        )
        // A positive answer ends the flow by releasing the view model without marking anything
        // denied.
        if (isPositive) {
            ContextUtils.release(popupPermissionController!!.getViewModel())
            return
        }
        // Declining a popup that includes BLUETOOTH closes the screen, whereas other declines only
        // mark the view model as denied.
        if (permissionTypes.contains(ManageDataViewModel.BLUETOOTH)) {
            ContextUtils.release(popupPermissionController!!.getViewModel())
            val activity = popupPermissionController.m()
            if (activity != null) {
                activity.finish()
            }
            return
        }
        popupPermissionController!!.getViewModel().onDenied()
    }

    suspend fun fetchCurrentLocation(
        context: Context,
        timeoutMillis: Long = 30000L,
        requestTimeoutMillis: Long = 30000L
    ): Result<Any?> {
        // Both timeouts default to 30 seconds; the outer one bounds the whole fetch and also
        // produces the timeout result.
        return d_2.q0(
            timeoutMillis,
            LocationFetcher(this, context, requestTimeoutMillis, timeoutMillis),
            GetCurrentLocationTimeout(timeoutMillis)
        )
    }

    override fun encodeStreamToFile(obj: Any?, file: File?, options: EncodeOptions?): Boolean {
        val inputStream = obj as InputStream?
        val arrayPool = delegate as ArrayPool?
        val bArr = arrayPool!!.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            try {
                val fileOutputStream2 = FileOutputStream(file)
                fileOutputStream = fileOutputStream2
                while (true) {
                    val read = inputStream!!.read(bArr)
                    // read returns -1 only at end of stream; a zero-length read just loops again.
                    if (read == -1) {
                        break
                    }
                    fileOutputStream2.write(bArr, 0, read)
                }
                fileOutputStream2.close()
                success = true
            } catch (e: IOException) {
                // An IOException is logged only at debug level (3) and reported as false rather
                // than thrown.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            }
        } catch (th: Throwable) {
            // Errors other than IOException close the stream and return the buffer, then go on to
            // the caller.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream!!.close()
                } catch (unused: IOException) {
                }
            }
            arrayPool.put(bArr)
            throw th
        }
        // Closing again after a successful close has no effect; this close matters when an
        // IOException skipped the earlier one.
        if (fileOutputStream != null) {
            try {
                fileOutputStream!!.close()
            } catch (unused2: IOException) {
            }
        }
        arrayPool.put(bArr)
        return success
    }

    fun animateMove(itemHolder: RecyclerView.ViewHolder?, viewPosition: b0_2?, viewPosition2: b0_2?) {
        val recyclerView = delegate as RecyclerView?
        recyclerView!!.c.l(itemHolder)
        recyclerView.h(itemHolder)
        itemHolder!!.p(false)
        val itemAnimator = recyclerView.g0 as B0_2
        val left = viewPosition!!.a
        val top = viewPosition.b
        val view = itemHolder.a_2
        // With no post-layout position the view's current bounds serve as the target.
        val left2 = if (viewPosition2 == null) view.getLeft() else viewPosition2.a
        val top2 = if (viewPosition2 == null) view.getTop() else viewPosition2.b
        val animated: Boolean
        // A move is animated only for a holder where j() is false and whose position actually
        // changed; otherwise it is queued as a pending add in the default animator.
        if (!itemHolder.j() && (left != left2 || top != top2)) {
            view.layout(left2, top2, view.getWidth() + left2, view.getHeight() + top2)
            animated = itemAnimator.g(itemHolder, left, top, left2, top2)
        } else {
            val defaultAnimator = itemAnimator as n_2
            defaultAnimator.l(itemHolder)
            defaultAnimator.e.add(itemHolder)
            val bottom = view.getBottom()
            // q keeps the largest bottom seen among queued items.
            if (bottom > defaultAnimator.q) {
                defaultAnimator.q = bottom
            }
            val i = defaultAnimator.p
            // Bit 1 of p marks pending work of this kind; setting it is idempotent.
            if ((i and 1) == 0) {
                defaultAnimator.p = i or 1
            }
            animated = true
        }
        if (animated) {
            recyclerView.k0()
        }
    }

    fun animatePersistentChange(itemHolder: RecyclerView.ViewHolder?, viewPosition: b0_2?, viewPosition2: b0_2?) {
        val recyclerView = delegate as RecyclerView?
        itemHolder!!.p(false)
        val itemAnimator = recyclerView!!.g0 as B0_2
        // viewPosition2 must be non-null whenever viewPosition is, or this throws.
        val posChanged = viewPosition != null && (viewPosition.a != viewPosition2!!.a || viewPosition.b != viewPosition2.b)
        val animated: Boolean
        if (posChanged) {
            animated = itemAnimator.g(itemHolder, viewPosition!!.a, viewPosition.b, viewPosition2!!.a, viewPosition2.b)
        } else {
            val defaultAnimator = itemAnimator as n_2
            defaultAnimator.l(itemHolder)
            // Alpha starts at zero so the queued change can fade the view in.
            itemHolder.a_2.setAlpha(0.0f)
            defaultAnimator.f.add(itemHolder)
            val i = defaultAnimator.p
            // Bit 8 of p marks the queued change work, in the same way as bit 1 above.
            if ((i and 8) == 0) {
                defaultAnimator.p = i or 8
            }
            animated = true
        }
        // k0 runs only when an animation was queued, which the fallback branches always report.
        if (animated) {
            recyclerView.k0()
        }
    }

    fun hideView(view: View?) {
        // A view already detached is left alone, but the task state is reset in both cases.
        if (view!!.getParent() != null) {
            view.setVisibility(8)
        }
        (delegate as CancelableTask?)!!.setState(0)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DelegatingAdapter? = null

        @JvmField
        var lastLocation: Location? = null

        @JvmStatic
        fun deliverLocation(request: GeofenceRequest<in Geolocation>, location: Location?, e: LocationException?) {
            if (location != null) {
                Logger2.logDebug(
                    "GetCurrentLocation",
                    "resumePendingContinuation",
                    StringFormatter.format(
                        "Success to get current location, ",
                        DeviceIdMasker.mask(location.getLatitude().toString()),
                        ", ",
                        DeviceIdMasker.mask(location.getLongitude().toString())
                    )
                )
                request.resumeWith(Result.success(Geolocation(location.getLatitude(), location.getLongitude())))
                return
            }
            Logger2.logDebug("GetCurrentLocation", "resumePendingContinuation", "Fail to get currentLocation, " + e)
            // A null exception with no location becomes a VersionCheckError so the continuation
            // never resumes with a null failure.
            request.resumeWith(Result.failure(e ?: VersionCheckError("Unknown")))
        }

        @JvmStatic
        fun stripGcmPrefix(str: String?): String? {
            // For "gcm.n.body" this gives "body"; six is the length of "gcm.n.".
            return if (str!!.startsWith("gcm.n.")) str.substring(6) else str
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // The flag counts when set to "1" under either the short key or its
            // "gcm.notification." form.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
