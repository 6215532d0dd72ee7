/*
 * Runs one of several unrelated UI or session reactions on a Looper's thread, picked by a kind
 * code fixed when the handler is built, with msg.what choosing the step inside that kind. Kind 0
 * turns session-builder results into version checks, a service-status log or a status code; kind 1
 * animates an immersive-scroll app bar; kind 2 performs one hover-driven auto-scroll step on a
 * RecyclerView and queues the next; any other kind slides a navigation view's k view out. The
 * shared target object is cast to a different type in each branch, so kind and target must be
 * paired when the handler is built.
 */
package app.dispatch;

import app.viewutil.MultiAnimatorListener;
import app.viewutil.ScrollAnimationUpdateListener;

import app.anim.KindAnimatorListener;
import app.log.Logger2;
import app.pool.StringUtil;
import app.sessionlog.SessionLog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state beyond the kind and target given at construction, so one instance serves one
 * target for its whole life.
 */
public final class DispatchHandler extends Handler {
    /**
     * Receiver of every message, cast per kind: SeSessionBuilder for 0,
     * SeslImmersiveScrollBehavior for 1, RecyclerView for 2,
     * com.google.android.material.navigation.i for any other; a mismatched pair throws
     * ClassCastException on the first message.
     */
    public final Object target;
    public final int kind;

