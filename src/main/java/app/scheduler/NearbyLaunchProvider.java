/*
 * Holds one delegate object whose role is fixed at construction, with type recording which
 * constructor or code built it. The thread-factory constructor wraps a cached thread pool; the
 * TextView constructor wraps a TextViewHelper; the EnumMap-based roles record a ConsentSource per
 * ConsentSignal and encode them in toString; the MeasurementRuntime role answers debug-logging
 * checks; and the CurrentLocationRequest role fetches a location for a LocationClient through
 * accept. Other roles, such as the menu handler or the lock, come from the generic constructor.
 * Each method casts delegate to the type its role needs, so calling a method meant for another
 * role fails with ClassCastException.
 */
package app.scheduler;

import exec.CallbackExecutor;

import capsule.DefaultExecutors;
import capsule.ListenerRegistration;
import capsule.PendingTask;
import capsule.TaskSource;

import coroutines.CoroutineLauncher;

import remote.CallbackHolder;
import remote.CallbackKey;
import remote.RemoteOperation;

import common.CancelTokenStub;
import common.PreconditionChecks;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.find.lba.DeleteSafePlaceFragment;
import app.find.lba.SafePlaceActionCollector;
import app.measurement.ConsentSettings2;
import app.measurement.ConsentSignal;
import app.measurement.ConsentSource;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.push2.PushHelper;

import kotlin.reflect.KProperty;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.location.CurrentLocationRequest;

import dispatch.TaggedCallback;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import location.LocationClient;
import location.LocationResultCallback;
import location.LocationService;
import location.LocationUpdateListener;
import location.ParcelWriter;

import net.TaskResultForwarder;

import request.LocationFeatures;
import request.LocationRequestBuilder;

import sync.Lockable;

import textview.TextViewHelper;

import util.WorkerThreadFactory;

import widget.MenuItemClickHandler;

/**
 * Multi-purpose object: {@link #type} selects the role the instance plays and what {@link #delegate} holds.
 */
public class NearbyLaunchProvider implements RemoteOperation, MenuItemClickHandler, Lockable
{
	/**
	 * Only toString reads this, checking for 6; other methods rely on the delegate's runtime type
	 * alone.
	 */
	public final int	type;
	public final Object	delegate;
	
	public NearbyLaunchProvider(int arg0) {
		this.type = arg0;
		// Only code 6 gets an EnumMap keyed by ConsentSignal; every other code gets an empty
		// LinkedHashSet while type keeps that code.
		switch (arg0) {
			default:
				delegate = new LinkedHashSet<>();
				break;
			case 6:
				delegate = new EnumMap<>(ConsentSignal.class);
				break;
		}
	}
	
	/**
	 * The caller must pass a delegate whose class matches the methods that will be called on this
	 * role.
	 */
	public NearbyLaunchProvider(Object delegate, int type) {
		this.type = type;
		this.delegate = delegate;
	}
	
	/**
	 * Lock and unlock require a ReentrantLock delegate, and each lock must be paired with an
	 * unlock from the same thread.
	 */
	@Override
	public void lock() {
		((ReentrantLock) delegate).lock();
	}
	
	@Override
	public void unlock() {
		((ReentrantLock) delegate).unlock();
	}
	
