/*
 * Bundles many unrelated behaviours behind one abstract class whose public `data` field holds a
 * different payload depending on the constructor used. Each method casts `data` to the type it
 * expects, so it only works on an instance built by the matching constructor; on any other it
 * fails with ClassCastException. The preference methods reject an empty or null key by logging and
 * returning a default. Otherwise they either read or write through the shared `TokenLog` store
 * while holding that store's lock, or hand the application context to an abstract read/write hook
 * that a subclass supplies.
 */
package app.task2;

import app.actions.ActionRunnable;

import app.coroutines.CoroutineLauncher;
import app.coroutines.Dispatchers;

import app.flow.ClickEvent;

import app.preconditions.PreconditionChecks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.n0;
import androidx.lifecycle.a0_2;

import com.google.android.gms.internal.measurement.H1_2;
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.find.network.ContinuationDispatcher;

import app.family.SuspendTaskCoroutine;

import app.measurement.ConfigStore;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.ServiceContainer;

import app.preferences.PagerHolder;
import app.preferences.TokenLog;

import app.find.prefs.NearbyRepository;

import app.reflect2.Intrinsics;

import app.device.plugin.FmmConnectorImpl;

import app.smarttag2.SmartTagSupportService;

import app.attrs.SdkUtils;

import app.data2.SyncHolder;

import app.dispatch.CoroutineContextKey;
import app.dispatch.CoroutineDispatchers;

import app.executors.MainExecutor;

import app.headers.HeaderSource;
import app.annotations.Annotated;
import app.annotations.AnnotationSet;
import app.visitors.ClassLookup;
import app.visitors.TypeOwner;
import app.descriptors.DescriptorRegistry;
import app.names.ClassIdentifier;
import app.names.ClassSource;
import app.literals.FileSource;

import app.nearby.NearbyBinder;

import app.values.ValueEntry;

import app.queue.ResultItem;

import app.result.Failure;
import app.result.ResultWrapper;

import app.logging.Log2;

import app.tagsdk.SmartTagSdkLogTag;

import app.functions.CameraChangeListener;

import app.tagclient.ApiClient;

import app.time.Clock;

public abstract class ConcurrentMapWrapper implements HeaderSource, Annotated, TypeOwner, DescriptorRegistry, ServiceContainer {
    /**
     * Read only by toString, where 1 means `data` is a list to print; any other value falls back
     * to the default Object text.
     */
    public final int kind;
    /**
     * Payload whose runtime type is set by the constructor; collectStateFlow later overwrites it,
     * so code that relied on the earlier payload must not run after that call.
     */
    public Object data;
    /**
     * Leaves `data` null and does not store the boolean, so any method that casts and uses `data`
     * fails on such an instance.
     */
    public ConcurrentMapWrapper(final int kind, final boolean data) {
        this.kind = kind;
    }

    /**
     * Kind 12; the runtime is the only payload releaseChild can use.
     */
    public ConcurrentMapWrapper(final MeasurementRuntime data) {
        this.kind = 12;
        PreconditionChecks.checkNotNull(data);
        this.data = data;
    }

    /**
     * Chooses the container by kind: 6 gets an ArrayList used by addItem and removeAll, 7 gets a
     * ConcurrentHashMap, and any other value, for example 5, gets an ArrayDeque sized for the
     * 20-item cap that enqueue enforces.
     */
    public ConcurrentMapWrapper(final int i) {
        this.kind = i;
        switch (i) {
            case 6: {
                this.data = new ArrayList();
                return;
            }
            case 7: {
                this.data = new ConcurrentHashMap();
                return;
            }
            default: {
                // touches MainExecutor so its static state is initialized
                final char[] chars = MainExecutor.CHARS;
                this.data = new ArrayDeque(20);
                return;
            }
        }
    }

