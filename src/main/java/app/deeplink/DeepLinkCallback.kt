/*
 * Adapts one untyped `target` to many callback interfaces: each method casts `target` to the type
 * it needs, so a target of the wrong type fails with a ClassCastException. The main path,
 * onResponse, takes a deferred deep link response, parses its JSON body, checks that some activity
 * can open the link, logs a campaign event, saves the link and timestamp to shared preferences and
 * then sends a deep link broadcast. Most other methods forward to the target cast as
 * ItemListAdapter, RequestHandler, TaskSource, ApiServiceHolder or PackageOwner. getTransition
 * instead fills an empty target with its own image updater.
 */
package app.deeplink

import android.app.BroadcastOptions
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.F0_2
import app.find.network.ApiServiceHolder
import classdata.ClassRecord
import classdata.DeviceDetailRepositoryImpl
import com.samsung.android.app.find.core.network.model.SatelliteShareRequest
import compat.BroadcastHelper
import compat.StateRegistry
import descriptors.PackageLookup
import descriptors.PackageOwner
import dispatch.ExecutionContext
import fragments.PackageFragment
import http.Endpoint
import http.Url
import measurement.AnalyticsRuntime
import measurement.RequestHandler
import measurement.ResponseCallback
import measurement.UrlRequestCallback
import names.ClassId
import org.json.JSONException
import org.json.JSONObject
import tasks.TaskCallback
import tasks.TaskResult
import tasks.TaskSource
import image.transition.CrossFadeImageUpdater
import image.transition.NoTransition
import image.transition.TransitionHandler
import image.transition.TransitionProvider
import java.util.ArrayList

class DeepLinkCallback : ManageDataViewModel, TaskCallback, TransitionProvider, DeviceDetailRepositoryImpl, UrlRequestCallback, ResponseCallback, F0_2 {

    /**
     * The only state; the constructor used decides its type, and that type must match the
     * interface methods called later.
     */
    @JvmField var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    // Kind 4 holds a plain list; every other kind holds an initialized registry.
    constructor(kind: Int) {
        when (kind) {
            4 -> target = ArrayList<Any>()
            else -> {
                val holder = StateRegistry()
                target = holder
                holder.initialize()
            }
        }
    }

    /**
     * Leaves target null; of the methods here, only getTransition copes with that.
     */
    constructor()

    override fun getSession(): Endpoint = (target as ItemListAdapter).session