	public NearbyLaunchProvider(WorkerThreadFactory threadFactory) {
		this.type = 0;
		// With zero core threads, an unbounded maximum and a SynchronousQueue handing each task
		// straight to a thread, every submission reuses an idle thread or starts a new one, and
		// idle threads end after 60 seconds.
		this.delegate =
			new ThreadPoolExecutor(0, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
	}
	
	public boolean isDebugEnabled() {
		final MeasurementLogger logger = ((MeasurementRuntime) delegate).logger;
		MeasurementRuntime.checkInitialized(logger);
		// True only when the logger's tag is loggable at Log.DEBUG, whose value is 3.
		return Log.isLoggable(logger.getLogTag(), 3);
	}
	
	public NearbyLaunchProvider(final TextView view) {
		this.type = 4;
		this.delegate = new TextViewHelper(view);
	}
	
	@Override
	public void accept(Object o1, Object o2) {
		final TaskSource taskSource = (TaskSource) o2;
		final LocationClient client = (LocationClient) o1;
		final CurrentLocationRequest request = (CurrentLocationRequest) delegate;
		if (client.hasFeature(LocationFeatures.CURRENT_LOCATION_WITH_CALLBACK)) {
			final x_2 service = (LocationService) client.getService();
			// The callback carries taskSource, so the service's answer completes the caller's
			// task.
			final LocationResultCallback callback = new LocationResultCallback(1, taskSource);
			final zzee callbackWrapper = new zzee(4, null, callback, null, null);
			final Parcel data = service.K();
			ParcelWriter.writeTypedObject(data, request);
			ParcelWriter.writeTypedObject(data, callbackWrapper);
			final Parcel reply = service.L(92, data);
			final IBinder strongBinder = reply.readStrongBinder();
			int cancelTokenCode = CancelTokenStub.code;
			if (strongBinder != null) {
				strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
			}
			// The reply parcel is recycled only after its binder has been read.
			reply.recycle();
			new PendingTask();
			return;
		}
		if (client.hasFeature(LocationFeatures.CURRENT_LOCATION)) {
			final x_2 service = (LocationService) client.getService();
			final LocationResultCallback callback = new LocationResultCallback(1, taskSource);
			final Parcel data = service.K();
			ParcelWriter.writeTypedObject(data, request);
			// Unlike the first path, the callback is written directly as a binder rather than
			// wrapped, and the call uses code 87 instead of 92.
			data.writeStrongBinder(callback);
			final Parcel reply = service.L(87, data);
			final IBinder strongBinder = reply.readStrongBinder();
			int cancelTokenCode = CancelTokenStub.code;
			if (strongBinder != null) {
				strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
			}
			reply.recycle();
			new PendingTask();
			return;
		}
		// Fallback: request location updates built from the current-location request.
		final LocationUpdateListener listener = new LocationUpdateListener(client, taskSource);
		final CallbackHolder holder = new CallbackHolder(listener);
		Objects.requireNonNull((CallbackKey) holder.key);
		final TaggedCallback callback = new TaggedCallback(22, holder, taskSource);
		final TaskSource updatesSource = new TaskSource();
		final LocationRequestBuilder builder = new LocationRequestBuilder(request.c, 0L);
		builder.setMinUpdateIntervalMillis(0L);
		builder.setDurationMillis(request.d);
		final int granularity = request.b;
		boolean granularityValid = false;
		// Values 0, 1 and 2 pass; for example 3 fails checkArgument with the value in the message.
		if (granularity == 0 || granularity == 1) {
			granularityValid = true;
		}
		else if (granularity == 2) {
			granularityValid = true;
		}
		PreconditionChecks.checkArgument(granularityValid, "granularity %d must be a Granularity.GRANULARITY_* constant", granularity);
		builder.granularity = granularity;
		builder.setMaxUpdateAgeMillis(request.a_2);
		builder.bypass = request.e;
		final int throttleBehavior = request.f_2;
		boolean throttleValid = false;
		// Throttle behaviour is checked the same way, accepting only 0, 1 and 2.
		if (throttleBehavior == 0 || throttleBehavior == 1) {
			throttleValid = true;
		}
		else if (throttleBehavior == 2) {
			throttleValid = true;
		}
		PreconditionChecks.checkArgument(throttleValid, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
		builder.throttleBehavior = throttleBehavior;
		// Waiting for an accurate location is always switched on in this fallback, whatever the
		// request holds.
		builder.waitForAccurateLocation = true;
		builder.workSource = request.g;
		client.requestUpdates(callback, builder.build(), updatesSource);
		final PendingTask task = updatesSource.task;
		// The forwarder runs on DefaultExecutors.DEFAULT and passes the outcome of the update
		// request's own task on to the caller's taskSource.
		final TaskResultForwarder forwarder = new TaskResultForwarder(taskSource);
		final CallbackExecutor executor = DefaultExecutors.DEFAULT;
		final ListenerRegistration registration = new ListenerRegistration(executor, forwarder);
		task.listeners.add(registration);
		task.flush();
		new PendingTask();
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Valid only for a role built with a DeleteSafePlaceFragment delegate.
		final DeleteSafePlaceFragment fragment = (DeleteSafePlaceFragment) this.delegate;
		final KProperty[] delegatedProperties = DeleteSafePlaceFragment.DELEGATED_PROPERTIES;
		// Home and one menu id both act as a back press, another id launches the action collector,
		// and any other id returns false so the click stays unhandled.
		switch (item.getItemId()) {
			case android.R.id.home:
			case 2131231499:
				fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
				return true;
			case 2131231500: {
				// The view's lifecycle scope ends the coroutine when the fragment's view is
				// destroyed.
				CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new SafePlaceActionCollector(fragment, null, 1), 3);
				return true;
			}
			default:
				return false;
		}
	}
	
	/**
	 * A later call for the same signal replaces the earlier source.
	 */
	public void putConsent(final ConsentSignal consentSignal, final ConsentSource source) {
		((EnumMap)delegate).put(consentSignal, source);
	}
	
	/** Encodes one source code per consent signal, prefixed with "1". */
	@Override
	public String toString() {
		if (this.type != 6) {
			return super.toString();
		}
		final StringBuilder sb = new StringBuilder("1");
		// Signals are visited in enum order and missing ones are written as UNSET's code, so every
		// signal keeps a fixed position after the leading "1".
		for (final ConsentSignal consentSignal : ConsentSignal.values()) {
			ConsentSource source = (ConsentSource)((EnumMap)this.delegate).get(consentSignal);
			if (source == null) {
				source = ConsentSource.UNSET;
			}
			sb.append(source.code);
		}
		return sb.toString();
	}
	
	public NearbyLaunchProvider(ConsentSettings2 consentSettings2, MeasurementRuntime measurementRuntime) {
		this.type = 7;
		this.delegate = measurementRuntime;
	}
	
	/** Maps a numeric consent origin code to its source and stores it for the signal. */
	public void setConsentFromCode(final ConsentSignal consentSignal, final int code) {
		// Unlisted codes keep UNSET, and both 0 and -20 map to API; for example 30 gives
		// INITIALIZATION and 5 gives UNSET.
		ConsentSource source = ConsentSource.UNSET;
		switch (code) {
			case 0: {
				source = ConsentSource.API;
				break;
			}
			case -10: {
				source = ConsentSource.MANIFEST;
				break;
			}
			case 30: {
				source = ConsentSource.INITIALIZATION;
				break;
			}
			case -20: {
				source = ConsentSource.API;
				break;
			}
			case -30: {
				source = ConsentSource.TCF;
				break;
			}
		}
		((EnumMap)delegate).put(consentSignal, source);
	}
	
	public NearbyLaunchProvider(final EnumMap enumMap) {
		this.type = 6;
		// The entries are copied into a new map, so later changes to the argument map do not reach
		// this one.
		this.delegate = new EnumMap(ConsentSignal.class);
		((EnumMap)delegate).putAll(enumMap);
	}
	
	public NearbyLaunchProvider(CurrentLocationRequest currentLocationRequest, PushHelper pushHelper) {
		this.type = 2;
		// This is the request that accept casts the delegate to.
		this.delegate = currentLocationRequest;
	}
}
