/*
 * Runs one of many unrelated actions, chosen by kind, against a payload whose type that kind
 * dictates. run casts payload to the type its branch expects, so a kind paired with the wrong
 * payload fails with ClassCastException. Kinds 0 to 28 have their own branch. Every other kind,
 * including negative ones, takes the default side-sheet branch. Each branch returns after its
 * action and keeps no state in this object.
 */
package app.find.async;

import A8.RequestTask;

import C1.FindDataRequest;
import C1.ViewBindingProperty;

import I2.SerialTaskExecutor;

import J2.TaskExecutor;

import N1.LayerTree;

import Od.CoroutineLauncher;

import R1.StreamProcessor;

import T4.ServiceIntentRequest;

import W0.RefreshTask;
import W0.RefreshTracker;

import Z.Insets2;
import Z.RowBounds;
import Z.ViewRects;

import app.animation.AnimationHelper;
import app.devices.manage.ManageDataFragment;
import app.milebex.viewer.MileBexSetFragment;
import app.milebex.viewer.MileBexViewerFragment;
import app.nearby.ui.SearchNearbyBleFinderView;
import app.nearby.ui.SwitchRunnable;
import app.push.SmpMessageHandler;
import app.ui.binding.FragmentItemsLostModeSetBinding;
import app.ui.binding.BottomNavBaseBinding;

import c.ConnectionRequest;
import c.ConnectionTask;

import com.airbnb.lottie.v_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import J3.SettingInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.V_2;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.W_2;

import e0.DragHelper;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Semaphore;
import java.util.function.Consumer;

import tagdb.PreferencesQueue;

import tc.CameraChangeListener;

