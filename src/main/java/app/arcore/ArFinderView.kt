/*
 * Hosts an ARCore scene inside a ConstraintLayout built around the given activity and view model.
 * Construction inflates the scene layout into this view, hides plane rendering, turns off light
 * estimation, starts the view model's finding on the scene view and sets the shared isActive flag.
 * Each c() call creates a session if camera permission is granted and none exists yet, then calls
 * a() on the scene view. onDestroy clears the flag, stops finding, stops frame callbacks, detaches
 * the overlay, pauses and closes the session, and queues cleanup tasks behind any pending scene
 * work.
 */
package app.arcore

import app.coroutines.SearchNearbyViewModel
import app.data.ActionFunction
import app.log.Logger2
import app.permission.WindowUtils
import app.ui.binding.ArSceneBinding
import h.ConsumerStub
import l4.SceneCleanupTask

import android.annotation.SuppressLint
import android.content.Context
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.i
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.A_2
import androidx.lifecycle.C_2
import androidx.lifecycle.h_2
import androidx.lifecycle.r_2
import androidx.lifecycle.y_2

import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.rendering.Y_2

import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

@SuppressLint("ViewConstructor")
class ArFinderView(
    /**
     * 검색(finder) 시작/종료 를 관리
     */
    private val viewModel: SearchNearbyViewModel,
    private val activity: i,
) : ConstraintLayout(activity, null, 0), A_2, y_2, h_2 {

    override val lifecycle = activity.a_2
    private val lifecycleRegistry = C_2(this)
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child without an
     * addView call.
     */
    private val binding = ArSceneBinding.inflate(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    private val arSceneView: ArSceneView = binding.run {
        s(this@ArFinderView)
        arSceneView.apply {
            planeRenderer.isVisible = false
            setLightDirectionUpdateEnabled(false)
            setLightEstimationEnabled(false)
        }
    }

    init {
        Logger2.logDebug(TAG, "init", HIT)
        viewModel.startFinding(arSceneView)
        // isActive lives in the companion, so it is one flag for all instances: the latest init
        // sets it and any onDestroy clears it.
        isActive = true
    }

    override fun c(owner: A_2) {
        Logger2.logInfo(TAG, "onResume", HIT)
        arSceneView.run {
            startArCoreSession()
            // CameraNotAvailableException from a() is logged and swallowed, so the view stays up
            // without a running session; other exceptions propagate.
            try {
                    a()
            } catch (e: CameraNotAvailableException) {
                Logger2.logError(TAG, "onResume", " session resume fail")
            }
        }
    }

    // Starts an ARCore session once camera permission is granted and no session exists yet
    private fun startArCoreSession() {
        Logger2.logInfo(TAG, "startArCoreSession", HIT)
        // A result of 0 is PERMISSION_GRANTED. The session == null test makes repeated resumes
        // keep the existing session instead of building another.
        if (context != null && context.checkSelfPermission("android.permission.CAMERA") == 0 && arSceneView.session == null) {
            try {
                if (ArCoreChecker(activity).isAvailable(binding.e)) {
                    val session = Session(activity)
                    val config = Config(session)
                    config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE)
                    config.setFocusMode(Config.FocusMode.AUTO)
                    session.configure(config)
                    arSceneView.setupSession(session)
                }
            } catch (e: Exception) {
                // Any failure in the check, creation or configuration lands here; if it is thrown
                // before setupSession, session stays null and the next c() call tries again.
                Logger2.logError(TAG, "startArCoreSession error :", e.toString())
                val root = binding.e
                val message = activity.getString(2131886150)
                WindowUtils.showMessage(root, message)
            }
        }
    }

    // Report onStateChanged to lifecycle owner
    override fun e(source: A_2, event: r_2) {
        lifecycleRegistry.e(event)
    }

    fun getArScentView(): ArSceneView {
        return arSceneView
    }

    override fun onDestroy(owner: A_2) {
        Logger2.logInfo(TAG, "onDestroy", HIT)
        // The flag and the view model are shut down first, so finding stops while the session is
        // still open.
        isActive = false
        viewModel.stopFinding()
        destroyArSession()
    }

    private fun destroyArSession() {
        Logger2.logDebug(TAG, "destroyArSession", HIT)
        arSceneView.run { 
            // The scene view is itself the frame callback; removing it first keeps later frames
            // from touching the session closed below.
            Choreographer.getInstance().removeFrameCallback(this)
            // Detach the overlay view from the window manager
            val renderer = this.a_2
            if (renderer != null) {
                val overlay = renderer.c
                val overlayView: View = overlay.e as FrameLayout
                // removeView is only called while the overlay has a parent, since the window
                // manager rejects a view it does not hold.
                if (overlayView.parent != null) {
                    (overlay.c as WindowManager).removeView(overlayView)
                }
            }
            this.g?.pause()
            session?.close()

            // Queue the scene cleanup tasks behind any pending work
            val service = Executors.newSingleThreadExecutor()
            // Cleanup tasks hold the view only weakly, so queued work does not keep a destroyed
            // view reachable.
            val reference = WeakReference(this)
            val sequence = this.y
            val firstTask = SceneCleanupTask(reference, 0)
            val executor = Y_2.b()
            // sequence.b is the tail of the scene's work chain: a still-running future gets task 0
            // appended, while a missing or finished one is replaced by a fresh run, so cleanup
            // starts only after earlier work ends.
            val pending = sequence.b as CompletableFuture<*>?
            if (pending != null && !pending.isDone) {
                sequence.b = (sequence.b as CompletableFuture<*>).thenRunAsync(firstTask, executor)
            } else {
                sequence.b = CompletableFuture.runAsync(firstTask, executor)
            }
            val pendingAfterFirst = sequence.b as CompletableFuture<*>?
            val secondTask = SceneCleanupTask(reference, 1)
            // Task 1 follows task 0 the same way but runs on the private single-thread executor.
            if (pendingAfterFirst != null && !pendingAfterFirst.isDone) {
                sequence.b = (sequence.b as CompletableFuture<*>).thenRunAsync(secondTask, service)
            } else {
                sequence.b = CompletableFuture.runAsync(secondTask, service)
            }
            val future = (sequence.b as CompletableFuture<*>).thenAcceptAsync(ConsumerStub(1), Y_2.b())
            // The executor is shut down once the chain completes, normally or with an error, so
            // its thread does not linger.
            future.whenComplete { _, _ -> service.shutdown() }
            val callback = ActionFunction(28)
            future.thenAccept(FunctionConsumer(callback, 0))

        }
    }

    companion object {
        const val TAG = "ArFinderView"
        private const val HIT = ">> HIT <<"
        var isActive: Boolean = false
    }
}
