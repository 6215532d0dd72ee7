/*
 * Rebuilds an object from a Parcel for one of many kinds, chosen by the int passed to the
 * constructor, so one Parcelable.Creator class serves many model types. Kinds 0 to 4 and 10 read
 * bare values in a fixed write order. Every other kind reads a header that gives an end position,
 * then loops over tagged fields until the parcel position reaches that end. It dispatches on each
 * field id, hands unknown ids to skipField, and checks the end with ensureAtEnd. newArray switches
 * on the same int, so the two switches must map kinds identically.
 */
package app.parcel;

import checks.PreconditionChecks;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableShort;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.zzad;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzas;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.samsung.android.smarttagsdk.smarttag.base.data.GattControlServiceState;

import java.util.ArrayList;
import java.util.List;

import parcelio.ParcelReader;
import app.attrs.NonNullHolder;
import mapsinternal.BinderProxy;
import app.immutable.collect.MapModelConstants;
import app.immutable.collect.TileProviderDelegate;
import binder.BinderObjectStub;
import tagstate.ConnectionState;

import nullsafety.NullChecks;

/**
 * Holds no state besides the selecting int, which is fixed at construction. Both interface methods
 * branch on it: values 0 to 28 have their own cases, and any other value takes the
 * FeatureLayerOptions default.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Read by createFromParcel and newArray on every call. Any value outside 0 to 28, negatives
     * included, reaches the default branch in both methods rather than failing.
     */
    public final int type;

    /**
     * Stores the kind without a range check. An out-of-range value only shows up later, as
     * FeatureLayerOptions reads and FeatureLayerOptions arrays.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object of the selected kind from the parcel's current position and leaves the
     * position after it. Callers reading several objects in a row depend on each branch consuming
     * exactly what its writer produced.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case ends in a return, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                // IntentSenderRequest is read as raw values with no header: the IntentSender, the
                // Intent, then two ints, in that order.
                NullChecks.checkParameterNotNull(parcel, "inParcel");
                // The IntentSender is mandatory, and checkNotNull rejects a parcel where it was
                // written as null. The Intent read afterwards is cast without any check, so it may
                // be null.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.checkNotNull(readParcelable);
                // Java evaluates constructor arguments left to right, so the Intent is read before
                // the two ints and the first int before the second. Reordering these arguments
                // would change which bytes each value is read from.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 1:
                // The byte is read with no tag or header and then stored into b of a freshly
                // created wrapper.
                byte readByte = parcel.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.b = readByte;
                return observableByte;
            case 2:
                // Same pattern for a double: eight bytes read untagged and stored unchanged into
                // b.
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.b = readDouble;
                return observableDouble;
            case 3:
                // The int is copied as read, so the full 32-bit range reaches b without change.
                int readInt = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.b = readInt;
                return observableInt;
            case 4:
                // The short was written as a full int, so it is read as an int and narrowed,
                // keeping only the low 16 bits. For example, 70000 becomes 4464 (70000 minus
                // 65536), and 40000 becomes -25536.
                short readShort = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.b = readShort;
                return observableShort;
            case 5:
                // From here on each kind uses the tagged layout. readObjectHeader returns the
                // position where this object's data ends, and that position bounds the field loop
                // below.
                int zzeeEnd = ParcelReader.readObjectHeader(parcel);
                int i = 0;
                String str = null;
                PendingIntent pendingIntent = null;
                IBinder iBinder = null;
                IBinder secondBinder = null;
                // The loop stops once the position reaches the end. Every branch, including
                // skipField for unknown ids, must move the position forward, or the condition
                // never becomes false.
                while (parcel.dataPosition() < zzeeEnd) {
                    int zzeeHeader = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id, so a
                    // header of 0x00080006 selects case 6. Id 5 has no case here and is passed to
                    // skipField with any other unknown id.
                    switch ((char) zzeeHeader) {
                        case 1:
                            // Each read overwrites its local. If an id appears twice, the later
                            // value is the one passed to the constructor.
                            i = ParcelReader.readInt(zzeeHeader, parcel);
                            break;
                        case 2:
                            // The binders at ids 2 and 3 are kept in separate locals. Swapping
                            // these cases would swap the constructor's second and third arguments.
                            iBinder = ParcelReader.readBinder(zzeeHeader, parcel);
                            break;
                        case 3:
                            secondBinder = ParcelReader.readBinder(zzeeHeader, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, zzeeHeader, PendingIntent.CREATOR);
                            break;
                        case 6:
                            str = ParcelReader.readString(zzeeHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipField(zzeeHeader, parcel);
                            break;
                    }
                }
                // Runs after the loop and before construction, so the recorded end is checked
                // before any object is built from the fields.
                ParcelReader.ensureAtEnd(zzeeEnd, parcel);
                // Fields that were absent keep their starting values: 0 for the int, and null for
                // both binders, the PendingIntent and the string.
                return new zzee(i, iBinder, secondBinder, pendingIntent, str);
            case 6:
                // Same tagged layout. Here the int defaults to 1 rather than 0 when id 1 is
                // missing, and every object field defaults to null.
                int zzeiEnd = ParcelReader.readObjectHeader(parcel);
                zzeg zzegVar = null;
                String zzeiString = null;
                PendingIntent zzeiPendingIntent = null;
                IBinder zzeiBinder = null;
                IBinder zzeiSecondBinder = null;
                IBinder zzeiThirdBinder = null;
                int zzeiInt = 1;
                while (parcel.dataPosition() < zzeiEnd) {
                    int zzeiHeader = parcel.readInt();
                    // Id 7 shares the skip branch with default, so a value under id 7 is consumed
                    // but not kept. The order of the case labels in this switch does not affect
                    // dispatch.
                    switch ((char) zzeiHeader) {
                        case 1:
                            zzeiInt = ParcelReader.readInt(zzeiHeader, parcel);
                            break;
                        case 2:
                            // The zzeg at id 2 is read through its own CREATOR, which consumes its
                            // nested bytes from inside this object's range.
                            zzegVar = (zzeg) ParcelReader.readParcelable(parcel, zzeiHeader, zzeg.CREATOR);
                            break;
                        case 3:
                            zzeiBinder = ParcelReader.readBinder(zzeiHeader, parcel);
                            break;
                        case 4:
                            zzeiPendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, zzeiHeader, PendingIntent.CREATOR);
                            break;
                        case 5:
                            zzeiSecondBinder = ParcelReader.readBinder(zzeiHeader, parcel);
                            break;
                        case 6:
                            zzeiThirdBinder = ParcelReader.readBinder(zzeiHeader, parcel);
                            break;
                        case 7:
                        default:
                            ParcelReader.skipField(zzeiHeader, parcel);
                            break;
                        case 8:
                            zzeiString = ParcelReader.readString(zzeiHeader, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(zzeiEnd, parcel);
                // The constructor order differs from the id order. The binders from ids 3 and 5
                // come before the PendingIntent from id 4, and the binder from id 6 follows it,
                // ahead of the string from id 8.
                return new zzei(zzeiInt, zzegVar, zzeiBinder, zzeiSecondBinder, zzeiPendingIntent, zzeiThirdBinder, zzeiString);
            case 7:
                int zzemEnd = ParcelReader.readObjectHeader(parcel);
                // If their ids are missing, the list and PendingIntent stay null, but the string
                // starts as an empty string rather than null.
                ArrayList arrayList = null;
                PendingIntent zzemPendingIntent = null;
                String zzemString = "";
                while (parcel.dataPosition() < zzemEnd) {
                    int zzemHeader = parcel.readInt();
                    switch ((char) zzemHeader) {
                        case 1:
                            arrayList = ParcelReader.readList(zzemHeader, parcel);
                            break;
                        case 2:
                            zzemPendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, zzemHeader, PendingIntent.CREATOR);
                            break;
                        case 3:
                            zzemString = ParcelReader.readString(zzemHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipField(zzemHeader, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(zzemEnd, parcel);
                // Arguments follow id order 1, 2, 3: the list, then the PendingIntent, then the
                // string.
                return new zzem(arrayList, zzemPendingIntent, zzemString);
            case 8:
                int zzhEnd = ParcelReader.readObjectHeader(parcel);
                // Starts from the static zzh.d and zzh.e values. The constructor receives these
                // unchanged when id 2 or id 1 is missing from the parcel.
                List<ClientIdentity> list = zzh.d;
                DeviceOrientationRequest deviceOrientationRequest = zzh.e;
                String zzhString = null;
                while (parcel.dataPosition() < zzhEnd) {
                    int zzhHeader = parcel.readInt();
                    switch ((char) zzhHeader) {
                        case 1:
                            deviceOrientationRequest = (DeviceOrientationRequest) ParcelReader.readParcelable(parcel, zzhHeader, DeviceOrientationRequest.CREATOR);
                            break;
                        case 2:
                            // A list read at id 2 replaces the static default reference; it does
                            // not add to it.
                            list = ParcelReader.readTypedList(parcel, zzhHeader, ClientIdentity.CREATOR);
                            break;
                        case 3:
                            zzhString = ParcelReader.readString(zzhHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipField(zzhHeader, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(zzhEnd, parcel);
                // The request from id 1 comes first and the list from id 2 second, the reverse of
                // the order the locals are declared in.
                return new zzh(deviceOrientationRequest, list, zzhString);
            case 9:
                int zzlEnd = ParcelReader.readObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < zzlEnd) {
                    int zzlHeader = parcel.readInt();
                    // Only id 1 carries data for this kind. Every other id is skipped, so the
                    // Status stays null if the writer left it out.
                    if (((char) zzlHeader) != 1) {
                        ParcelReader.skipField(zzlHeader, parcel);
                    } else {
                        status = (Status) ParcelReader.readParcelable(parcel, zzlHeader, Status.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(zzlEnd, parcel);
                return new zzl(status);
            case 10:
                NullChecks.checkParameterNotNull(parcel, "parcel");
                // GattControlServiceState is read as four raw values in write order: a string, a
                // string looked up through ConnectionState.valueOf, an int, and a string. The
                // lookup runs in the middle of reading, so a name it does not accept ends the read
                // before the int and last string are consumed.
                return new GattControlServiceState(parcel.readString(), ConnectionState.valueOf(parcel.readString()), parcel.readInt(), parcel.readString());
            case 11:
                int lastLocationEnd = ParcelReader.readObjectHeader(parcel);
                // Long.MAX_VALUE is the value used when id 1 is absent. The int and flag fall back
                // to 0 and false, and the zze to null.
                long lastLocationLong = Long.MAX_VALUE;
                boolean lastLocationFlag = false;
                int lastLocationInt = 0;
                zze zzeVar = null;
                while (parcel.dataPosition() < lastLocationEnd) {
                    int lastLocationHeader = parcel.readInt();
                    char lastLocationField = (char) lastLocationHeader;
                    if (lastLocationField == 1) {
                        lastLocationLong = ParcelReader.readLong(lastLocationHeader, parcel);
                    } else if (lastLocationField == 2) {
                        lastLocationInt = ParcelReader.readInt(lastLocationHeader, parcel);
                    } else if (lastLocationField == 3) {
                        lastLocationFlag = ParcelReader.readBoolean(lastLocationHeader, parcel);
                    } else if (lastLocationField != 5) {
                        ParcelReader.skipField(lastLocationHeader, parcel);
                    } else {
                        zzeVar = (zze) ParcelReader.readParcelable(parcel, lastLocationHeader, zze.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(lastLocationEnd, parcel);
                // Argument order follows the ids: 1, 2, 3, then 5.
                return new LastLocationRequest(lastLocationLong, lastLocationInt, lastLocationFlag, zzeVar);
            case 12:
                // Two fields: a flag at id 1 and a zze at id 2. The flag defaults to false and the
                // zze to null.
                int zzadEnd = ParcelReader.readObjectHeader(parcel);
                zze zzadZze = null;
                boolean zzadFlag = false;
                while (parcel.dataPosition() < zzadEnd) {
                    int zzadHeader = parcel.readInt();
                    char zzadField = (char) zzadHeader;
                    if (zzadField == 1) {
                        zzadFlag = ParcelReader.readBoolean(zzadHeader, parcel);
                    } else if (zzadField != 2) {
                        ParcelReader.skipField(zzadHeader, parcel);
                    } else {
                        zzadZze = (zze) ParcelReader.readParcelable(parcel, zzadHeader, zze.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(zzadEnd, parcel);
                // The flag from id 1 is passed first, followed by the zze from id 2.
                return new zzad(zzadFlag, zzadZze);
            case 13:
                int locationResultEnd = ParcelReader.readObjectHeader(parcel);
                // Defaults to the static LocationResult.b, so a parcel without id 1 builds the
                // result from that value instead of from null.
                List<Location> locations = LocationResult.b;
                while (parcel.dataPosition() < locationResultEnd) {
                    int locationResultHeader = parcel.readInt();
                    if (((char) locationResultHeader) != 1) {
                        ParcelReader.skipField(locationResultHeader, parcel);
                    } else {
                        // Location entries are read as a typed list through Location.CREATOR,
                        // replacing the default reference.
                        locations = ParcelReader.readTypedList(parcel, locationResultHeader, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(locationResultEnd, parcel);
                return new LocationResult(locations);
            case 14:
                int settingsResultEnd = ParcelReader.readObjectHeader(parcel);
                // The Status comes from id 1 and the LocationSettingsStates from id 2. Both remain
                // null when missing.
                Status settingsStatus = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < settingsResultEnd) {
                    int settingsResultHeader = parcel.readInt();
                    char settingsResultField = (char) settingsResultHeader;
                    if (settingsResultField == 1) {
                        settingsStatus = (Status) ParcelReader.readParcelable(parcel, settingsResultHeader, Status.CREATOR);
                    } else if (settingsResultField != 2) {
                        ParcelReader.skipField(settingsResultHeader, parcel);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) ParcelReader.readParcelable(parcel, settingsResultHeader, LocationSettingsStates.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(settingsResultEnd, parcel);
                return new LocationSettingsResult(settingsStatus, locationSettingsStates);
            case 15:
                int zzalEnd = ParcelReader.readObjectHeader(parcel);
                // When absent, both longs default to -1 and both ints to 1.
                long zzalFirstLong = -1;
                long zzalSecondLong = -1;
                int zzalFirstInt = 1;
                int zzalSecondInt = 1;
                while (parcel.dataPosition() < zzalEnd) {
                    int zzalHeader = parcel.readInt();
                    char zzalField = (char) zzalHeader;
                    if (zzalField == 1) {
                        zzalFirstInt = ParcelReader.readInt(zzalHeader, parcel);
                    } else if (zzalField == 2) {
                        zzalSecondInt = ParcelReader.readInt(zzalHeader, parcel);
                    } else if (zzalField == 3) {
                        zzalFirstLong = ParcelReader.readLong(zzalHeader, parcel);
                    } else if (zzalField != 4) {
                        ParcelReader.skipField(zzalHeader, parcel);
                    } else {
                        zzalSecondLong = ParcelReader.readLong(zzalHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(zzalEnd, parcel);
                // The constructor order is the long from id 3, the ints from ids 1 and 2, then the
                // long from id 4, not the id order.
                return new zzal(zzalFirstLong, zzalFirstInt, zzalSecondInt, zzalSecondLong);
            case 16:
                int sleepSegmentEnd = ParcelReader.readObjectHeader(parcel);
                // All five values default to 0 when their ids are missing.
                int sleepFirstInt = 0;
                int sleepSecondInt = 0;
                int sleepThirdInt = 0;
                long sleepFirstLong = 0;
                long sleepSecondLong = 0;
                while (parcel.dataPosition() < sleepSegmentEnd) {
                    int sleepSegmentHeader = parcel.readInt();
                    char sleepSegmentField = (char) sleepSegmentHeader;
                    if (sleepSegmentField == 1) {
                        sleepFirstLong = ParcelReader.readLong(sleepSegmentHeader, parcel);
                    } else if (sleepSegmentField == 2) {
                        sleepSecondLong = ParcelReader.readLong(sleepSegmentHeader, parcel);
                    } else if (sleepSegmentField == 3) {
                        sleepFirstInt = ParcelReader.readInt(sleepSegmentHeader, parcel);
                    } else if (sleepSegmentField == 4) {
                        sleepSecondInt = ParcelReader.readInt(sleepSegmentHeader, parcel);
                    } else if (sleepSegmentField != 5) {
                        ParcelReader.skipField(sleepSegmentHeader, parcel);
                    } else {
                        sleepThirdInt = ParcelReader.readInt(sleepSegmentHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(sleepSegmentEnd, parcel);
                // The ints from ids 3, 4 and 5 are passed first, then the longs from ids 1 and 2.
                return new SleepSegmentEvent(sleepFirstInt, sleepSecondInt, sleepThirdInt, sleepFirstLong, sleepSecondLong);
            case 17:
                int zzasEnd = ParcelReader.readObjectHeader(parcel);
                // Four ints at ids 1 to 4, each defaulting to 0 and passed to the constructor in
                // id order.
                int zzasFirstInt = 0;
                int zzasSecondInt = 0;
                int zzasThirdInt = 0;
                int zzasFourthInt = 0;
                while (parcel.dataPosition() < zzasEnd) {
                    int zzasHeader = parcel.readInt();
                    char zzasField = (char) zzasHeader;
                    if (zzasField == 1) {
                        zzasFirstInt = ParcelReader.readInt(zzasHeader, parcel);
                    } else if (zzasField == 2) {
                        zzasSecondInt = ParcelReader.readInt(zzasHeader, parcel);
                    } else if (zzasField == 3) {
                        zzasThirdInt = ParcelReader.readInt(zzasHeader, parcel);
                    } else if (zzasField != 4) {
                        ParcelReader.skipField(zzasHeader, parcel);
                    } else {
                        zzasFourthInt = ParcelReader.readInt(zzasHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(zzasEnd, parcel);
                return new zzas(zzasFirstInt, zzasSecondInt, zzasThirdInt, zzasFourthInt);
            case 18:
                // The layout is a typed DetectedActivity list at id 1, longs at ids 2 and 3, an
                // int at id 4 and a Bundle at id 5.
                ArrayList detectedActivities = null;
                int recognitionEnd = ParcelReader.readObjectHeader(parcel);
                int recognitionInt = 0;
                long recognitionSecondLong = 0;
                long recognitionFirstLong = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < recognitionEnd) {
                    int recognitionHeader = parcel.readInt();
                    char recognitionField = (char) recognitionHeader;
                    if (recognitionField == 1) {
                        detectedActivities = ParcelReader.readTypedList(parcel, recognitionHeader, DetectedActivity.CREATOR);
                    } else if (recognitionField == 2) {
                        recognitionFirstLong = ParcelReader.readLong(recognitionHeader, parcel);
                    } else if (recognitionField == 3) {
                        recognitionSecondLong = ParcelReader.readLong(recognitionHeader, parcel);
                    } else if (recognitionField == 4) {
                        recognitionInt = ParcelReader.readInt(recognitionHeader, parcel);
                    } else if (recognitionField != 5) {
                        ParcelReader.skipField(recognitionHeader, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(recognitionHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(recognitionEnd, parcel);
                // The result is created empty and filled in field by field only after both
                // argument checks below have run.
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                // Rejects a missing or empty list. A parcel without id 1 leaves detectedActivities
                // null and fails here.
                PreconditionChecks.checkArgument("Must have at least 1 detected activity", detectedActivities != null && !detectedActivities.isEmpty());
                // Both longs must be strictly positive. They default to 0, so leaving out id 2 or
                // id 3 fails this check. Because the checks run after ensureAtEnd, the parcel
                // position is already past the object when a check fails.
                PreconditionChecks.checkArgument("Must set times", recognitionFirstLong > 0L && recognitionSecondLong > 0L);
                activityRecognitionResult.a_2 = detectedActivities;
                activityRecognitionResult.b = recognitionFirstLong;
                activityRecognitionResult.c = recognitionSecondLong;
                activityRecognitionResult.d = recognitionInt;
                activityRecognitionResult.e = bundle;
                return activityRecognitionResult;
            case 19:
                int transitionEventEnd = ParcelReader.readObjectHeader(parcel);
                // Ints at ids 1 and 2 and a long at id 3, all defaulting to 0 and passed in id
                // order.
                int transitionSecondInt = 0;
                long transitionLong = 0;
                int transitionFirstInt = 0;
                while (parcel.dataPosition() < transitionEventEnd) {
                    int transitionEventHeader = parcel.readInt();
                    char transitionEventField = (char) transitionEventHeader;
                    if (transitionEventField == 1) {
                        transitionFirstInt = ParcelReader.readInt(transitionEventHeader, parcel);
                    } else if (transitionEventField == 2) {
                        transitionSecondInt = ParcelReader.readInt(transitionEventHeader, parcel);
                    } else if (transitionEventField != 3) {
                        ParcelReader.skipField(transitionEventHeader, parcel);
                    } else {
                        transitionLong = ParcelReader.readLong(transitionEventHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(transitionEventEnd, parcel);
                return new ActivityTransitionEvent(transitionFirstInt, transitionSecondInt, transitionLong);
            case 20:
                int transitionResultEnd = ParcelReader.readObjectHeader(parcel);
                // The layout is a typed ActivityTransitionEvent list at id 1 and a Bundle at id 2.
                // Both stay null when absent, and the list is passed first.
                Bundle transitionBundle = null;
                ArrayList transitionEvents = null;
                while (parcel.dataPosition() < transitionResultEnd) {
                    int transitionResultHeader = parcel.readInt();
                    char transitionResultField = (char) transitionResultHeader;
                    if (transitionResultField == 1) {
                        transitionEvents = ParcelReader.readTypedList(parcel, transitionResultHeader, ActivityTransitionEvent.CREATOR);
                    } else if (transitionResultField != 2) {
                        ParcelReader.skipField(transitionResultHeader, parcel);
                    } else {
                        transitionBundle = ParcelReader.readBundle(transitionResultHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(transitionResultEnd, parcel);
                return new ActivityTransitionResult(transitionEvents, transitionBundle);
            case 21:
                int detectedActivityEnd = ParcelReader.readObjectHeader(parcel);
                // Two ints at ids 1 and 2, each defaulting to 0 and passed in id order.
                int activitySecondInt = 0;
                int activityFirstInt = 0;
                while (parcel.dataPosition() < detectedActivityEnd) {
                    int detectedActivityHeader = parcel.readInt();
                    char detectedActivityField = (char) detectedActivityHeader;
                    if (detectedActivityField == 1) {
                        activityFirstInt = ParcelReader.readInt(detectedActivityHeader, parcel);
                    } else if (detectedActivityField != 2) {
                        ParcelReader.skipField(detectedActivityHeader, parcel);
                    } else {
                        activitySecondInt = ParcelReader.readInt(detectedActivityHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(detectedActivityEnd, parcel);
                return new DetectedActivity(activityFirstInt, activitySecondInt);
            case 22:
                // Only ids 2 and 6 are read. Ids 1, 3, 4 and 5 are skipped like any unknown id,
                // and the values default to 0 and false.
                int orientationEnd = ParcelReader.readObjectHeader(parcel);
                long orientationLong = 0;
                boolean orientationFlag = false;
                while (parcel.dataPosition() < orientationEnd) {
                    int orientationHeader = parcel.readInt();
                    char orientationField = (char) orientationHeader;
                    if (orientationField == 2) {
                        orientationLong = ParcelReader.readLong(orientationHeader, parcel);
                    } else if (orientationField != 6) {
                        ParcelReader.skipField(orientationHeader, parcel);
                    } else {
                        orientationFlag = ParcelReader.readBoolean(orientationHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(orientationEnd, parcel);
                return new DeviceOrientationRequest(orientationLong, orientationFlag);
            case 23:
                // Most settings arrive as single bytes at their own ids and default to -1 when
                // absent. The two plain ints default to 0. The boxed Float and Integer values, the
                // bounds, the string and the camera position default to null.
                int mapOptionsEnd = ParcelReader.readObjectHeader(parcel);
                int intField4 = 0;
                int intField23 = 0;
                byte byteField2 = -1;
                byte byteField3 = -1;
                byte byteField6 = -1;
                byte byteField7 = -1;
                byte byteField8 = -1;
                byte byteField9 = -1;
                byte byteField10 = -1;
                byte byteField11 = -1;
                byte byteField12 = -1;
                byte byteField14 = -1;
                byte byteField15 = -1;
                byte byteField19 = -1;
                Float floatField16 = null;
                Float floatField17 = null;
                LatLngBounds latLngBounds = null;
                String mapOptionsString = null;
                CameraPosition cameraPosition = null;
                Integer integerField20 = null;
                while (parcel.dataPosition() < mapOptionsEnd) {
                    int mapOptionsHeader = parcel.readInt();
                    // Ids 1, 13 and 22 have no case and are skipped. In this switch, continue and
                    // break have the same effect, because the switch is the last statement of the
                    // loop body and both lead to the next loop test.
                    switch ((char) mapOptionsHeader) {
                        case 2:
                            byteField2 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            continue;
                        case 3:
                            byteField3 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(mapOptionsHeader, parcel);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, mapOptionsHeader, CameraPosition.CREATOR);
                            break;
                        case 6:
                            byteField6 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 7:
                            byteField7 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 8:
                            byteField8 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 9:
                            byteField9 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 10:
                            byteField10 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 11:
                            byteField11 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 12:
                            byteField12 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 14:
                            byteField14 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 15:
                            byteField15 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 16:
                            // readFloatObject keeps the value boxed, so an absent id 16 or 17
                            // stays null and can be told apart from a written 0.
                            floatField16 = ParcelReader.readFloatObject(mapOptionsHeader, parcel);
                            break;
                        case 17:
                            floatField17 = ParcelReader.readFloatObject(mapOptionsHeader, parcel);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, mapOptionsHeader, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            byteField19 = ParcelReader.readByte(mapOptionsHeader, parcel);
                            break;
                        case 20:
                            // Boxed for the same reason: a missing id 20 leaves null rather than
                            // 0.
                            integerField20 = ParcelReader.readIntegerObject(mapOptionsHeader, parcel);
                            break;
                        case 21:
                            mapOptionsString = ParcelReader.readString(mapOptionsHeader, parcel);
                            break;
                        case 23:
                            intField23 = ParcelReader.readInt(mapOptionsHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipField(mapOptionsHeader, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(mapOptionsEnd, parcel);
                // The options object is built with the int constructor, and then each field is
                // assigned from the parsed locals. Every byte local passes through T.T before it
                // is stored.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.c = -1;
                googleMapOptions.n = null;
                googleMapOptions.p = null;
                googleMapOptions.q = null;
                googleMapOptions.s = null;
                googleMapOptions.t = null;
                googleMapOptions.a_2 = androidx.fragment.app.T.T(byteField2);
                googleMapOptions.b = androidx.fragment.app.T.T(byteField3);
                googleMapOptions.c = intField4;
                googleMapOptions.d = cameraPosition;
                googleMapOptions.e = androidx.fragment.app.T.T(byteField6);
                googleMapOptions.f = androidx.fragment.app.T.T(byteField7);
                googleMapOptions.g = androidx.fragment.app.T.T(byteField8);
                googleMapOptions.h = androidx.fragment.app.T.T(byteField9);
                googleMapOptions.i = androidx.fragment.app.T.T(byteField10);
                googleMapOptions.j = androidx.fragment.app.T.T(byteField11);
                googleMapOptions.k = androidx.fragment.app.T.T(byteField12);
                googleMapOptions.l = androidx.fragment.app.T.T(byteField14);
                googleMapOptions.m = androidx.fragment.app.T.T(byteField15);
                googleMapOptions.n = floatField16;
                googleMapOptions.p = floatField17;
                googleMapOptions.q = latLngBounds;
                googleMapOptions.r = androidx.fragment.app.T.T(byteField19);
                googleMapOptions.s = integerField20;
                googleMapOptions.t = mapOptionsString;
                googleMapOptions.v = intField23;
                return googleMapOptions;
            case 24:
                // A LatLng at id 2 and three floats at ids 3 to 5, passed in id order. The floats
                // default to 0 and the LatLng to null.
                int cameraEnd = ParcelReader.readObjectHeader(parcel);
                LatLng latLng = null;
                float cameraFirstFloat = 0.0f;
                float cameraSecondFloat = 0.0f;
                float cameraThirdFloat = 0.0f;
                while (parcel.dataPosition() < cameraEnd) {
                    int cameraHeader = parcel.readInt();
                    char cameraField = (char) cameraHeader;
                    if (cameraField == 2) {
                        latLng = (LatLng) ParcelReader.readParcelable(parcel, cameraHeader, LatLng.CREATOR);
                    } else if (cameraField == 3) {
                        cameraFirstFloat = ParcelReader.readFloat(cameraHeader, parcel);
                    } else if (cameraField == 4) {
                        cameraSecondFloat = ParcelReader.readFloat(cameraHeader, parcel);
                    } else if (cameraField != 5) {
                        ParcelReader.skipField(cameraHeader, parcel);
                    } else {
                        cameraThirdFloat = ParcelReader.readFloat(cameraHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(cameraEnd, parcel);
                return new CameraPosition(latLng, cameraFirstFloat, cameraSecondFloat, cameraThirdFloat);
            case 25:
                int streetViewEnd = ParcelReader.readObjectHeader(parcel);
                // Only id 2 carries data, and the int defaults to 0 when it is missing.
                int streetViewInt = 0;
                while (parcel.dataPosition() < streetViewEnd) {
                    int streetViewHeader = parcel.readInt();
                    if (((char) streetViewHeader) != 2) {
                        ParcelReader.skipField(streetViewHeader, parcel);
                    } else {
                        streetViewInt = ParcelReader.readInt(streetViewHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(streetViewEnd, parcel);
                return new StreetViewSource(streetViewInt);
            case 26:
                int styleSpanEnd = ParcelReader.readObjectHeader(parcel);
                // A StrokeStyle at id 2 and a double at id 3. The style stays null and the double
                // is 0 when absent.
                StrokeStyle strokeStyle = null;
                double styleSpanDouble = 0.0d;
                while (parcel.dataPosition() < styleSpanEnd) {
                    int styleSpanHeader = parcel.readInt();
                    char styleSpanField = (char) styleSpanHeader;
                    if (styleSpanField == 2) {
                        strokeStyle = (StrokeStyle) ParcelReader.readParcelable(parcel, styleSpanHeader, StrokeStyle.CREATOR);
                    } else if (styleSpanField != 3) {
                        ParcelReader.skipField(styleSpanHeader, parcel);
                    } else {
                        styleSpanDouble = ParcelReader.readDouble(styleSpanHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(styleSpanEnd, parcel);
                return new StyleSpan(strokeStyle, styleSpanDouble);
            case 27:
                int tileOverlayEnd = ParcelReader.readObjectHeader(parcel);
                // The layout is a provider binder at id 2, a flag at id 3, a float at id 4, a flag
                // at id 5 and a float at id 6. The id 5 flag defaults to true and the id 3 flag to
                // false, so a parcel without id 5 still yields true for it.
                IBinder tileProviderBinder = null;
                float tileOverlayFirstFloat = 0.0f;
                float tileOverlaySecondFloat = 0.0f;
                boolean tileOverlaySecondFlag = true;
                boolean tileOverlayFirstFlag = false;
                while (parcel.dataPosition() < tileOverlayEnd) {
                    int tileOverlayHeader = parcel.readInt();
                    char tileOverlayField = (char) tileOverlayHeader;
                    if (tileOverlayField == 2) {
                        tileProviderBinder = ParcelReader.readBinder(tileOverlayHeader, parcel);
                    } else if (tileOverlayField == 3) {
                        tileOverlayFirstFlag = ParcelReader.readBoolean(tileOverlayHeader, parcel);
                    } else if (tileOverlayField == 4) {
                        tileOverlayFirstFloat = ParcelReader.readFloat(tileOverlayHeader, parcel);
                    } else if (tileOverlayField == 5) {
                        tileOverlaySecondFlag = ParcelReader.readBoolean(tileOverlayHeader, parcel);
                    } else if (tileOverlayField != 6) {
                        ParcelReader.skipField(tileOverlayHeader, parcel);
                    } else {
                        tileOverlaySecondFloat = ParcelReader.readFloat(tileOverlayHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(tileOverlayEnd, parcel);
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.b = true;
                tileOverlayOptions.d = true;
                tileOverlayOptions.e = 0.0f;
                int modelConstant = MapModelConstants.value;
                TileProviderDelegate tileProvider;
                // A null binder, from a missing id 2 or a null written there, leaves the provider
                // null with no lookup.
                if (tileProviderBinder == null) {
                    tileProvider = null;
                } else {
                    // Use the local implementation when the binder lives in this process, else wrap it in a proxy
                    IInterface localInterface = tileProviderBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    tileProvider = localInterface instanceof TileProviderDelegate ? (TileProviderDelegate) localInterface
                            : new BinderProxy(tileProviderBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 4);
                }
                // Fields are assigned after the binder is resolved, and they overwrite the values
                // set right after construction, so the result reflects only the parsed data.
                tileOverlayOptions.a_2 = tileProvider;
                tileOverlayOptions.b = tileOverlayFirstFlag;
                tileOverlayOptions.c = tileOverlayFirstFloat;
                tileOverlayOptions.d = tileOverlaySecondFlag;
                tileOverlayOptions.e = tileOverlaySecondFloat;
                return tileOverlayOptions;
            case 28:
                // The layout is an int at id 2, a binder at id 3 and a boxed Float at id 4. The
                // int defaults to 0, and the binder and Float stay null when absent.
                IBinder capBinder = null;
                Float capFloat = null;
                int capEnd = ParcelReader.readObjectHeader(parcel);
                int capInt = 0;
                while (parcel.dataPosition() < capEnd) {
                    int capHeader = parcel.readInt();
                    char capField = (char) capHeader;
                    if (capField == 2) {
                        capInt = ParcelReader.readInt(capHeader, parcel);
                    } else if (capField == 3) {
                        capBinder = ParcelReader.readBinder(capHeader, parcel);
                    } else if (capField != 4) {
                        ParcelReader.skipField(capHeader, parcel);
                    } else {
                        // The Float stays boxed, so a Cap without id 4 receives null rather than
                        // 0.
                        capFloat = ParcelReader.readFloatObject(capHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(capEnd, parcel);
                // A present binder is converted with BinderObjectStub.asInterface and wrapped in a
                // NonNullHolder. Without a binder, the Cap receives null in that argument.
                return new Cap(capInt, capBinder == null ? null : new NonNullHolder(BinderObjectStub.asInterface(capBinder), 1), capFloat);
            default:
                // Any type outside 0 to 28 reaches this branch and reads two strings at ids 1 and
                // 2 as FeatureLayerOptions. An unintended type therefore parses the parcel with
                // this layout instead of failing at the switch.
                int featureLayerEnd = ParcelReader.readObjectHeader(parcel);
                String featureLayerSecondString = null;
                String featureLayerFirstString = null;
                while (parcel.dataPosition() < featureLayerEnd) {
                    int featureLayerHeader = parcel.readInt();
                    char featureLayerField = (char) featureLayerHeader;
                    if (featureLayerField == 1) {
                        featureLayerFirstString = ParcelReader.readString(featureLayerHeader, parcel);
                    } else if (featureLayerField != 2) {
                        ParcelReader.skipField(featureLayerHeader, parcel);
                    } else {
                        featureLayerSecondString = ParcelReader.readString(featureLayerHeader, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(featureLayerEnd, parcel);
                // The string from id 1 is passed first and the one from id 2 second. Each is null
                // when missing.
                return new FeatureLayerOptions(featureLayerFirstString, featureLayerSecondString);
        }
    }

    /**
     * Allocates a typed array of the requested size for the kind that createFromParcel builds,
     * with every element starting as null. This switch must map each type to the same class as
     * createFromParcel, or a caller would get an array whose element type differs from the objects
     * read into it.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // size goes straight to the array constructor, so a negative size throws
        // NegativeArraySizeException and zero yields an empty array.
        switch (this.type) {
            case 0:
                return new IntentSenderRequest[size];
            case 1:
                return new ObservableByte[size];
            case 2:
                return new ObservableDouble[size];
            case 3:
                return new ObservableInt[size];
            case 4:
                return new ObservableShort[size];
            case 5:
                return new zzee[size];
            case 6:
                return new zzei[size];
            case 7:
                return new zzem[size];
            case 8:
                return new zzh[size];
            case 9:
                return new zzl[size];
            case 10:
                return new GattControlServiceState[size];
            case 11:
                return new LastLocationRequest[size];
            case 12:
                return new zzad[size];
            case 13:
                return new LocationResult[size];
            case 14:
                return new LocationSettingsResult[size];
            case 15:
                return new zzal[size];
            case 16:
                return new SleepSegmentEvent[size];
            case 17:
                return new zzas[size];
            case 18:
                return new ActivityRecognitionResult[size];
            case 19:
                return new ActivityTransitionEvent[size];
            case 20:
                return new ActivityTransitionResult[size];
            case 21:
                return new DetectedActivity[size];
            case 22:
                return new DeviceOrientationRequest[size];
            case 23:
                return new GoogleMapOptions[size];
            case 24:
                return new CameraPosition[size];
            case 25:
                return new StreetViewSource[size];
            case 26:
                return new StyleSpan[size];
            case 27:
                return new TileOverlayOptions[size];
            case 28:
                return new Cap[size];
            // Matches the default branch of createFromParcel, so an unmatched type also produces
            // FeatureLayerOptions arrays.
            default:
                return new FeatureLayerOptions[size];
        }
    }
}
