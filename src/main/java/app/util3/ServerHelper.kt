package app.util3

import android.content.Context
import android.text.TextUtils

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley

import common.GzipBodyEncoder
import app.device2.DeviceInfo
import app.notification2.ActionInfo
import app.notification2.PushUrl
import intents.LandingIntentFactory
import app.log.Logger2
import app.network.CachedPayloadRequest
import app.network.DiskFullError
import app.network.JsonStringRequest
import app.preferences.SmpPreferences
import app.server.StatusInfo
import app.attrs.SdkUtils
import app.notification.TimeConstants
import validation.InvalidRequestBodyException

import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONException
import org.json.JSONObject

/*
 * The push SDK's cases of the R8 merge host ServerHelper: its request sender (fetchBaseUrlAndSend, the host's
 * isSupportedModelForWideImages), its Volley request queue (requestQueue, the host's cachedService), its mapping of a
 * failed request to the SDK's result codes (toErrorResult) and its landing launcher (launchActivity, the host's
 * launchApp). Their callers (MarketingMessage, FeedbackSender, SmpMessageDispatcher, SmpReceiver) call them by those
 * names. The host's whole first-commit text stays out in ServerHelper.host.kt (kotlin-reflect internals, view and
 * chat-layout helpers merged in); these lines are its own, with these mends: the Volley classes it names under other
 * names (net.*, queue.RequestQueue, futures.RequestFuture, RequestRetryPolicy) are Volley's, whose request setters
 * are called as methods and whose future is made by newFuture; a result is the SDK's StatusInfo (success, code,
 * body); the base url lookup is PushUrl kind 1 (BaseUrlRequest); the landing intent comes from the SDK's intent maker
 * (intents.LandingIntentFactory, the host's launcher.IntentFactory) for a link (ActionInfo, the host's LaunchTarget);
 * the request log shows the whole url (the host trims the base url with SdkUtils.getBaseUrlPrefix, whose body is in
 * no file); the logger is Logger2.
 */
abstract class ServerHelper {