    /**
     * Messages sent to this handler run on the looper's thread, so the view branches need the
     * looper that owns those views.
     */
    public DispatchHandler(@NonNull Object object, @NonNull Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        int kind = this.kind;
        switch (kind) {
            // Reached for every kind other than 0, 1 and 2, despite sitting first in the switch.
            default:
                if (msg.what == 100) {
                    com.google.android.material.navigation.i menuView = (com.google.android.material.navigation.i) target;
                    if (menuView.k != null) {
                        // The view's y is animated to its own height over 400 ms with this curve;
                        // e.g. a 120 px tall view ends at y = 120.
                        PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.1f, 1.0f);
                        android.view.View view = menuView.k;
                        float measuredHeight = view.getHeight();
                        ObjectAnimator exit = ObjectAnimator.ofFloat(view, "y", measuredHeight);
                        exit.setDuration(400L);
                        exit.setInterpolator(interpolator);
                        exit.start();
                        // The listener gets the same menu view and interpolator, so later steps
                        // can reuse the curve.
                        exit.addListener(new KindAnimatorListener(2, menuView, interpolator));
                    }
                }
                return;
            case 0:
                // Works on a copy obtained from the pool, so only what and arg1 of the incoming
                // message are read here.
                Message msg2 = Message.obtain(msg);
                int startArg3;
                switch (msg2.what) {
                    case 1:
                        SeSessionBuilder manager = (SeSessionBuilder) target;
                        if (manager.session != null) {
                            SeSessionCache cache = manager.cache;
                            ListOwnerTypeMapping info = cache.versionInfo;
                            // Status stays 4 when versionInfo is null or none of the three SES/SA
                            // flags is set, which sends the builder to the failure status path.
                            startArg3 = 4;
                            if (info != null) {
                                // Result starts at 1; the SES check runs only when SES is both
                                // supported and required, and the SA check only if SES passed.
                                // E.g. SES returns 1 and SA returns 3, giving 3; SES returns 2, SA
                                // is skipped and 2 is kept; only sesSupported set, both checks are
                                // skipped and 1 stands.
                                if (cache.sesSupported || cache.sesRequired || cache.saRequired) {
                                    boolean ok = true;
                                    int startArg2 = 1;
                                    if (cache.sesSupported && cache.sesRequired) {
                                        startArg2 = SeSessionCache.checkVersion(info.sesVersions, "SES", info.sesVersionCode);
                                        ok = startArg2 == 1;
                                    }
                                    if (ok && cache.saRequired) {
                                        startArg2 = SeSessionCache.checkVersion(info.saVersions, "SA", info.saVersionCode);
                                    }
                                    startArg3 = startArg2;
                                }
                            }

                            // 1 means every version check passed
                            if (startArg3 == 1) {
                                // Stays true only if every listed service reports 0; an empty
                                // services list also leaves it true.
                                boolean allServiceConnected = true;
                                Map<String, Integer> serviceStatuses = new HashMap();
                                for (String sessionServiceType : manager.services) {
                                    ListOwnerTypeMapping versionExchangeInfo = manager.versionExchangeInfo;
                                    if (versionExchangeInfo == null) {
                                        SessionLog.log("SeMobileServiceSession",
                                                "getVersionExchangeInfoOnSession: mVersionExchangeInfo is null");
                                        // Falls back to the cache's default info, logging first,
                                        // when the exchange result is absent.
                                        versionExchangeInfo = manager.cache.defaultVersionInfo;
                                    }
                                    // A service missing from the status map counts as 1, which
                                    // marks the session as not fully connected.
                                    int value = 1;
                                    if (versionExchangeInfo.serviceStatuses.containsKey(sessionServiceType)) {
                                        value = (Integer) versionExchangeInfo.serviceStatuses.get(sessionServiceType);
                                    }

                                    serviceStatuses.put(sessionServiceType, value);
                                    if (value != 0) {
                                        allServiceConnected = false;
                                    }
                                }

                                // Locks this handler while the statuses are logged;
                                // manager.session is touched first so a null session fails before
                                // logging.
                                synchronized (this) {
                                    manager.session.getClass();
                                    Logger2 logger = Logger2.INSTANCE;
                                    Logger2.logInfo("BuddySeManager", "onSuccess", "serviceStatus = " + serviceStatuses + ", allServiceConnected = " + allServiceConnected);
                                }
                            } else {
                                ((SeSessionBuilder) target).setStatus(StringUtil.toStatusCode(startArg3));
                            }
                        }
                        break;
                    case 2:
                        // For a failure message the reason code travels in arg1 and is logged only
                        // while a session exists.
                        startArg3 = msg2.arg1;

                        if (((SeSessionBuilder) target).session != null) {
                            Logger2 logger = Logger2.INSTANCE;
                            Logger2.logError("BuddySeManager", "onFailure", "reason = " + startArg3);
                        }
                        break;
                    // Sets status 7 without checking whether a session exists.
                    case 100:
                        ((SeSessionBuilder) target).setStatus(7);
                        break;
                }
                break;
            case 1:
                int what = msg.what;
                // Runs only when T() on the behavior returns true; otherwise the message is
                // dropped.
                if (what == 100 && ((SeslImmersiveScrollBehavior) target).T()) {
                    SeslImmersiveScrollBehavior scrollBehavior = (SeslImmersiveScrollBehavior) target;
                    // Records the negated nested pre-scroll range in t0; e.g. a range of 180
                    // stores -180.
                    int childOffset = -scrollBehavior.J.getUpNestedPreScrollRange();
                    CoordinatorLayout coordinatorLayout = scrollBehavior.K;
                    AppBarLayout appBarLayout = scrollBehavior.J;
                    scrollBehavior.t0 = childOffset;

                    PathInterpolator interpolator = new PathInterpolator(0.17f, 0.17f, 0.2f, 1.0f);
                    float top = scrollBehavior.J.j();
                    // Bottom is j() minus the bar height; e.g. j() of 40 and height 200 give -160.
                    float bottom = -scrollBehavior.J.getHeight() + top;
                    int[] off = new int[]{0};
                    // A single animator is kept in u0: it is created with its listeners on first
                    // use and cancelled on later calls, so repeated messages restart one animation
                    // instead of stacking new ones; off reaches the update listener only at
                    // creation.
                    ValueAnimator anim = scrollBehavior.u0;
                    if (anim == null) {
                        scrollBehavior.u0 = new ValueAnimator();
                        scrollBehavior.u0.addUpdateListener(new ScrollAnimationUpdateListener(scrollBehavior, off, coordinatorLayout, appBarLayout));
                        scrollBehavior.u0.addListener(new MultiAnimatorListener(scrollBehavior, 0));
                    } else {
                        anim.cancel();
                    }

                    scrollBehavior.u0.setDuration(150L);
                    scrollBehavior.u0.setInterpolator(interpolator);
                    scrollBehavior.u0.setStartDelay(0L);
                    // Animates over 150 ms to bottom, starting from the full negative height when
                    // r0 is set, else from bottom itself.
                    scrollBehavior.u0.setIntValues(scrollBehavior.r0 ? -scrollBehavior.J.getHeight() : (int) bottom, (int) bottom);
                    scrollBehavior.u0.start();
                }
                break;
            case 2:
                // Kind 2 acts only on what 0; other codes are ignored.
                RecyclerView view = (RecyclerView) target;
                if (msg.what == 0) {
                    // Without m set the step is logged and skipped, and no further step is queued.
                    if (view.m == null) {
                        Log.e("SeslRecyclerView", "No adapter attached; skipping MSG_HOVERSCROLL_MOVE");
                        break;
                    } else {
                        long hoverTime = System.currentTimeMillis();
                        // X1 holds whole seconds since Y1, using integer division, so 3999 ms
                        // gives 3.
                        view.X1 = (hoverTime - view.Y1) / 1000L;
                        // When Q1 is set the step waits until Z1 ms have passed since b2, and when
                        // f1 is set until a2 ms have; either unmet gate skips the step.
                        if ((!view.Q1 || hoverTime - view.b2 >= (long)view.Z1) && (!view.f1 || hoverTime - view.b2 >= (long)view.a2)) {
                            // e2 makes this run once: f2 is set to 1 and passed to z0.a only the
                            // first time while e2 stays true.
                            if (view.Q1 && !view.e2) {
                                if (view.z0 != null) {
                                    view.f2 = 1;
                                    view.z0.a(view, view.f2);
                                }

                                view.e2 = true;
                            }

                            boolean bottomScroll = view.n_3.e();
                            boolean topScroll = view.n_3.d();
                            int rtl = view.n_3.G() == 1 ? 1 : 0;
                            boolean topEnd = view.w1 > 0 ? true : view.n();
                            boolean bottomEnd = view.o();
                            // Step size is P2 dp converted to pixels and rounded by adding 0.5
                            // before truncation.
                            view.V1 = (int)(TypedValue.applyDimension(1, ((float)RecyclerView.P2), view.L0.getResources().getDisplayMetrics()) + 0.5F);
                            // Speed grows with hover time: X1 of 3 adds 10%, 4 adds 20%, 5 or more
                            // adds 30%; e.g. a 20 px step after 4 s becomes 20 + 2, not 24, since
                            // 0.2 of 20 is 4 (so 24).
                            if (view.X1 > 2L && view.X1 < 4L) {
                                view.V1 += (int)((double)view.V1 * 0.1D);
                            } else if (view.X1 >= 4L && view.X1 < 5L) {
                                view.V1 += (int)((double)view.V1 * 0.2D);
                            } else if (view.X1 >= 5L) {
                                view.V1 += (int)((double)view.V1 * 0.3D);
                            }

                            int vscroll;
                            // c2 of 2 gives a negative step and any other c2 a positive one, with
                            // the sign flipped when topScroll is set and G() returns 1.
                            if (view.c2 == 2) {
                                vscroll = topScroll && rtl != 0 ? view.V1 : view.V1 * -1;
                                // When c2 differs from r2 while q2 is set, q1, s1 and r1 are reset
                                // for the new direction, r1 taking t2 here and s2 below.
                                if (view.r2 != view.c2 && view.q2) {
                                    view.q1 = null;
                                    view.s1 = 0;
                                    view.r1 = view.t2;
                                    view.r2 = view.c2;
                                    view.q2 = true;
                                }
                            } else {
                                vscroll = topScroll && rtl != 0 ? view.V1 * -1 : view.V1;
                                if (view.r2 != view.c2 && view.q2) {
                                    view.q1 = null;
                                    view.s1 = 0;
                                    view.r1 = view.s2;
                                    view.r2 = view.c2;
                                    view.q2 = true;
                                }
                            }

                            // With no children nothing happens, and no follow-up step is queued.
                            View lastChild = view.getChildAt(view.getChildCount() - 1);
                            if (lastChild != null) {
                                // Scrolls only if the step's sign matches a side that can still
                                // move: negative needs bottomEnd, positive needs topEnd, which is
                                // forced true when w1 is above 0.
                                if (vscroll < 0 && bottomEnd || vscroll > 0 && topEnd) {
                                    view.D0(topScroll ? 1 : 2, 1);
                                    // The step is applied to the x amount only under topScroll,
                                    // negated for G() of 1, and to the y amount only under
                                    // bottomScroll; when z returns false, t0 moves the view and
                                    // the state is set to 1 (dragging), otherwise l takes the
                                    // step.
                                    if (!view.z(topScroll ? (rtl != 0 ? -vscroll : vscroll) : 0, bottomScroll ? vscroll : 0, null, null, 1)) {
                                        view.t0(topScroll ? (rtl != 0 ? -vscroll : vscroll) : 0, !bottomScroll ? 0 : vscroll, null, 0);
                                        view.setScrollState(1);
                                    } else {
                                        view.l(vscroll);
                                    }

                                    // Queues a what-0 message on y2 with no delay, repeating the
                                    // step while scrolling remains possible.
                                    view.y2.sendEmptyMessageDelayed(0, 0L);
                                } else {
                                    // The list cannot scroll further, so an overscroll effect is
                                    // shown instead when the over-scroll mode allows it.
                                    boolean overscrollBottom = false;
                                    int overScrollMode = view.getOverScrollMode();
                                    // Mode 0 (always) permits the effect; mode 1 (only when
                                    // content scrolls) permits it when the content does not fit;
                                    // any other mode does not.
                                    if (overScrollMode == 0) {
                                        overscrollBottom = true;
                                    } else if (overScrollMode == 1) {
                                        Rect padding = view.o2;
                                        int childCount = view.getChildCount();
                                        // Content does not fit when the child count differs from
                                        // m.d(), the first child starts above the top padding, or
                                        // the last child ends below the height minus the bottom
                                        // padding.
                                        if (childCount != 0 && (childCount != view.m.d() || view.getChildAt(0).getTop() < padding.top
                                                || view.getChildAt(childCount - 1).getBottom() > view.getHeight() - padding.bottom)) {
                                            overscrollBottom = true;
                                        }
                                    }

                                    // d2 limits the effect to once while it stays true: the chosen
                                    // pair of C/D or E/B calls runs first.
                                    if (overscrollBottom && !view.d2) {
                                        if (topScroll) {
                                            view.C();
                                            view.D();
                                        } else {
                                            view.E();
                                            view.B();
                                        }

                                        // For c2 of 2 one of O or Q absorbs a velocity of 10000
                                        // and R or T is released; for c2 of 1 the roles swap, with
                                        // y0 also called before releasing Q.
                                        if (view.c2 == 2) {
                                            if (topScroll) {
                                                view.O.onAbsorb(10000);
                                                if (!view.R.isFinished()) {
                                                    view.R.onRelease();
                                                }
                                            } else {
                                                view.Q.onAbsorb(10000);
                                                if (!view.T.isFinished()) {
                                                    view.T.onRelease();
                                                }
                                            }
                                        } else if (view.c2 == 1) {
                                            if (topScroll) {
                                                view.R.onAbsorb(10000);
                                                if (!view.O.isFinished()) {
                                                    view.O.onRelease();
                                                }
                                            } else {
                                                view.T.onAbsorb(10000);
                                                view.y0();
                                                if (!view.Q.isFinished()) {
                                                    view.Q.onRelease();
                                                }
                                            }
                                        }

                                        // Redraws so the absorbed effect shows, then sets d2 to
                                        // block repeats.
                                        view.invalidate();
                                        view.d2 = true;
                                    }

                                    // When h0 equals 1 the scroll state returns to 0 (idle),
                                    // ending the drag state set during scrolling.
                                    if (view.h0 == 1) {
                                        view.setScrollState(0);
                                    }

                                    // Also sets d2 when no effect was allowed, so this path does
                                    // not repeat its checks.
                                    if (!overscrollBottom && !view.d2) {
                                        view.d2 = true;
                                    }
                                }
                            }
                        }
                    }
                }
        }

    }
}