    // Handles the deferred deep link response: 200, 204 and 304 count as success.
    override fun onResponse(status: Int, error: Throwable?, body: ByteArray?) {
        val owner = target as AnalyticsRuntime
        val measurement = owner.logger
        val code = status
        // Any other status, or a success status that arrives with an error, falls through to the
        // warning at the end; for example, status 500 logs 500 and the error.
        if (code == 200 || code == 204 || code == 304) {
            if (error == null) {
                val settings = owner.settings
                AnalyticsRuntime.ensureReady(settings)
                // The fetched flag is set before the body is checked, so empty or unusable
                // responses still count as fetched.
                settings.deepLinkFetched.set(true)
                if (body == null || body.isEmpty()) {
                    AnalyticsRuntime.ensureLoggerReady(measurement); measurement.debug.log("Deferred Deep Link response empty.")
                    return
                }
                // Kotlin decodes the bytes as UTF-8.
                val text = String(body)
                var deeplink = ""
                try {
                    val obj = JSONObject(text)
                    deeplink = obj.optString("deeplink", "")
                    if (TextUtils.isEmpty(deeplink)) {
                        AnalyticsRuntime.ensureLoggerReady(measurement); measurement.debug.log("Deferred Deep Link is empty.")
                        return
                    }
                    val gclid = obj.optString("gclid", "")
                    val gbraid = obj.optString("gbraid", "")
                    val gadSource = obj.optString("gad_source", "")
                    // A missing timestamp is stored as 0.0.
                    val timestamp = obj.optDouble("timestamp", 0.0)
                    val bundle = Bundle()
                    val wrapper = owner.componentScope; AnalyticsRuntime.ensureReady(wrapper)
                    val runtime = wrapper.runtime as AnalyticsRuntime
                    if (!TextUtils.isEmpty(deeplink)) {
                        val context = runtime.context
                        // The link is accepted only if at least one activity resolves a VIEW
                        // intent for it; otherwise control reaches the validation warning below.
                        val list = context.packageManager.queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deeplink)), 0)
                        if (list != null && list.isNotEmpty()) {
                            if (!TextUtils.isEmpty(gbraid)) bundle.putString("gbraid", gbraid)
                            if (!TextUtils.isEmpty(gadSource)) bundle.putString("gad_source", gadSource)
                            // gclid is always put into the bundle, even when empty, while gbraid
                            // and gad_source are added only when non-empty.
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            owner.eventLogger.logEvent("auto", "_cmp", bundle)
                            if (TextUtils.isEmpty(deeplink)) return
                            try {
                                val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                                editor.putString("deeplink", deeplink)
                                // Stores the raw IEEE bits of the double, so readers must turn
                                // them back with longBitsToDouble; for example, 1.5 is stored as
                                // 0x3FF8000000000000.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                                // commit writes synchronously; if it reports failure, no broadcast
                                // is sent.
                                if (!editor.commit()) return
                            } catch (e: RuntimeException) {
                                val logger = (wrapper.runtime as AnalyticsRuntime).logger
                                AnalyticsRuntime.ensureLoggerReady(logger); logger.error.logCause(e, "Failed to persist Deferred Deep Link. exception")
                                return
                            }
                            val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val appContext = runtime.context
                            // Below API 34 a plain broadcast is sent; from 34 on, a
                            // BroadcastOptions bundle built by the helper goes with it.
                            if (Build.VERSION.SDK_INT < 34) appContext.sendBroadcast(intent)
                            else BroadcastHelper.sendBroadcast(appContext, intent, BroadcastHelper.applyOptions(BroadcastOptions.makeBasic()).toBundle())
                            return
                        }
                    }
                    AnalyticsRuntime.ensureLoggerReady(measurement)
                    measurement.warning.logTriple("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deeplink)
                } catch (e: JSONException) {
                    // A malformed body ends here and then returns; it is not reported as a network
                    // failure.
                    AnalyticsRuntime.ensureLoggerReady(measurement); measurement.error.logCause(e, "Failed to parse the Deferred Deep Link response. exception")
                }
                return
            }
        }
        AnalyticsRuntime.ensureLoggerReady(measurement)
        measurement.warning.logPair("Network Request for Deferred Deep Link failed. response, exception", code, error)
    }

    override fun isEnabled(): Boolean = (target as ItemListAdapter).config.isEnabled()
    override fun accept(provider: DeferredProvider): Boolean = (target as ItemListAdapter).accept(provider)
    /**
     * Kind 5 gets the shared NoTransition; every other kind gets one cached CrossFadeImageUpdater,
     * created on the first call while target is null. Any other non-null target makes the cast
     * throw.
     */
    override fun getTransition(kind: Int): TransitionHandler =
        if (kind == 5) NoTransition.INSTANCE else { if (target == null) target = CrossFadeImageUpdater(); target as CrossFadeImageUpdater }
    override fun getDispatcher(): ExecutionContext = (target as ItemListAdapter).dispatcher
    override fun isAllowedUrl(url: Url): Boolean = (target as ItemListAdapter).isAllowedUrl(url)
    override fun getSettings(): ActionRunnable = (target as ItemListAdapter).createSettings()
    /**
     * Suspends while the target's API posts the satellite location for the given id.
     */
    suspend fun requestShare(id: String, request: SatelliteShareRequest) =
        (target as ApiServiceHolder).api().postSatelliteLocation(id, request)
    override fun notifyResult(key: String, kind: Int, error: Throwable?, body: ByteArray?, map: Map<*, *>?) {
        (target as RequestHandler).onRequestComplete(key, kind, error, body, map)
    }
    override fun onTaskComplete(result: TaskResult) {
        // A failed result must carry a failure; the non-null assertion throws a
        // NullPointerException otherwise.
        if (!result.isSuccessful()) (target as TaskSource).setError(result.failure()!!)
    }
    /**
     * Walks the fragments found for the class's package in lookup order, asks only PackageFragment
     * instances, and returns the first non-null record, or null when none resolves it.
     */
    override fun resolveClass(classId: ClassId): ClassRecord? {
        val owner = target as PackageOwner
        val packageFqName = classId.packageFqName
        for (c in PackageLookup.findFragments(owner, packageFqName)) {
            if (c is PackageFragment) {
                val record = c.classFinder.resolveClass(classId)
                if (record != null) return record
            }
        }
        return null
    }
}
