/*
 * Registers the SMP push token by invoking the receiver's smpManager when called.
 */
package app.push

import com.samsung.android.app.find.push.FindSmpEventReceiver

class RegisterPushTokenJob(
    private val smpEventReceiver: FindSmpEventReceiver
) {
    suspend operator fun invoke() {
        // SMP 푸시 토큰 등록
        smpEventReceiver.smpManager()
    }
}
