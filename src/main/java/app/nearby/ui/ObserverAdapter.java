/*
 * Observer callback whose target object and behaviour are chosen by kind: kind 0 handles a new
 * search finishing time for a SearchNearbyFragment, kind 1 copies an LED blink status into
 * FunctionLedImpl, and the last two forward the value to a method on their target. The target is
 * stored as Object and cast per kind, so it must match the kind it was built with or the call
 * throws ClassCastException.
 */
package app.nearby.ui;

import app.coroutines.FunctionLedImpl;
import app.log.Logger2;
import A2.MapCallbacks;
import I0.ConstraintHolder;
import uc.Intrinsics;

public final class ObserverAdapter implements androidx.lifecycle.O_2 {
    /**
     * Cast at dispatch time to SearchNearbyFragment, FunctionLedImpl, Qd.s_2 then Qd.r_2, or
     * ConstraintHolder, according to kind.
     */
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.O_2
    public final void b(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                SearchNearbyFragment searchNearbyFragment = (SearchNearbyFragment) target;
                Long time = (Long) obj;
                // These checks only choose the log line: Long.MAX_VALUE logs StopScanningTime, -1
                // logs UninitializedTime, other values log the time; null is the only case that
                // returns early.
                if (time == null || time.longValue() != Long.MAX_VALUE) {
                    if (time == null || time.longValue() != -1) {
                        if (time == null) {
                            Logger2 logger2 = Logger2.INSTANCE;
                            Logger2.logInfo("SearchNearbyFragment", "onSearchingTime", "null");
                            return;
                        } else {
                            Logger2 logger22 = Logger2.INSTANCE;
                            Logger2.logInfo("SearchNearbyFragment", "onSearchingTime", "time:" + time);
                        }
                    } else {
                        Logger2 logger23 = Logger2.INSTANCE;
                        Logger2.logInfo("SearchNearbyFragment", "onSearchingTime", "UninitializedTime");
                    }
                } else {
                    Logger2 logger24 = Logger2.INSTANCE;
                    Logger2.logInfo("SearchNearbyFragment", "onSearchingTime", "StopScanningTime");
                }
                MapCallbacks viewManager = searchNearbyFragment.viewManager;
                if (viewManager == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                // Once the view is Found or Signal, new times are ignored and finishingTime keeps
                // its old value.
                if (viewManager.d() != ViewState.Found) {
                    MapCallbacks viewManager2 = searchNearbyFragment.viewManager;
                    if (viewManager2 == null) {
                        Intrinsics.m("viewManager");
                        throw null;
                    }
                    if (viewManager2.d() != ViewState.Signal) {
                        long j = searchNearbyFragment.finishingTime;
                        // Example: finishingTime 5000 and time 8000 stores 8000, clears pending
                        // timeout tasks and reruns checkSearchTimeout; time Long.MAX_VALUE is
                        // stored but no timeout check runs, and a repeat of the stored value
                        // changes nothing.
                        if (time == null || j != time.longValue()) {
                            Intrinsics.c(time);
                            long newTime = time.longValue();
                            searchNearbyFragment.finishingTime = newTime;
                            if (newTime != Long.MAX_VALUE) {
                                searchNearbyFragment.timeoutHandler.removeCallbacksAndMessages(null);
                                searchNearbyFragment.checkSearchTimeout();
                            }
                        }
                        break;
                    }
                }
                break;
            case 1:
                FunctionLedImpl functionLedImpl = (FunctionLedImpl) target;
                Boolean status = (Boolean) obj;
                // Unboxing status throws if the observed value is null.
                boolean statusValue = status;
                Logger2 logger25 = Logger2.INSTANCE;
                androidx.recyclerview.widget.y_2.y("status:", "FunctionLedImpl", "blinkLedStatusObserver", statusValue);
                androidx.lifecycle.J_2 blinkLedStatus = functionLedImpl.blinkLedStatus;
                if (Intrinsics.a(blinkLedStatus.d(), status)) {
                    break;
                } else {
                    blinkLedStatus.i(status);
                    break;
                }
            case 2:
                ((Qd.r_2) ((Qd.s_2) target)).g(obj);
                break;
            default:
                ((ConstraintHolder) target).f(obj);
                break;
        }
    }
}
