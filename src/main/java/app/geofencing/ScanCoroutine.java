/*
 * Suspend lambda that runs one of eight jobs, selected by kind. The jobs are: launching state
 * collection for a share-location host or for the geofencing list fragment; rewriting a
 * LeftBehindAlert from a SafePlaceRecommendation; loading a user from the local database; creating
 * an empty image file; updating UserSettings from JSON or a selected map; and building a
 * nearby-device path finder from BLE info. invoke calls create to get a fresh instance, then runs
 * invokeSuspend on it. create copies kind and arg and stores the incoming value in input, except
 * for kinds 3, 4 and 7, which reuse this instance's input.
 */
package app.geofencing;

import kotlin.ResultKt;
import app.ble.model.BleMonitoringInfo;
import app.ble.model.GattType;
import app.coroutines.DeviceFoundHandler;
import app.data.local.DatabaseDataSource;
import app.data.prefs.AccountProvider;
import app.data.prefs.AppStateBuilder;
import app.data.prefs.LeftBehindAlert;
import app.data.prefs.UserSettings;
import app.device.plugin.BleMonitoringController;
import app.find.pathfinder.FindingDeviceState;
import app.find.pathfinder.NearbyDeviceFmeGatt;
import app.find.pathfinder.FlowLiveData;
import app.find.pathfinder.NearbyDeviceMcf;
import app.find.pathfinder.NearbyScanner;
import app.find.pathfinder.NoGattPathFinder;
import app.find.repository.PeopleRepositoryImpl;
import app.find.repository.PkiRepositoryImpl;
import app.log.Logger2;
import app.scan.ScanTarget;
import app.util2.HelperUtils;

