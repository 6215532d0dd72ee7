/*
 * Runnable that holds a receiver and three untyped arguments and casts them by kind when run. Kind
 * 0 animates a FindDataRequest with two GeofenceItems and hands over an end action. Kind 1
 * measures and animates a SnackbarContentLayout, its TextView and Button for a g4.m_2 receiver.
 * Any other kind calls d with the work id's a on each entry of a list, then passes the
 * configuration, WorkDatabase and list to u1.g_2.b.
 */
package app.nearby.ui;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.List;

import app.shared.FindDataRequest;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.receiver;
        switch (i) {
            case 0:
                FindDataRequest findDataRequest = (FindDataRequest) obj4;
                GeofenceItem geofenceItem = (GeofenceItem) obj3;
                GeofenceItem geofenceItem2 = (GeofenceItem) obj2;
                tc.a endAction = (tc.a) obj;
                // Counts from 600 down to 0 over 416 ms at a constant rate. Each frame goes to
                // ProgressUpdateListener kind 1, and AnimatorEndListener kind 1 receives the tc.a
                // action.
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{600, 0});
                animator.setDuration(416);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ProgressUpdateListener(findDataRequest, geofenceItem, geofenceItem2, 1));
                animator.addListener(new AnimatorEndListener(endAction, 1));
                animator.start();
                return;
            case 1:
                g4.m_2 snackbar = (g4.m_2) obj4;
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) obj3;
                TextView textView = (TextView) obj2;
                Button button = (Button) obj;
                View snackbarView = snackbar.i;
                // The size is measured before g rescales the layout, and these pre-scale values
                // are what the g4.a posted below receives.
                int measuredWidth = snackbarContentLayout.getMeasuredWidth();
                int measuredHeight = snackbarContentLayout.getMeasuredHeight();
                // A dimension of 22 px or less picks 44 for both scale values, and anything larger
                // picks 100; for example, 20 px gives 44.
                boolean compact = snackbar.h.getResources().getDimensionPixelSize(2131101163) <= 22;
                int widthScale = compact ? 44 : 100;
                int heightScale = compact ? 44 : 100;
                snackbar.g(snackbarContentLayout, widthScale, heightScale);
                snackbarContentLayout.setAlpha(1.0f);
                g4.m_2.e(snackbarContentLayout, 255);
                snackbarView.setAlpha(1.0f);
                snackbarView.setTranslationY(g4.m_2.v + measuredHeight);
                o0.f spring = new o0.f(snackbarView, o0.f.o);
                spring.c();
                o0.g_2 springForce = new o0.g_2();
                springForce.b(350.0f);
                springForce.a(1.0f);
                spring.m = springForce;
                spring.b(0.0f - g4.m_2.v);
                spring.a_2 = 0.1f;
                spring.f();
                // g4.a gets both scale values and both measured sizes, and it runs on the main
                // looper 200 ms after this point.
                new Handler(Looper.getMainLooper()).postDelayed(new g4.a(snackbar, snackbarContentLayout, textView, button, widthScale, measuredWidth, heightScale, measuredHeight), 200);
                return;
            default:
                List list = (List) obj4;
                C1.j workId = (C1.j) obj3;
                t1.a configuration = (t1.a) obj2;
                WorkDatabase workDatabase = (WorkDatabase) obj;
                // Every list entry gets d before the same list is handed on to u1.g_2.b.
                for (u1.e_2 scheduler : (List<u1.e_2>) list) {
                    scheduler.d(workId.a);
                }
                u1.g_2.b(configuration, workDatabase, list);
                return;
        }
    }
}
