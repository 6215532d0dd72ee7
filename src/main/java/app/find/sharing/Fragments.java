package app.find.sharing;

import app.ui.binding.MapSheetController;
import app.ui.binding.SearchNearbyInnerBinding;
import app.ui.binding.ScrollContentView;
import app.ui.binding.BaseScrollBinding;
import app.ui.binding.FrameGroupBinding;

import app.nearby.ui.SwitchRunnable;
import app.nearby.ui.SearchNearbyBleFinderView;
import app.nearby.ui.SearchNearbyFragment;
import app.nearby.ui.UwbFinderAnimationTask;
import app.nearby.ui.SearchNearbyUwbFinderAnimationHelper;
import app.nearby.ui.NearbyAnimationRunnable;
import app.nearby.ui.GuidanceMessage;
import app.nearby.ui.SearchNearbyUwbFinderView;
import app.nearby.ui.FinderRefreshRunnable;
import app.nearby.ui.ConnectingCountdownTimer;
import app.nearby.ui.SearchNearbyView;
import app.nearby.ui.ViewState;
import app.nearby.ui.ProgressRingView;
import app.nearby.ui.SearchState;
import app.nearby.ui.MessageType;

import app.nearby.manager.MapCallbacks;

import app.navigation.NavController;

import app.coroutines.SearchNearbyViewModel;

import app.data.prefs.AccountProvider;

import app.model.ListViewModel;

import app.concurrent.CoroutineLauncher;
import app.concurrent.CancellableContinuation;

import app.connection.ConnectionManager;
import app.connection.FindSuspendLambda;
import app.connection.TransactionKey;
import app.connection.TransactionDispatcherElement;

import app.windowinsets.WindowInsetsControllerApi30;
import app.windowinsets.WindowInsetsControllerApi35;
import app.windowinsets.WindowInsetsControllerBase;

import app.windowinsets.impl.WindowInsetsControllerImpl;

import app.windowcompat.WindowCompatImpl;

import text.ranges.StringPrefixChecks;

import app.find.repository.PeopleShareRepository;

import app.sharing3.NotifyTimeRepositoryHolder;

import app.proto.PropertyProto;

import app.permission.RemoteImageView;
import app.permission.WindowUtils;
import app.permission.DeviceIconHelper;

import app.device.ui.Navigation;

import app.finddevice.model.FindDevice;

import app.task.DispatchRunnable;

import app.animation.AnimationEndRunnable;

import account.ResultView;

import heartbeat.DecorViewHolder;

import app.parcel.DeviceIdMasker;

import app.analytics2.AnalyticsUtils;

import app.attrs.SdkUtils;

import app.log.Logger2;

import app.find.prefs.NearbyRepository;

import app.reflect2.Intrinsics;
import app.reflect2.Reflection;
import app.reflect2.ReflectionFactory;

import app.kreflect.KClassRef;

import app.sync2.TextBindingAdapter;

import app.sync.util.AckSender;

import app.common.util.ArrayCopier;
import app.common.util.ListUtils;
import app.common.util.CollectionUtils;
import app.common.util.EmptyMap;

import app.deviceshare2.TableInfo;
import app.deviceshare2.ColumnInfo;
import app.deviceshare2.ForeignKeyColumn;
import app.deviceshare2.ForeignKey;
import app.deviceshare2.IndexInfo;

import app.metadata.NameDescriptorKey;
import app.metadata.JvmSignatureUtil;

import app.convert.NetworkItemShareMapper;

import app.util.CloseUtils;

import geo.model.Geolocation;

import app.work.ListOwnerTypeMapping;
import app.work.Resource;
import app.work.WorkConstraints;
import app.work.WorkLogger;

import app.collections.MapBuilder;
import app.collections.SetBuilder;

import app.sqlite.SQLiteConnection;
import app.sqlite.SQLiteStatement;

import app.functions.Function1;

import app.continuation.Continuation;
import app.continuation.CoroutineContext;

import app.suspend.SuspendContinuation;

import app.protobuf.ExtensionDescriptor;
import app.protobuf.ExtensionRegistry;

import app.jvmproto.JvmProtoExtensions;
import app.jvmproto.JvmPropertySignature;
import app.jvmproto.JvmMethodSignature;

import app.deserialization.NameResolver;
import app.deserialization.TypeTable;

import app.signature.MemberSignature;

import app.names.FqName;

import app.annotations.AnnotationList;
import app.annotations.AnnotationEntry;

import app.network.NetworkRequestCompat;

import app.svg.SvgLoadCallback;

import app.imageload.ImageLoadCallback;

import app.strings.StringConcat;

import app.position.PositionTarget;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.StringBuilderUtils;

import com.bumptech.glide.ViewNavigation;
import com.google.android.gms.internal.measurement.CollectionBuilders;
import app.push.sync.ParcelReader;
import com.samsung.android.app.find.core.model.share.PeopleShareModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.ShareOperationType;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel;
import com.samsung.android.sdk.find.internal.entity.TagGeolocation;
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;

import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.MessageUtils;

/**
 * Abstract holder of static utilities plus two abstract callbacks; the static methods need no
 * instance, and only subclasses supply onDataReceived and onPositionUpdate.
 */
public abstract class Fragments {

    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Mutable static field, so one value is shared process-wide by every user of the class; any
     * thread writing it must coordinate with readers.
     */
    public static FindDataRequest sharedInstance;

    public static final int DEFAULT_INDEX = 0;

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Receives a slice of data described by an offset and a length into the given array;
     * implementations decide how it is consumed and may fail with IOException.
     */
    public abstract void onDataReceived(int offset, int length, byte[] data) throws IOException;

    /**
     * Reports an x/y position for the given target; the meaning of the coordinates is left to
     * implementations.
     */
    public abstract void onPositionUpdate(final PositionTarget target, float x, float y);

