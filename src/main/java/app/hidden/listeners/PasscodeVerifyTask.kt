/*
 * Suspending step for HiddenActivity, chosen by id: refresh its state, verify a typed passcode,
 * refresh and set up two checkboxes, or show a restart notice and exit. Passcode results from the
 * repository come back to the activity on the UI thread through runOnUiThread.
 */
package app.hidden.listeners

import android.widget.Toast
import app.blur.BlurEffectSettings
import app.locale.FeatureFlags
import app.geo.ServiceAreas
import app.permission.WindowUtils
import com.samsung.android.app.find.ui.hidden.HiddenActivity
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// id selects which of the hidden screen's coroutine steps runs
class PasscodeVerifyTask(
    private val activity: HiddenActivity,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                HiddenActivity.refreshState(activity)
            }

            1 -> {
                val repository = activity.configurationRepository
                val str = activity.input.text.toString()

                // SHA-256 of the entered text, as lowercase hex
                val bytes = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
                val builder = StringBuilder()
                for (byte in bytes) {
                    builder.append(String.format("%02x", byte))
                }
                // Each byte formats as two hex digits, negatives included (-1 gives ff), so the
                // 32-byte digest yields 64 characters.
                val passcode = builder.toString()

                val response = repository.setUseOfLocation(passcode)

                response.onSuccess { isValid ->
                    activity.runOnUiThread {
                        activity.onPasscodeResult(isValid)
                    }
                }
                // finish() is called here directly after posting onPasscodeError, not inside the
                // posted block.
                response.onFailure {
                    activity.runOnUiThread {
                        activity.onPasscodeError()
                    }
                    activity.finish()
                }
            }

            2 -> {
                HiddenActivity.refreshState(activity)

                // Checked only when the feature flag is off and ServiceAreas.fallback is true. The
                // second checkbox likewise needs the flag off and BlurEffectSettings.enabled.
                activity.useGoogleMapCheckBox.let { checkbox ->
                    checkbox.isChecked = if (FeatureFlags.isEnabled()) false else ServiceAreas.fallback
                    // The listener is attached after isChecked is set, so the initial value does
                    // not reach it.
                    checkbox.setOnCheckedChangeListener(SwitchCheckListener(0))
                }

                activity.enableBlurEffectCheckBox.let { checkbox ->
                    checkbox.isChecked = if (!FeatureFlags.isEnabled()) BlurEffectSettings.enabled else false
                    checkbox.setOnCheckedChangeListener(SwitchCheckListener(1))
                }
            }

            else -> {
                Toast.makeText(activity.applicationContext, "You must restart Find app", Toast.LENGTH_SHORT).show()
                // Suspends for 3000 ms without blocking the thread before exitApp is called.
                delay(3000L)
                WindowUtils.exitApp(activity)
            }
        }
    }
}