    /**
     * Kind 9; the connector is stored before the coroutine starts so that the launched task can
     * reach it through this wrapper.
     */
    public ConcurrentMapWrapper(final FmmConnectorImpl data) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(data, "fmmConnector");
        this.data = data;
        // touches Dispatchers so its static state is initialized
        final CoroutineContextKey key = Dispatchers.key;
        // Starts background work on the IO dispatcher from inside the base constructor, so the
        // task can run before a subclass constructor has finished setting its own fields.
        CoroutineLauncher.launch$default(CoroutineLauncher.scopeOf(CoroutineDispatchers.io), null, null, new ContinuationDispatcher(this, null, 8), 3);
    }

    public ConcurrentMapWrapper(final ApiClient data) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(data, "smartTagSupportServiceClient");
        this.data = data;
    }

    public ConcurrentMapWrapper(final List data) {
        this.kind = 1;
        this.data = data;
    }

    public ConcurrentMapWrapper(final AnnotationSet annotationSet) {
        this.kind = 2;
        // The helper always throws IllegalArgumentException; the following throw statement only
        // tells the compiler that this path ends.
        if (annotationSet == null) {
            throwAnnotationError(0);
            throw null;
        }
        this.data = annotationSet;
    }

    public ConcurrentMapWrapper(final ActionRunnable data) {
        this.kind = 10;
        // A null runnable is reported as an IllegalArgumentException through
        // throwReceiverError(0).
        if (data == null) {
            throwReceiverError(0);
            throw null;
        }
        this.data = data;
    }

    /**
     * Keeps the application context rather than the one passed in; the preference methods later
     * cast `data` back to Context.
     */
    public ConcurrentMapWrapper(final Context context) {
        this.kind = 3;
        final Context applicationContext = context.getApplicationContext();
        this.data = applicationContext;
        final StringBuilder sb = new StringBuilder();
        sb.append(applicationContext.getPackageName());
        sb.append(".smp.provider");
    }

    /**
     * Kind 4; isViewVisibleState reads the stored operation.
     */
    public ConcurrentMapWrapper(final n0 data) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(data, "operation");
        this.data = data;
    }

    /**
     * Always throws. Mode 1 builds an IllegalStateException saying the annotation getter returned
     * null; any other mode builds an IllegalArgumentException naming the null constructor
     * parameter. Callers still write `throw null` after it because the method is declared void.
     */
    public static void throwAnnotationError(final int n) {
        String s;
        if (n != 1) {
            s = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        else {
            s = "@NotNull method %s.%s must not return null";
        }
        Object[] array;
        if (n != 1) {
            array = new Object[3];
        }
        else {
            array = new Object[2];
        }
        if (n != 1) {
            array[0] = "annotations";
        }
        else {
            array[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (n != 1) {
            array[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        else {
            array[1] = "getAnnotations";
        }
        if (n != 1) {
            array[2] = "<init>";
        }
        final String format = String.format(s, array);
        Object o;
        if (n != 1) {
            o = new IllegalArgumentException(format);
        }
        else {
            o = new IllegalStateException(format);
        }
        throw (RuntimeException)o;
    }

    /**
     * Always throws. Modes 1 and 2 build an IllegalStateException naming getType or getOriginal as
     * the method that returned null; every other mode builds an IllegalArgumentException naming
     * the receiverType constructor parameter.
     */
    public static void throwReceiverError(final int n) {
        Object o;
        if (n == 1 || n == 2) {
            o = "@NotNull method %s.%s must not return null";
        }
        else {
            o = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        Object[] array;
        if (n != 1 && n != 2) {
            array = new Object[3];
        }
        else {
            array = new Object[2];
        }
        if (n == 1 || n == 2) {
            array[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        else {
            array[0] = "receiverType";
        }
        if (n != 1) {
            if (n != 2) {
                array[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            }
            else {
                array[1] = "getOriginal";
            }
        }
        else {
            array[1] = "getType";
        }
        if (n != 1 && n != 2) {
            array[2] = "<init>";
        }
        final String format = String.format((String)o, array);
        if (n != 1 && n != 2) {
            o = new IllegalArgumentException(format);
        }
        else {
            o = new IllegalStateException(format);
        }
        throw (RuntimeException)o;
    }

    @Override
    public ConfigStore getConfig() {
        throw null;
    }

    /**
     * Valid for kind 1, and also for kind 6 because an ArrayList is a List.
     */
    @Override
    public List getItems() {
        return (List)this.data;
    }

    @Override
    public ClassLookup getClassifier(final ClassIdentifier classIdentifier) {
        return null;
    }

    /**
     * Reports true for an empty list, and also for a one-entry list whose entry says it is valid.
     * For example, [] gives true, [e] with e.isValid() true gives true, and any list of two or
     * more entries gives false.
     */
    @Override
    public boolean isEmpty() {
        final List list = (List)this.data;
        return list.isEmpty() || (list.size() == 1 && ((ValueEntry)list.get(0)).isValid());
    }

    public abstract void onStateChanged(final SyncHolder p0);

    /**
     * Replaces the payload with the flow and launches a SuspendTaskCoroutine in a scope obtained
     * from the fragment owner, passing both this wrapper and the flow to it.
     */
    public void collectStateFlow(final ClickEvent clickEvent, final i0_2 fragmentOwner) {
        Intrinsics.checkNotNullParameter(clickEvent, "stateFlow");
        this.data = clickEvent;
        CoroutineLauncher.launch$default(a0_2.g(fragmentOwner), null, null, new SuspendTaskCoroutine(fragmentOwner, this, clickEvent, null, 1), 3);
    }

    /**
     * An empty or null key logs and returns false without touching storage; otherwise the
     * subclass's readBoolean does the lookup using the stored context.
     */
    public boolean getBoolean(final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "getBoolean error. key null");
            return false;
        }
        PagerHolder.getInstance().getClass();
        return this.readBoolean((Context)this.data, str);
    }

    public abstract boolean readBoolean(final Context p0, final String p1);

    public abstract String getPreferenceName();

    /**
     * The default comes first and the key second; the default is returned unchanged when the key
     * is empty.
     */
    public int getInteger(final int n, final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "getInteger error. key null");
            return n;
        }
        PagerHolder.getInstance().getClass();
        return this.readInteger((Context)this.data, str, n);
    }

    public abstract int readInteger(final Context p0, final String p1, final int p2);

    /**
     * Reads straight from the TokenLog preferences under that object's lock, so it serializes with
     * the other TokenLog readers and writers; the default is boxed and returned on an empty key.
     */
    public Long getLong(final String str, final long n) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "getLong error. key null");
            return n;
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        final long value;
        synchronized (lock) {
            value = lock.prefs.getLong(str, n);
        }
        return value;
    }

    @Override
    public void addItem(final Object o) {
        // Only strings are kept, anything else is silently ignored; this needs the kind 6
        // ArrayList payload.
        if (o instanceof String) {
            ((ArrayList)this.data).add((String)o);
        }
    }

    /**
     * Returns the default `s` both for an empty key and when the stored preferences have no value
     * under the key.
     */
    public String getString(final String str, final String s) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "getString error. key null");
            return s;
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        synchronized (lock) {
            if (str != null) {
                return lock.prefs.getString(str, s);
            }
        }
        return s;
    }

    /**
     * Always looks up one fixed key in the NearbyRepository entries while holding the repository's
     * lock. When the key is present, the stored set object itself is returned, so changing it
     * changes the repository's entry; when it is absent, a new empty set is returned.
     */
    public Set getStringSet() {
        if (TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
            Log2.error("j", "getStringSet error. key null");
            return new HashSet();
        }
        PagerHolder.getInstance().getClass();
        final NearbyRepository instance = NearbyRepository.getInstance();
        final HashSet set;
        synchronized (instance) {
            if (!TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                if (((HashMap)instance.entries).containsKey("running_realtime_mid_in_fcmservice")) {
                    return (Set)((HashMap)instance.entries).get("running_realtime_mid_in_fcmservice");
                }
                return new HashSet();
            }
            Log2.error("a", "getStringSet Error. key null");
            set = new HashSet();
        }
        return set;
    }

    @Override
    public NearbyBinder getStorage() {
        throw null;
    }

    public abstract String getLogTag();

    public abstract DetailSwitchView getDetailSwitchView();

    /**
     * Turns the fragment view into a state code and compares it with the operation's expected
     * code. The codes are 0 for no view, 4 for visible with zero alpha or for INVISIBLE, 2 for
     * visible with nonzero alpha, 3 for GONE, and any other visibility throws. The result is true
     * when the codes match or when neither is 2. For example, a GONE view (3) against expected 4
     * gives true, and a visible view (2) against 4 gives false.
     */
    public boolean isViewVisibleState() {
        final n0 fragmentOperation = (n0)this.data;
        final View view = fragmentOperation.c.N;
        int n;
        if (view != null) {
            final float alpha = view.getAlpha();
            n = 4;
            if (alpha != 0.0f || view.getVisibility() != 0) {
                final int visibility = view.getVisibility();
                if (visibility == 0) {
                    n = 2;
                }
                else if (visibility != 4) {
                    if (visibility != 8) {
                        throw new IllegalArgumentException(org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.f(visibility, "Unknown visibility "));
                    }
                    n = 3;
                }
            }
        }
        else {
            n = 0;
        }
        final int hint_kind = fragmentOperation.a_2;
        return n == hint_kind || (n != 2 && hint_kind != 2);
    }

    /**
     * Once the deque holds 20 items, new items are dropped rather than evicting the oldest, so the
     * 21st result is discarded.
     */
    public void enqueue(final ResultItem resultItem) {
        final ArrayDeque arrayDeque = (ArrayDeque)this.data;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(resultItem);
        }
    }

    public void onReset() {
    }

    /**
     * An empty key is logged and ignored; otherwise the subclass's writeBoolean stores the value.
     */
    public void putBoolean(final String str, final boolean b) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "putBoolean error. key null");
            return;
        }
        PagerHolder.getInstance().getClass();
        this.writeBoolean((Context)this.data, str, b);
    }

    public abstract void writeBoolean(final Context p0, final String p1, final boolean p2);

    /**
     * The value comes first and the key second, which is the reverse of putLong2 and putString2;
     * the write happens under the TokenLog lock.
     */
    public void putInteger(final int n, final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "putInteger error. key null");
            return;
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        synchronized (lock) {
            lock.prefs.edit().putInt(str, n).apply();
        }
    }

    /**
     * Writes through the same TokenLog lock that getLong reads under.
     */
    public void putLong2(final String str, final long n) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "putLong error. key null");
            return;
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        synchronized (lock) {
            lock.prefs.edit().putLong(str, n).apply();
        }
    }

    @Override
    public AnnotationSet getAnnotations() {
        final AnnotationSet data = (AnnotationSet)this.data;
        if (data == null) {
            throwAnnotationError(1);
            throw null;
        }
        return data;
    }

    @Override
    public ActionRunnable getType() {
        final ActionRunnable data = (ActionRunnable)this.data;
        if (data == null) {
            throwReceiverError(1);
            throw null;
        }
        return data;
    }

    public void putString2(final String str, String empty) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "putString error. key null");
            return;
        }
        // A null value is stored as an empty string, so a later getString returns "" rather than
        // its default.
        if (empty == null) {
            empty = "";
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        synchronized (lock) {
            if (str != null) {
                lock.prefs.edit().putString(str, empty).apply();
                return;
            }
        }
    }

    @Override
    public void onClassAdded(final ClassIdentifier classIdentifier, final ClassSource classSource) {
    }

    /**
     * Removes a single key under the TokenLog lock; empty keys are logged and skipped.
     */
    public void removeKey(final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Log2.error("j", "remove error. key null");
            return;
        }
        PagerHolder.getInstance().getClass();
        final TokenLog lock = TokenLog.get((Context)this.data);
        synchronized (lock) {
            lock.prefs.edit().remove(str).apply();
        }
    }

    /**
     * Calls the listener against the support service and always hands back a usable value. The
     * fallback `o` is used when the service is null, when the listener returns null, or when
     * anything in the try block throws. A thrown Throwable is first turned into a failure value
     * and logged with the current call stack, so callers can tell who invoked it.
     */
    public Object callSafely(final Object o, final CameraChangeListener cameraChangeListener) {
        Object o2;
        try {
            final SmartTagSupportService supportService = ((ApiClient)this.data).supportService;
            Object o3 = o;
            if (supportService != null) {
                final Object apply = cameraChangeListener.apply(supportService);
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
            o2 = SdkUtils.toFailure(t);
        }
        final Throwable exceptionOf = ResultWrapper.exceptionOf(o2);
        if (exceptionOf != null) {
            final String tag = SmartTagSdkLogTag.tag;
            final String logTag = this.getLogTag();
            final String stackTraceString = Log.getStackTraceString((Throwable)new Throwable("who calls me"));
            Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(Throwable(\"who calls me\"))");
            H1_2.r(logTag, "useSafeSmartTagSupportService.onFailure", exceptionOf + " | callStack: " + stackTraceString);
        }
        // Any failure value is replaced by the fallback, so callers never receive the failure
        // wrapper itself.
        final boolean b = o2 instanceof Failure;
        Object o4 = o2;
        if (b) {
            o4 = o;
        }
        return o4;
    }

    public abstract void removeKeys(final String[] p0);

    /**
     * Kind 12 only; the config is released through the runtime's static release first and then its
     * own releaseChild, in that order.
     */
    public void releaseChild() {
        final ConfigStore config = ((MeasurementRuntime)this.data).config;
        MeasurementRuntime.release(config);
        config.releaseChild();
    }

    /**
     * Passes every collected string to the subclass's removeKeys; the list is left as it was, so a
     * second call removes the same keys again.
     */
    @Override
    public void removeAll() {
        this.removeKeys((String[])((ArrayList)this.data).toArray(new String[0]));
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public void onFileAdded(final FileSource fileSource) {
    }

    /**
     * For kind 1, prints "values=[a, b]", or an empty string when the list is empty.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: {
                final StringBuilder sb = new StringBuilder();
                final List list = (List)this.data;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            }
        }
    }

    @Override
    public MeasurementLogger getLogger() {
        throw null;
    }

    @Override
    public Clock getClock() {
        throw null;
    }
}
