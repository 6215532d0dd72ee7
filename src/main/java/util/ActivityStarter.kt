package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.log.Logger2

/**
 * The app's one "start an activity" helper (outlined by the shrinker and called under several
 * spellings). It starts [intent]; when no activity resolves it, it starts [fallback] instead (the
 * callers mostly pass the same intent twice, so then nothing more is tried). A caller's context may
 * not be an Activity (a view's or the application's), so the new task flag is added there; a
 * failure is logged and not thrown.
 */
object ActivityStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent, fallback: Intent) {
        if (tryStart(context, intent) || fallback === intent) {
            return
        }
        tryStart(context, fallback)
    }

    /** The same call under the other names its callers use. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, fallback: Intent) = start(context, intent, fallback)

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent, fallback: Intent) = start(context, intent, fallback)

    @JvmStatic
    fun launch(context: Context, intent: Intent, fallback: Intent) = start(context, intent, fallback)

    private fun tryStart(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.logError("ActivityStarter", "start", "No activity for $intent")
            false
        }
    }
}

/** The extension form some callers use: context.launch(intent, fallback). */
fun Context.startActivity(intent: Intent, fallback: Intent) = ActivityStarter.start(this, intent, fallback)
