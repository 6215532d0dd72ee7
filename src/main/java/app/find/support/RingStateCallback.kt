/*
 * Holds one untyped target object and casts it to whatever each role needs: a byte reader over an
 * InputStream, an HTTP callback that resumes a coroutine, a WebView provider-factory wrapper, a
 * location notifier, an emoji match filter, a drawable transform, a WorkData builder over a
 * LinkedHashMap, a progress-dialog holder, a measurement-session helper and a device-menu click
 * handler. An instance only works for the methods that match the target it was built with; any
 * other method fails at its cast. The apps integer chooses between the two HTTP branches and
 * decides which target the one-argument constructor creates. show and dismiss replace target, so
 * dismiss only has an effect after a successful show.
 */
package app.find.support

import android.app.ActivityManager
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.c_2
import androidx.appcompat.app.g_2
import androidx.appcompat.app.i
import androidx.appcompat.widget.SeslProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import boundary.BoundaryCasts
import com.google.android.gms.location.LocationResult
import com.google.gson.j
import com.samsung.android.app.find.core.network.model.AppsCatalog
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import devices.DeviceMenuFragment
import devices.OfflineMenuAction
import devices.OnlineMenuAction
import dialog.AlertDialogBuilder
import emoji.EmojiGlyph
import emoji.ProcessCallback
import engine.CachedResource
import app.error.ErrorCodeHelpers
import http.Call
import http.CallListener
import http.CallResponse
import json.GsonSource
import kotlinx.coroutines.CancellableContinuation
import launch.ActivityStarter
import location.LocationUpdateCallback
import log.Logger
import measurement.MeasurementHost
import measurement.SessionTracker
import menu.MenuClickHandler
import notify.Notifier
import options.LoadOptions
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import serial.DataBytes
import transcode.Transcoder
import util.ViewLookup
import webview.ProviderFactory
import workdata.WorkData
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
class RingStateCallback : ByteReader,
    ProviderFactory,
    CallListener,
    Notifier,
    ProcessCallback,
    Transcoder,
    GsonSource,
    MenuClickHandler {
    /**
     * Mode selector: 4 sends both HTTP callbacks down the device-list path and any other value
     * down the apps-catalog path; 11 makes the one-argument constructor create a j instead of a
     * map.
     */
    val apps: Int
    /**
     * Cast on each use; mutable because show stores the dialog here and dismiss clears it.
     */
    var target: Any? = null

    /**
     * flag is ignored and target starts null, which is the state show treats as having no dialog
     * yet.
     */
    constructor(apps: Int, flag: Boolean) {
        this.apps = apps
    }

    constructor(target: Any?, apps: Int) {
        this.apps = apps
        this.target = target
    }

    /**
     * Any value other than 11 yields an empty insertion-ordered map, which is the target put,
     * putAll and build expect.
     */
    constructor(apps: Int) {
        this.apps = apps
        target = when (apps) {
            11 -> j()
            else -> LinkedHashMap<String, Any?>()
        }
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        // InputStream.read returns 0..255 or -1, so the Short is never negative, and end of stream
        // is raised as an exception instead of being returned as a sentinel.
        val read = (target as InputStream).read()
        if (read == -1) throw EndOfStreamException()
        return read.toShort()
    }

    @Suppress("MagicNumber", "ReturnCount")
    override fun onResponse(call: Call, response: CallResponse) {
        when (apps) {
            4 -> {
                val resolve = this.target as Continuation<Result<List<Any?>>>
                Logger.i("RepDeviceDataSource", "getRepDevice", "onResponse = $response")
                // Any status other than 200, even another 2xx code, is handled here like a missing
                // body.
                val successful = if (response.raw.code != 200) null else response
                if (successful != null) {
                    val list = successful.body as List<Any?>?
                    if (list != null) {
                        resolve.resume(Result.success(list))
                        return
                    }
                }
                // Reached for a non-200 code or a null body, and both resume with an empty list
                // rather than a failure.
                resolve.resume(Result.success(emptyList()))
            }
            else -> {
                // Unlike the list path, a non-200 code or a null body resumes with a failure
                // carrying a fixed message, after the code and error body are logged.
                val resolve = this.target as CancellableContinuation<AppsCatalog>
                val statusCode = response.raw.code
                val successful = if (statusCode == 200) response else null
                if (successful != null) {
                    val catalog = successful.body as AppsCatalog?
                    if (catalog != null) {
                        resolve.resume(catalog)
                        return
                    }
                }
                Logger.e("SmartThingsCatalogSourceImpl", "getAppsCatalog", "received error:$statusCode, body:${response.errorBody}")
                resolve.resumeWith(Result.failure(Exception("Failed to get apps catalog")))
            }
        }
    }

    @Throws(IOException::class)
    override fun readFully(length: Int, buffer: ByteArray): Int {
        // Loops because a single read may return fewer bytes than asked; for example, length 10
        // with reads of 4 then 6 returns 10, while 4 then -1 returns 4.
        var totalRead = 0
        var bytesRead = 0
        while (totalRead < length) {
            bytesRead = (target as InputStream).read(buffer, totalRead, length - totalRead)
            if (bytesRead == -1) break
            totalRead += bytesRead
        }
        // Only an end of stream with nothing read throws, and a partial read returns its count;
        // length 0 skips the loop and returns 0, because bytesRead stays 0.
        if (totalRead == 0 && bytesRead == -1) throw EndOfStreamException()
        return totalRead
    }

    override fun matches(charSequence: CharSequence, start: Int, end: Int, tlm: EmojiGlyph): Boolean {
        // target is the exact text to reject; a matching span returns false and the glyph state is
        // changed.
        if (TextUtils.equals(charSequence.subSequence(start, end), target as String)) {
            // Marks the glyph as excluded
            tlm.state = tlm.state and 3 or 4
            return false
        }
        return true
    }

    override fun supportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Forwards the stored LocationResult to the given listener; each cast fails if its object has
     * another type.
     */
    override fun notifyListener(listener: Any?) {
        (listener as LocationUpdateCallback).onLocationResult(target as LocationResult)
    }

    /**
     * Wraps the map built up by put and putAll and passes the result through DataBytes.serialize
     * before returning it, so an exception from that call reaches the caller instead of the
     * object.
     */
    fun build(): WorkData {
        val data = WorkData(target as LinkedHashMap<String, Any?>)
        DataBytes.serialize(data)
        return data
    }

    /**
     * Mode 4 turns the transport error into a failure carrying the throwable's localized message;
     * other modes drop t and use the fixed catalog message.
     */
    override fun onFailure(call: Call, t: Throwable) {
        when (apps) {
            4 -> {
                val callback = this.target as Continuation<Result<List<Any?>>>
                callback.resume(Result.failure(Exception(t.localizedMessage)))
            }
            else -> {
                val resolve = this.target as CancellableContinuation<AppsCatalog>
                resolve.resumeWith(Result.failure(Exception("Failed to get apps catalog")))
            }
        }
    }

    override fun transform(drawable: CachedResource?, r: LoadOptions): CachedResource? {
        // The Resources cast runs before the null check, so a wrong target fails even for a null
        // drawable.
        val resources = this.target as Resources
        if (drawable == null) return null
        return LazyDrawableResource(resources, drawable)
    }

    override fun getGson(): j {
        return target as j
    }

    /**
     * Does nothing when no dialog is held; otherwise it closes the dialog only if still showing
     * and clears target in both cases, so a later show can build a new one.
     */
    fun dismiss() {
        Logger.d("ProgressDialog", "dismiss", ">> HIT <<")
        val dialog = target as g_2?
        if (dialog != null) {
            if (dialog.isShowing) dialog.dismiss()
            target = null
        }
    }

    override fun getResult(): Any {
        return this
    }

    /**
     * Both boundary getters take the raw object from the wrapped factory and pass it through
     * BoundaryCasts to get the requested interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Null and the listed boxed types and object arrays are stored unchanged; any other type, such
     * as Short, Char or a List, throws IllegalArgumentException naming the key, and nothing is
     * stored.
     */
    fun put(key: String, value: Any?) {
        val values = target as LinkedHashMap<String, Any?>
        var converted = value
        if (value != null) {
            val valueType = value::class
            // Primitive arrays are stored as boxed arrays
            when (valueType) {
                Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                Array<Long>::class, Array<Float>::class, Array<Double>::class, Array<String>::class -> {
                }
                BooleanArray::class -> {
                    val array = value as BooleanArray
                    // Each branch copies element by element, so intArrayOf(1, 2) is stored as an
                    // Array<Int> holding 1 and 2, and later changes to the caller's array are not
                    // seen.
                    converted = Array(array.size) { array[it] }
                }
                ByteArray::class -> {
                    val array = value as ByteArray
                    converted = Array(array.size) { array[it] }
                }
                IntArray::class -> {
                    val array = value as IntArray
                    converted = Array(array.size) { array[it] }
                }
                LongArray::class -> {
                    val array = value as LongArray
                    converted = Array(array.size) { array[it] }
                }
                FloatArray::class -> {
                    val array = value as FloatArray
                    converted = Array(array.size) { array[it] }
                }
                DoubleArray::class -> {
                    val array = value as DoubleArray
                    converted = Array(array.size) { array[it] }
                }
                else -> throw IllegalArgumentException("Key $key has invalid type $valueType")
            }
        }
        // An existing key is overwritten in place, and the LinkedHashMap keeps its original
        // insertion position.
        values[key] = converted
    }

    fun putAll(values: HashMap<*, *>) {
        // Keys must be Strings, or the cast throws; entries stored before a failing entry remain,
        // and the order follows the HashMap's iteration.
        for ((key, value) in values) {
            put(key as String, value)
        }
    }

    fun show(activity: i, message: String?) {
        // A dialog already held makes this call a logged no-op.
        if ((target as g_2?) != null) {
            Logger.w("ProgressDialog", "show", "already exists.")
            return
        }
        Logger.d("ProgressDialog", "show", ">> HIT <<")
        val view = activity.layoutInflater.inflate(2131427499, null, false)
        // Starts as the progress bar ID and switches to the text view ID once the bar is found, so
        // the exception below names whichever lookup failed.
        var missingId = 2131231832
        if ((ViewLookup.findChildView(view, 2131231832) as SeslProgressBar?) != null) {
            missingId = 2131231833
            val messageView = ViewLookup.findChildView(view, 2131231833) as TextView?
            if (messageView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                messageView.text = message
                val builder = AlertDialogBuilder(activity)
                val params = builder.params as c_2
                params.r = layout
                params.k = false
                val dialog = builder.create()
                dialog.i()
                // Storing the dialog makes a second show a no-op and gives dismiss something to
                // close.
                target = dialog
                dialog.show()
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Acts only when the stored session has expired at the current time: it flags a new session
     * and starts one at once if the process reports importance 100, IMPORTANCE_FOREGROUND;
     * otherwise the flag waits for updateSession.
     */
    fun checkForeground() {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = host.prefs
            MeasurementHost.checkPrefs(currentPrefs)
            currentPrefs.startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = host.logger
                MeasurementHost.checkLogger(logger)
                logger.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * An expired session sets the flag and notifies the session component; lastActiveTime is
     * written after the expiry check, so the check sees the previous activity time, and any
     * pending flag, including one left by checkForeground, then starts a session.
     */
    fun updateSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        if (prefs.isSessionExpired(time)) {
            MeasurementHost.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            host.sessionComponent().onNewSession()
        }
        MeasurementHost.checkPrefs(prefs)
        prefs.lastActiveTime.set(time)
        if (prefs.startNewSession.get()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        // While the host is disabled nothing is written, so a pending new-session flag stays set.
        if (host.isEnabled()) {
            val prefs = host.prefs
            MeasurementHost.checkPrefs(prefs)
            prefs.lastActiveTime.set(time)
            // elapsedRealtime is only logged; everything stored or sent uses the time passed in.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = host.logger
            MeasurementHost.checkLogger(logger)
            logger.debug.logWithValue(elapsedRealtime, "Session started, time")
            // The session ID is time in whole seconds, truncated; for example, 1234567 ms gives
            // 1234.
            val sessionId = time / 1000L
            val eventLogger = host.eventLogger
            MeasurementHost.checkEventLogger(eventLogger)
            eventLogger.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementHost.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            // The flag is cleared only after the ID is saved, so an exception before this point
            // leaves the session still pending.
            prefs.startNewSession.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            MeasurementHost.checkEventLogger(eventLogger)
            eventLogger.logEvent(time, params, "auto", "_s")
            val ffr = prefs.ffr.get()
            // The _ssr event is sent only when the stored ffr string is neither null nor empty.
            if (!TextUtils.isEmpty(ffr)) {
                val ffrParams = Bundle()
                ffrParams.putString("_ffr", ffr)
                MeasurementHost.checkEventLogger(eventLogger)
                eventLogger.logEvent(time, ffrParams, "auto", "_ssr")
            }
        }
    }

    /**
     * Every path returns true, so the click is always consumed, even for item IDs not handled
     * here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as DeviceMenuFragment
        val itemId = item.itemId
        if (itemId != 2131231499) {
            if (itemId != 2131231502) {
                return true
            }
            // One item dispatches the offline action directly; the other dispatches the online
            // action only when ConnectivityManager reports an active network, and otherwise opens
            // NoNetworkDialog.
            val systemService = fragment.hostContext().getSystemService("connectivity")
            if ((systemService as ConnectivityManager).activeNetwork != null) {
                fragment.viewModel().dispatch(OnlineMenuAction)
                return true
            }
            val context = fragment.hostContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            ActivityStarter.start(context, intent, intent)
            return true
        }
        fragment.viewModel().dispatch(OfflineMenuAction)
        return true
    }

    @Throws(IOException::class)
    override fun readShort(): Int {
        // Big-endian: the first byte is the high half, so bytes 0x12 then 0x34 give 0x1234 (4660);
        // the result stays in 0..65535 because it is returned as an Int, not a signed short.
        val high = readByte().toInt() shl 8
        return readByte().toInt() or high
    }

    @Throws(IOException::class)
    override fun skip(length: Long): Long {
        val inputStream = target as InputStream
        // A negative length returns 0 without touching the stream.
        if (length < 0L) return 0L
        var remainingBytes = length
        while (remainingBytes > 0) {
            val skipped = inputStream.skip(remainingBytes)
            // When skip makes no progress, one read either detects end of stream or consumes a
            // single byte, so a stream that keeps skipping zero cannot stall the loop.
            if (skipped <= 0) {
                if (inputStream.read() == -1) break
                remainingBytes -= 1
            } else {
                remainingBytes -= skipped
            }
        }
        // Returns the bytes actually passed; for example, asking for 10 on a 6-byte stream returns
        // 6.
        return length - remainingBytes
    }

    companion object {
        /** Throws for the first element of the list, if there is one. */
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            // An empty list returns normally; otherwise the iterator, still before the first
            // element, goes to ErrorCodeHelpers to build the thrown exception.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw ErrorCodeHelpers.unexpectedElement(iterator)
            }
        }
    }
}
