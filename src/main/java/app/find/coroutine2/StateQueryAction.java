/*
 * Packs many one-argument callbacks into one class and picks the body by an integer variant fixed
 * at construction, always working on the same tag string. Variant 0 reads the work specs linked to
 * the tag inside a database transaction and maps them through a shared mapper. Variants 1 to 21
 * register function or property entries named by the tag on a builder. Variants 22 to 24 test a
 * scanned device's id against the tag, and the remaining variants send the tag to a remote service
 * over a binder and decode its reply. The two final fields are the only state, and each call reads
 * them without changing them.
 */
package app.find.coroutine2;

import app.connection.ConnectionManager;
import app.connection.StatementQuery;
import app.find.sharing.RetryPolicy;
import app.find.sharing.WorkInfoPojo;
import app.find.sharing.WorkSpecDao;
import app.smarttag.SmartTagClientManager;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;
import app.sync.util.AckSender;

import android.database.Cursor;
import android.os.Parcel;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice;
import com.samsung.android.smarttagsdk.smarttag.TagConnectionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import base.Unit;
import builder.ArgSpec;
import builder.ArgSpecs;
import builder.FunctionBuilder;
import functions.CameraChangeListener;
import graphics.BitmapUtils;
import logging.SmartTagSdkLogTag;
import permissions.PermissionRequestLambda;
import app.reflect2.GattWriteCallback;
import app.reflect2.Intrinsics;
import types.TypeKind;
import work.ExceptionHandler;
import work.TypeInfo;

public final class StateQueryAction extends GattWriteCallback implements CameraChangeListener {
    // Selects which of the bundled bodies invoke() runs.
    public final int variant;
    /**
     * The string every variant works on: a work tag for variant 0, an entry name for variants 1 to
     * 21, and a device id for the rest.
     */
    public final String tag;

    /**
     * Callers choose the variant freely; any value not matched in invoke, including negatives and
     * values above 27, runs the default binder call with code 4.
     */
    public StateQueryAction(String tag, int variant) {
        super(1);
        this.variant = variant;
        this.tag = tag;
    }

    /**
     * Fixes the variant at 27, so invoke sends the unregister call for this device id.
     */
    public StateQueryAction(SmartTagClientManager smartTagClientManager, String deviceId) {
        super(1);
        this.variant = 27;
        this.tag = deviceId;
    }