    companion object {

        @JvmField
        var requestQueue: RequestQueue? = null

        @JvmStatic
        fun launchActivity(context: Context, packageName: String, target: ActionInfo, flag: Boolean, extraFlag: Boolean): Boolean {
            try {
                val intent = LandingIntentFactory(2).resolveIntent(context, packageName, 1, target, false, flag, extraFlag)
                if (intent == null) {
                    Logger2.error("g", "fail to launch " + target.actionType)
                    return false
                }
                context.startActivity(intent)
                Logger2.info("g", "success to launch " + target.actionType)
                return true
            } catch (e: Exception) {
                Logger2.error("g", "fail to launch " + target.actionType + ". " + e.toString())
                return false
            }
        }

        @JvmStatic
        fun toErrorResult(e: Exception): StatusInfo {
            Logger2.warning("g", e.toString())
            when {
                e is InterruptedException -> {
                    Logger2.warning("g", "request fail. interruption occurs")
                    return StatusInfo(false, 1014)
                }
                e is TimeoutException || e is TimeoutError -> {
                    Logger2.warning("g", "request fail. timeout")
                    return StatusInfo(false, 1003)
                }
                e is ExecutionException -> {
                    // For an ExecutionException, a non-empty UTF-8 body of the failed response
                    // replaces the exception text as the message.
                    var commonErrMsg = e.toString()
                    val jsonErrMsg = e.cause.let {
                        if (it is VolleyError) {
                            var responseData = String()

                            it.networkResponse?.apply {
                                if (data != null) {
                                    responseData = String(data as ByteArray, StandardCharsets.UTF_8)
                                }

                                Logger2.warning("g", "request fail. error - " + statusCode + " " + responseData)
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

                    Logger2.warning("g", "request fail. $commonErrMsg")

                    // Only a server response error and unmatched causes carry the message; a
                    // server error reports the HTTP status code, and the rest use fixed codes.
                    return when (e.cause) {
                        is TimeoutError ->
                            StatusInfo(false, 1003)
                        is AuthFailureError ->
                            StatusInfo(false, 1011)
                        is NoConnectionError ->
                            StatusInfo(false, 1002)
                        is NetworkError ->
                            StatusInfo(false, 1010)
                        is ServerError ->
                            StatusInfo(false, (e.cause as ServerError).networkResponse!!.statusCode, commonErrMsg)
                        is DiskFullError ->
                            StatusInfo(false, 1004)
                        else ->
                            StatusInfo(false, 1100, commonErrMsg)
                    }
                }
            }

            // Exceptions outside the three cases handled above fall through to the generic code
            // 1100.
            Logger2.warning("g", "request fail. unknown error - " + e.message)
            return StatusInfo(false, 1100, e.message)
        }

        @JvmStatic
        fun fetchBaseUrlAndSend(context: Context?, smpUtil: SdkUtils, timeoutSeconds: Int): StatusInfo {
            if (context == null || timeoutSeconds < 0) {
                Logger2.warning("g", "request fail. invalid params")
                return StatusInfo(false, 1008)
            }

            var requestUrl: String? = smpUtil.getTitle(context)

            // With no stored request url, the base url request runs first as a recursive call with
            // a 60-second timeout. Its result is parsed and stored, then the url is read again.
            if (TextUtils.isEmpty(requestUrl)) {
                // The base url is fetched and stored first
                var targetDate = fetchBaseUrlAndSend(context, PushUrl(DeviceInfo.getCountryIsoCode(), 1), 60)
                if (targetDate.success) {
                    with(targetDate.body) {
                        // An empty body or one without a parsable "baseUrl" both give status 1015
                        // and no preference is written.
                        targetDate = if (!TextUtils.isEmpty(this)) {
                            try {
                                val baseUrl = JSONObject(this).getString("baseUrl")
                                val preferences = SmpPreferences.getInstance(context)
                                // The preferences instance is locked so the write does not
                                // interleave with other writers synchronised on the same object.
                                synchronized(preferences) {
                                    preferences.putString("baseUrl", baseUrl)
                                }
                                StatusInfo(true, 200)
                            } catch (e: JSONException) {
                                Logger2.warning("g", "Fail to parse base url response. " + e.toString())
                                StatusInfo(false, 1015)
                            }
                        } else {
                            StatusInfo(false, 1015)
                        }
                    }
                } else {
                    Logger2.warning("g", "Fail to get base url. error code:" + targetDate.code + ", error msg:" + targetDate.body)
                }

                // A failed base url lookup is returned as-is, so the caller sees the lookup's
                // status code instead of a request attempt.
                if (!targetDate.success) {
                    return targetDate
                } else {
                    requestUrl = smpUtil.getTitle(context)
                }
            }

            val future = RequestFuture.newFuture<String>()

            try {
                val payload = smpUtil.buildPayload()
                val requestBody = payload?.toString()

                Logger2.info(
                    "g",
                    "request. uri : " + requestUrl + ", body:" + requestBody
                )

                val request: Request<*> = if (smpUtil.requiresUpdate()) {
                    val bytes = GzipBodyEncoder.toRequestBytes(requestBody)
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
                request.setShouldCache(false)
                // The retry policy uses the same timeout as future.get and a retry count of 0, so
                // the request gives up at about the time the wait below does. For example, 30
                // seconds gives 30000 ms when SECOND_MILLIS is 1000.
                request.setRetryPolicy(DefaultRetryPolicy((timeoutSeconds.toLong() * TimeConstants.SECOND_MILLIS).toInt(), 0, 1f))

                // The queue is created lazily on the application context and kept in
                // requestQueue, so it does not hold a reference to an activity. The null check and
                // creation run under the companion object's lock.
                synchronized(this) {
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(context.applicationContext)
                    }
                }
                requestQueue!!.add(request)
                // This blocks the calling thread for up to timeoutSeconds; expiry raises
                // TimeoutException, which toErrorResult maps to 1003.
                val res = future.get(
                    timeoutSeconds.toLong(),
                    TimeUnit.SECONDS
                ) as String?
                Logger2.info(
                    "g",
                    "request success. response : $res"
                )
                return StatusInfo(true, 200, res)
            } catch (e: InvalidRequestBodyException) {
                Logger2.warning("g", "request fail. invalid request body")
                return StatusInfo(false, 1008)
            } catch (e: Exception) {
                // Any other failure, including a timeout or interruption of the wait, is turned
                // into a StatusInfo instead of being thrown.
                return toErrorResult(e)
            }
        }
    }
}
