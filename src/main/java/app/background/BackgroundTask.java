/*
 * Runs many small deferred jobs through one Runnable type: each instance keeps a target object and
 * an integer kind, and run() casts the target to the type that kind's case expects and runs that
 * job. The jobs include a forced wake-lock release on timeout, an RPC timeout, draining a
 * reference queue, touch-delegate setup, menu rebuilding, and auto-scroll steps that repost
 * themselves on each animation frame until their condition ends. Kind 25 hands off to
 * drainTaskQueue, which takes tasks from a TaskScheduler in a loop and updates the scheduler's
 * state under its monitor. A target whose type does not match its kind fails with
 * ClassCastException at that case's cast.
 */
package app.background;

import app.bottomsheet.SettingInfo;
import app.compat.ActivityBinding;
import app.deferred.DeferredAction;
import app.devices.LayoutChangeListener;
import app.drag.ListScroller;
import app.family.DeviceViewModelOwner;
import app.family.ObtaZoViewModel;
import app.find.main.DeviceHolder;
import app.find.prefs.NearbyRepository;
import app.find.sharing.Fragments;
import app.log.Logger2;
import app.maps.MapCallbacks;
import app.measurement.ConfigStore;
import app.measurement.MeasurementAction;
import app.measurement.MeasurementCallback;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementHolder;
import app.measurement.MeasurementRuntime;
import app.menu.PanelMenu;
import app.nearby.ui.CountdownOrErrorRunnable;
import app.nearby.ui.SearchNearbyFragment;
import app.nearby.ui.SearchNearbyView;
import app.nearby.ui.ViewState;
import app.reflect2.Intrinsics;
import app.refs.ReferenceEntry;
import app.scheduler.DelayedTask;
import app.scheduler.OwnerRef;
import app.scheduler.TaskScheduler;
import app.session.SessionLogger;
import app.toggle.ToggleState;
import app.tracing.Tracer;
import app.viewcompat.Insets2;
import app.viewcompat.InsetsTouchDelegate;
import app.viewcompat.ViewCompatStore;
import app.widgets.ContentContainer;
import app.widgets.SnackbarHolder;

import binding.runtime.BindingInflater;
import binding.runtime.CleanupReference;

import capsule.CapsuleHolder;
import capsule.CapsuleWorker;
import capsule.TaskSource;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.B_2;
import androidx.appcompat.widget.e0_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.v_2;
import androidx.recyclerview.widget.y0_2;

import com.bumptech.glide.m_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.ar.sceneform.rendering.TextureInternalData;
import com.google.ar.sceneform.rendering.r_2;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runnable that dispatches to one of several task bodies selected by {@code kind}. */
public final class BackgroundTask implements Runnable {

    /**
     * Object the selected job works on; its runtime type must match the cast in the case that kind
     * picks.
     */
    public final Object target;
    /**
     * Picks the case in run(): 0 to 28 have their own cases, and any other value runs the default
     * branch, which casts the target to r_2.
     */
    public final int kind;