import uc.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int kind;
    public final Object payload;

    /**
     * The argument order is payload first, then kind.
     */
    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Consumer) this.payload).accept(Boolean.TRUE);
                return;
            case 1:
                SearchNearbyBleFinderView finderView = (SearchNearbyBleFinderView) this.payload;
                // Focus is requested before the accessibility event is sent; 8 is
                // AccessibilityEvent.TYPE_VIEW_FOCUSED.
                finderView.binding.titleView.requestFocus();
                finderView.binding.titleView.sendAccessibilityEvent(8);
                return;
            case 2:
                ((SwitchRunnable) this.payload).invoke();
                return;
            case 3:
                FindDataRequest findDataRequest = (FindDataRequest) this.payload;
                TaskExecutor taskExecutor = (TaskExecutor) findDataRequest.executor;
                // The request is wrapped in a RequestTask of kind 13 and queued on the request's
                // executor, which must be a SerialTaskExecutor.
                RequestTask requestTask = new RequestTask(findDataRequest, 13);
                ((SerialTaskExecutor) taskExecutor).submit(requestTask);
                return;
            case 4:
                FragmentItemsLostModeSetBinding setBinding = ((MileBexSetFragment) this.payload).binding;
                Intrinsics.c(setBinding);
                // Visibility 0 is View.VISIBLE, so the progress bar is shown; kind 5 does the same
                // for the viewer fragment.
                setBinding.progressBar.setVisibility(0);
                return;
            case 5:
                BottomNavBaseBinding viewerBinding = ((MileBexViewerFragment) this.payload).binding;
                Intrinsics.c(viewerBinding);
                viewerBinding.progressBar.setVisibility(0);
                return;
            case 6:
                ((CarouselLayoutManager) this.payload).t0();
                return;
            case 7:
                ((SwitchRunnable) this.payload).invoke();
                return;
            case 8:
                ManageDataFragment manageDataFragment = (ManageDataFragment) this.payload;
                W_2 deviceAdapter = manageDataFragment.deviceAdapter;
                // An unset adapter leads to a throw, so this branch never returns quietly without
                // one.
                if (deviceAdapter != null) {
                    deviceAdapter.g();
                    return;
                } else {
                    Intrinsics.m("deviceAdapter");
                    throw null;
                }
            case 9:
                PreferencesQueue preferencesQueue = (PreferencesQueue) this.payload;
                // Holding the queue's lock keeps the entries stable while they are joined. Each
                // entry is followed by the separator, so entries x and y with separator ; are
                // stored as x;y; and an empty queue stores an empty string. commit writes
                // synchronously on this thread.
                synchronized ((ArrayDeque) preferencesQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferencesQueue.preferences).edit();
                    String queueName = (String) preferencesQueue.queueName;
                    StringBuilder queueBuilder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) preferencesQueue.queue) {
                        queueBuilder.append(entry);
                        queueBuilder.append((String) preferencesQueue.separator);
                    }
                    editor.putString(queueName, queueBuilder.toString()).commit();
                }
                return;
            case 10:
                ServiceIntentRequest intentRequest = (ServiceIntentRequest) this.payload;
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                Intent intent = intentRequest.intent;
                sb.append(intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // The completion is finished with null after the warning, so the timed-out intent
                // still completes.
                intentRequest.completion.complete(null);
                return;
            case 11:
                AnimationHelper animationHelper = (AnimationHelper) this.payload;
                Iterator it = ((ArrayList<CameraChangeListener>) animationHelper.listeners).iterator();
                // Every listener gets the same currentState, and notifyScheduled is cleared only
                // after all of them have run.
                while (it.hasNext()) {
                    ((CameraChangeListener) it.next()).onChanged(animationHelper.currentState);
                }
                animationHelper.notifyScheduled = false;
                return;
            case 12:
                RefreshTracker refreshTracker = (RefreshTracker) this.payload;
                boolean hasObservers = refreshTracker.observerCount > 0;
                // compareAndSet runs first, so refreshPending becomes true even when there are no
                // observers, and in that case nothing is launched.
                if (refreshTracker.refreshPending.compareAndSet(false, true) && hasObservers) {
                    CoroutineLauncher.launch(refreshTracker.database.getCoroutineScope(), refreshTracker.refreshContext, null, new RefreshTask(refreshTracker, null, 0), 2);
                }
                return;
            case 13:
                FloatingToolbarLayout toolbarLayout = (FloatingToolbarLayout) this.payload;
                int toolbarConstant = FloatingToolbarLayout.s0;
                Intrinsics.f(toolbarLayout, "this$0");
                AppBarLayout appBarLayout = toolbarLayout.getAppBarLayout$material_release();
                if (appBarLayout != null) {
                    toolbarLayout.r(appBarLayout, true);
                    return;
                }
                return;
            case 14:
                // Only visible Button children take part, since 8 is View.GONE. In a right-to-left
                // horizontal layout (direction 1, orientation 0) the list is reversed into
                // on-screen left-to-right order.
                LinearLayout linearLayout = (LinearLayout) this.payload;
                ArrayList arrayList = new ArrayList();
                for (int i9 = 0; i9 < linearLayout.getChildCount(); i9++) {
                    View childAt = linearLayout.getChildAt(i9);
                    if ((childAt instanceof Button) && childAt.getVisibility() != 8) {
                        arrayList.add(childAt);
                    }
                }
                if (linearLayout.getLayoutDirection() == 1 && linearLayout.getOrientation() == 0) {
                    Collections.reverse(arrayList);
                }
                // With no buttons, nothing is measured or applied.
                if (arrayList.size() != 0) {
                    int height = linearLayout.getHeight();
                    int width = linearLayout.getWidth();
                    Rect rect = new Rect(0, 0, width, height);
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(ViewRects.boundsInParent(linearLayout, (View) it2.next()));
                    }
                    RowBounds rowBounds = linearLayout.getOrientation() == 0 ? new RowBounds(0, rect) : new RowBounds(1, rect);
                    Rect rect2 = (Rect) arrayList2.get(arrayList2.size() - 1);
                    // Sentinel rect past the last button so every button has a following neighbour
                    arrayList2.add(new Rect(width + Math.max(0, width - rect2.right), height + Math.max(0, height - rect2.bottom), width, height));
                    Rect rect3 = new Rect(0, 0, 0, 0);
                    ViewBindingProperty buttonInsetDataExtractor = new ViewBindingProperty(linearLayout);
                    for (int i10 = 0; i10 < arrayList.size(); i10++) {
                        Rect rect4 = (Rect) arrayList2.get(i10);
                        Rect rect5 = (Rect) arrayList2.get(i10 + 1);
                        int i11 = rowBounds.orientation;
                        Rect rect6 = rowBounds.bounds;
                        // In a horizontal row, the start inset is the whole gap back to the
                        // previous button and the end inset is half the gap to the next. Top and
                        // bottom reach the container edges, and vertical rows swap the axes.
                        // Buttons at 0-100 and 150-250 get start insets of 0 and 50 and end insets
                        // of 25 and 50.
                        Insets2 buttonInsets = i11 != 0 ? Insets2.of(rect4.left - rect6.left, rect4.top - rect3.bottom, rect6.right - rect4.right, Math.max(0, rect5.top - rect4.bottom) / 2) : Insets2.of(rect4.left - rect3.right, rect4.top - rect6.top, Math.max(0, rect5.left - rect4.right) / 2, rect6.bottom - rect4.bottom);
                        buttonInsetDataExtractor.setInsets((View) arrayList.get(i10), buttonInsets);
                        // rect3 starts as an empty rect at the origin, so the first button's start
                        // inset is measured from the container edge.
                        rect3 = (Rect) arrayList2.get(i10);
                    }
                    if (buttonInsetDataExtractor != null) {
                        buttonInsetDataExtractor.apply();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((NestedScrollView) this.payload).invalidate();
                return;
            case 16:
                z_2 host = (z_2) this.payload;
                i0_2 manager = host.i0;
                Bundle bundle = host.d;
                manager.f.w(bundle);
                host.d = null;
                return;
            case 17:
                for (V_2 listener : (ArrayList<V_2>) ((a0_2) this.payload).o) {
                    listener.getClass();
                }
                return;
            case 18:
                S_2 lifecycleOwner = (S_2) this.payload;
                androidx.lifecycle.C_2 registry = lifecycleOwner.f;
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    registry.e(r_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(r_2.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 19:
                SmpMessageHandler smpMessageHandler = (SmpMessageHandler) this.payload;
                // Shows a short toast from the handler's context, since duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(smpMessageHandler.context, 2131886912, 0).show();
                return;
            case 20:
                ConnectionRequest connectionRequest = (ConnectionRequest) this.payload;
                // The pending task runs at most once on success because it is cleared afterwards;
                // if it throws, the field stays set, and a null task does nothing.
                Runnable runnable = connectionRequest.pendingTask;
                if (runnable != null) {
                    runnable.run();
                    connectionRequest.pendingTask = null;
                    return;
                }
                return;
            case 21:
                ConnectionTask.execute((ConnectionTask) this.payload);
                return;
            case 22:
                StreamProcessor.process((ByteArrayInputStream) this.payload);
                return;
            case 23:
                v_2 drawable = (v_2) this.payload;
                Semaphore semaphore = drawable.X;
                LayerTree layerTree = drawable.p;
                if (layerTree != null) {
                    try {
                        // setProgress runs while the semaphore is held, and on a thrown error the
                        // semaphore is released before rethrowing.
                        semaphore.acquire();
                        layerTree.setProgress(drawable.b.a());
                    } catch (InterruptedException unused) {
                    } catch (Throwable th) {
                        semaphore.release();
                        throw th;
                    }
                    semaphore.release();
                    return;
                }
                return;
            case 24:
                ((com.airbnb.lottie.C_2) this.payload).c();
                return;
            case 25:
                ((com.google.android.material.textfield.c_2) this.payload).s(true);
                return;
            case 26:
                com.google.android.material.textfield.h_2 dropdownHelper = (com.google.android.material.textfield.h_2) this.payload;
                // The popup state is read once and used for both the call and the stored flag, so
                // the two agree.
                boolean popupShowing = dropdownHelper.h.isPopupShowing();
                dropdownHelper.s(popupShowing);
                dropdownHelper.m = popupShowing;
                return;
            case 27:
                ((TextInputLayout) this.payload).d.requestLayout();
                return;
            case 28:
                ((com.google.android.material.timepicker.e_2) this.payload).l();
                return;
            default:
                SettingInfo settingInfo = (SettingInfo) this.payload;
                // isPosted is cleared before anything else, so it is false on every exit below.
                settingInfo.isPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settingInfo.behavior;
                DragHelper dragHelper = sideSheetBehavior.i_2;
                // While the drag helper is still settling, settling continues toward targetState;
                // otherwise targetState is applied through t only when h equals 2.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.t(settingInfo.targetState);
                        return;
                    }
                    return;
                }
                settingInfo.settle(settingInfo.targetState);
                return;
        }
    }
}
