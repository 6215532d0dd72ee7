/*
 * Rebuilds one of thirty object types from an Android Parcel and makes arrays of the same type,
 * with the integer kind fixed at construction choosing which one. Kinds 0 to 5, 10 and 11 read
 * plain Parcel values in a fixed order or hand the parcel to the type itself. Every other kind
 * reads a header-framed object whose fields are tagged by id and may arrive in any order; a field
 * that is missing keeps the default set before the read loop. Parcelable.Creator expects newArray
 * to return arrays of the type createFromParcel makes, so both switches must map each kind to the
 * same type. Only the final kind is stored, so one instance can serve any number of reads.
 */
package app.parcel;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.activity.result.ActivityResult;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzas;
import com.google.android.gms.location.zzb;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.VisibleRegion;
import com.samsung.android.smarttagsdk.smarttag.TagConnectionState;
import com.samsung.android.smarttagsdk.smarttag.base.data.TagPriorityConnectionOptions;

import java.util.ArrayList;

import parcelreader.ParcelReader;
import runtime.Intrinsics;

/**
 * Parcelable creator shared by several types; {@link #kind} selects the type that is read.
 * Field variables are named after the safe-parcel field id they are read from.
 */
public final class MultiParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 through 28 each map to
     * one type. Any other value, negative ones included, falls to the default branch and yields
     * CircleOptions. It is final and set only in the constructor, so a creator never changes type
     * between calls.
     */
    public final int kind;

    /**
     * Accepts any int without a range check. An out-of-range kind is not rejected here; it selects
     * the default CircleOptions branch in both methods.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch ends in a return, so none falls through into the next. Reading starts at the
     * parcel's current data position, so a caller that nests this object inside a larger parcel
     * must already have positioned it at the object's first byte.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 to 5, 10 and 11 read raw values with no object header, so the writer must have
        // written exactly those values in this order. All other kinds expect the header that
        // validateObjectHeader reads.
        switch (kind) {
            case 0: {
                // Runs the parameter check on parcel before anything is read. Kinds 10 and 11 do
                // the same; the other kinds read without it.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The result code comes first and the Intent presence flag second, so the writer
                // must use this order even though the constructor below takes the Intent first.
                int resultCode = parcel.readInt();
                // A flag of 0 means no Intent follows and nothing more is read. Any other flag
                // value, not only 1, makes Intent.CREATOR read the Intent that follows.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(data, resultCode);
            }
            case 1: {
                // Only exactly 1 gives true; 0, 2 or -1 all give false, so the writer must encode
                // true as 1.
                boolean value = parcel.readInt() == 1;
                ObservableBoolean observable = new ObservableBoolean();
                observable.b = value;
                return observable;
            }
            case 2: {
                // The int is narrowed to its low 16 bits. So 65 gives 'A', and 65601 (65536 + 65)
                // also gives 'A', with the higher bits dropped without any error.
                char value = (char) parcel.readInt();
                ObservableChar observable = new ObservableChar();
                observable.b = value;
                return observable;
            }
            case 3: {
                // Reads one float with no header or presence flag, so the writer must have put
                // exactly one float at this position; kind 4 below does the same with a long.
                float value = parcel.readFloat();
                ObservableFloat observable = new ObservableFloat();
                observable.b = value;
                return observable;
            }
            case 4: {
                long value = parcel.readLong();
                ObservableLong observable = new ObservableLong();
                observable.b = value;
                return observable;
            }
            case 5:
                // The ParcelImpl constructor does its own reading from the current position, so
                // nothing is read or checked here first.
                return new ParcelImpl(parcel);
            case 6: {
                // Starts the header-framed format shared by kinds 6 to 28 and the default branch.
                // The returned end marks where this object's data stops, and the loop below reads
                // tagged fields until the position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                // If a field is missing, field 14 stays Long.MAX_VALUE, the four booleans stay
                // false, and the request and client list stay null. These values reach the zzeg
                // constructor unchanged.
                long field14 = Long.MAX_VALUE;
                LocationRequest request = null;
                ArrayList clients = null;
                boolean field8 = false;
                boolean field9 = false;
                boolean field11 = false;
                boolean field12 = false;

                // The position is compared with end on each pass, so fields may come in any order
                // and any subset of them may be present. An object with no fields skips the loop
                // and returns all defaults.
                while (parcel.dataPosition() < end) {
                    // Each field begins with one int header, and the matching case then reads the
                    // field's body. Every case, including those whose value is thrown away, must
                    // consume the whole body, or the next readInt would land inside it.
                    int header = parcel.readInt();

                    // Casting to char keeps only the low 16 bits of the header as the field id, so
                    // a header of 65541 (65536 + 5) selects case 5. The full header is still
                    // passed to each reader method.
                    switch ((char) header) {
                        case 1:
                            request = (LocationRequest) ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // Each element is read through ClientIdentity.CREATOR. A missing field
                            // leaves clients null rather than an empty list.
                            clients = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            // read to advance the parcel, the value is not used
                            ParcelReader.createString(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            // Any id not listed here is stepped over using its header instead of
                            // causing a failure, so a parcel that carries extra fields still
                            // reads.
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                // The loop exits as soon as the position is at or beyond end. This call gets both
                // end and the parcel, so a field whose read ran past end can be noticed before the
                // object is built.
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow the constructor's order, not the id order. Field 14 goes last,
                // and the discarded field 13 has no slot.
                return new zzeg(request, clients, field8, field9, field11, field12, field14);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                short field3 = 0;
                double field4 = 0.0;
                double field5 = 0.0;
                float field6 = 0.0F;
                long field2 = 0L;
                int field7 = 0;
                int field8 = 0;
                // Field 9 defaults to -1, not 0, so a parcel without it passes -1 to the
                // constructor.
                int field9 = -1;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            // There is no short reader, so the size check requires a 4-byte body,
                            // and the whole int is then read and cut to 16 bits. For example,
                            // 70000 becomes 4464 (70000 - 65536).
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            field3 = (short) parcel.readInt();
                            break;
                        case 4:
                            field4 = ParcelReader.readDouble(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readDouble(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes field 7 second and field 2 seventh. Matching each value by
                // id in the loop is what puts it in the right slot here.
                return new zzek(field1, field7, field3, field4, field5, field6, field2, field8, field9);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                ArrayList features = null;
                // A zze can hold another zze in field 7, which is read through zze.CREATOR. A
                // missing field leaves nested null.
                zze nested = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            nested = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        case 8:
                            features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Ids 2 and 5 are not read in this case; if present, they go to skipUnknownField.
                return new zze(field1, field3, field4, field6, features, nested);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 defaults to 1 when missing, unlike most int fields in this method, which
                // default to 0.
                int field1 = 1;
                // Stays null when id 2 is missing; otherwise it is built through zzh.CREATOR.
                zzh field2 = null;
                IBinder field3 = null;
                IBinder field4 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = (zzh) ParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                            break;
                        case 3:
                            // Both IBinder fields stay null when their ids are missing.
                            field3 = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readIBinder(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new zzj(field1, field2, field3, field4);
            }
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is rebuilt by name. The string read here must be one that valueOf
                // accepts, so the writer must have written the name rather than a number.
                return TagConnectionState.valueOf(parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same scheme as kind 10: one string is read and looked up by name, with no header
                // or presence flag before it.
                return TagPriorityConnectionOptions.valueOf(parcel.readString());
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                zzal[] field5 = null;
                long field3 = 0L;
                int field1 = 1;
                int field2 = 1;
                // Missing fields fall back to 1, 1 and 1000 for ids 1, 2 and 4. The constructor
                // receives field 4 first, then fields 1, 2 and 3, then the zzal array.
                int field4 = 1000;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            // The array is built element by element through zzal.CREATOR and stays
                            // null when field 5 is missing.
                            field5 = (zzal[]) ParcelReader.createTypedArray(parcel, header, zzal.CREATOR);
                            break;
                        case 6:
                            // read to advance the parcel, the value is not used
                            ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationAvailability(field4, field1, field2, field3, field5);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Starts as an empty WorkSource, so a missing field 16 gives the constructor an
                // empty WorkSource rather than null.
                WorkSource workSource = new WorkSource();
                zze field17 = null;
                boolean field9 = false;
                int field12 = 0;
                int field13 = 0;
                boolean field15 = false;
                long field11 = -1L;
                float field7 = 0.0F;
                int field6 = Integer.MAX_VALUE;
                long field5 = Long.MAX_VALUE;
                long field10 = Long.MAX_VALUE;
                long field8 = 0L;
                long field3 = 600000L;
                long field2 = 3600000L;
                // Defaults when ids are missing: 102 for field 1, 3600000 for field 2, 600000 for
                // field 3, Long.MAX_VALUE for fields 5 and 10, Integer.MAX_VALUE for field 6, -1
                // for field 11, and 0 or false for the rest.
                int field1 = 102;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readLong(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readInt(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readInt(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            field17 = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Field 8 is passed fourth, ahead of field 5, so argument order differs from id
                // order. Ids 4 and 14 are not read and go to skipUnknownField if present.
                return new LocationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9,
                        field11, field12, field13, field15, workSource, field17);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field2 = false;
                ArrayList requests = null;
                boolean field3 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            // Each request in the list is read through LocationRequest.CREATOR. A
                            // missing field leaves requests null.
                            requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSettingsRequest(requests, field2, field3);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // All six flags default to false, so an object with no fields gives six false
                // values.
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                int field9 = 0;
                // Field 8 is the only boolean among these nine ids. Every field defaults to 0 or
                // false when missing.
                boolean field8 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Field 9 is passed before field 8, so the last two constructor arguments are
                // swapped relative to id order.
                return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field9, field8);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field2 = 0;
                ArrayList segments = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            // Elements are read through zzas.CREATOR. The list stays null when id
                            // 1 is missing.
                            segments = ParcelReader.createTypedList(parcel, header, zzas.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the int from id 2 first and the list from id 1 second, the
                // reverse of the ids.
                return new SleepSegmentRequest(field2, segments);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Here a missing WorkSource stays null, unlike kinds 13 and 21, which start from
                // an empty WorkSource.
                WorkSource workSource = null;
                String field4 = null;
                int[] field5 = null;
                String field7 = null;
                String field9 = null;
                long field1 = 0L;
                long field8 = 0L;
                boolean field2 = false;
                boolean field6 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            // The int array stays null when field 5 is missing. The three strings
                            // likewise stay null when their ids are missing.
                            field5 = ParcelReader.createIntArray(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new zzb(field1, field2, workSource, field4, field5, field6, field7, field8, field9);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0, field2 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Both ints default to 0 when missing, and no other ids are read.
                return new ActivityTransition(field1, field2);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList transitions = null;
                String field2 = null;
                ArrayList clients = null;
                String field4 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            transitions = ParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            clients = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Both lists stay null when missing. Their elements come from
                // ActivityTransition.CREATOR and ClientIdentity.CREATOR respectively.
                return new ActivityTransitionRequest(transitions, field2, clients, field4);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                WorkSource workSource = new WorkSource();
                zze field9 = null;
                int field2 = 0;
                boolean field5 = false;
                int field7 = 0;
                long field1 = Long.MAX_VALUE;
                long field4 = Long.MAX_VALUE;
                // Defaults are Long.MAX_VALUE for fields 1 and 4, 102 for field 3, an empty
                // WorkSource for field 6, and 0, false or null for the rest. Id 8 is not read and
                // is skipped if present.
                int field3 = 102;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            field9 = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new CurrentLocationRequest(field1, field2, field3, field4, field5, field7, workSource, field9);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                float field4 = 0.0F;
                float field5 = 0.0F;
                float field8 = 0.0F;
                float field9 = 0.0F;
                byte field7 = 0;
                long field6 = 0L;
                // Stays null when field 1 is missing. The floats and byte default to 0 and the
                // long to 0.
                float[] values = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1: {
                            // No reader method is used for the float array, so this case reads it
                            // by hand. readSize takes the body length from the header, and start
                            // records where the body begins.
                            int size = ParcelReader.readSize(header, parcel);
                            int start = parcel.dataPosition();

                            // an empty field means no array
                            if (size == 0) {
                                values = null;
                            } else {
                                values = parcel.createFloatArray();
                                // Jumping to start + size leaves the position exactly at the next
                                // header, whatever createFloatArray consumed. For three floats
                                // stored as a length int followed by the values, size is 16, so
                                // the next header is read at start + 16.
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 4:
                            field4 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readByte(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readFloat(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // The array is passed first, then fields 4, 5, 6, 7, 8 and 9 in id order. Ids 2
                // and 3 are not read.
                return new DeviceOrientation(values, field4, field5, field6, field7, field8, field9);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList geofences = null;
                int field2 = 0;
                String field4 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 1:
                            // Elements are read as zzek through zzek.CREATOR, the same type kind 7
                            // returns. A missing field leaves the list null.
                            geofences = ParcelReader.createTypedList(parcel, header, zzek.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Field 3 is not read. The constructor receives the int and the string before the
                // list.
                return new GeofencingRequest(field2, field4, geofences);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                StreetViewPanoramaCamera camera = null;
                LatLng position = null;
                // Declared as Integer rather than int, so a missing field 5 stays null instead of
                // becoming 0.
                Integer field5 = null;
                StreetViewSource source = null;
                byte field6 = 0;
                byte field7 = 0;
                byte field8 = 0;
                byte field9 = 0;
                byte field10 = 0;
                // The five byte values default to 0 and the string to null when their ids are
                // missing. Id 1 is not read.
                String field3 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            camera = (StreetViewPanoramaCamera) ParcelReader.createParcelable(parcel, header,
                                    StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            position = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readByte(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readByte(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readByte(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readByte(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readByte(header, parcel);
                            break;
                        case 11:
                            source = (StreetViewSource) ParcelReader.createParcelable(parcel, header, StreetViewSource.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Unlike most kinds, the result is created with the no-argument constructor and
                // its fields are then assigned one by one, so no constructor here checks the
                // values read.
                StreetViewPanoramaOptions options = new StreetViewPanoramaOptions();
                Boolean enabled = Boolean.TRUE;
                options.e = enabled;
                options.f = enabled;
                options.g = enabled;
                options.h = enabled;
                options.j = StreetViewSource.b;
                options.a_2 = camera;
                options.c = position;
                options.d = field5;
                options.b = field3;
                // Each byte read from ids 6 to 10 is passed through T.T before it is stored, in id
                // order, into e, f, g, h and i.
                options.e = androidx.fragment.app.T.T(field6);
                options.f = androidx.fragment.app.T.T(field7);
                options.g = androidx.fragment.app.T.T(field8);
                options.h = androidx.fragment.app.T.T(field9);
                options.i = androidx.fragment.app.T.T(field10);
                options.j = source;
                return options;
            }
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Ids start at 2, so an id 1 field would be skipped as unknown. Both floats
                // default to 0 when missing.
                float field2 = 0.0F, field3 = 0.0F;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readFloat(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new StreetViewPanoramaOrientation(field2, field3);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                StampStyle stampStyle = null;
                int field3 = 0, field4 = 0;
                boolean field5 = false;
                float field2 = 0.0F;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            stampStyle = (StampStyle) ParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // The float from id 2 goes first and the StampStyle from id 6 goes last.
                // stampStyle stays null when id 6 is missing.
                return new StrokeStyle(field2, field3, field4, field5, stampStyle);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] data = null;
                int field2 = 0, field3 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            // The byte array stays null when id 4 is missing, and that null
                            // reaches the Tile constructor. Both ints default to 0.
                            data = ParcelReader.createByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new Tile(field2, field3, data);
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Ids 2 to 5 are each read as a LatLng and id 6 as a LatLngBounds, each through
                // its CREATOR. Any missing one stays null and is passed to the constructor in id
                // order.
                LatLng field2 = null, field3 = null, field4 = null, field5 = null;
                LatLngBounds bounds = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            field2 = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            field4 = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            field5 = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 6:
                            bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new VisibleRegion(field2, field3, field4, field5, bounds);
            }
            // Reached for any kind outside 0 to 28, not only 29, so a mistyped kind reads a
            // CircleOptions instead of failing.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng center = null;
                double field3 = 0.0;
                float field4 = 0.0F;
                int field5 = 0;
                int field6 = 0;
                float field7 = 0.0F;
                boolean field8 = false;
                boolean field9 = false;
                // Stays null when id 10 is missing. Each element is read through
                // PatternItem.CREATOR.
                ArrayList patterns = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();

                    switch ((char) header) {
                        case 2:
                            center = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readDouble(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            patterns = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);

                // As in kind 24, the object is created empty and its fields are then assigned
                // directly, in id order from 2 to 10, into a_2 through i.
                CircleOptions c = new CircleOptions();
                c.a_2 = center;
                c.b = field3;
                c.c = field4;
                c.d = field5;
                c.e = field6;
                c.f = field7;
                c.g = field8;
                c.h = field9;
                c.i = patterns;
                return c;
            }
        }
    }

    /**
     * Mirrors the kind mapping of createFromParcel case by case. A change to one switch needs the
     * same change in the other, or the arrays would not hold what createFromParcel returns.
     */
    @Override
    public final Object[] newArray(int size) {
        // size is passed straight to the array creation. Java throws NegativeArraySizeException
        // for a negative size, and 0 gives an empty array.
        switch (kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new ObservableBoolean[size];
            case 2:
                return new ObservableChar[size];
            case 3:
                return new ObservableFloat[size];
            case 4:
                return new ObservableLong[size];
            case 5:
                return new ParcelImpl[size];
            case 6:
                return new zzeg[size];
            case 7:
                return new zzek[size];
            case 8:
                return new zze[size];
            case 9:
                return new zzj[size];
            case 10:
                return new TagConnectionState[size];
            case 11:
                return new TagPriorityConnectionOptions[size];
            case 12:
                return new LocationAvailability[size];
            case 13:
                return new LocationRequest[size];
            case 14:
                return new LocationSettingsRequest[size];
            case 15:
                return new LocationSettingsStates[size];
            case 16:
                return new SleepClassifyEvent[size];
            case 17:
                return new SleepSegmentRequest[size];
            case 18:
                return new zzb[size];
            case 19:
                return new ActivityTransition[size];
            case 20:
                return new ActivityTransitionRequest[size];
            case 21:
                return new CurrentLocationRequest[size];
            case 22:
                return new DeviceOrientation[size];
            case 23:
                return new GeofencingRequest[size];
            case 24:
                return new StreetViewPanoramaOptions[size];
            case 25:
                return new StreetViewPanoramaOrientation[size];
            case 26:
                return new StrokeStyle[size];
            case 27:
                return new Tile[size];
            case 28:
                return new VisibleRegion[size];
            // Any kind outside 0 to 28 lands here, matching the default branch of
            // createFromParcel.
            default:
                return new CircleOptions[size];
        }
    }
}