    /**
     * Writes one tagged entry as a type byte, then the value's payload, then the key via writeUTF,
     * so the key comes last and a reader must take the tag and value before the key. Example: key
     * "n" with Integer 7 writes byte 3, the four bytes 00 00 00 07, then the two-byte length 1 and
     * 'n', nine bytes in total. Unsupported value types throw IllegalArgumentException before the
     * key is written.
     */
    public static final void writeTypedEntry(DataOutputStream output, String key, Object value) throws IOException {
        // A null value is encoded as tag 0 with no payload; readTypedValue returns null for this
        // tag without reading further.
        if (value == null) {
            output.writeByte(0);
        } else if (value instanceof Boolean) {
            output.writeByte(1);
            output.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Byte) {
            output.writeByte(2);
            output.writeByte(((Number) value).byteValue());
        } else if (value instanceof Integer) {
            output.writeByte(3);
            output.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            output.writeByte(4);
            output.writeLong(((Number) value).longValue());
        } else if (value instanceof Float) {
            output.writeByte(5);
            output.writeFloat(((Number) value).floatValue());
        } else if (value instanceof Double) {
            output.writeByte(6);
            output.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            output.writeByte(7);
            output.writeUTF((String) value);
        } else {
            // Array tags come from the exact runtime array class, so an Object[] that merely holds
            // Integers, or any other element class, falls into the unsupported branch and throws.
            if (value instanceof Object[]) {
                Object[] values = (Object[]) value;
                // Array classes are compared as Kotlin class references obtained from the
                // reflection factory, one comparison per supported boxed or String array type.
                ReflectionFactory factory = Reflection.factory;
                KClassRef arrayClass = factory.getOrCreateKotlinClass(values.getClass());
                int type;
                if (arrayClass.equals(factory.getOrCreateKotlinClass(Boolean[].class))) {
                    type = 8;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(Byte[].class))) {
                    type = 9;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(Integer[].class))) {
                    type = 10;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(Long[].class))) {
                    type = 11;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(Float[].class))) {
                    type = 12;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(Double[].class))) {
                    type = 13;
                } else if (arrayClass.equals(factory.getOrCreateKotlinClass(String[].class))) {
                    type = 14;
                } else {
                    throw new IllegalArgumentException("Unsupported value type " + factory.getOrCreateKotlinClass(values.getClass()).getSimpleName());
                }
                // Array layout is the tag, the int element count, and then each element in order;
                // readTypedValue relies on the count to size its result.
                output.writeByte(type);
                output.writeInt(values.length);
                for (Object element : values) {
                    // Declared per element so a Double from an earlier iteration never leaks into
                    // this one; only the type-13 branch assigns it.
                    Double doubleValue = null;
                    if (type == 8) {
                        Boolean bool = element instanceof Boolean ? (Boolean) element : null;
                        // An element that is null or of another class is written as false here,
                        // and as 0 or 0.0 in the numeric branches below, so such elements come
                        // back as that default rather than as null.
                        output.writeBoolean(bool != null ? bool.booleanValue() : false);
                    } else if (type == 9) {
                        Byte byteValue = element instanceof Byte ? (Byte) element : null;
                        output.writeByte(byteValue != null ? byteValue.byteValue() : 0);
                    } else if (type == 10) {
                        Integer intValue = element instanceof Integer ? (Integer) element : null;
                        output.writeInt(intValue != null ? intValue.intValue() : 0);
                    } else if (type == 11) {
                        Long longValue = element instanceof Long ? (Long) element : null;
                        output.writeLong(longValue != null ? longValue.longValue() : 0L);
                    } else if (type == 12) {
                        Float floatValue = element instanceof Float ? (Float) element : null;
                        output.writeFloat(floatValue != null ? floatValue.floatValue() : 0.0f);
                    } else if (type == 13) {
                        if (element instanceof Double) {
                            doubleValue = (Double) element;
                        }
                        output.writeDouble(doubleValue != null ? doubleValue.doubleValue() : 0.0d);
                    } else if (type == 14) {
                        String text = element instanceof String ? (String) element : null;
                        // null strings are written as a placeholder that readTypedValue maps back to null
                        if (text == null) {
                            text = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                        }
                        output.writeUTF(text);
                    }
                }
            } else {
                throw new IllegalArgumentException("Unsupported value type " + Reflection.factory.getOrCreateKotlinClass(value.getClass()).getQualifiedName());
            }
        }
        // The key is always written after the value, which keeps readTypedValue's signature to the
        // value alone while the caller reads the key afterwards.
        output.writeUTF(key);
    }

    /**
     * Turns each map entry into a GeolocationEntity of key and value, in the map's iteration
     * order; keys must be Strings and values TagGeolocation, or the casts throw
     * ClassCastException.
     */
    public static final ArrayList toGeolocationEntities(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Pre-sizing to map.size() avoids regrowth, since exactly one entity is added per entry.
        ArrayList entities = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entities.add(new GeolocationEntity((String) entry.getKey(), (TagGeolocation) entry.getValue()));
        }
        return entities;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size. Example: index 5 with size 5
     * fails with "index (5) must be less than size (5)", and index -1 fails with the negative
     * message whatever the size is.
     */
    public static void checkIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = CloseUtils.format("%s (%s) must not be negative", "index", index);
            } else if (size >= 0) {
                message = CloseUtils.format("%s (%s) must be less than size (%s)", "index", index, Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException(StringBuilderUtils.buildWithInt(new StringBuilder(String.valueOf(size).length() + 15), "negative size: ", size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Validates a half-open range [start, end) within size, allowing start == end. Example: start
     * 2, end 1, size 5 passes both bound checks and reports that the end index is less than the
     * start; start 6, size 5 reports via outOfBoundsMessage that the start index is greater than
     * size.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The nested conditions pick which bound to blame, checking the start first, then the
            // end, then their order, so only one message is produced even if several bounds fail.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? CloseUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                    : outOfBoundsMessage(end, size, "end index")
                    : outOfBoundsMessage(start, size, "start index"));
        }
    }

    /**
     * Builds the message for a bound that lies outside [0, size]; unlike checkIndex, an index
     * equal to size is valid, so only greater values get the "greater than size" text. A negative
     * size throws IllegalArgumentException rather than returning.
     */
    public static String outOfBoundsMessage(int index, int size, String description) {
        String message;
        if (index < 0) {
            message = CloseUtils.format("%s (%s) must not be negative", description, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(StringBuilderUtils.buildWithInt(new StringBuilder(String.valueOf(size).length() + 15), "negative size: ", size));
        } else {
            message = CloseUtils.format("%s (%s) must not be greater than size (%s)", description, index, Integer.valueOf(size));
        }
        return message;
    }

    /**
     * Runs a suspending block against the database by one of three paths: directly when a
     * compatibility-mode connection is already open and inside a transaction, through the
     * transaction machinery when the caller's coroutine context carries TransactionKey, and
     * directly otherwise. The returned object is whatever the chosen path yields for the caller's
     * continuation frame.
     */
    public static final Object runInTransaction(ConnectionManager connectionManager, Function1 block, Continuation frame) {
        // The three checks are short-circuited in order, so inTransaction() is only queried on an
        // open connection that is in compatibility mode.
        if (connectionManager.inCompatibilityMode() && connectionManager.isOpenInternal$room_runtime() && connectionManager.inTransaction()) {
            return block.invoke(frame);
        }
        if (frame.getContext().get(TransactionKey.KEY) != null) {
            // The block is wrapped so it can be passed to withContext or to the dispatched
            // runnable as a suspend lambda.
            FindSuspendLambda findSuspendLambda = new FindSuspendLambda(block, null, 0);
            TransactionDispatcherElement transactionDispatcherElement = (TransactionDispatcherElement) frame.getContext().get(TransactionDispatcherElement.KEY);
            // A TransactionDispatcherElement in the context supplies the coroutine context already
            // bound to a transaction; when it is present the block simply switches to that
            // context.
            CoroutineContext transactionContext = transactionDispatcherElement != null ? transactionDispatcherElement.transactionContext : null;
            if (transactionContext != null) {
                return CoroutineLauncher.withContext(transactionContext, findSuspendLambda, frame);
            }
            // Without a transaction context, the caller is suspended on a cancellable continuation
            // built from the intercepted frame and resumed by the runnable run on the transaction
            // executor.
            CancellableContinuation continuation = new CancellableContinuation(1, ParcelReader.intercepted(frame));
            continuation.initCancellability();
            try {
                connectionManager.getTransactionExecutor().execute(new DispatchRunnable(continuation, connectionManager, findSuspendLambda, 4, false));
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, the continuation is cancelled with
                // IllegalStateException carrying the rejection as cause, so the caller fails
                // instead of waiting forever.
                continuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }
            // getResult() yields either the completed value or the continuation's pending outcome,
            // which is returned to the caller's frame as is.
            Object result = continuation.getResult();
            return result;
        }
        return block.invoke(frame);
    }

    /**
     * Compares two Bundles by content, recursing into nested Bundles and comparing arrays
     * element-wise; identical references are equal at once, and differing sizes are unequal
     * without looking at keys.
     */
    public static final boolean areBundlesEqual(Bundle bundle, Bundle otherBundle) {
        if (bundle == otherBundle) {
            return true;
        }
        if (bundle.size() != otherBundle.size()) {
            return false;
        }
        // Only this bundle's keys are walked; with equal sizes, a key missing from otherBundle
        // yields a null there and fails the comparison unless this bundle's value is also null.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            Object otherValue = otherBundle.get(key);
            // The cheap reference and equals checks come first; the type-specific branches below
            // are only reached when those fail, which is the case for arrays with equal contents.
            if (value != otherValue && !Intrinsics.areEqual(value, otherValue)) {
                if (value != null && otherValue != null) {
                    // When both values are Bundles, recursion applies this same content comparison
                    // at every nesting depth.
                    if ((value instanceof Bundle) && (otherValue instanceof Bundle)) {
                        if (!areBundlesEqual((Bundle) value, (Bundle) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof Object[]) && (otherValue instanceof Object[])) {
                        // Object arrays are compared deeply through ArrayCopier.deepEquals, while
                        // each primitive array type below uses the matching Arrays.equals
                        // overload.
                        if (!ArrayCopier.deepEquals((Object[]) value, (Object[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                        if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof short[]) && (otherValue instanceof short[])) {
                        if (!Arrays.equals((short[]) value, (short[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof int[]) && (otherValue instanceof int[])) {
                        if (!Arrays.equals((int[]) value, (int[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof long[]) && (otherValue instanceof long[])) {
                        if (!Arrays.equals((long[]) value, (long[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof float[]) && (otherValue instanceof float[])) {
                        if (!Arrays.equals((float[]) value, (float[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof double[]) && (otherValue instanceof double[])) {
                        if (!Arrays.equals((double[]) value, (double[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof char[]) && (otherValue instanceof char[])) {
                        if (!Arrays.equals((char[]) value, (char[]) otherValue)) {
                            return false;
                        }
                    } else if ((value instanceof boolean[]) && (otherValue instanceof boolean[])) {
                        if (!Arrays.equals((boolean[]) value, (boolean[]) otherValue)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                } else {
                    // Exactly one side is null here, because the both-null case passed the
                    // reference check above, so the bundles differ.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hashes the values the same way areBundlesEqual compares them: nested Bundles recurse, arrays
     * hash by content, and other values use hashCode. Keys themselves are not hashed and the
     * result follows keySet iteration order.
     */
    public static final int hashBundle(Bundle bundle) {
        // Starts at 1 and folds each value in as hash * 31 + valueHash. Example: a bundle holding
        // only the Integer 5 gives 1 * 31 + 5 = 36.
        int hash = 1;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                hash = (hash * 31) + hashBundle((Bundle) value);
            } else if (value instanceof Object[]) {
                hash = (hash * 31) + Arrays.deepHashCode((Object[]) value);
            } else if (value instanceof byte[]) {
                hash = (hash * 31) + Arrays.hashCode((byte[]) value);
            } else if (value instanceof short[]) {
                hash = (hash * 31) + Arrays.hashCode((short[]) value);
            } else if (value instanceof int[]) {
                hash = (hash * 31) + Arrays.hashCode((int[]) value);
            } else if (value instanceof long[]) {
                hash = (hash * 31) + Arrays.hashCode((long[]) value);
            } else if (value instanceof float[]) {
                hash = (hash * 31) + Arrays.hashCode((float[]) value);
            } else if (value instanceof double[]) {
                hash = (hash * 31) + Arrays.hashCode((double[]) value);
            } else if (value instanceof char[]) {
                hash = (hash * 31) + Arrays.hashCode((char[]) value);
            } else if (value instanceof boolean[]) {
                hash = (hash * 31) + Arrays.hashCode((boolean[]) value);
            } else {
                // A null value still multiplies by 31, so nulls change the hash by position even
                // though they add nothing.
                hash = value != null ? (hash * 31) + value.hashCode() : hash * 31;
            }
        }
        return hash;
    }

    /**
     * Copies input to output in chunks of bufferSize and returns the total number of bytes copied;
     * the streams are not closed here.
     */
    public static final long copyStream(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        // Stops only when read returns a negative value, the end-of-stream signal; every
        // non-negative count is written and added to the total.
        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /**
     * Linear search returning the first entry whose FqName equals fqName, or null when none
     * matches or the list is empty.
     */
    public static AnnotationEntry findAnnotationByFqName(AnnotationList annotations, FqName fqName) {
        Object found;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterator it = annotations.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((AnnotationEntry) found).getFqName(), fqName)) {
                break;
            }
        }
        return (AnnotationEntry) found;
    }

    /**
     * Finds the NavController for a fragment by checking, at each ancestor level, the fragment
     * itself and then the primary navigation fragment of its parent manager; only if no ancestor
     * level yields a NavHostFragment does it fall back to the fragment's view and then to a
     * dialog's decor view.
     */
    public static NavController findNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Walks from the fragment up through getParentFragment() until the chain ends at null, so
        // the nearest NavHostFragment wins.
        for (Fragment current = fragment; current != null; current = current.getParentFragment()) {
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).getNavController();
            }
            // getParentFragmentManager() is called on every level reached, so each fragment in the
            // chain is expected to be attached to a manager.
            Fragment primaryNavigationFragment = current.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).getNavController();
            }
        }
        // View lookup is tried only after the ancestor walk fails, so a NavHostFragment ancestor
        // takes precedence over a controller attached to the view tree.
        View view = fragment.getView();
        if (view != null) {
            return ViewNavigation.findViewNavController(view);
        }
        // A DialogFragment without a content view can still be resolved through its dialog's
        // window decor view; each link of this chain may be null.
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        Dialog dialog = dialogFragment != null ? dialogFragment.getDialog() : null;
        Window window = dialog != null ? dialog.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            return ViewNavigation.findViewNavController(decorView);
        }
        // Reached when no ancestor, view or dialog supplies a controller.
        throw new IllegalStateException(StringConcat.concat("Fragment ", fragment, " does not have a NavController set"));
    }

    /**
     * Requests a people share from the repository; repositoryHolder must be a
     * PeopleShareRepository or the cast throws ClassCastException.
     */
    public static Object requestPeopleShare(NotifyTimeRepositoryHolder repositoryHolder, String id, boolean force, SuspendContinuation continuation, int defaultsMask) {
        // When bit 2 of defaultsMask is set, the passed force flag is ignored and false is used;
        // other bits have no effect here.
        if ((defaultsMask & 2) != 0) {
            force = false;
        }
        return ((PeopleShareRepository) repositoryHolder).requestPeopleShare(id, continuation, force);
    }

    /**
     * Reads one value encoded by writeTypedEntry, given the type byte the caller has already read;
     * the key that follows the value is left in the stream for the caller to read.
     */
    public static final Serializable readTypedValue(DataInputStream input, byte type) throws IOException {
        int index = 0;
        // Tags 0 to 7 are scalars: null, Boolean, Byte, Integer, Long, Float, Double and String,
        // matching writeTypedEntry's order.
        if (type == 0) {
            return null;
        }
        if (type == 1) {
            return Boolean.valueOf(input.readBoolean());
        }
        if (type == 2) {
            return Byte.valueOf(input.readByte());
        }
        if (type == 3) {
            return Integer.valueOf(input.readInt());
        }
        if (type == 4) {
            return Long.valueOf(input.readLong());
        }
        if (type == 5) {
            return Float.valueOf(input.readFloat());
        }
        if (type == 6) {
            return Double.valueOf(input.readDouble());
        }
        if (type == 7) {
            return input.readUTF();
        } else if (type == 8) {
            // Array tags read an int count and then that many elements, returning boxed arrays; a
            // negative count makes array creation throw NegativeArraySizeException.
            int count = input.readInt();
            Boolean[] booleans = new Boolean[count];
            while (index < count) {
                booleans[index] = Boolean.valueOf(input.readBoolean());
                index++;
            }
            return booleans;
        } else if (type == 9) {
            int count = input.readInt();
            Byte[] bytes = new Byte[count];
            while (index < count) {
                bytes[index] = Byte.valueOf(input.readByte());
                index++;
            }
            return bytes;
        } else if (type == 10) {
            int count = input.readInt();
            Integer[] integers = new Integer[count];
            while (index < count) {
                integers[index] = Integer.valueOf(input.readInt());
                index++;
            }
            return integers;
        } else if (type == 11) {
            int count = input.readInt();
            Long[] longs = new Long[count];
            while (index < count) {
                longs[index] = Long.valueOf(input.readLong());
                index++;
            }
            return longs;
        } else if (type == 12) {
            int count = input.readInt();
            Float[] floats = new Float[count];
            while (index < count) {
                floats[index] = Float.valueOf(input.readFloat());
                index++;
            }
            return floats;
        } else if (type == 13) {
            int count = input.readInt();
            Double[] doubles = new Double[count];
            while (index < count) {
                doubles[index] = Double.valueOf(input.readDouble());
                index++;
            }
            return doubles;
        } else if (type == 14) {
            int count = input.readInt();
            String[] strings = new String[count];
            while (index < count) {
                String text = input.readUTF();
                // The placeholder written for null String elements is turned back into null, so
                // String arrays are the only arrays whose null elements survive the round trip.
                if (Intrinsics.areEqual(text, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                    text = null;
                }
                strings[index] = text;
                index++;
            }
            return strings;
        } else {
            // Any tag outside 0 to 14 is rejected, which also catches streams that are out of step
            // with the writer.
            throw new IllegalStateException(MessageUtils.appendNumber(type, "Unsupported type "));
        }
    }

    /**
     * Converts a plain color drawable to a single-color list and returns a
     * ColorStateListDrawable's own list; every other drawable yields null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Returns a display name for a navigation app from string resources; only the NAVER and KAKAO
     * cases depend on the country of the first configured locale, using a different resource when
     * it is "KR".
     */
    public static String getNavigationAppName(Context context, Navigation navigation) {
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        // Only locale index 0 is consulted, so a secondary locale never affects the chosen name.
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        switch (navigation.type) {
            case NONE: {
                String string = context.getResources().getString(2131886744);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case NAVER: {
                if (Intrinsics.areEqual(country, "KR")) {
                    String string = context.getResources().getString(2131887034);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                String string = context.getResources().getString(2131887033);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case KAKAO: {
                if (Intrinsics.areEqual(country, "KR")) {
                    String string = context.getResources().getString(2131887032);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                String string = context.getResources().getString(2131887031);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case T_SKT: {
                String string = context.getResources().getString(2131887036);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case T_GENERAL: {
                String string = context.getResources().getString(2131887035);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case GOOGLE: {
                String string = context.getResources().getString(2131887030);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            // Unlisted types fall back to the same resource as NONE.
            default: {
                String string = context.getResources().getString(2131886744);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
        }
    }

    /**
     * Returns installed navigation apps from a fixed candidate list, in candidate order. With
     * excludeGoogle true it keeps every installed app except GOOGLE; with excludeGoogle false it
     * keeps only the GOOGLE entry, if that one is installed.
     */
    public static ArrayList getInstalledNavigationApps(Context context, boolean excludeGoogle) {
        // Candidate order here sets the order of the returned list.
        Iterable candidates = CollectionUtils.listOf(new AccountProvider[]{AccountProvider.KAKAO, AccountProvider.NAVER, AccountProvider.T_GENERAL, AccountProvider.T_SKT, AccountProvider.GOOGLE});
        ArrayList installed = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Navigation navigation = new Navigation((AccountProvider) it.next());
            // A Navigation is built for every candidate, then dropped when isAppInstalled reports
            // its package missing.
            if (!isAppInstalled(context, navigation)) {
                navigation = null;
            }
            if (navigation != null) {
                installed.add(navigation);
            }
        }
        Logger2 logger2 = Logger2.INSTANCE;
        // The full installed list is logged before the GOOGLE filter is applied.
        Logger2.logInfo("NavigationAppUtil", "getInstalledNavigationList", "appList : " + installed);
        // Second pass: the filter direction depends entirely on excludeGoogle, so the two results
        // for one device never share an element.
        ArrayList filtered = new ArrayList();
        Iterator it2 = installed.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            AccountProvider provider = ((Navigation) next).type;
            if (excludeGoogle) {
                if (provider != AccountProvider.GOOGLE) {
                    filtered.add(next);
                }
            } else if (provider == AccountProvider.GOOGLE) {
                filtered.add(next);
            }
        }
        return filtered;
    }

    /**
     * Derives a member signature for a property from its JVM signature extension. When forField is
     * set, only the field signature is tried, and if it is absent the method returns null without
     * trying the synthetic method. Otherwise the synthetic method's name and descriptor are
     * joined, e.g. name "getX" and descriptor "()I" give "getX()I".
     */
    public static final MemberSignature getPropertySignature(final PropertyProto proto, final NameResolver nameResolver, final TypeTable typeTable, boolean forField, boolean forSyntheticMethod, boolean requireHasFieldFlag) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        ExtensionDescriptor propertySignature = JvmProtoExtensions.propertySignature;
        Intrinsics.checkNotNullExpressionValue(propertySignature, "propertySignature");
        // Without the propertySignature extension on the proto there is nothing to derive, and the
        // method falls through to null.
        JvmPropertySignature signature = (JvmPropertySignature) ParcelReader.getExtension(proto, propertySignature);
        if (signature != null) {
            if (forField) {
                ExtensionRegistry registry = JvmSignatureUtil.EXTENSION_REGISTRY;
                // typeTable and requireHasFieldFlag are used only on this field path.
                NameDescriptorKey fieldSignature = JvmSignatureUtil.getJvmFieldSignature(proto, nameResolver, typeTable, requireHasFieldFlag);
                if (fieldSignature != null) {
                    return NetworkItemShareMapper.fromFieldSignature(fieldSignature);
                }
            } else if (forSyntheticMethod && (signature.bitField & 2) == 2) {
                // Taken only when forSyntheticMethod is set and bit 2 of the signature's bitField
                // is set; otherwise the syntheticMethod field is not read.
                JvmMethodSignature syntheticMethod = signature.syntheticMethod;
                Intrinsics.checkNotNullExpressionValue(syntheticMethod, "signature.syntheticMethod");
                String name = nameResolver.getString(syntheticMethod.name);
                String desc = nameResolver.getString(syntheticMethod.desc);
                // Name and descriptor are resolved through nameResolver from string indices stored
                // in the proto.
                return new MemberSignature(name.concat(desc));
            }
        }
        return null;
    }

    /**
     * Maps defaultsMask bits onto getPropertySignature's flags. Bit 8 clears forField and bit 16
     * clears forSyntheticMethod, while requireHasFieldFlag is always true. Example: mask 8 gives
     * forField false and forSyntheticMethod true, so only the synthetic-method path can yield a
     * result; mask 24 clears both and always yields null.
     */
    public static MemberSignature getPropertySignatureFlags(PropertyProto proto, NameResolver nameResolver, TypeTable typeTable, int defaultsMask) {
        boolean forSyntheticMethod = true;
        boolean forField = (defaultsMask & 8) == 0;
        if ((defaultsMask & 16) != 0) {
            forSyntheticMethod = false;
        }
        return getPropertySignature(proto, nameResolver, typeTable, forField, forSyntheticMethod, true);
    }

    /**
     * Builds a WorkConstraints value from a NetworkRequestCompat created with null, fixed flag and
     * number arguments, and an empty trigger set, so every call returns an equivalent fresh
     * configuration.
     */
    public static final WorkConstraints createDefaultConfig() {
        Object companion = NetworkRequestCompat.Companion;
        // The set stays empty, so the constraints carry no content-URI triggers.
        LinkedHashSet triggers = new LinkedHashSet();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set contentUriTriggers = ListUtils.toSet(triggers);
        return new WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, contentUriTriggers);
    }

    /**
     * True when the list's own findAnnotation lookup returns a non-null entry for fqName.
     */
    public static boolean hasAnnotation(AnnotationList annotations, FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return annotations.findAnnotation(fqName) != null;
    }

    /**
     * A model is top level exactly when it has no parent.
     */
    public static final boolean isTopLevel(ListViewModel listViewModel) {
        Intrinsics.checkNotNullParameter(listViewModel, "<this>");
        return listViewModel.getParent() == null;
    }

    /**
     * Reports whether the navigation app's package is known to the package manager;
     * getApplicationInfo throws NameNotFoundException for an unknown package, which maps to false.
     */
    public static boolean isAppInstalled(Context context, Navigation navigation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        try {
            context.getPackageManager().getApplicationInfo(navigation.packageName, 134217728);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Asks UserManager whether the current user's storage is unlocked; the system service is
     * assumed to be available.
     */
    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * Builds a route URL for the chosen navigation app and starts it with an explicit package,
     * returning true only if an activity resolved and was started. NONE is refused at once, and
     * failure to resolve is logged and returns false rather than throwing.
     */
    public static boolean launchNavigation(Context context, Geolocation location, String address, Navigation navigation) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        AccountProvider provider = navigation.type;
        String url = "";
        if (provider == AccountProvider.NONE) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logError("NavigationAppUtil", "launchNavigation", "Invalid navigation");
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // Coordinates come straight from the Geolocation and are appended in Java's default double
        // formatting.
        double latitude = location.latitude;
        double longitude = location.longitude;
        // The URL scheme is chosen by the provider's enum ordinal rather than by its name, so
        // reordering AccountProvider would change which URL each provider gets; ordinals with no
        // branch leave the URL empty.
        int ordinal = provider.ordinal();
        if (ordinal == 1) {
            url = "kakaomap://route?ep=" + latitude + "," + longitude + "&by=CAR";
        } else if (ordinal == 2) {
            // This branch appends the address URI-encoded as the destination name and this app's
            // own package name as a query parameter.
            String packageName = context.getPackageName();
            StringBuilder builder = new StringBuilder("nmap://route/car?dlat=");
            builder.append(latitude);
            builder.append("&dlng=");
            builder.append(longitude);
            builder.append("&dname=");
            builder.append(Uri.encode(address));
            url = StringBuilderUtils.buildWithStrings(builder, "&appname=", packageName);
        } else if (ordinal == 4 || ordinal == 5) {
            // This scheme takes longitude as goalx and latitude as goaly, the reverse of the order
            // the other branches use. Example: latitude 37.5 and longitude 127.0 give
            // goalx=127.0&goaly=37.5.
            url = "tmap://route?goalx=" + longitude + "&goaly=" + latitude + "&goalname=" + Uri.encode(address);
        } else if (ordinal == 6) {
            url = "google.navigation:q=" + latitude + "," + longitude;
        }
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        intent.setData(uri);
        // Pinning the package keeps the intent from reaching a different app that handles the same
        // scheme.
        intent.setPackage(navigation.packageName);
        // The flag value is required when starting an activity from a Context that may not be an
        // Activity.
        intent.setFlags(268435456);
        Logger2 logger22 = Logger2.INSTANCE;
        Logger2.logInfo("NavigationAppUtil", "launchNavigation", "Launch " + provider + "...");
        // Resolving first means startActivity is called only when some activity in the pinned
        // package accepts the intent, so a missing handler returns false instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Logger2.logInfoSafe("NavigationAppUtil", "launchNavigation", String.valueOf(intent.getDataString()));
            context.startActivity(intent);
            return true;
        }
        Logger2.logError("NavigationAppUtil", "launchNavigation", "Not supported");
        return false;
    }

    /**
     * Forwards a share update to the repository with its third argument fixed to false;
     * repositoryHolder must be a PeopleShareRepository or the cast throws.
     */
    public static Object sendShareRequest(NotifyTimeRepositoryHolder repositoryHolder, PeopleShareModel peopleShareModel, ShareOperationType shareOperationType, SuspendContinuation continuation) {
        return ((PeopleShareRepository) repositoryHolder).updatePeopleShare(peopleShareModel, shareOperationType, false, continuation);
    }

    public static TableInfo readTableSchema(String tableName, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // The table name is placed inside backquotes directly in the SQL text.
        SQLiteStatement statement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // Column indices are looked up once from the first row and reused for every row; a
            // table with no rows in table_info gets EmptyMap.
            if (statement.step()) {
                int nameIndex = TextBindingAdapter.getColumnIndex(statement, "name");
                int typeIndex = TextBindingAdapter.getColumnIndex(statement, "type");
                int notNullIndex = TextBindingAdapter.getColumnIndex(statement, "notnull");
                int primaryKeyIndex = TextBindingAdapter.getColumnIndex(statement, "pk");
                int defaultValueIndex = TextBindingAdapter.getColumnIndex(statement, "dflt_value");
                MapBuilder columnBuilder = new MapBuilder();
                // do/while because the first step() has already positioned on the first row.
                do {
                    String name = statement.getText(nameIndex);
                    String type = statement.getText(typeIndex);
                    // notnull is stored as an integer; any nonzero value means the column is
                    // declared NOT NULL.
                    boolean notNull = statement.getLong(notNullIndex) != 0;
                    int primaryKeyPosition = (int) statement.getLong(primaryKeyIndex);
                    // dflt_value is tested with isNull first so a SQL NULL default becomes Java
                    // null instead of being read as text.
                    String defaultValue = statement.isNull(defaultValueIndex) ? null : statement.getText(defaultValueIndex);
                    // Columns are keyed by name, so a repeated name would keep the last row's
                    // ColumnInfo.
                    columnBuilder.put(name, new ColumnInfo(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (statement.step());
                columns = columnBuilder.build();
            } else {
                columns = EmptyMap.INSTANCE;
            }
        } catch (Throwable th) {
            // The throw-and-finally pattern closes the statement with the failure attached and
            // then still propagates the original Throwable.
            try {
                throw th;
            } finally {
                AnalyticsUtils.closeResource(statement, th);
            }
        }
        AnalyticsUtils.closeResource(statement, null);

        SQLiteStatement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetBuilder foreignKeys;
        try {
            // Column positions are resolved before the rows are consumed, and are reused in the
            // row loop below.
            int idIndex = TextBindingAdapter.getColumnIndex(foreignKeyStatement, "id");
            int seqIndex = TextBindingAdapter.getColumnIndex(foreignKeyStatement, "seq");
            int tableIndex = TextBindingAdapter.getColumnIndex(foreignKeyStatement, "table");
            int onDeleteIndex = TextBindingAdapter.getColumnIndex(foreignKeyStatement, "on_delete");
            int onUpdateIndex = TextBindingAdapter.getColumnIndex(foreignKeyStatement, "on_update");
            // All foreign-key column mappings are read up front, and reset() rewinds the statement
            // so the loop below walks the same rows again.
            Iterable foreignKeyEntries = AckSender.readForeignKeyEntries(foreignKeyStatement);
            foreignKeyStatement.reset();
            SetBuilder foreignKeyBuilder = new SetBuilder();
            // Example: a composite key with id 0 spans rows with seq 0 and 1; the seq 1 row is
            // skipped, and the seq 0 row builds a single ForeignKey holding both from/to column
            // pairs gathered from the pre-read entries with id 0.
            while (foreignKeyStatement.step()) {
                // only the first row (seq 0) of each foreign key starts a new entry
                if (foreignKeyStatement.getLong(seqIndex) != 0) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList columnNames = new ArrayList();
                ArrayList referenceColumnNames = new ArrayList();
                ArrayList matchingEntries = new ArrayList();
                // Entries are filtered by id and kept in their read order, so from and to column
                // lists stay aligned pair by pair.
                for (Object entry : foreignKeyEntries) {
                    if (((ForeignKeyColumn) entry).id == id) {
                        matchingEntries.add(entry);
                    }
                }
                Iterator it = matchingEntries.iterator();
                while (it.hasNext()) {
                    ForeignKeyColumn foreignKeyColumn = (ForeignKeyColumn) it.next();
                    columnNames.add(foreignKeyColumn.from);
                    referenceColumnNames.add(foreignKeyColumn.to);
                }
                // The referenced table and the on_delete and on_update actions are taken from the
                // seq 0 row of each key.
                foreignKeyBuilder.add(new ForeignKey(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex), columnNames, referenceColumnNames));
            }
            foreignKeys = CollectionBuilders.build(foreignKeyBuilder);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AnalyticsUtils.closeResource(foreignKeyStatement, th);
            }
        }
        AnalyticsUtils.closeResource(foreignKeyStatement, null);

        SQLiteStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        SetBuilder indices;
        try {
            int nameIndex = TextBindingAdapter.getColumnIndex(indexStatement, "name");
            int originIndex = TextBindingAdapter.getColumnIndex(indexStatement, "origin");
            int uniqueIndex = TextBindingAdapter.getColumnIndex(indexStatement, "unique");
            // If index_list lacks any of the three needed columns, the index set is reported as
            // null rather than empty.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                SetBuilder indexBuilder = new SetBuilder();
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only indices whose origin is "c" are read; other origins are skipped.
                    if (!"c".equals(indexStatement.getText(originIndex))) {
                        continue;
                    }
                    // unique is compared with 1, so only that exact value marks the index as
                    // unique.
                    IndexInfo indexInfo = AckSender.readIndexInfo(connection, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1);
                    // One unreadable index makes the whole set null, so callers get either every
                    // such index or none.
                    if (indexInfo == null) {
                        complete = false;
                        break;
                    }
                    indexBuilder.add(indexInfo);
                }
                indices = complete ? CollectionBuilders.build(indexBuilder) : null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AnalyticsUtils.closeResource(indexStatement, th);
            }
        }
        AnalyticsUtils.closeResource(indexStatement, null);
        // foreignKeys is always a built set, while indices may be null as explained above.
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    /**
     * Looks up a hidden static int-to-int method on HapticFeedbackConstants by reflection and
     * returns its result, or -1 when the method is absent or does not return an Integer.
     */
    public static int getVibrationIndex(int index) {
        Method method = SdkUtils.findDeclaredMethod(HapticFeedbackConstants.class, "hidden_semGetVibrationIndex", new Class[]{Integer.TYPE});
        // The static method is invoked with a null receiver and the boxed index.
        Object result = method != null ? SdkUtils.invokeMethod(null, method, Integer.valueOf(index)) : null;
        Integer vibrationIndex = result instanceof Integer ? (Integer) result : null;
        return vibrationIndex != null ? vibrationIndex.intValue() : -1;
    }

    /**
     * Applies the setting through the API 35 helper, the API 30 helper, or system UI visibility
     * flags on older releases; only one path runs per call.
     */
    public static void setStatusBarLightMode(final Window window, final boolean enabled) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompatImpl.applyApi35(window, enabled);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompatImpl.applyApi30(window, enabled);
        } else {
            View decorView = window.getDecorView();
            // -1793 is the bitwise complement of 1792, so enabled clears the same bits that
            // disabled sets, leaving all other visibility bits untouched.
            final int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700: the three SYSTEM_UI_FLAG_LAYOUT_* flags
            decorView.setSystemUiVisibility(enabled ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
        }
    }

    /**
     * Switches the nearby-search screen to the given view state. It first makes the system bars
     * transparent and picks their appearance, then runs the state's branch, which prepares the
     * matching view and shows one of the search, BLE-finder or UWB-finder containers. Every view
     * held by mapCallbacks is null-checked before use, so a branch whose view is missing does
     * nothing for that view.
     */
    public static void updateSearchView(MapCallbacks mapCallbacks, ViewState viewType, FindingDeviceModel deviceModel, String trackingKey, int defaultsMask) {
        // Bit 4 of defaultsMask replaces trackingKey with an empty string before the connecting
        // branch uses it.
        if ((defaultsMask & 4) != 0) {
            trackingKey = "";
        }
        final String connectingKey = trackingKey;
        int showGuidance;
        // Bit 8 turns on showGuidance, which the UWB branch uses both to rebuild the device header
        // and to show a movement hint.
        if ((defaultsMask & 8) != 0) {
            showGuidance = 1;
        } else {
            showGuidance = 0;
        }
        // binding holds the three containers whose visibility the branches switch.
        final FrameGroupBinding frameGroupBinding = (FrameGroupBinding) mapCallbacks.binding;
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("SearchNearbyViewManagerImpl", "showView", "viewType: " + viewType);
        // Window setup is skipped entirely when the fragment has no activity or the activity has
        // no window.
        Activity activity = ((SearchNearbyFragment) mapCallbacks.fragment).getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Transparent bar colors, together with the window flag set next, let content draw
                // behind the system bars.
                window.setStatusBarColor(0);
                window.setNavigationBarColor(0);
                window.setFlags(512, 512);
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and later, the layout flags are cleared first, and light bar
                    // appearance is then turned on only for the Approached state.
                    setStatusBarLightMode(window, false);
                    final View decorView = window.getDecorView();
                    DecorViewHolder decorViewHolder = new DecorViewHolder(decorView);
                    int sdkInt = Build.VERSION.SDK_INT;
                    WindowInsetsControllerImpl insetsController;
                    // The insets controller subclass is chosen by SDK level, so the API 35 class
                    // is used from 35 on and the API 30 class below that.
                    if (sdkInt >= 35) {
                        insetsController = new WindowInsetsControllerApi35(window, decorViewHolder);
                    } else if (sdkInt >= 30) {
                        insetsController = new WindowInsetsControllerApi30(window, decorViewHolder);
                    } else {
                        insetsController = new WindowInsetsControllerBase(window, decorViewHolder);
                    }
                    insetsController.setAppearanceLightStatusBars(viewType == ViewState.Approached);
                    insetsController.setAppearanceLightNavigationBars(viewType == ViewState.Approached);
                } else {
                    // Below API 30 the Approached state gets a different system UI visibility
                    // value from every other state.
                    window.getDecorView().setSystemUiVisibility(viewType == ViewState.Approached ? 9488 : 1280);
                }
            }
        }
        // Cases are chosen by the ViewState ordinal, so reordering that enum changes which branch
        // runs; ordinal 0 and unlisted ordinals do nothing beyond the window setup.
        switch (viewType.ordinal()) {
            // Restarts searching: resets the views, hands the progress rings to the animation
            // helper, restores full alpha, clears running animations, marks the view as Searching
            // with both rings at 600, shows only the search container and starts searching.
            case 1:
                SearchNearbyView searchNearbyView = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView != null) {
                    searchNearbyView.resetViews();
                }
                SearchNearbyView searchNearbyView2 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView2 != null) {
                    FindDataRequest animationHelper = searchNearbyView2.animationHelper;
                    ProgressRingView progressRingView = searchNearbyView2.leftProgress;
                    if (progressRingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leftProgress");
                        throw null;
                    }
                    ProgressRingView progressRingView2 = searchNearbyView2.rightProgress;
                    if (progressRingView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rightProgress");
                        throw null;
                    }
                    // getClass() serves only as a null check, so a null animationHelper throws
                    // here before any field is assigned.
                    animationHelper.getClass();
                    animationHelper.leftProgress = progressRingView;
                    animationHelper.rightProgress = progressRingView2;
                    BaseScrollBinding baseScrollBinding = (BaseScrollBinding) animationHelper.binding;
                    SearchNearbyInnerBinding searchNearbyInnerBinding = baseScrollBinding.includedBinding;
                    // Alphas are set back to 1 because earlier animations may have faded these
                    // views out.
                    searchNearbyInnerBinding.leftView.setAlpha(1.0f);
                    searchNearbyInnerBinding.rightView.setAlpha(1.0f);
                    ((FrameLayout) baseScrollBinding.footerBinding.root).setAlpha(1.0f);
                    searchNearbyInnerBinding.centerView.setAlpha(1.0f);
                }
                SearchNearbyView searchNearbyView3 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView3 != null) {
                    BaseScrollBinding baseScrollBinding2 = searchNearbyView3.binding;
                    SearchNearbyInnerBinding searchNearbyInnerBinding2 = ((BaseScrollBinding) searchNearbyView3.animationHelper.binding).includedBinding;
                    // Animations are cleared before the ripple is hidden, so a running animation
                    // cannot make it visible again.
                    searchNearbyInnerBinding2.rippleView.clearAnimation();
                    searchNearbyInnerBinding2.leftView.clearAnimation();
                    searchNearbyInnerBinding2.rightView.clearAnimation();
                    searchNearbyInnerBinding2.rippleView.setVisibility(4);
                    searchNearbyInnerBinding2.hintView.setVisibility(8);
                    // The state field is set before startSearching runs, which reads the view's
                    // current state.
                    searchNearbyView3.searchState = ViewState.Searching;
                    ProgressRingView progressRingView3 = searchNearbyView3.leftProgress;
                    if (progressRingView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leftProgress");
                        throw null;
                    }
                    progressRingView3.setProgress(600);
                    ProgressRingView progressRingView4 = searchNearbyView3.rightProgress;
                    if (progressRingView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rightProgress");
                        throw null;
                    }
                    progressRingView4.setProgress(600);
                    baseScrollBinding2.includedBinding.progressLayout.setVisibility(0);
                    baseScrollBinding2.includedBinding.backgroundView.setBackgroundResource(0);
                }
                frameGroupBinding.searchNearbyContainer.setVisibility(0);
                frameGroupBinding.bleFinderContainer.setVisibility(4);
                frameGroupBinding.uwbFinderContainer.setVisibility(4);
                SearchNearbyView searchNearbyView4 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView4 != null) {
                    searchNearbyView4.startSearching();
                }
                break;
            // Connecting only forwards the tracking key, which is empty when bit 4 of defaultsMask
            // was set, and changes no container visibility.
            case 2:
                SearchNearbyView searchNearbyView5 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView5 != null) {
                    searchNearbyView5.showConnecting(connectingKey);
                    break;
                }
                break;
            // Found: shows the search container, restarts the connecting countdown, switches the
            // layout to its found look, and starts the found animation.
            case 3:
                frameGroupBinding.searchNearbyContainer.setVisibility(0);
                frameGroupBinding.bleFinderContainer.setVisibility(4);
                frameGroupBinding.uwbFinderContainer.setVisibility(4);
                SearchNearbyView searchNearbyView6 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView6 != null) {
                    Logger2.logDebug("SearchNearbyView", "startConnectingTimer", ">> HIT <<");
                    // The previous timer is cancelled first so two countdowns never run at once on
                    // this view.
                    searchNearbyView6.cancelConnectingTimer();
                    long connectingSince = searchNearbyView6.connectingSince;
                    // A zero connectingSince falls back to 180000 as the countdown length.
                    if (connectingSince == 0) {
                        connectingSince = 180000;
                    }
                    searchNearbyView6.connectTimer = new ConnectingCountdownTimer(connectingSince, searchNearbyView6).start();
                }
                SearchNearbyView searchNearbyView7 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView7 != null) {
                    // Marks the view as Found before its layout is changed and the refresh is
                    // posted.
                    searchNearbyView7.searchState = ViewState.Found;
                    BaseScrollBinding baseScrollBinding3 = searchNearbyView7.binding;
                    SearchNearbyInnerBinding searchNearbyInnerBinding3 = baseScrollBinding3.includedBinding;
                    NearbyRepository nearbyRepository = baseScrollBinding3.footerBinding;
                    searchNearbyInnerBinding3.progressLayout.setVisibility(8);
                    searchNearbyInnerBinding3.backgroundView.setBackgroundResource(0);
                    TextView textView = searchNearbyInnerBinding3.titleText;
                    textView.setText(searchNearbyView7.getContext().getString(2131886147));
                    textView.setTextSize(0, searchNearbyView7.getContext().getResources().getDimension(2131101002));
                    ((TextView) nearbyRepository.titleView).setVisibility(4);
                    ((TextView) nearbyRepository.subtitleView).setVisibility(4);
                    // The refresh runs 100 ms later on the center view's message queue, after the
                    // layout changes above have been applied.
                    searchNearbyInnerBinding3.centerView.postDelayed(new FinderRefreshRunnable(searchNearbyView7, 1), 100L);
                }
                SearchNearbyView searchNearbyView8 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView8 != null) {
                    searchNearbyView8.startFoundAnimation();
                    break;
                }
                break;
            // BLE finding: stops the connecting countdown, resets the BLE search animator, fills
            // the device header when a model is given, starts finding, and then shows only the BLE
            // container.
            case 4:
                SearchNearbyView searchNearbyView9 = (SearchNearbyView) mapCallbacks.searchNearbyView;
                if (searchNearbyView9 != null) {
                    searchNearbyView9.cancelConnectingTimer();
                }
                final SearchNearbyBleFinderView searchNearbyBleFinderView = (SearchNearbyBleFinderView) mapCallbacks.bleFinderView;
                if (searchNearbyBleFinderView != null) {
                    SearchState searchState = searchNearbyBleFinderView.searchAnimator;
                    ProgressRingView progressRingView5 = searchNearbyBleFinderView.leftProgress;
                    if (progressRingView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leftProgress");
                        throw null;
                    }
                    ProgressRingView progressRingView6 = searchNearbyBleFinderView.rightProgress;
                    if (progressRingView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rightProgress");
                        throw null;
                    }
                    // getClass() acts as a null check on the animator before its progress step is
                    // reset to 0 and the rings are attached.
                    searchState.getClass();
                    searchState.progressStep = 0;
                    searchState.leftProgress = progressRingView5;
                    searchState.rightProgress = progressRingView6;
                }
                if (deviceModel != null) {
                    SearchNearbyBleFinderView searchNearbyBleFinderView2 = (SearchNearbyBleFinderView) mapCallbacks.bleFinderView;
                    if (searchNearbyBleFinderView2 != null) {
                        String imageUrl = searchNearbyBleFinderView2.imageUrl;
                        SearchNearbyViewModel viewModel = searchNearbyBleFinderView2.viewModel;
                        MapSheetController mapSheetController = searchNearbyBleFinderView2.binding.deviceInfo;
                        final TextView tvName = (TextView) mapSheetController.nameView;
                        final ViewGroup imageContainer = (FrameLayout) mapSheetController.imageContainer;
                        // When the device ID counts as empty, a generic label is shown, chosen by
                        // whether the view model's current message type is FoundAndLostMessage;
                        // otherwise the device's own name is shown.
                        if (DeviceIdMasker.isEmpty(deviceModel.getDeviceId())) {
                            MessageType messageType = null;
                            if (viewModel != null) {
                                LiveData messageData = viewModel.messageType;
                                if (messageData != null) {
                                    messageType = (MessageType) messageData.getValue();
                                }
                            }
                            tvName.setText(searchNearbyBleFinderView2.getContext().getString(messageType == MessageType.FoundAndLostMessage ? 2131886170 : 2131886184));
                        } else {
                            tvName.setText(deviceModel.getName());
                        }
                        // Found devices are pushed from the view model's current LiveData value,
                        // if any, with the second argument false.
                        if (viewModel != null) {
                            LiveData foundDevices = viewModel.foundDevices;
                            if (foundDevices != null) {
                                Set set = (Set) foundDevices.getValue();
                                if (set != null) {
                                    searchNearbyBleFinderView2.updateFoundDevices(set, false);
                                }
                            }
                        }
                        // Icon priority: a bitmap built from the FMM model when one exists, else a
                        // stock icon for the device type when no image URL is set, else a remote
                        // image load.
                        final FmmFindDeviceModel fmmFindDeviceModel = deviceModel.getFmmFindDevice();
                        if (fmmFindDeviceModel != null) {
                            // People entries get a user bitmap built from the display name; other
                            // entries get a device bitmap from type and subtype.
                            Bitmap deviceBitmap = fmmFindDeviceModel.getForPeople() ? WindowUtils.getUserBitmap(searchNearbyBleFinderView2.getContext(), fmmFindDeviceModel.getImagePath(), fmmFindDeviceModel.getDisplayName()) : WindowUtils.getDeviceBitmap(searchNearbyBleFinderView2.getContext(), fmmFindDeviceModel.getImagePath(), fmmFindDeviceModel.getDeviceType(), fmmFindDeviceModel.getDeviceSubType());
                            RemoteImageView remoteImageView = new RemoteImageView(searchNearbyBleFinderView2.getContext(), null, 0);
                            remoteImageView.setImageBitmap(deviceBitmap);
                            imageContainer.addView(remoteImageView);
                        } else if (TextUtils.isEmpty(imageUrl)) {
                            DeviceType deviceType = deviceModel.getDeviceType();
                            FindDevice deviceTag = deviceModel.getTagFindDevice();
                            DeviceIconHelper.addDeviceIcon(imageContainer, deviceType, deviceTag != null ? deviceTag.iconType : null);
                        } else {
                            RemoteImageView remoteImageView2 = new RemoteImageView(searchNearbyBleFinderView2.getContext(), null, 0);
                            // On load failure this callback takes over for the view and device
                            // model.
                            SwitchRunnable onLoadFailed = new SwitchRunnable(0, searchNearbyBleFinderView2, deviceModel);
                            // The loader is chosen by whether the URL contains "svg", compared
                            // case-sensitively since the last argument is false.
                            if (StringPrefixChecks.containsText(imageUrl, "svg", false)) {
                                remoteImageView2.loadSvg(searchNearbyBleFinderView2.getContext(), imageUrl, new SvgLoadCallback(3), onLoadFailed);
                            } else {
                                remoteImageView2.loadImage(searchNearbyBleFinderView2.getContext(), imageUrl, new ImageLoadCallback(1), onLoadFailed);
                            }
                            // A new image view is added to the container on each call, next to
                            // whatever the container already holds.
                            imageContainer.addView(remoteImageView2);
                        }
                    }
                }
                SearchNearbyBleFinderView searchNearbyBleFinderView3 = (SearchNearbyBleFinderView) mapCallbacks.bleFinderView;
                if (searchNearbyBleFinderView3 != null) {
                    searchNearbyBleFinderView3.startFinding();
                }
                // The BLE container is made visible only after the others are hidden and finding
                // has started.
                frameGroupBinding.searchNearbyContainer.setVisibility(4);
                frameGroupBinding.uwbFinderContainer.setVisibility(4);
                frameGroupBinding.bleFinderContainer.setVisibility(0);
                break;
            // Direction: the header rebuild and the container switch happen only when showGuidance
            // is set; the direction view setup below runs in either case.
            case 5:
                if (showGuidance != 0) {
                    SearchNearbyUwbFinderView searchNearbyUwbFinderView = (SearchNearbyUwbFinderView) mapCallbacks.uwbFinderView;
                    // reset() clears the UWB view before its header is rebuilt.
                    if (searchNearbyUwbFinderView != null) {
                        searchNearbyUwbFinderView.reset();
                    }
                    if (deviceModel != null) {
                        SearchNearbyUwbFinderView searchNearbyUwbFinderView2 = (SearchNearbyUwbFinderView) mapCallbacks.uwbFinderView;
                        if (searchNearbyUwbFinderView2 != null) {
                            String imageUrl2 = searchNearbyUwbFinderView2.imageUrl;
                            ScrollContentView scrollContentView = searchNearbyUwbFinderView2.binding.content;
                            final TextView tvName2 = scrollContentView.nameView;
                            final ViewGroup imageContainer2 = scrollContentView.iconContainer;
                            if (DeviceIdMasker.isEmpty(deviceModel.getDeviceId())) {
                                SearchNearbyViewModel viewModel2 = searchNearbyUwbFinderView2.viewModel;
                                LiveData messageData2;
                                MessageType messageType2;
                                if (viewModel2 != null && (messageData2 = viewModel2.messageType) != null) {
                                    messageType2 = (MessageType) messageData2.getValue();
                                } else {
                                    messageType2 = null;
                                }
                                tvName2.setText(searchNearbyUwbFinderView2.getContext().getString(messageType2 == MessageType.FoundAndLostMessage ? 2131886170 : 2131886184));
                            } else {
                                tvName2.setText(deviceModel.getName());
                            }
                            final FmmFindDeviceModel fmmFindDeviceModel2 = deviceModel.getFmmFindDevice();
                            if (fmmFindDeviceModel2 != null) {
                                // The UWB path prefers a cached icon on the FMM model and builds a
                                // bitmap only when that is null, unlike the BLE path, which always
                                // builds one.
                                Bitmap icon = fmmFindDeviceModel2.getIcon();
                                if (icon == null) {
                                    icon = fmmFindDeviceModel2.getForPeople() ? WindowUtils.getUserBitmap(searchNearbyUwbFinderView2.getContext(), fmmFindDeviceModel2.getImagePath(), fmmFindDeviceModel2.getDisplayName()) : WindowUtils.getDeviceBitmap(searchNearbyUwbFinderView2.getContext(), fmmFindDeviceModel2.getImagePath(), fmmFindDeviceModel2.getDeviceType(), fmmFindDeviceModel2.getDeviceSubType());
                                }
                                RemoteImageView remoteImageView3 = new RemoteImageView(searchNearbyUwbFinderView2.getContext(), null, 0);
                                remoteImageView3.setImageBitmap(icon);
                                imageContainer2.addView(remoteImageView3);
                            } else if (TextUtils.isEmpty(imageUrl2)) {
                                DeviceType deviceType2 = deviceModel.getDeviceType();
                                FindDevice deviceTag2 = deviceModel.getTagFindDevice();
                                DeviceIconHelper.addDeviceIcon(imageContainer2, deviceType2, deviceTag2 != null ? deviceTag2.iconType : null);
                            } else {
                                RemoteImageView remoteImageView4 = new RemoteImageView(searchNearbyUwbFinderView2.getContext(), null, 0);
                                SwitchRunnable onLoadFailed2 = new SwitchRunnable(1, searchNearbyUwbFinderView2, deviceModel);
                                if (StringPrefixChecks.containsText(imageUrl2, "svg", false)) {
                                    remoteImageView4.loadSvg(searchNearbyUwbFinderView2.getContext(), imageUrl2, new SvgLoadCallback(6), onLoadFailed2);
                                } else {
                                    remoteImageView4.loadImage(searchNearbyUwbFinderView2.getContext(), imageUrl2, new ImageLoadCallback(2), onLoadFailed2);
                                }
                                imageContainer2.addView(remoteImageView4);
                            }
                        }
                    }
                    frameGroupBinding.searchNearbyContainer.setVisibility(4);
                    frameGroupBinding.bleFinderContainer.setVisibility(4);
                    frameGroupBinding.uwbFinderContainer.setVisibility(0);
                }
                SearchNearbyUwbFinderView searchNearbyUwbFinderView3 = (SearchNearbyUwbFinderView) mapCallbacks.uwbFinderView;
                if (searchNearbyUwbFinderView3 != null) {
                    SearchNearbyUwbFinderAnimationHelper uwbAnimationHelper = searchNearbyUwbFinderView3.animationHelper;
                    Logger2.logInfo("SearchNearbyUwbFinderView", "showDirectionView", "viewType: " + searchNearbyUwbFinderView3.viewType);
                    // Previous animations and direction are cleared so the new direction display
                    // starts from a neutral state.
                    searchNearbyUwbFinderView3.clearAnimations();
                    searchNearbyUwbFinderView3.resetDirection();
                    SearchNearbyViewModel viewModel3 = searchNearbyUwbFinderView3.viewModel;
                    LiveData hasNameData;
                    boolean hasName;
                    // The message includes the name text only when the view model's hasName value
                    // is exactly Boolean.TRUE; a null or false value gets the generic message.
                    if (viewModel3 != null && (hasNameData = viewModel3.state.hasName) != null) {
                        hasName = Intrinsics.areEqual(hasNameData.getValue(), Boolean.TRUE);
                    } else {
                        hasName = false;
                    }
                    if (hasName) {
                        String message = searchNearbyUwbFinderView3.getContext().getString(2131886417, searchNearbyUwbFinderView3.binding.content.nameView.getText());
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        searchNearbyUwbFinderView3.showMessage(message, false);
                    } else {
                        String message = searchNearbyUwbFinderView3.getContext().getString(2131886421);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        searchNearbyUwbFinderView3.showMessage(message, false);
                    }
                    // This checks the UWB view's own viewType field, not the viewType argument, so
                    // the reverse animation depends on the state the view was last in.
                    if (searchNearbyUwbFinderView3.viewType == ViewState.Approached) {
                        ResultView resultView = new ResultView(searchNearbyUwbFinderView3, 2);
                        uwbAnimationHelper.getClass();
                        Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runApproachBgAnimationReverse", ">> HIT <<");
                        // Shrinks the approach background to zero over 540 ms; the start task and
                        // end runnable run around it, and the end runnable carries the ResultView
                        // for this view.
                        uwbAnimationHelper.binding.approachBackground.animate().scaleX(0.0f).scaleY(0.0f).setDuration(540L).setInterpolator(uwbAnimationHelper.interpolator).withStartAction(new UwbFinderAnimationTask(uwbAnimationHelper, 1)).withEndAction(new AnimationEndRunnable(7, uwbAnimationHelper, resultView)).start();
                    } else {
                        // When the view was not Approached, it switches straight to Direction and
                        // starts the direction animation.
                        searchNearbyUwbFinderView3.viewType = ViewState.Direction;
                        uwbAnimationHelper.startDirectionAnimation();
                    }
                    if (showGuidance != 0) {
                        searchNearbyUwbFinderView3.showGuidance(GuidanceMessage.MoveAround, "");
                    }
                    // Direction updates start on every pass through this branch, whichever
                    // animation was chosen.
                    searchNearbyUwbFinderView3.startDirectionUpdates();
                    break;
                }
                break;
            // Approached: stops the UWB animations, hides the arrow, rotates it and swaps the
            // direction background, then posts a follow-up animation 600 ms later on the main
            // thread.
            case 6:
                SearchNearbyUwbFinderView searchNearbyUwbFinderView4 = (SearchNearbyUwbFinderView) mapCallbacks.uwbFinderView;
                if (searchNearbyUwbFinderView4 != null) {
                    Logger2.logInfo("SearchNearbyUwbFinderView", "showApproachedView", "viewType: " + searchNearbyUwbFinderView4.viewType);
                    SearchNearbyUwbFinderAnimationHelper uwbAnimationHelper2 = searchNearbyUwbFinderView4.animationHelper;
                    uwbAnimationHelper2.cancelAnimations();
                    ScrollContentView scrollContentView2 = uwbAnimationHelper2.binding.content;
                    // The arrow's animation is cleared before it is hidden so it does not keep
                    // running while invisible.
                    scrollContentView2.arrowView.clearAnimation();
                    scrollContentView2.arrowView.setVisibility(8);
                    // The rotation is requested with a 300 ms duration and a 180-degree angle.
                    uwbAnimationHelper2.rotateArrow(300L, 180.0f);
                    searchNearbyUwbFinderView4.binding.content.directionBackground.setBackground(searchNearbyUwbFinderView4.getContext().getDrawable(2131166255));
                    // A Handler on the main looper is used so the delayed runnable runs on the UI
                    // thread whatever thread calls this method.
                    new Handler(Looper.getMainLooper()).postDelayed(new NearbyAnimationRunnable(searchNearbyUwbFinderView4, 0), 600L);
                    break;
                }
                break;
            // No action for other ordinals.
            default:
                break;
        }
    }

    /**
     * Serializes the resource's value map into a byte array: a header, the entry count, and one
     * writeTypedEntry record per entry. An IOException is logged and yields an empty array, while
     * an oversize result or an unsupported value type throws to the caller.
     */
    public static byte[] toByteArray(Resource data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Entries are written in HashMap iteration order, so two equal maps may serialize to
        // different byte orders.
        HashMap values = data.values;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            byte[] byteArray;
            try {
                // header: magic number and format version
                dataOutputStream.writeShort(-21521);
                dataOutputStream.writeShort(1);
                // The entry count is written before the entries so a reader knows how many
                // key/value records follow.
                dataOutputStream.writeInt(values.size());
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    writeTypedEntry(dataOutputStream, (String) entry.getKey(), entry.getValue());
                }
                // Flushing before the size check makes sure size() counts every byte written.
                // Example: the single entry "a" to Integer 1 gives 8 header and count bytes plus 1
                // tag, 4 value and 3 key bytes, 16 in total.
                dataOutputStream.flush();
                // The 10240-byte cap is enforced after writing, so an oversize map is fully
                // encoded before being rejected with IllegalStateException, which is not caught
                // below.
                if (dataOutputStream.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                // Only the byte array result escapes the try; a failure while writing skips this
                // line.
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                // Any Throwable is rethrown after the stream is closed quietly with it attached,
                // so only IOException is turned into an empty result by the outer catch.
                try {
                    throw th;
                } finally {
                    CloseUtils.closeQuietly(dataOutputStream, th);
                }
            }
            // The normal path closes the data stream itself, which also closes the underlying
            // byte-array stream.
            dataOutputStream.close();
            Intrinsics.checkNotNullExpressionValue(byteArray, "{\n                ByteAr…          }\n            }");
            return byteArray;
        } catch (IOException e) {
            // The failure is logged under the work logger's tag before the empty fallback is
            // returned.
            String tag = ListOwnerTypeMapping.TAG;
            WorkLogger.get().error(tag, "Error in Data#toByteArray: ", e);
            // Callers get an empty array rather than an exception for I/O failures, so an empty
            // result cannot be told apart from a failed write.
            return new byte[0];
        }
    }
}