    /**
     * Stores the pair as given; neither kind nor target is checked until run() casts the target.
     */
    public BackgroundTask(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Always sets kind 27, so run() flushes the callback's runner; flag is not used.
     */
    public BackgroundTask(MeasurementCallback callback, boolean flag) {
        this.kind = 27;
        this.target = callback;
    }

    /** Runs queued tasks on the current thread until the scheduler has none left. */
    private void drainTaskQueue() {
        // The first task is taken in the same synchronized block that bumps runCount, so the count
        // and the dequeue happen together for any thread that also locks the scheduler. With no
        // task the method returns before it touches the thread name.
        TaskScheduler scheduler = (TaskScheduler) target;
        DelayedTask task;
        synchronized (scheduler) {
            scheduler.runCount++;
            task = scheduler.awaitNext();
        }
        if (task == null) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        // The thread takes each task's name while that task runs, and the saved name is put back
        // in the finally block on every exit.
        String oldName = currentThread.getName();
        try {
            while (true) {
                currentThread.setName(task.name);
                Logger logger = scheduler.logger;
                OwnerRef owner = task.owner;
                Intrinsics.checkNotNull(owner);
                // Logging is checked once per task, and -1 marks startNs as unset; it is only read
                // when loggable is true.
                boolean loggable = logger.isLoggable(Level.FINE);
                long startNs;
                if (loggable) {
                    startNs = System.nanoTime();
                    c2_2.a(logger, task, owner, "starting");
                } else {
                    startNs = -1L;
                }
                long delayNs;
                try {
                    // runOnce returns a delay in nanoseconds that afterRun uses for this task; if
                    // it throws, the failure and elapsed time are logged, and the outer catch
                    // reports the task as failed.
                    delayNs = task.runOnce();
                } catch (Throwable e) {
                    if (loggable) {
                        c2_2.a(logger, task, owner, "failed a run in " + c2_2.h(System.nanoTime() - startNs));
                    }
                    throw e;
                }
                if (loggable) {
                    c2_2.a(logger, task, owner, "finished run in " + c2_2.h(System.nanoTime() - startNs));
                }
                DelayedTask next;
                // Reporting the finished run and taking the next task share one lock hold, so both
                // happen as one step for threads that lock the scheduler.
                synchronized (scheduler) {
                    TaskScheduler.afterRun(scheduler, task, delayNs, true);
                    next = scheduler.awaitNext();
                }
                if (next == null) {
                    return;
                }
                task = next;
            }
        } catch (Throwable e) {
            // A failure is reported to the scheduler with -1 and false, unlike the normal path.
            synchronized (scheduler) {
                TaskScheduler.afterRun(scheduler, task, -1L, false);
            }
            // Any other throwable, checked or not, is rethrown unchanged; an interrupt ends the
            // loop quietly but sets the interrupt flag again so the caller can still see it.
            if (!(e instanceof InterruptedException)) {
                throw sneakyThrow(e);
            }
            Thread.currentThread().interrupt();
        } finally {
            currentThread.setName(oldName);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                WakeLockRecord record = (WakeLockRecord) target;
                // isHeld and both release calls run under record.lock, so no other path that takes
                // the same lock can change the record between them.
                synchronized (record.lock) {
                    if (record.isHeld()) {
                        Log.e("WakeLock", record.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        record.forceRelease();
                        // If the record is still held after forceRelease, it sets state to 1 and
                        // calls release as a second path.
                        if (record.isHeld()) {
                            record.state = 1;
                            record.release();
                        }
                    }
                }
                return;
            }
            case 1: {
                CapsuleHolder holder = (CapsuleHolder) target;
                // flushAndStop runs under holder.lock, so it cannot overlap other code that holds
                // the same lock.
                synchronized (holder.lock) {
                    ((CapsuleWorker) holder.worker).flushAndStop();
                }
                return;
            }
            case 2: {
                SearchNearbyFragment fragment = (SearchNearbyFragment) target;
                // A fragment with no context cannot show results, so the job logs the case and
                // does nothing.
                if (fragment.getContext2() == null) {
                    Logger2.e("SearchNearbyFragment", "onViewCreated", "context is null");
                    return;
                }
                // Long.MAX_VALUE means no search deadline is set, so nothing happens.
                long until = fragment.finishingTime;
                if (until != Long.MAX_VALUE) {
                    // Less than one second left, or a deadline already past, counts as a timeout:
                    // with until = now + 800, 800 < 1000, so the view shows NotFound with a
                    // quantity string for count 5 and the search target, the search stops, and the
                    // deadline is reset so later runs do nothing.
                    if (until - System.currentTimeMillis() < 1000) {
                        MapCallbacks view = fragment.viewManager;
                        if (view == null) {
                            // viewManager is set later than construction; reading it before that
                            // throws instead of returning null.
                            Intrinsics.throwUninitializedPropertyAccessException("viewManager");
                            throw null;
                        }
                        ViewState state = ViewState.NotFound;
                        String text = fragment.getResources2().getQuantityString(2131755008, 5, 5L,
                                fragment.getViewModel().searchTarget.getValue());
                        Intrinsics.checkNotNullExpressionValue(text, "getQuantityString(...)");
                        Fragments.updateSearchView(view, state, null, com.bumptech.glide.c_2.U(text), 8);
                        fragment.getViewModel().stopSearch(true);
                        fragment.finishingTime = Long.MAX_VALUE;
                        return;
                    }
                    long now = System.currentTimeMillis();
                    // With time left, a CountdownOrErrorRunnable carrying the deadline is posted
                    // to the main looper, if the nearby view exists.
                    if (now <= until) {
                        MapCallbacks view2 = fragment.viewManager;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewManager");
                            throw null;
                        }
                        ViewState state2 = ViewState.Unknown;
                        SearchNearbyView nearbyView = (SearchNearbyView) view2.nearbyView;
                        if (nearbyView != null) {
                            new Handler(Looper.getMainLooper()).post(new CountdownOrErrorRunnable(until, nearbyView));
                        }
                    }
                }
                return;
            }
            case 3: {
                ViewGroup group = (ViewGroup) target;
                InsetsTouchDelegate delegate = new InsetsTouchDelegate(group);
                boolean touchable = false;
                // Only the first child that is a ContentContainer is used; later ones are ignored.
                int count = group.getChildCount();
                ViewGroup content = null;
                int idx = 0;
                while (true) {
                    if (idx >= count) break;
                    View child = group.getChildAt(idx);
                    if (child instanceof ContentContainer) {
                        content = (ViewGroup) child;
                        break;
                    }
                    idx++;
                }
                // Each visible child gets a touch area grown by half its measured height. The
                // first Insets2 argument is used only for the first child and the third only for
                // the last; two 40 px children give child 0 (20,20,0,20) and child 1 (0,20,20,20).
                if (content != null && content.getVisibility() == View.VISIBLE) {
                    int n = content.getChildCount();
                    for (int i = 0; i < n; i++) {
                        View editText = content.getChildAt(i);
                        if (editText.getVisibility() == View.VISIBLE) {
                            int inset = editText.getMeasuredHeight() / 2;
                            delegate.addDelegate(editText, Insets2.of(
                                    i == 0 ? inset : 0,
                                    inset,
                                    i == n - 1 ? inset : 0,
                                    inset));
                            touchable = true;
                        }
                    }
                }
                // The delegate is installed only when at least one child was visible; otherwise
                // the group's existing touch delegate is left as it is.
                if (touchable) {
                    group.setTouchDelegate(delegate);
                }
                return;
            }
            case 4: {
                SettingInfo info = (SettingInfo) target;
                // posted is cleared first so that a later settle request can post this job again.
                info.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) info.behavior;
                ListScroller settleHelper = behavior.X;
                // While the settle helper is active, settling toward targetState goes on; if not,
                // a behavior still in STATE_SETTLING is passed targetState through G.
                if (settleHelper != null && settleHelper.isActive()) {
                    info.continueSettling(info.targetState);
                } else if (behavior.T == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.G(info.targetState);
                }
                return;
            }
            case 5: {
                DeferredAction action = (DeferredAction) target;
                // finish runs only after run returns normally; an exception from run skips it.
                action.run();
                action.finish();
                return;
            }
            case 6: {
                // Fails the pending source with an IOException("TIMEOUT"), and logs the warning
                // only when fail returns true.
                IOException error = new IOException("TIMEOUT");
                if (((TaskSource) target).fail(error)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 7: {
                ((ObtaZoViewModel) target).refresh();
                return;
            }
            case 8: {
                // The message starts with the logger's runtime class name, so each subclass logs
                // under its own name.
                SessionLogger logger = ((ObtaZoViewModel) ((DeviceHolder) target).target).logger;
                String className = logger.getClass().getName();
                logger.log(className + " disconnecting because it was signed out.");
                return;
            }
            case 9: {
                DeviceViewModelOwner session = (DeviceViewModelOwner) target;
                // Tells the listener that sign-in is required by passing a ConnectionResult with
                // SIGN_IN_REQUIRED and no resolution.
                session.listener.onResult(
                        new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null));
                return;
            }
            case 10: {
                NearbyRepository cache = (NearbyRepository) target;
                // This case returns only when its thread is interrupted. It blocks on the reference
                // queue and hands each cleared entry to onReferenceCleared, so it needs a thread of
                // its own.
                while (true) {
                    try {
                        Reference ref = ((ReferenceQueue) cache.queue).remove();
                        cache.onReferenceCleared((ReferenceEntry) ref);
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again before leaving, so the owner of the thread
                        // can still see the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 11: {
                LayoutChangeListener handler = (LayoutChangeListener) target;
                androidx.appcompat.app.f delegate = (androidx.appcompat.app.f) handler.payload;
                int orientation = delegate.a_2.getResources().getConfiguration().orientation;
                // Paddings are recomputed only when the orientation differs from the one stored in
                // E; E is updated afterwards on every run, so one change triggers one relayout.
                if (orientation != delegate.E) {
                    Window window = delegate.c;
                    View decor = window.findViewById(2131231702);
                    View content = window.findViewById(2131231527);

                    View titleView = decor.findViewById(2131232201);
                    View subtitleView = decor.findViewById(2131231931);
                    View actionModeView = decor.findViewById(2131232211);
                    View footerView = decor.findViewById(2131230980);

                    View windowTitleView = decor.findViewById(2131231085);
                    View windowTitleView2 = decor.findViewById(2131231061);
                    // A view counts as shown when it exists and is not GONE; INVISIBLE views still
                    // count.
                    boolean hasTitle = windowTitleView != null && windowTitleView.getVisibility() != View.GONE;
                    boolean hasAction = actionModeView != null && actionModeView.getVisibility() != View.GONE;
                    boolean hasWindowTitle2 = windowTitleView2 != null && windowTitleView2.getVisibility() != View.GONE;
                    boolean hasWindowTitle = delegate.x != null
                            && delegate.x.getVisibility() != View.GONE;
                    Resources res = delegate.a_2.getResources();

                    if (content != null) {
                        // Content gets top padding when there is no title, or the action view or
                        // second title view is shown, unless delegate.x is shown; in every other
                        // case its padding is zero.
                        if ((!hasTitle || hasAction || hasWindowTitle2) && !hasWindowTitle) {
                            content.setPadding(0, res.getDimensionPixelSize(2131101214), 0, 0);
                        } else {
                            content.setPadding(0, 0, 0, 0);
                        }
                    }
                    if (titleView != null) {
                        int side = res.getDimensionPixelSize(2131101210);
                        // The title keeps its side padding in all cases but drops bottom padding
                        // only when title and action view are shown and the second title view is
                        // not.
                        if (hasTitle && hasAction && !hasWindowTitle2) {
                            titleView.setPadding(side, 0, side, 0);
                        } else {
                            int bottom = res.getDimensionPixelSize(2131101213);
                            titleView.setPadding(side, 0, side, bottom);
                        }
                    }
                    if (subtitleView != null) {
                        subtitleView.setPadding(
                                res.getDimensionPixelSize(2131101182),
                                0,
                                res.getDimensionPixelSize(2131101181),
                                res.getDimensionPixelSize(2131101177));
                    }
                    if (footerView != null) {
                        int side2 = res.getDimensionPixelSize(2131101187);
                        footerView.setPadding(
                                side2,
                                0,
                                side2,
                                res.getDimensionPixelSize(2131101186));
                    }
                    ((View) handler.owner).requestLayout();
                }
                delegate.E = delegate.a_2.getResources().getConfiguration().orientation;
                return;
            }
            case 12: {
                B_2 appCompat = (B_2) target;
                Window.Callback callback = appCompat.l;
                Menu mb = appCompat.u0();
                PanelMenu menu = mb instanceof PanelMenu ? (PanelMenu) mb : null;
                if (menu != null) {
                    // Item updates are suspended while the menu is cleared and filled again, and
                    // resumed in the finally block even if a callback throws.
                    menu.suspendItemUpdates();
                }
                try {
                    mb.clear();
                    // onPreparePanel is called only if onCreatePanelMenu returns true; if either
                    // returns false the menu is cleared again and left empty.
                    if (!callback.onCreatePanelMenu(0, mb) || !callback.onPreparePanel(0, null, mb)) {
                        mb.clear();
                    }
                } finally {
                    if (menu != null) {
                        menu.resumeItemUpdates();
                    }
                }
                return;
            }
            case 13: {
                androidx.core.widget.d_2 helper = (androidx.core.widget.d_2) target;
                e0_2 host = helper.c;
                androidx.core.widget.a settleHelper = helper.a;
                if (helper.p) {
                    // The first step after a start resets timing: e and f become the current
                    // animation time, g becomes -1 and h becomes 0.5.
                    if (helper.m) {
                        helper.m = false;
                        long now1 = AnimationUtils.currentAnimationTimeMillis();
                        settleHelper.e = now1;
                        settleHelper.g = -1L;
                        settleHelper.f = now1;
                        settleHelper.h = 0.5f;
                    }
                    // Scrolling goes on while g is unset or the time is still within g + i, and
                    // while e() returns true; otherwise p is cleared and the job stops reposting.
                    if ((settleHelper.g <= 0
                            || AnimationUtils.currentAnimationTimeMillis() <= settleHelper.g + settleHelper.i)
                            && helper.e()) {
                        // Only once per run of scrolling, a synthetic ACTION_CANCEL is sent to the
                        // host so its own touch handling stops before the list moves.
                        if (helper.n) {
                            helper.n = false;
                            long now2 = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(now2, now2, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            host.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        if (settleHelper.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now3 = AnimationUtils.currentAnimationTimeMillis();
                        float a2 = settleHelper.a(now3);
                        // The delta is (4a − 4a²) × elapsed ms × d, a curve that peaks at 1 when a
                        // = 0.5; with a = 0.5, 16 ms elapsed and d = 2 the list scrolls 32 px, and
                        // the int cast drops any fraction.
                        float v = (-4.0f * a2 * a2 + 4.0f * a2) * (now3 - settleHelper.f)
                                * settleHelper.d;
                        settleHelper.f = now3;
                        helper.r.scrollListBy((int) v);
                        WeakHashMap m = ViewCompatStore.viewMap;
                        // The job posts itself for the next animation frame, so each frame runs
                        // one step until the condition above fails.
                        host.postOnAnimation(this);
                    } else {
                        helper.p = false;
                    }
                }
                return;
            }
            case 14: {
                NestedScrollView scrollView = (NestedScrollView) ((ActivityBinding) target).target;
                if (scrollView.mGoToTopController != null) {
                    // A missing remove_animations setting reads as 0; when it is 1 the view jumps
                    // to the top at once instead of animating.
                    scrollView.mGoToTopController.n = true;
                    boolean volumeVisible = Settings.System.getInt(scrollView.mContext.getContentResolver(),
                            "remove_animations", 0) == 1;
                    if (volumeVisible) {
                        scrollView.scrollTo(0, 0);
                        return;
                    }
                    // The smooth scroll takes its duration from the controller, and the
                    // four-argument overload is used when mAvailableBounds is set.
                    int duration = scrollView.mGoToTopController.b.n;
                    if (scrollView.mAvailableBounds != null) {
                        scrollView.smoothScrollTo(0, 0, duration, true);
                    } else {
                        scrollView.smoothScrollTo(0, 0, duration);
                    }
                }
                return;
            }
            case 15: {
                NestedScrollView scrollView = (NestedScrollView) target;
                // Scrollability is recomputed only when the go-to-top controller's j() is true or
                // hover scroll is on, and the result is stored in both places.
                if (scrollView.mGoToTopController != null && scrollView.mGoToTopController.j()
                        || scrollView.mHoverScrollEnabled) {
                    boolean isScrollable =
                            scrollView.checkChildScrollableForGoToTopAndAutoScroll();
                    scrollView.mIsSupportHoverScroll = isScrollable;
                    if (scrollView.mGoToTopController != null) {
                        scrollView.mGoToTopController.t = isScrollable;
                    }
                }
                return;
            }
            case 16: {
                v_2 helper = (v_2) target;
                ValueAnimator anim = helper.z;
                int state = helper.A;
                // State 1 cancels the running animation first and state 2 goes on directly; any
                // other state leaves the animator alone.
                if (state == 1) {
                    anim.cancel();
                } else if (state != 2) {
                    return;
                }
                // From its current value, 0.7 for example, the animator runs to 0 over 500 ms,
                // with A set to 3.
                helper.A = 3;
                anim.setFloatValues((Float) anim.getAnimatedValue(), 0.0f);
                anim.setDuration(500);
                anim.start();
                return;
            }
            case 17: {
                G_2 helper = (G_2) target;
                // With no held item (c is null), the switch is left and nothing scrolls.
                if (helper.c == null) break;
                long now4 = System.currentTimeMillis();
                // Long.MIN_VALUE in B means scrolling has not started, so the first step passes an
                // elapsed time of 0.
                long dt = helper.B == Long.MIN_VALUE ? 0 : now4 - helper.B;
                f0_2 lm = helper.r.getLayoutManager();
                // The Rect is allocated once and reused on later frames.
                if (helper.A_3 == null) {
                    helper.A_3 = new Rect();
                }
                Rect tmpRect = helper.A_3;
                View itemView = helper.c.a_2;
                RecyclerView rv = lm.b;
                if (rv == null) {
                    tmpRect.set(0, 0, 0, 0);
                } else {
                    tmpRect.set(rv.X(itemView));
                }
                int scrollByX = 0;
                int scrollByY = 0;

                if (!lm.d()) {
                    scrollByX = 0;
                } else {
                    // A negative amount is kept only when h is negative, which scrolls back past
                    // the start edge. With h positive it scrolls only past the far edge: list
                    // width 1000, no padding, item width 200, rect.right 0 and curX 850 give 200 +
                    // 850 − 1000 = 50 px. Any other case gives 0.
                    int curX = (int) (helper.j + helper.h);
                    scrollByX = curX - helper.A_3.left - helper.r.getPaddingLeft();
                    if (helper.h < 0 && scrollByX < 0) {
                        // scrollByX stays as `left`
                    } else if (helper.h > 0) {
                        int limit = helper.c.a_2.getWidth() + curX
                                + helper.A_3.right
                                - (helper.r.getWidth() - helper.r.getPaddingRight());
                        scrollByX = limit <= 0 ? 0 : limit;
                    } else {
                        scrollByX = 0;
                    }
                }
                if (lm.e()) {
                    int curY = (int) (helper.k + helper.i_2);
                    // The vertical amount follows the same rules; the far-edge limit also
                    // subtracts L1.n() from the list height.
                    scrollByY = curY - helper.A_3.top - helper.r.getPaddingTop();
                    if (helper.i_2 < 0 && scrollByY < 0) {
                        // scrollByY stays as `top`
                    } else if (helper.i_2 > 0) {
                        int limit = helper.c.a_2.getHeight() + curY
                                + helper.A_3.bottom
                                - (helper.r.getHeight() - helper.r.L1.n()
                                - helper.r.getPaddingBottom());
                        scrollByY = limit <= 0 ? 0 : limit;
                    } else {
                        scrollByY = 0;
                    }
                }
                // Each non-zero amount is recomputed by scroller.d from the item size, the raw
                // amount and the elapsed time.
                if (scrollByX != 0) {
                    D_2 scroller = helper.m;
                    RecyclerView rv1 = helper.r;
                    View dc = helper.c.a_2;
                    scrollByX = scroller.d(rv1, dc.getWidth(), scrollByX, dt);
                }
                if (scrollByY != 0) {
                    D_2 scroller = helper.m;
                    RecyclerView rv1 = helper.r;
                    View dc = helper.c.a_2;
                    scrollByY = scroller.d(rv1, dc.getHeight(), scrollByY, dt);
                }
                // With nothing to scroll, B goes back to the sentinel, so the next run of
                // scrolling starts its timing again.
                if (scrollByX == 0 && scrollByY == 0) {
                    helper.B = Long.MIN_VALUE;
                } else {
                    // B keeps the time of the first scrolling step and is not moved by later ones,
                    // so elapsed time counts from the start of the run.
                    if (helper.B == Long.MIN_VALUE) {
                        helper.B = now4;
                    }
                    helper.r.scrollBy(scrollByX, scrollByY);
                    y0_2 vh = helper.c;
                    if (vh != null) {
                        helper.q(vh);
                    }
                    // The pending s callback is removed, and this job posts itself for the next
                    // animation frame.
                    helper.r.removeCallbacks(helper.s);
                    WeakHashMap m = ViewCompatStore.viewMap;
                    helper.r.postOnAnimation(this);
                }
                return;
            }
            case 18: {
                ((StaggeredGridLayoutManager) target).I0();
                return;
            }
            case 19: {
                m_2 request = (m_2) target;
                request.c.h(request);
                return;
            }
            case 20: {
                View icon = ((TextInputLayout) target).c.g;
                // The icon gets a click and then jumps to its drawable state without animating the
                // change.
                icon.performClick();
                icon.jumpDrawablesToCurrentState();
                return;
            }
            case 21: {
                Tracer.beginSection();
                TextureInternalData texture = (TextureInternalData) target;
                // a_2 is decremented, and l() is called once it is zero or less.
                if (--texture.a_2 <= 0) {
                    texture.l();
                }
                return;
            }
            case 22: {
                ((ListScroller) target).scrollTo(0);
                return;
            }
            case 23: {
                BindingInflater rebinder = (BindingInflater) target;
                synchronized (this) {
                    // pending is cleared first so another rebind can be scheduled while this one
                    // runs.
                    rebinder.pending = false;
                }
                // Clean up references whose referents have been collected.
                Reference ref;
                // poll does not block, unlike the blocking remove in case 10, so only references
                // already queued are cleaned up here.
                while ((ref = BindingInflater.referenceQueue.poll()) != null) {
                    if (ref instanceof CleanupReference) {
                        ((CleanupReference) ref).cleanUp();
                    }
                }
                // An attached view is rebound now; otherwise the shared attach listener is removed
                // before it is added, so it is registered at most once.
                if (rebinder.boundView.isAttachedToWindow()) {
                    rebinder.rebind();
                } else {
                    rebinder.boundView.removeOnAttachStateChangeListener(BindingInflater.attachListener);
                    rebinder.boundView.addOnAttachStateChangeListener(BindingInflater.attachListener);
                }
                return;
            }
            case 24: {
                SnackbarContentLayout layout = (SnackbarContentLayout) ((SnackbarHolder) target).target;
                InsetsTouchDelegate touchDelegate = new InsetsTouchDelegate(layout.f);
                // The touch area of b grows by half its measured height on every side, 18 px for a
                // 36 px view, and is installed on f.
                int inset = layout.b.getMeasuredHeight() / 2;
                touchDelegate.addDelegate(layout.b, Insets2.of(inset, inset, inset, inset));
                layout.f.setTouchDelegate(touchDelegate);
                return;
            }
            case 25: {
                drainTaskQueue();
                return;
            }
            case 26: {
                ToggleState toggle = (ToggleState) target;
                // active is cleared before apply, so apply sees the toggle as off.
                toggle.active = false;
                toggle.apply();
                return;
            }
            case 27: {
                ((MeasurementCallback) target).runner.flush();
                return;
            }
            case 28: {
                MeasurementClient sm = ((MeasurementHolder) target).client;
                // Binds to AppMeasurementService, with the component resolved against the
                // runtime's context.
                sm.connectService(new ComponentName(
                        ((MeasurementRuntime) sm.runtime).context,
                        "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            default: {
                MeasurementClient sm = ((MeasurementHolder) ((r_2) target).c).client;
                ConfigStore config = ((MeasurementRuntime) sm.runtime).configStore;
                // The config is set up first, and then a kind-0 MeasurementAction is passed to
                // runOnInit.
                MeasurementRuntime.initConfig(config);
                config.runOnInit(new MeasurementAction(sm, 0));
                return;
            }
        }
    }

    /** Rethrows {@code thrown} unchanged, bypassing checked-exception declarations. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass without
        // being declared; the method never returns, and the RuntimeException return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
