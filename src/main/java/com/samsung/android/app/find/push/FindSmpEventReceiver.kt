/*
 * Receives SMP SDK broadcasts and the app's own package-replaced broadcast, logs their results,
 * and runs push token registration again when the token changes or the app is updated. Injection
 * is lazy: the first onReceive takes the registration use case from the generated component under
 * a double-checked lock, before any action is handled. Registration runs in a new IO coroutine
 * scope for each broadcast, so onReceive returns without waiting for it. Push tokens are masked
 * before they are logged.
 */
package com.samsung.android.app.find.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di3.AppComponent
import app.log.Logger2
import app.push.FindSmpEventReceiverInjector
import app.push3.RegisterPushTokenUseCase
import app.util.DeviceIdMasker
import com.samsung.android.sdk.smp.Smp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindSmpEventReceiver : BroadcastReceiver() {
    @Inject
    lateinit var smpManager: RegisterPushTokenUseCase

    /**
     * Volatile so that the unlocked first check sees a true written under the lock by another
     * thread.
     */
    @Volatile
    private var initialized = false
    private val lock = Any()

    private fun ensureInitialized(context: Context, intent: Intent) {
        if (initialized) return

        synchronized(lock) {
            // The second check inside the lock stops two concurrent first broadcasts from both
            // resolving the component.
            if (initialized) return

            (BroadcastReceiverComponentManager.generatedComponent(context) as FindSmpEventReceiverInjector as AppComponent)
                .createPushTokenRepository()
                .let { injectable ->
                    smpManager = injectable
                    // The flag is set only after smpManager is assigned, so a true flag means the
                    // field is ready.
                    initialized = true
                }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ensureInitialized(context, intent)
        var action = intent.action
        Logger2.logInfo(TAG, "onReceive", "action - ${intent.action}")
        // Injection has already run and the action has been logged, so a broadcast with no action
        // ends here with no further effect.
        if (action == null) {
            return
        }
        when (action) {
            "com.samsung.android.sdk.smp.smpInitResult" -> {
                // A missing is_success extra counts as a failure.
                val isSuccess = intent.getBooleanExtra("is_success", false)
                if (isSuccess) {
                    Logger2.logInfo(TAG, "onReceive", "smp init success")
                } else {
                    Logger2.logInfo(
                        TAG, "onReceive",
                        "smp init fail : errorCode = ${intent.getStringExtra("error_code")}" +
                                ", errorMessage = ${intent.getStringExtra("error_message")}"
                    )
                }
            }
            "com.samsung.android.sdk.smp.pushRegistrationResult" -> {
                val isSuccess = intent.getBooleanExtra("is_success", false)
                Logger2.logInfo(TAG, "onReceive",
                    "isSuccess = $isSuccess, pushType = ${intent.getStringExtra("push_type")}")
                if (isSuccess) {
                    Logger2.logInfo(TAG, "onReceive",
                        "pushToken = ${DeviceIdMasker.mask(intent.getStringExtra("push_token"), false)}")
                } else {
                    Logger2.logInfo(TAG, "onReceive",
                        "errorCode = ${intent.getStringExtra("error_code")}, errorMessage = ${intent.getStringExtra("error_message")}")
                }
            }
            "com.samsung.android.sdk.smp.pushTokenChanged" -> {
                Logger2.logInfo(
                    TAG, "onReceive",
                    "push token changed : pushType = ${intent.getStringExtra("push_type")}" +
                            ", pushToken = ${DeviceIdMasker.mask(intent.getStringExtra("push_token"), false)}"
                )
                // The scope is created here and kept nowhere, so the launched registration is not
                // tied to this receiver or cancelled when onReceive returns.
                CoroutineScope(Dispatchers.IO).launch {
                    smpManager()
                }
            }
            "android.intent.action.MY_PACKAGE_REPLACED" -> {
                // runCatching covers only Smp.appUpdated and the launch call; an exception thrown
                // later inside the coroutine is not caught by this block.
                runCatching {
                    Logger2.logInfo(TAG, "onReceive", "Received ACTION_MY_PACKAGE_REPLACED intent.")

                    // Tell the SMP SDK that the app was updated.
                    val applicationContext = context.applicationContext
                    Smp.appUpdated(applicationContext)

                    CoroutineScope(Dispatchers.IO).launch {
                        smpManager()
                    }
                }.onFailure {
                    Logger2.logWarning(TAG, "onReceive", "fail to Smp appUpdated - onFailure = $it")
                }
            }
        }
    }

    companion object {
        private const val TAG = "FindSmpEventReceiver"
    }
}
