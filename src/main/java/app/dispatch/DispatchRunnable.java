/*
 * Packs a deferred action with its target, payload and integer code so it can be posted and run
 * later, the kind code picking what run does. Kind 0 reacts to a session service being
 * disconnected or reconnected, 1 forwards to a bottom sheet, 2 swaps a TextView typeface while
 * keeping its font variation settings, 3 finishes a swipe once animations settle by reposting
 * itself, 4 and 5 forward camera and consumer callbacks chosen by code, and any other kind hands
 * an Intent to a ConnectionRequest. Target and payload are cast per kind, so a constructor's
 * values must match the branch its kind selects.
 */
package app.dispatch;

import app.connection.ConnectionRequest;

import app.devicedetail.TaggedCallback;

import app.devices.manage.DragItemCallback;

import app.log.Logger2;
import app.sessionlog.SessionLog;

import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.M_2;
import androidx.recyclerview.widget.B_2;
import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.I0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.y0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.j;

import java.util.function.Consumer;

import uc.k_2;

/**
 * Fields are final, so one instance always repeats the same action when run or reposted.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;
    public final Object payload;

    /**
     * Builds kind 0, where code is the service event and msg the service type logged.
     */
    public DispatchRunnable(@NonNull SeSessionBuilder manager, int code, @NonNull String msg) {
        this.kind = 0;
        this.target = manager;
        this.code = code;
        this.payload = msg;
    }

    public DispatchRunnable(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * fromTap is accepted but not stored, so it has no effect on run.
     */
    public DispatchRunnable(Object payload, Object target, int code, int kind, boolean fromTap) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    /**
     * Builds kind 4 with code 1, which passes the availability value to the consumer when run.
     */
    public DispatchRunnable(Consumer consumer, ArCoreApk.Availability availability) {
        this.kind = 4;
        this.code = 1;
        this.target = consumer;
        this.payload = availability;
    }

    public void run() {
        int kind = this.kind;
        int n = this.code;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Nothing happens without a session callback; the builder that may reconnect is
                // the callback's target, not this target itself.
                TaggedCallback sessionCallback = ((SeSessionBuilder) target).sessionCallback;
                if (sessionCallback != null) {
                    String serviceType = (String) payload;
                    SeSessionBuilder builder = (SeSessionBuilder) sessionCallback.target;
                    // Code -1 logs a disconnect and reconnects unless the builder is already
                    // connected; code 1 only logs a reconnect; other codes do nothing.
                    if (n != -1) {
                        if (n == 1) {
                            Logger2 logger = Logger2.INSTANCE;
                            Logger2.logInfo("BuddySeManager", "SessionListener", serviceType + " is reconnected.");
                        }
                    } else {
                        Logger2 logger = Logger2.INSTANCE;
                        Logger2.logInfo("BuddySeManager", "SessionListener", serviceType + " is disconnected. Try reconnect.");

                        SessionLog.log("SeMobileServiceSession", "reconnect " + SessionLog.describe(builder));
                        if (builder.isConnected()) {
                            SessionLog.log("SeMobileServiceSession", "reconnect : already connected" + SessionLog.describe(builder));
                        } else {
                            builder.connect();
                        }
                    }
                }
                break;
            case 1:
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // Passes the view as payload and code as the third argument to I, with false.
                behavior.I((View) payload, n, false);
                break;
            case 2:
                boolean autoSize = false;
                TextView iew = (TextView) payload;
                Typeface temp = (Typeface) target;
                I0_2 textHelper = M_2.a;

                // Settings read before the typeface change are cleared through M_2.a, then put
                // back after setTypeface, so only a non-empty value is restored; code is used as
                // the style.
                String d = ((TextView) iew).getFontVariationSettings();

                if (!TextUtils.isEmpty(d)) {
                    autoSize = true;
                    M_2.a(iew, null);
                }

                ((TextView) iew).setTypeface(temp, n);

                if (autoSize) {
                    M_2.a(iew, d);
                }

                break;
            case 3:
                B_2 anim = (B_2) payload;
                y0_2 viewHolder = anim.e;
                G_2 helper = (G_2) target;
                D_2 callback = helper.m;
                RecyclerView recyclerView = helper.r;
                // Dispatches only when a RecyclerView is set and its t is true, the animation's k
                // is false and the holder's b() is not -1; otherwise the failure log runs and
                // helper.m is called all the same.
                if (recyclerView != null && recyclerView.t && !anim.k && viewHolder.b() != -1) {
                    Log.i("ItemTouchHelper", "postDispatchSwipe$run: mRecyclerView = " + helper.r
                    + ", isAttachedToWindow = " + helper.r.t
                    + ", !anim.mOverridden = " + !anim.k
                    + ", anim.mViewHolder.getAdapterPosition() = " + viewHolder.c());
                    c0_2 itemAnimator = helper.r.getItemAnimator();
                    // While the item animator's f() is true, this runnable reposts itself to the
                    // RecyclerView and checks again next time.
                    if (itemAnimator != null && itemAnimator.f()) {
                        recyclerView.post(this);
                    } else {
                        boolean allAnimEnded = true;

                        // Any entry of helper.p whose l is still false causes another repost
                        // instead of dispatch.
                        for (int i = 0; i < helper.p.size(); ++i) {
                            if (!((B_2) helper.p.get(i)).l) {
                                allAnimEnded = false;
                                break;
                            }
                        }

                        // With every entry finished, the holder is checked non-null under the name
                        // viewHolder and passed to helper.m with false; code is logged as the
                        // swipe direction.
                        if (allAnimEnded) {
                            Log.i("ItemTouchHelper", "postDispatchSwipe$run: mCallback.onSwiped anim.mViewHolder = " + anim.e + ", anim.mViewHolder.itemView = " + anim.e.a_2 + " swipeDir=" + n);
                            ((DragItemCallback) callback).getClass();
                            k_2.f(viewHolder, "viewHolder");
                            helper.m(viewHolder, false);
                        } else {
                            recyclerView.post(this);
                        }
                    }
                } else {
                    // Logs j of the holder in hexadecimal before the same helper.m call.
                    Log.i("ItemTouchHelper", "Failed to call mCallback.onSwiped()!, call seslOnSwipeFailed, flag = 0x" + Integer.toHexString(viewHolder.j));
                    callback.getClass();
                    helper.m(viewHolder, false);
                }

                break;
            case 4:
                // Code selects the callback: 0 opened, 1 consumer accept, 2 disconnected, 3 device
                // closed, 4 configured, 5 configure failed, 6 ready, 7 active, any other value
                // session closed.
                switch (n) {
                    case 0: {
                        int ignored = com.google.ar.core.i.d;
                        CameraDevice device = (CameraDevice) target;
                        ((CameraDevice.StateCallback) payload).onOpened(device);
                        break;
                    }
                    case 1:
                        Consumer cb = (Consumer) target;
                        cb.accept(payload);
                        break;
                    case 2: {
                        int ignored = com.google.ar.core.i.d;
                        CameraDevice device = (CameraDevice) target;
                        ((CameraDevice.StateCallback) payload).onDisconnected(device);
                        break;
                    }
                    case 3: {
                        int ignored = com.google.ar.core.i.d;
                        CameraDevice device = (CameraDevice) target;
                        ((CameraDevice.StateCallback) payload).onClosed(device);
                        break;
                    }
                    case 4: {
                        int ignored = j.d;
                        CameraCaptureSession session = (CameraCaptureSession) target;
                        ((CameraCaptureSession.StateCallback) payload).onConfigured(session);
                        break;
                    }
                    case 5: {
                        int ignored = j.d;
                        CameraCaptureSession session = (CameraCaptureSession) target;
                        ((CameraCaptureSession.StateCallback) payload).onConfigureFailed(session);
                        break;
                    }
                    case 6: {
                        int ignored = j.d;
                        CameraCaptureSession session = (CameraCaptureSession) target;
                        ((CameraCaptureSession.StateCallback) payload).onReady(session);
                        break;
                    }
                    case 7: {
                        int ignored = j.d;
                        CameraCaptureSession session = (CameraCaptureSession) target;
                        ((CameraCaptureSession.StateCallback) payload).onActive(session);
                        break;
                    }
                    default: {
                        int ignored = j.d;
                        CameraCaptureSession session = (CameraCaptureSession) target;
                        ((CameraCaptureSession.StateCallback) payload).onClosed(session);
                    }
                }
                break;
            case 5: {
                int ignored = com.google.ar.core.i.d;
                ((CameraDevice.StateCallback) payload).onError((CameraDevice) target, n);
                break;
            }
            default:
                // Any kind not matched above hands the Intent and code to the request.
                ConnectionRequest request = (ConnectionRequest) payload;
                Intent intent = (Intent) target;
                request.handleIntent(intent, n);
        }

    }
}
