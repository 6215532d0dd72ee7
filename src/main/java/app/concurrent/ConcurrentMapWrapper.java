/*
 * Runs a function on the SmartTag support service held by the ApiClient in data and hands back its
 * result, or the caller's default instead. The default is returned when the service is absent,
 * when the function returns null, or when the function throws. A throw is also logged with the
 * subclass's log tag and the caller's stack.
 */
package app.concurrent;

import android.util.Log;

import app.smarttag2.SmartTagSupportService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import sdklog.SmartTagSdkLogTag;

import support.ApiClient;

/**
 * The SmartTag SDK's managers over the support-service client: the case (kind 11) of the R8 host
 * app/task2/ConcurrentMapWrapper that holds the client, moved here with its lines (the host stays
 * out, README).
 */
public abstract class ConcurrentMapWrapper {
    public Object data;

    /**
     * data is kept as Object and cast back to ApiClient on each call, so a ClassCastException
     * there is caught and yields the default.
     */
    public ConcurrentMapWrapper(final ApiClient data) {
        Intrinsics.checkNotNullParameter(data, "smartTagSupportServiceClient");
        this.data = data;
    }

    public abstract String getLogTag();

    public Object useSafeSmartTagSupportService(final Object o, final Function1 cameraChangeListener) {
        Object o2;
        try {
            final SmartTagSupportService supportService = ((ApiClient)this.data).supportService;
            Object o3 = o;
            if (supportService != null) {
                final Object apply = cameraChangeListener.invoke(supportService);
                o3 = o;
                if (apply == null) {
                    o3 = o;
                }
                else {
                    o3 = apply;
                }
            }
            o2 = o3;
        }
        catch (final Throwable t) {
            // The throwable is wrapped as a Result failure so the checks below can tell it apart
            // from a plain value.
            o2 = kotlin.ResultKt.createFailure(t);
        }
        final Throwable exceptionOf = o2 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) o2).exception : null;
        if (exceptionOf != null) {
            final String tag = SmartTagSdkLogTag.tag;
            final String logTag = this.getLogTag();
            // This Throwable is never thrown; it only records who called.
            final String stackTraceString = Log.getStackTraceString(new Throwable("who calls me"));
            Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(Throwable(\"who calls me\"))");
            Logger2.i(logTag, "useSafeSmartTagSupportService.onFailure", exceptionOf + " | callStack: " + stackTraceString);
        }
        final boolean b = o2 instanceof kotlin.Result.Failure;
        Object o4 = o2;
        // For example, a throwing function with o = false returns false.
        if (b) {
            o4 = o;
        }
        return o4;
    }
}
