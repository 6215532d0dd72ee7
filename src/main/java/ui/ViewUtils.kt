package ui

import android.content.Context
import android.content.Intent
import app.log.Logger2

/*
 * The push SDK's broadcasts of the R8 merge host app/common/util/ViewUtils.kt (which stays out, first-commit text;
 * kotlin collection, Glide and map-marker statics are merged in there): the in-app "display" event that a marketing
 * notification was shown (recordDisplay, the host's broadcastMarketingDisplay, which PushNotifier calls by the name
 * ui.ViewUtils.recordDisplay) and the push-token change (broadcastTokenChanged). Their lines are the host's; the mends:
 * the Java callers call them as statics (@JvmStatic), and the logger is Logger2 (the host's smplog.Log2).
 */
object ViewUtils {

    private const val TAG = "w"

    @JvmStatic
    fun recordDisplay(
            context: Context?,
            mid: String?,
            isMessageReceivedInInitialization: Boolean,
            title: String?,
            contents: String?,
            linkDataArray: Array<String>?
    ) {
        Logger2.infoForMessage(TAG, mid, "SEND BR : DISPLAY")
        if (context == null) {
            Logger2.error(TAG, "broadcastMarketingDisplay. context is null")
            return
        }
        val intent = Intent().apply {
            // The package restriction means only receivers inside this app get the broadcast.
            setPackage(context.packageName)
            action = "com.samsung.android.sdk.smp.smpEvent"
            putExtra("event", "display")
            putExtra("type", "noti")
            putExtra("mid", mid)
            putExtra("initial_display", isMessageReceivedInInitialization)
            // Left-to-right marks (U+200E) are stripped from the title and contents before they
            // are sent.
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

    @JvmStatic
    fun broadcastTokenChanged(context: Context?, token: String?) {
        Logger2.info(TAG, "SEND BR : PUSH_TOKEN_CHANGED. type : fcm")
        // The token value is never logged, only whether it is null.
        Logger2.secure(TAG, "new token : " + (if (token == null) "null" else "[hidden]"))
        if (context == null) {
            Logger2.error(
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
}