    /**
     * Casts obj to the type its variant expects, so passing the wrong kind throws
     * ClassCastException. The result depends on the variant: a List for 0, Unit.INSTANCE for 1 to
     * 21 and 27, a Boolean for 22 to 24 and 26, a TagConnectionState for 25 and an Integer for the
     * default.
     */
    @Override
    public final Object invoke(Object obj) {
        int readInt;
        switch (this.variant) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) obj;
                Intrinsics.checkNotNullParameter(workDatabase, "db");
                PermissionRequestLambda permissionRequestLambda = RetryPolicy.WORK_INFO_MAPPER;
                String str = this.tag;
                WorkSpecDao workSpecDao = workDatabase.g();
                workSpecDao.getClass();
                // The column order here fixes the indexes read below, from id at 0 to stop_reason
                // at 22, so adding or moving a column means renumbering every cursor read. The
                // inner select limits rows to specs linked to the tag through worktag.
                StatementQuery statement = StatementQuery.acquire(1, "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)");
                // Binds the tag to the single placeholder, which is index 1 because statement
                // indexes start at 1.
                statement.bindString(1, str);
                ConnectionManager connectionManager = workSpecDao.database;
                // The main query and the two follow-up lookups run inside one transaction, and the
                // assert comes first so the check happens before the transaction begins.
                connectionManager.assertNotSuspendingTransaction();
                connectionManager.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor query = BitmapUtils.query(connectionManager, statement, true);
                    try {
                        HashMap tagsById = new HashMap();
                        HashMap progressById = new HashMap();
                        // The first pass only collects the distinct ids as keys with empty lists,
                        // so that the two populate calls receive every id up front; a repeated id
                        // keeps the list created for its first row.
                        while (query.moveToNext()) {
                            String string = query.getString(0);
                            if (!tagsById.containsKey(string)) {
                                tagsById.put(string, new ArrayList());
                            }
                            String progressKey = query.getString(0);
                            if (!progressById.containsKey(progressKey)) {
                                progressById.put(progressKey, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row; without this, the second loop's
                        // moveToNext would fail at once and the result list would stay empty.
                        query.moveToPosition(-1);
                        workSpecDao.populateTagMap(tagsById);
                        workSpecDao.populateProgressMap(progressById);
                        // Sized to the row count, since the second pass adds exactly one entry per
                        // row.
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.getString(0);
                            // State, backoff policy and network type are stored as int codes and
                            // converted here, while the output blob is decoded into a TypeInfo.
                            int workState = AckSender.toWorkState(query.getInt(1));
                            TypeInfo fromBytes = TypeInfo.fromBytes(query.getBlob(2));
                            int runAttemptCount = query.getInt(3);
                            int generation = query.getInt(4);
                            // Columns 14 to 22 are read before the constraint columns 5 to 13;
                            // only the indexes matter, not the order of the reads.
                            long initialDelay = query.getLong(14);
                            long intervalDuration = query.getLong(15);
                            long flexDuration = query.getLong(16);
                            int backoffPolicy = AckSender.toBackoffPolicy(query.getInt(17));
                            long backoffDelayDuration = query.getLong(18);
                            long lastEnqueueTime = query.getLong(19);
                            int periodCount = query.getInt(20);
                            long nextScheduleTimeOverride = query.getLong(21);
                            int stopReason = query.getInt(22);
                            int jobNetworkType = AckSender.toJobNetworkType(query.getInt(5));
                            ListOwnerTypeMapping deserializeIntPairs = AckSender.deserializeIntPairs(query.getBlob(6));
                            // The flags are stored as integers, and any nonzero value reads as
                            // true, so 0 gives false while 1 or 2 give true.
                            boolean requiresCharging = query.getInt(7) != 0;
                            boolean requiresDeviceIdle = query.getInt(8) != 0;
                            boolean requiresBatteryNotLow = query.getInt(9) != 0;
                            boolean requiresStorageNotLow = query.getInt(10) != 0;
                            long triggerContentUpdateDelay = query.getLong(11);
                            long triggerMaxContentDelay = query.getLong(12);
                            LinkedHashSet deserializeTriggers = AckSender.deserializeTriggers(query.getBlob(13));
                            // Groups the constraint columns 5 to 13 into one object; the argument
                            // order must match its constructor exactly.
                            ExceptionHandler exceptionHandler = new ExceptionHandler(deserializeIntPairs, jobNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, deserializeTriggers);
                            // Tags and progress are looked up by this row's id in the maps the
                            // populate calls filled, so rows that share an id share the same list
                            // objects.
                            ArrayList tags = (ArrayList) tagsById.get(query.getString(0));
                            arrayList.add(new WorkInfoPojo(id, workState, fromBytes, initialDelay, intervalDuration, flexDuration, exceptionHandler, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, (ArrayList) progressById.get(query.getString(0))));
                        }
                        // Marked successful only after every row is built; an exception earlier
                        // skips this line, and control goes through both finally blocks.
                        connectionManager.setTransactionSuccessful();
                    } finally {
                        // The inner finally closes the cursor and releases the statement before
                        // the outer finally ends the transaction, so the statement is released
                        // while the transaction is still open.
                        query.close();
                        statement.release();
                    }
                } finally {
                    connectionManager.endTransaction();
                }
                // The mapper runs after the transaction has ended, on the fully built list.
                Object apply = permissionRequestLambda.apply(arrayList);
                // Checks that the mapper returned a value before it is cast to List.
                Intrinsics.checkNotNullExpressionValue(apply, "WORK_INFO_MAPPER.apply(d…orkStatusPojoForTag(tag))");
                return (List) apply;
            }
            // Registers the tag as one function entry with two ANY arguments. The builder variants
            // 1 to 21 all return Unit.INSTANCE.
            case 1: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] args = new ArgSpec[2];
                args[0] = ArgSpecs.ANY;
                args[1] = ArgSpecs.ANY;
                function.addFunction(this.tag, args);
                return Unit.INSTANCE;
            }
            // One function entry with a single ANY argument.
            case 2: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addFunction(this.tag, ArgSpecs.ANY);
                return Unit.INSTANCE;
            }
            // Adds two one-argument function entries under the same name; the array declared first
            // is passed second, so firstArgs is registered before secondArgs.
            case 3: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                return Unit.INSTANCE;
            }
            // One function entry followed by one property entry, each with a single ANY argument.
            case 4: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addProperty(this.tag, secondArgs);
                return Unit.INSTANCE;
            }
            // Two function entries, then a property entry, each given its own one-element array.
            case 5: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] thirdArgs = new ArgSpec[1];
                thirdArgs[0] = ArgSpecs.ANY;
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                function.addProperty(this.tag, thirdArgs);
                return Unit.INSTANCE;
            }
            // One property entry with a single ANY argument.
            case 6: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addProperty(this.tag, ArgSpecs.ANY);
                return Unit.INSTANCE;
            }
            // A two-argument function entry, then the return type is set to BOOLEAN.
            case 7: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] args = new ArgSpec[2];
                args[0] = ArgSpecs.ANY;
                args[1] = ArgSpecs.ANY;
                function.addFunction(this.tag, args);
                function.setReturnType(TypeKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            // A property entry with two ANY arguments, the same body as variant 9.
            case 8: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] args = new ArgSpec[2];
                args[0] = ArgSpecs.ANY;
                args[1] = ArgSpecs.ANY;
                function.addProperty(this.tag, args);
                return Unit.INSTANCE;
            }
            // Same body as variant 8.
            case 9: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] args = new ArgSpec[2];
                args[0] = ArgSpecs.ANY;
                args[1] = ArgSpecs.ANY;
                function.addProperty(this.tag, args);
                return Unit.INSTANCE;
            }
            // Same body as variant 1: one function entry with two ANY arguments.
            case 10: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] args = new ArgSpec[2];
                args[0] = ArgSpecs.ANY;
                args[1] = ArgSpecs.ANY;
                function.addFunction(this.tag, args);
                return Unit.INSTANCE;
            }
            // One function entry with three ANY arguments.
            case 11: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addFunction(this.tag, ArgSpecs.ANY, ArgSpecs.ANY, ArgSpecs.ANY);
                return Unit.INSTANCE;
            }
            // Two one-argument function entries, then a property entry with NOTHING; variant 13
            // runs the same body.
            case 12: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                function.addProperty(this.tag, ArgSpecs.NOTHING);
                return Unit.INSTANCE;
            }
            // Same body as variant 12.
            case 13: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                function.addProperty(this.tag, ArgSpecs.NOTHING);
                return Unit.INSTANCE;
            }
            // Three one-argument function entries in order, then the return type is set to
            // BOOLEAN.
            case 14: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] thirdArgs = new ArgSpec[1];
                thirdArgs[0] = ArgSpecs.ANY;
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                function.addFunction(this.tag, thirdArgs);
                function.setReturnType(TypeKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            // One function entry with four ANY arguments.
            case 15: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addFunction(this.tag, ArgSpecs.ANY, ArgSpecs.ANY, ArgSpecs.ANY, ArgSpecs.ANY);
                return Unit.INSTANCE;
            }
            // A property entry whose second argument is ANY_NULLABLE.
            case 16: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addProperty(this.tag, ArgSpecs.ANY, ArgSpecs.ANY_NULLABLE);
                return Unit.INSTANCE;
            }
            // A property entry with a single ANY_NULLABLE argument.
            case 17: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addProperty(this.tag, ArgSpecs.ANY_NULLABLE);
                return Unit.INSTANCE;
            }
            // A function entry whose second argument is ANY_NULLABLE.
            case 18: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addFunction(this.tag, ArgSpecs.ANY, ArgSpecs.ANY_NULLABLE);
                return Unit.INSTANCE;
            }
            // A property entry with NOTHING.
            case 19: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addProperty(this.tag, ArgSpecs.NOTHING);
                return Unit.INSTANCE;
            }
            // A one-argument function entry with a BOOLEAN return type.
            case 20: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                function.addFunction(this.tag, ArgSpecs.ANY);
                function.setReturnType(TypeKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            // Two one-argument function entries, then the return type is set to BOOLEAN.
            case 21: {
                FunctionBuilder function = (FunctionBuilder) obj;
                Intrinsics.checkNotNullParameter(function, "$this$function");
                ArgSpec[] secondArgs = new ArgSpec[1];
                secondArgs[0] = ArgSpecs.ANY;
                ArgSpec[] firstArgs = new ArgSpec[1];
                firstArgs[0] = ArgSpecs.ANY;
                function.addFunction(this.tag, firstArgs);
                function.addFunction(this.tag, secondArgs);
                function.setReturnType(TypeKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            // Returns, boxed as a Boolean, whether the scanned device's id matches the tag;
            // variants 23 and 24 run the same test.
            case 22:
                return Intrinsics.areEqual(((ScanningDevice) obj).getDeviceId(), this.tag);
            case 23:
                return Intrinsics.areEqual(((ScanningDevice) obj).getDeviceId(), this.tag);
            case 24:
                return Intrinsics.areEqual(((ScanningDevice) obj).getDeviceId(), this.tag);
            // Sends binder transaction 5 with the device id, then reads a flag from the reply: a
            // nonzero flag means a TagConnectionState follows, and zero leaves the result null.
            case 25: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                TagConnectionState createFromParcel;
                try {
                    // The receiving stub checks this descriptor before it reads the id, so the
                    // string must match the service's interface name exactly.
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    // Flag 0 makes the call synchronous, so the reply is filled when transact
                    // returns.
                    proxy.remote.transact(5, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // payload is read.
                    reply.readException();
                    createFromParcel = reply.readInt() != 0 ? TagConnectionState.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                // When the reply flag was zero, the value reaching this check is null.
                Intrinsics.checkNotNullExpressionValue(createFromParcel, "connect(deviceId)");
                return createFromParcel;
            }
            // Sends transaction 6 with the device id and returns whether the reply int is nonzero;
            // the finally still recycles both parcels after the return value is computed.
            case 26: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    proxy.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            // Logs the device id and then sends transaction 21; no reply payload is read, so only
            // a remote exception changes the outcome.
            case 27: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                String logTag = SmartTagSdkLogTag.TAG;
                H1_2.r("SmartTagScanResultManager", "unregisterScanResultCallback", "deviceId: " + c2_2.y(this.tag));
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    proxy.remote.transact(21, data, reply, 0);
                    reply.readException();
                    return Unit.INSTANCE;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            // Any variant not matched above, such as 28 or -1, sends transaction 4 and returns the
            // reply int boxed as an Integer. The parcels are recycled both on the normal path and
            // in a catch that rethrows, which has the same effect as a finally block.
            default: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    proxy.remote.transact(4, data, reply, 0);
                    reply.readException();
                    readInt = reply.readInt();
                    reply.recycle();
                    data.recycle();
                    return readInt;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }
        }
    }
}