import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public final class ScanCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * kind picks the branch in create, invoke and invokeSuspend. Values 0 to 6 each have their own
    * case, and anything else runs the nearby-device branch.
    */
   public final int kind;

   /**
    * input is not final: create sets it from invoke's argument for most kinds, while kinds 3, 4
    * and 7 receive it through the constructor.
    */
   public Object input;

   /**
    * arg holds the captured value each branch works on: the host, the fragment, the
    * recommendation, the lookup string, the file name, the JSON, the map choice or the BLE info.
    */
   public final Object arg;

   public ScanCoroutine(Object input, Object arg, kotlin.coroutines.Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.input = input;
      this.arg = arg;
   }

   /**
    * This constructor leaves input null until create assigns it.
    */
   public ScanCoroutine(Object arg, kotlin.coroutines.Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      ScanCoroutine coroutine;
      switch(kind) {
         case 0:
            coroutine = new ScanCoroutine((ShareLocationHost)arg, continuation, 0);
            coroutine.input = value;
            return coroutine;

         case 1:
            coroutine = new ScanCoroutine((GeofencingMainListFragment)arg, continuation, 1);
            coroutine.input = value;
            return coroutine;

         case 2:
            coroutine = new ScanCoroutine((SafePlaceRecommendation)arg, continuation, 2);
            coroutine.input = value;
            return coroutine;

         case 3:
            // Kinds 3 and 4 ignore value and take the repository from this instance's input, so
            // input must already be set when the constructor runs.
            return new ScanCoroutine((PeopleRepositoryImpl)input, (String)arg, continuation, 3);
         case 4:
            return new ScanCoroutine((PkiRepositoryImpl)input, (String)arg, continuation, 4);
         case 5:
            coroutine = new ScanCoroutine((JSONObject)arg, continuation, 5);
            coroutine.input = value;
            return coroutine;
         case 6:
            coroutine = new ScanCoroutine((AccountProvider)arg, continuation, 6);
            coroutine.input = value;
            return coroutine;
         default:
            // Kind 7 also reuses input, here the NearbyScanner, and passes the BleMonitoringInfo
            // as arg.
            return new ScanCoroutine((NearbyScanner)input, (BleMonitoringInfo)arg, continuation, 7);
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Kinds 0, 1 and 7 run the body and return Unit. The others return whatever invokeSuspend
      // returns, such as the rebuilt message or the file path.
      switch(kind) {
         case 0: {
            ScanCoroutine coroutine = (ScanCoroutine)create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }

         case 1: {
            ScanCoroutine coroutine = (ScanCoroutine)create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }

         case 2:
            // Kind 2 treats value as the current LeftBehindAlert, and kinds 5 and 6 treat it as
            // the current UserSettings. These three act as transforms that return a replacement
            // object.
            return ((ScanCoroutine)create((LeftBehindAlert)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         case 3:
            return ((ScanCoroutine)create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         case 4:
            return ((ScanCoroutine)create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         case 5:
            return ((ScanCoroutine)create((UserSettings)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         case 6:
            return ((ScanCoroutine)create((UserSettings)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
         default: {
            ScanCoroutine coroutine = (ScanCoroutine)create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any throwable, checked ones included, leaves unchanged through rethrow.
      try {
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         switch(kind) {
            case 0: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               // throwOnFailure throws if the resume value carries a failure, before any work
               // starts.
               ResultKt.throwOnFailure(result);
               kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) input;
               ShareLocationHost host = (ShareLocationHost) arg;
               // Launches three independent collectors in the scope; none waits for another.
               // The three collector frames (LocationHistoryViewModel 0-2) are absent; the build's host
               // collects its states in one collector, ShareLocationHost.collectStates.
               kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ShareLocationHostSupportKt.collectStates(host, c));
               return unit;
            }
            case 1: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) input;
               GeofencingMainListFragment fragment = (GeofencingMainListFragment) arg;
               // The four collector frames (MainFlowLambda 2-5) are absent; the build's list fragment
               // launches its four collectors in GeofencingMainListFragment.collectStates.
               kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> fragment.collectStates(c));
               return unit;
            }
            case 2: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               LeftBehindAlert galaxyTracker = (LeftBehindAlert) input;
               SafePlaceRecommendation location = (SafePlaceRecommendation) arg;
               LeftBehindAlert tracker;
               // With a recommendation, the hash id, device name, latitude and longitude are each
               // encrypted by a new AesEcbCipher. The coordinates are first turned into text with
               // String.valueOf; for example, 37.5 becomes "37.5" before encryption.
               if (location != null) {
                  tracker = galaxyTracker.toBuilder()
                          .setHashId(new app.db.converter.AesEcbCipher().encrypt(new app.db.converter.PlainText(location.getHashId())))
                          .setDeviceName(new app.db.converter.AesEcbCipher().encrypt(new app.db.converter.PlainText(location.getDeviceName())))
                          .setLat(new app.db.converter.AesEcbCipher().encrypt(new app.db.converter.PlainText(String.valueOf(location.getLatitude()))))
                          .setLng(new app.db.converter.AesEcbCipher().encrypt(new app.db.converter.PlainText(String.valueOf(location.getLongitude()))))
                          .build();
                  // A built message is returned at once; the reset below runs only when location
                  // is null or build yields null.
                  if (tracker != null) {
                     return tracker;
                  }
               }

               // Without a recommendation, the alert is reset: hash id and device name become
               // empty, and both coordinates become the text "0". Other fields keep the values
               // that toBuilder copied.
               com.google.protobuf.GeneratedMessageLite emptyTracker = galaxyTracker.toBuilder()
                       .setHashId("")
                       .setDeviceName("")
                       .setLat("0")
                       .setLng("0")
                       .build();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyTracker, "build(...)");
               tracker = (LeftBehindAlert) emptyTracker;
               return tracker;
            }

            case 3: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               // Looks up the arg string in the repository's local data source, which must be a
               // DatabaseDataSource or the cast throws.
               return ((DatabaseDataSource) ((PeopleRepositoryImpl) input).localDataSource).getSAUser((String) arg);
            }
            case 4: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               PkiRepositoryImpl repository = (PkiRepositoryImpl) input;
               // Creates the image directory when it is missing. The file path is then the
               // directory and arg joined by HelperUtils.concatStrings.
               File imageDir = new File(repository.getImageDir());
               if (!imageDir.exists()) {
                  imageDir.mkdirs();
               }

               String path = HelperUtils.concatStrings(repository.getImageDir(), (String) arg);
               File file = new File(path);
               // An existing file is deleted first, so the returned path names a newly created
               // empty file and not old contents. An I/O error from createNewFile propagates
               // through rethrow.
               if (file.exists()) {
                  file.delete();
               }

               file.createNewFile();
               return path;
            }
            case 5: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);

               // Only the RepIsCurrentDevice key is copied into the builder; other keys are read
               // and skipped, and when the key is absent the setting keeps its value. Example:
               // {"RepIsCurrentDevice": true, "x": 1} sets the flag to true. optBoolean yields
               // false for a value that is neither a boolean nor the text "true".
               AppStateBuilder builder = ((UserSettings) input).toBuilder();
               JSONObject json = (JSONObject) arg;
               Iterator<String> keys = json.keys();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

               while(keys.hasNext()) {
                  String it = keys.next();
                  if (kotlin.jvm.internal.Intrinsics.areEqual(it, "RepIsCurrentDevice")) {
                     builder.setRepIsCurrentDevice(json.optBoolean(it));
                  }
               }

               com.google.protobuf.GeneratedMessageLite settings = builder.build();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "build(...)");
               return settings;
            }
            case 6: {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);

               // Copies the current settings and replaces only the selected map with arg.
               com.google.protobuf.GeneratedMessageLite settings = ((UserSettings) input).toBuilder().setSelectedMap((AccountProvider) arg).build();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "build(...)");
               return settings;
            }

            default: {
               BleMonitoringInfo info = (BleMonitoringInfo) arg;
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);

               NearbyScanner scanner = (NearbyScanner) input;
               // A device is taken only from a target that exists and is inactive. Otherwise
               // device stays null and checkNotNull throws, so this branch needs
               // scanner.scanTarget set and not yet active.
               BleMonitoringController fmmSearchSvc = scanner.fmmSearchService;
               ScanTarget target = scanner.scanTarget;
               FindingDeviceModel device;
               if (target != null && !target.isActive()) {
                  device = target.getDevice();
               } else {
                  device = null;
               }
               kotlin.jvm.internal.Intrinsics.checkNotNull(device);
               GattType type = info.gattType;
               boolean mcfAvailable = scanner.mcfAvailable;
               Logger2.logInfo("NearbyScannerFmeGatt", "createNearbyDevice", "type: " + type + ", supportMcf : " + mcfAvailable);
               // Ordinal 2 gives NearbyDeviceMcf when mcfAvailable is true, and otherwise a
               // NearbyDeviceFmeGatt with false. Ordinal 3 gives NearbyDeviceFmeGatt with false,
               // ordinal 5 gives it with true, and every other ordinal gives a NoGattPathFinder.
               int ordinal = type.ordinal();
               FindingDeviceState nearbyDevice;
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 5) {
                        nearbyDevice = new NoGattPathFinder(device);
                     } else {
                        nearbyDevice = new NearbyDeviceFmeGatt(device, fmmSearchSvc, true);
                     }
                  } else {
                     nearbyDevice = new NearbyDeviceFmeGatt(device, fmmSearchSvc, false);
                  }
               } else if (scanner.mcfAvailable) {
                  nearbyDevice = new NearbyDeviceMcf(device, scanner.mcfMessagingClient);
               } else {
                  nearbyDevice = new NearbyDeviceFmeGatt(device, fmmSearchSvc, false);
               }
               Logger2.logInfo("NearbyScannerFmeGatt", "updateUnderScanningDevicesByInfoList", "createNearbyDevice : " + nearbyDevice);
               (scanner.connectionLiveData = new FlowLiveData(nearbyDevice.getTrackingState())).observeForever(scanner.deviceListener);
               scanner.findingState = nearbyDevice;
               scanner.refCount = 1;
               // The triggering BLE info reaches the new device before any listener is told, so
               // onDeviceFound receives a device that has already seen its first event.
               nearbyDevice.onEvent(info);

               DeviceFoundHandler deviceFoundHandler = null;
               ScanTarget currentTarget = scanner.scanTarget;
               if (currentTarget != null) {
                  deviceFoundHandler = currentTarget.getListener();
               }

               // The target's listener must exist; a null listener, or a target cleared in the
               // meantime, makes checkNotNull throw.
               kotlin.jvm.internal.Intrinsics.checkNotNull(deviceFoundHandler);
               deviceFoundHandler.onDeviceFound(nearbyDevice);
               // The target is marked active last, after the device has been handed to the
               // listener, so the inactive-target precondition no longer holds for it.
               ScanTarget handledTarget = scanner.scanTarget;
               if (handledTarget != null) {
                  handledTarget.setActive(true);
               }
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred unchecked, so any Throwable passes through as is. The RuntimeException
      // return type is never actually returned; it only lets callers write throw in front of the
      // call.
      throw (T) thrown;
   }
}
