/*
 * Holds a companion that gets an asynchronous main-looper Handler by calling Handler.createAsync
 * through reflection.
 */
package ui.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Resolves to null when the async main-looper handler cannot be created
            val dispatcher = runCatching {
                HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()), false)
            }.getOrNull()
        }

        @JvmStatic
        fun createAsyncHandler(looper : Looper): Handler {

            // If this method is absent, the lookup throws, and the init block's runCatching turns
            // that into null.
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )

            return method.invoke(null, looper) as Handler
        }
    }
}
