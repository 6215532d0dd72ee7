package app.pathfinder

import android.content.Context
import android.os.PowerManager

/** Whether the screen is on: UWB ranging is retried only while the user can see the finder. */
class GetScreenStatusUseCase(private val context: Context) {
    fun isScreenOn(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}
