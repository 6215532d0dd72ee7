/*
 * Plays a short haptic effect for a HapticEffect value and does nothing unless the VIBRATE
 * permission is granted. It gets the default vibrator from VibratorManager on API 31 and later, or
 * from the deprecated vibrator service before that. It then picks the waveform path by
 * SemBuild.SEM_INT.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SemBuild
import android.os.SemVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants

class HapticVibrator(private val context: Context) {
    private val permissions = arrayOf(Manifest.permission.VIBRATE)

    fun vibrate(action: HapticEffect) {
        for (perm in permissions) {
            // Any permission that is not granted returns silently, so callers get no error or
            // signal when vibration is skipped.
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) return
        }

        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val mgr = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            mgr.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // On newer builds each HapticEffect maps to a feedback constant that selects a waveform
        // index; otherwise every type plays the same 4 ms one-shot at amplitude 1.
        if (SemBuild.SEM_INT >= 2801) {
            // Because this when is used as a value, it must cover every HapticEffect case, so
            // adding a new effect needs a new branch here before the code compiles.
            val feedbackConst = when (action) {
                HapticEffect.DETECTION -> 44
                HapticEffect.FORWARD_DETECTION -> 1
                HapticEffect.SEARCHING_FAIL -> 14
                HapticEffect.RING_BOUNCE -> 127
            }
            val index = SemVibration.semGetVibrationIndex(feedbackConst)
            val pattern = SemVibration.semCreateWaveform(index, -1, SemVibration.TYPE_NOTIFICATION)
            vibrator.vibrate(pattern)
        } else {
            val pattern = VibrationEffect.createOneShot(4, 1)
            vibrator.vibrate(pattern)
        }
    }
}
