/*
 * Packs many unrelated deferred tasks into one Runnable: action selects the branch in run(), and
 * receiver, argument and extra carry that branch's objects, which are cast back to the types it
 * expects. The branches cover accessibility text on the finder view, restoring the selected device
 * in a tab list, scheduling a transport event, delivering an HTTP result, handling an intent,
 * ending a fragment view transition, loading emoji font metadata, completing a future and
 * notifying registry listeners. The general constructor takes the action directly, while the two
 * typed constructors fix it at 2 and 9.
 */
package app.nearby.ui;

import app.devices.DeviceListAdapter2;
import app.devices.ScrollOnLayoutListener;
import app.device.ui.BaseUiItem;
import app.device.ui.DeviceTabUiData;
import app.device.ui.ExpandableUiItem;
import app.find.coroutine2.TabSelectAction;
import app.find.network.DelegatingCall;
import app.permission.PermissionDialogController;
import app.sync2.Listener;
import app.sync2.ListenerRegistry;
import app.sync2.PendingRequest;
import app.sync2.SignalPayload;
import app.sync2.TextBindingAdapter;
import support.CallHolder;
import support.IncludedLayouts;
import support.ViewPayload;
import backends.TransportBackend;
import transport.TransportContext;
import transport.PermissionRequestLambda;
import transport.Event;
import tasks.TaskSource;
import scheduling.DefaultScheduler;
import scheduling.ScheduleTask;
import http.Callback;
import http.Response;
import persistence.SerialExecutor;
import synchronization.CriticalSectionGuard;
import intents.IntentHandler;
import share.NetworkItemShareMapper;
import parcel.ParcelReader;
import tuples.Pair2;
import collections.CollectionUtils;
import collections.ListUtils;
import dispatch.Dispatcher;
import work.RuntimeExtras;
import work.WorkLogger;
import functions.CameraIdleListener;
import callbacks.GattWriteCallback;
import cct.EventTransformer;
import futures.Completer;
import futures.ResultFuture;
import emoji.EmojiConfig;
import emoji.FontMetadataLoader;
import emoji.MetadataLoader;
import emoji.MetadataLoaderCallback;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.recyclerview.widget.AsyncListDiffer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class QueuedTaskRunnable implements Runnable {
  // selects which task run() performs
  public final int action;
  /**
   * The runtime types of receiver, argument and extra depend on action; if they do not match the
   * casts in that branch of run(), a ClassCastException results.
   */
  public final Object receiver;
  public final Object argument;
  public final Object extra;

  public QueuedTaskRunnable(Object obj, Object obj2, Object obj3, int i) {
    this.action = i;
    this.receiver = obj;
    this.argument = obj2;
    this.extra = obj3;
  }

  /**
   * The permission lambda is accepted but not stored; only the scheduler, context and event reach
   * case 2.
   */
  public QueuedTaskRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, PermissionRequestLambda permissionRequestLambda, Event event) {
    this.action = 2;
    this.receiver = defaultScheduler;
    this.argument = transportContext;
    this.extra = event;
  }

  /**
   * The listener is stored as a GattWriteCallback and cast back to CameraIdleListener in case 9,
   * so the object passed must implement both types.
   */
  public QueuedTaskRunnable(AtomicBoolean atomicBoolean, Completer completer, CameraIdleListener cameraIdleListener) {
    this.action = 9;
    this.receiver = atomicBoolean;
    this.argument = completer;
    this.extra = (GattWriteCallback) cameraIdleListener;
  }

  @Override // java.lang.Runnable
  public final void run() {
    final int i = this.action;
    int i2 = 0;
    switch (i) {
      case 0:
        SearchNearbyUwbFinderView searchNearbyUwbFinderView = (SearchNearbyUwbFinderView) this.receiver;
        ((TextView) searchNearbyUwbFinderView.viewBinding.emptyView.primaryText).setText((String) this.argument);
        GuidanceState guidanceState = (GuidanceState) this.extra;
        if (guidanceState == GuidanceState.ItsHere) {
          IncludedLayouts includedLayouts = searchNearbyUwbFinderView.viewBinding.emptyView;
          TextView textView = (TextView) includedLayouts.primaryText;
          CharSequence[] charSequenceArr = {textView.getText(), ((TextView) includedLayouts.secondaryText).getText()};
          ArrayList arrayList = new ArrayList();
          // Joins the primary and secondary texts, skipping null or empty ones: "A" and "B" give
          // "A, B", while "A" and "" give just "A".
          while (i2 < 2) {
            CharSequence charSequence = charSequenceArr[i2];
            if (charSequence != null && charSequence.length() > 0) {
              arrayList.add(charSequence);
            }
            i2++;
          }
          textView.setContentDescription(ListUtils.joinToString(arrayList, ", ", null, null, null, 62));
          return;
        }
        return;
      case 1:
        final TabSelectAction tabSelectAction = (TabSelectAction) this.receiver;
        DeviceListAdapter2 deviceListAdapter2 = (DeviceListAdapter2) this.argument;
        DeviceTabUiData deviceTabUiData = (DeviceTabUiData) this.extra;
        // The tab selection is applied before the list is read, so the lookups below see the list
        // for the selected tab.
        tabSelectAction.apply();
        Pair2 pair2 = deviceTabUiData.expandedItem;
        final AsyncListDiffer differ = deviceListAdapter2.differ;
        BaseUiItem baseUiItem = null;
        // expandedItem pairs a key with a position; an item matches only when both equal, and the
        // search also covers the children of expandable items.
        if (pair2 != null) {
          Iterable<BaseUiItem> iterable = differ.getCurrentList();
          ArrayList arrayList2 = new ArrayList();
          // flatten the list so children of expanded items are searched too
          for (BaseUiItem baseUiItem2 : iterable) {
            ArrayList group = CollectionUtils.arrayListOf(new BaseUiItem[]{baseUiItem2});
            if (baseUiItem2 instanceof ExpandableUiItem) {
              group.addAll(((ExpandableUiItem) baseUiItem2).children);
            }
            ListUtils.addAll(arrayList2, group);
          }
          Iterator it = arrayList2.iterator();
          while (it.hasNext()) {
            BaseUiItem baseUiItem3 = (BaseUiItem) it.next();
            if (Objects.equals(baseUiItem3.getBasicData().key, pair2.first) && baseUiItem3.getItemData().position == pair2.second) {
              baseUiItem = baseUiItem3;
              break;
            }
          }
        }
        // This index search covers only top-level items and matches by key alone; a null pair
        // compares against null, and no match leaves the index at -1.
        List currentList = differ.getCurrentList();
        Iterator it2 = currentList.iterator();
        int i4 = 0;
        while (true) {
          if (!it2.hasNext()) {
            i4 = -1;
            break;
          } else if (Objects.equals(((BaseUiItem) it2.next()).getBasicData().key, pair2 != null ? (String) pair2.first : null)) {
            break;
          } else {
            i4++;
          }
        }
        if (baseUiItem != null) {
          BaseUiItem baseUiItem4 = deviceListAdapter2.selectedDevice;
          // Scrolls only when no device was selected or the selected key differs from the found
          // item's key, compared with !=.
          if (baseUiItem4 == null || baseUiItem4.getKey() != baseUiItem.getKey()) {
            final int i5 = i4;
            final BaseUiItem baseUiItem5 = baseUiItem;
            View view = deviceListAdapter2.recyclerView;
            if (view != null) {
              // Scrolling is immediate only after a finished layout with none pending; otherwise
              // it waits for a layout change, so positions are measured first.
              if (view.isLaidOut() && !view.isLayoutRequested()) {
                DeviceListAdapter2.scrollToPositionSmoothly(deviceListAdapter2, i5, baseUiItem5.getState().scrollPosition);
              } else {
                view.addOnLayoutChangeListener(new ScrollOnLayoutListener(deviceListAdapter2, i5, baseUiItem5));
              }
            }
          }
        }
        // The selection is overwritten even when no item matched, which leaves it null.
        deviceListAdapter2.selectedDevice = baseUiItem;
        return;
      case 2:
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.receiver;
        TransportContext transportContext = (TransportContext) this.argument;
        String backendName = transportContext.backendName;
        Event event = (Event) this.extra;
        defaultScheduler.getClass();
        Logger logger = DefaultScheduler.LOGGER;
        try {
          // The backend is looked up by the context's name; a missing backend only logs a warning,
          // and the event is not scheduled.
          TransportBackend transportBackend = defaultScheduler.backendRegistry.get(backendName);
          if (transportBackend == null) {
            String message = "Transport backend '" + backendName + "' is not registered";
            logger.warning(message);
            new IllegalArgumentException(message);
          } else {
            // The backend transforms the event before scheduling, and the ScheduleTask runs
            // through the guard's critical section.
            Event decoratedEvent = ((EventTransformer) transportBackend).transform(event);
            CriticalSectionGuard guard = defaultScheduler.guard;
            ScheduleTask scheduleTask = new ScheduleTask(defaultScheduler, transportContext, decoratedEvent, 0);
            ((SerialExecutor) guard).runCriticalSection(scheduleTask);
          }
        } catch (Exception e) {
          // Any failure during lookup, transformation or scheduling is logged with its message and
          // not rethrown.
          logger.warning("Error scheduling event " + e.getMessage());
        }
        return;
      case 3:
        CallHolder callHolder = (CallHolder) this.receiver;
        Callback callback = (Callback) this.argument;
        Response response = (Response) this.extra;
        DelegatingCall delegatingCall = (DelegatingCall) callHolder.call;
        // Cancellation is checked at delivery time, so a response that arrives after cancel
        // reaches the callback as an IOException("Canceled") failure.
        if (delegatingCall.delegate.isCanceled()) {
          callback.onFailure(delegatingCall, new IOException("Canceled"));
          return;
        } else {
          callback.onResponse(delegatingCall, response);
          return;
        }
      case 4:
        CallHolder callHolder2 = (CallHolder) this.receiver;
        ((Callback) this.argument).onFailure((DelegatingCall) callHolder2.call, (Throwable) this.extra);
        return;
      case 5:
        IntentHandler intentHandler = (IntentHandler) this.receiver;
        Intent intent = (Intent) this.argument;
        TaskSource taskSource = (TaskSource) this.extra;
        try {
          intentHandler.handle(intent);
        } finally {
          // The task source completes with null whether handle returns or throws; a thrown
          // exception still propagates after completion.
          taskSource.complete(null);
        }
        return;
      case 6:
        ViewGroup viewGroup = (ViewGroup) this.receiver;
        View transitionView = (View) this.argument;
        DefaultSpecialEffectsController.AnimationEffect animationEffect = (DefaultSpecialEffectsController.AnimationEffect) this.extra;
        viewGroup.endViewTransition(transitionView);
        ((SpecialEffectsController.Operation) animationEffect.animationInfo.operation).completeEffect(animationEffect);
        return;
      case 7:
        PermissionDialogController permissionDialogController = (PermissionDialogController) this.receiver;
        NetworkItemShareMapper networkItemShareMapper = (NetworkItemShareMapper) this.argument;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
        try {
          // A null config falls into the catch below through the RuntimeException, where it is
          // reported like any other failure.
          EmojiConfig emojiConfig = ParcelReader.read((Context) permissionDialogController.host);
          if (emojiConfig != null) {
            FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) (MetadataLoader) emojiConfig.metadataLoader;
            // The executor is set under the loader's lock before load is called, so the load sees
            // it.
            synchronized (fontMetadataLoader.lock) {
              fontMetadataLoader.executor = threadPoolExecutor;
            }
            ((MetadataLoader) emojiConfig.metadataLoader).load(new MetadataLoaderCallback(networkItemShareMapper, threadPoolExecutor));
            return;
          }
          throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
          // On any failure, the failure is reported and the executor is shut down; on success the
          // executor stays running for the metadata callback.
          networkItemShareMapper.reportFailure(th);
          threadPoolExecutor.shutdown();
          return;
        }
      case 8:
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.receiver;
        Completer completer = (Completer) this.argument;
        CameraIdleListener cameraIdleListener = (CameraIdleListener) this.extra;
        // When the flag is already set, the completer is left untouched; otherwise it gets the
        // listener's value, or the throwable that get() raised.
        if (!atomicBoolean.get()) {
          try {
            completer.setResult(cameraIdleListener.get());
            return;
          } catch (Throwable th2) {
            completer.setException(th2);
            return;
          }
        } else {
          return;
        }
      case 9:
        AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.receiver;
        Completer completer2 = (Completer) this.argument;
        GattWriteCallback gattWriteCallback = (GattWriteCallback) this.extra;
        // This branch matches case 8, except that the listener arrives through the typed
        // constructor as a GattWriteCallback.
        if (!atomicBoolean2.get()) {
          try {
            completer2.setResult(((CameraIdleListener) gattWriteCallback).get());
            return;
          } catch (Throwable th3) {
            completer2.setException(th3);
            return;
          }
        } else {
          return;
        }
      case 10:
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.receiver;
        ResultFuture resultFuture = (ResultFuture) this.argument;
        PendingRequest pendingRequest = (PendingRequest) this.extra;
        // reschedule defaults to true and stays true when waiting on the future is interrupted or
        // the future failed.
        boolean reschedule = true;
        try {
          reschedule = (Boolean) resultFuture.future.get();
        } catch (InterruptedException | ExecutionException unused) {
          // reschedule stays true when the result is unavailable
        }
        synchronized (listenerRegistry.lock) {
          ViewPayload viewPayload = TextBindingAdapter.toPayload(pendingRequest.key);
          String id = viewPayload.id;
          // The entry is removed only if the registry still maps the id to this exact request, so
          // a newer request under the same id survives.
          if (listenerRegistry.get(id) == pendingRequest) {
            listenerRegistry.remove(id);
          }
          WorkLogger.instance().debug(ListenerRegistry.TAG, ListenerRegistry.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
          // Listeners are notified while the lock is held, each one receiving the payload and the
          // reschedule flag.
          Iterator it3 = ((ArrayList<Listener>) listenerRegistry.listeners).iterator();
          while (it3.hasNext()) {
            ((Listener) it3.next()).onComplete(viewPayload, reschedule);
          }
        }
        return;
      default:
        Dispatcher dispatcher = (Dispatcher) this.receiver;
        ((ListenerRegistry) dispatcher.registry).dispatch((SignalPayload) this.argument, (RuntimeExtras) this.extra);
        return;
    }
  }
}
