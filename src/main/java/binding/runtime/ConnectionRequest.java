/*
 * Rebuilds Parcel contents into objects and allocates typed arrays for one of thirty classes,
 * chosen by the integer given at construction. Type values 0 to 28 each pick one class, and any
 * other value picks WearableDeviceExtra, in both methods alike. Most cases read a tagged-field
 * layout through ParcelReader: a header that yields an end offset, then a loop of field headers
 * whose low 16 bits name the field, with unknown fields skipped and the end checked afterwards.
 * Other cases read a fixed sequence of values straight from the Parcel, wrap a binder in a
 * callback, or hand the whole Parcel to the target class's own constructor.
 */
package binding.runtime;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.databinding.ObservableParcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.zzp;
import com.google.android.gms.common.zzt;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.samsung.android.fme.plugin.KeyPairVO;
import com.samsung.android.fme.plugin.LBASPRVO;
import com.samsung.android.fme.plugin.MonitoringDevice;
import com.samsung.android.fme.plugin.UtaVO;
import com.samsung.android.fme.plugin.UtsVO;
import com.samsung.android.fme.plugin.WearableDeviceExtra;
import com.sec.android.diagmonagent.dma.aperf.SubOperation;

import java.util.ArrayList;
import java.util.Locale;

import parcels.ParcelReader;
import resultcallback.IResultCallback;
import resultcallback.ResultCallbackProxy;
import stub.ResultCallbackStub;

/**
 * Parcelable creator shared by several types; {@code type} selects which one is read or allocated.
 */
public final class ConnectionRequest implements Parcelable.Creator {
    /**
     * Selects the target class for both newArray and createFromParcel; it is fixed once at
     * construction, so one instance always serves the same class.
     */
    public final int type;

    /**
     * Any int is accepted; a value outside 0 to 28 is not rejected but falls to the
     * WearableDeviceExtra branch of both switches.
     */
    public ConnectionRequest(int i) {
        this.type = i;
    }

    /**
     * Allocates an empty array of the selected class with every slot null, e.g. type 5 with i = 3
     * gives a ConnectionResult[3]; a negative i throws NegativeArraySizeException as plain Java
     * array creation does.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case here must name the same class as the matching case in createFromParcel, or
        // arrays filled by a caller would not hold the objects this creator builds.
        switch (this.type) {
            case 0:
                return new ObservableParcelable[i];
            case 1:
                return new BadgeState.State[i];
            case 2:
                return new GoogleSignInAccount[i];
            case 3:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 4:
                return new SubOperation[i];
            case 5:
                return new ConnectionResult[i];
            case 6:
                return new zzp[i];
            case 7:
                return new zzt[i];
            case 8:
                return new BitmapTeleporter[i];
            case 9:
                return new ClientIdentity[i];
            case 10:
                return new MethodInvocation[i];
            case 11:
                return new zav[i];
            case 12:
                return new RootTelemetryConfiguration[i];
            case 13:
                return new BinderWrapper[i];
            case 14:
                return new ConnectionTelemetryConfiguration[i];
            case 15:
                return new ModuleAvailabilityResponse[i];
            case 16:
                return new ModuleInstallResponse[i];
            case 17:
                return new ApiFeatureRequest[i];
            case 18:
                return new ResultReceiver[i];
            case 19:
                return new StringToIntConverter[i];
            case 20:
                return new zam[i];
            case 21:
                return new zal[i];
            case 22:
                return new WebImage[i];
            case 23:
                return new ParcelableSparseIntArray[i];
            case 24:
                return new KeyPairVO[i];
            case 25:
                return new LBASPRVO[i];
            case 26:
                return new MonitoringDevice[i];
            case 27:
                return new UtaVO[i];
            case 28:
                return new UtsVO[i];
            default:
                // Reached for type 29 and for every other unlisted value, including negatives.
                return new WearableDeviceExtra[i];
        }
    }

    /**
     * Reads one object of the selected class from the Parcel's current position and leaves the
     * position after that object's data, so the caller can read what follows.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The switch works on a local copy of the final field; the value cannot change during the
        // call.
        int type = this.type;
        switch (type) {
            case 0:
                // Reads one nested Parcelable and wraps it; this class's loader is passed so the
                // nested object's class can be found during unparceling.
                return new ObservableParcelable(parcel.readParcelable(ConnectionRequest.class.getClassLoader()));
            case 1: {
                // Starts from preset values, then overwrites i, k, l, m and v with the reads
                // below; presets of other fields stay as the constructor left them.
                BadgeState.State state = new BadgeState.State(0);
                state.i = 255;
                state.k = -2;
                state.l = -2;
                state.m = -2;
                state.v = Boolean.TRUE;
                // Values are read strictly in sequence with no tags, so this order must match the
                // order in which the State was written; one read out of place shifts every later
                // field.
                state.a = parcel.readInt();
                // Each boxed field is read as a Serializable and cast; a stored null stays null,
                // and a value of another type would throw ClassCastException here.
                state.b = (Integer) parcel.readSerializable();
                state.c = (Integer) parcel.readSerializable();
                state.d = (Integer) parcel.readSerializable();
                state.e = (Integer) parcel.readSerializable();
                state.f = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.h = (Integer) parcel.readSerializable();
                state.i = parcel.readInt();
                state.j = parcel.readString();
                state.k = parcel.readInt();
                state.l = parcel.readInt();
                state.m = parcel.readInt();
                state.p = parcel.readString();
                state.q = parcel.readString();
                state.r = parcel.readInt();
                state.t = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.C = (Integer) parcel.readSerializable();
                state.D = (Integer) parcel.readSerializable();
                state.I = (Integer) parcel.readSerializable();
                state.E = (Integer) parcel.readSerializable();
                state.H = (Integer) parcel.readSerializable();
                // Replaces the preset Boolean.TRUE with whatever was written, which may be null.
                state.v = (Boolean) parcel.readSerializable();
                state.n = (Locale) parcel.readSerializable();
                state.J = (Boolean) parcel.readSerializable();
                return state;
            }
            case 2: {
                // Tagged layout: readHeader gives the offset where this object's data ends, and
                // each field then carries its own header, so fields may arrive in any order or be
                // absent.
                int end = ParcelReader.readHeader(parcel);
                // These starting values are what the object gets for any field the Parcel does not
                // contain.
                long field8 = 0;
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri field6 = null;
                String field7 = null;
                String field9 = null;
                ArrayList field10 = null;
                String field11 = null;
                String field12 = null;
                // Reads field headers until the position reaches end; each read helper is handed
                // the header and consumes that field's data.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id; a header of
                    // 0x00040003, for example, selects field 3.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readIntField(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 6:
                            field6 = (Uri) ParcelReader.readParcelableField(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readStringField(header, parcel);
                            break;
                        // '\b', '\t', '\n' and '\f' are the char forms of ids 8, 9, 10 and 12, so
                        // this switch covers ids 1 to 12 in order.
                        case '\b':
                            field8 = ParcelReader.readLongField(header, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readStringField(header, parcel);
                            break;
                        case '\n':
                            // Field 10 is a list whose elements are each rebuilt with
                            // Scope.CREATOR.
                            field10 = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readStringField(header, parcel);
                            break;
                        case '\f':
                            field12 = ParcelReader.readStringField(header, parcel);
                            break;
                        // Ids this reader does not know are skipped rather than failing, so data
                        // written with extra fields can still be read.
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Given the end offset once the loop stops, after the last field has been
                // consumed.
                ParcelReader.checkEnd(end, parcel);
                // Arguments are passed in field-id order 1 to 12, not in the order the locals were
                // declared.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 3: {
                // Same tagged scheme with three fields: two ints and a Bundle.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Bundle field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // This else branch is reached only for id 3, since every other unknown id
                        // was sent to skipField just above.
                        field3 = ParcelReader.readBundleField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, field3);
            }
            case 4: {
                // Untagged layout of seven values: string a, string b, long c, string d, then
                // longs e, f and g, which must match the writer's order.
                SubOperation subOperation = new SubOperation();
                subOperation.f = 0;
                subOperation.g = 0;
                subOperation.a = parcel.readString();
                subOperation.b = parcel.readString();
                subOperation.c = parcel.readLong();
                subOperation.d = parcel.readString();
                subOperation.e = parcel.readLong();
                subOperation.f = parcel.readLong();
                subOperation.g = parcel.readLong();
                return subOperation;
            }
            case 5: {
                // Five tagged fields; field 5 is a boxed Integer, so it stays null rather than 0
                // when absent.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                PendingIntent field3 = null;
                String field4 = null;
                Integer field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 3) {
                        // The nested PendingIntent is rebuilt with its own CREATOR inside this
                        // field.
                        field3 = (PendingIntent) ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readIntegerField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ConnectionResult(field1, field2, field3, field4, field5);
            }
            case 6: {
                // Handles ids 1 to 6 and 8; there is no case for 7, so an id-7 field is skipped
                // and the constructor receives seven values.
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                IBinder field4 = null;
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                boolean field6 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 4:
                            // Field 4 holds a binder rather than plain data.
                            field4 = ParcelReader.readBinderField(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow field-id order: 1, 2, 3, 4, 5, 6, 8.
                return new zzp(field1, field2, field3, field4, field5, field6, field8);
            }
            case 7: {
                // Four tagged fields: a string, a binder, and two booleans.
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                IBinder field2 = null;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBinderField(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zzt(field1, field2, field3, field4);
            }
            case 8: {
                // Three tagged fields: an int, a ParcelFileDescriptor read through its CREATOR,
                // and another int.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                ParcelFileDescriptor field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = (ParcelFileDescriptor) ParcelReader.readParcelableField(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new BitmapTeleporter(field1, field2, field3);
            }
            case 9: {
                // Two tagged fields, an int and a string; both keep their defaults, 0 and null,
                // when absent.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ClientIdentity(field1, field2);
            }
            case 10: {
                // Nine tagged fields: ints 1 to 3, longs 4 and 5, strings 6 and 7, ints 8 and 9.
                int end = ParcelReader.readHeader(parcel);
                long field4 = 0;
                long field5 = 0;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                // Unlike the other defaults, field 9 starts at -1, so an object read without field
                // 9 gets -1 rather than 0.
                int field9 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readIntField(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readIntField(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readIntField(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readLongField(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLongField(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readStringField(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readStringField(header, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readIntField(header, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readIntField(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 11: {
                // Five tagged fields; field 2 is a binder and field 3 a nested ConnectionResult,
                // declared out of order but passed in id order.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                ConnectionResult field3 = null;
                IBinder field2 = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBinderField(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = (ConnectionResult) ParcelReader.readParcelableField(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zav(field1, field2, field3, field4, field5);
            }
            case 12: {
                // Five tagged fields: an int, two booleans, and two more ints.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            case 13:
                // This class reads the Parcel itself through its constructor, so this creator does
                // not control its layout.
                return new BinderWrapper(parcel);
            case 14: {
                // Six tagged fields; fields 4 and 6 are int arrays, which stay null when absent,
                // and field 1 is a nested RootTelemetryConfiguration.
                int end = ParcelReader.readHeader(parcel);
                RootTelemetryConfiguration field1 = null;
                int[] field4 = null;
                int[] field6 = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (RootTelemetryConfiguration) ParcelReader.readParcelableField(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readIntArrayField(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readIntField(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readIntArrayField(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ConnectionTelemetryConfiguration(field1, field2, field3, field4, field5, field6);
            }
            case 15: {
                // Two tagged fields, a boolean then an int; note the order is the reverse of the
                // case below.
                int end = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ModuleAvailabilityResponse(field1, field2);
            }
            case 16: {
                // Two tagged fields, an int then a boolean.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ModuleInstallResponse(field1, field2);
            }
            case 17: {
                // Field 1 is a list of Feature objects; the two strings and the boolean keep null
                // or false when absent.
                int end = ParcelReader.readHeader(parcel);
                ArrayList field1 = null;
                boolean field2 = false;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readTypedListField(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new ApiFeatureRequest(field1, field2, field3, field4);
            }
            case 18: {
                // No tagged header here: the Parcel holds only one strong binder, which becomes
                // the receiver's callback.
                ResultReceiver resultReceiver = new ResultReceiver();
                // Yields null when a null binder was written, and then the callback below stays
                // null.
                IBinder binder = parcel.readStrongBinder();
                // Only read for its side effect of loading the stub class.
                int transactionCode = ResultCallbackStub.transactionCode;
                IResultCallback callback = null;
                // A null binder skips both branches, so a receiver is still returned, with a null
                // callback.
                if (binder != null) {
                    // When the binder lives in this process, queryLocalInterface returns the local
                    // object under the interface descriptor, and calls then go to it directly.
                    IInterface local = binder.queryLocalInterface(IResultCallback.DESCRIPTOR);
                    if (local != null && (local instanceof IResultCallback)) {
                        callback = (IResultCallback) local;
                    } else {
                        // Otherwise the binder is remote, and the proxy sends each call across it.
                        ResultCallbackProxy resultCallbackProxy = new ResultCallbackProxy();
                        resultCallbackProxy.remote = binder;
                        callback = resultCallbackProxy;
                    }
                }
                // The callback is set after construction; the no-argument constructor leaves a
                // unset until this line.
                resultReceiver.a = callback;
                return resultReceiver;
            }
            case 19: {
                // Two tagged fields: an int and a list whose elements are rebuilt with
                // zac.CREATOR.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readTypedListField(parcel, header, zac.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new StringToIntConverter(field1, field2);
            }
            case 20: {
                // Three tagged fields: an int, a string, and a nested FastJsonResponse.Field.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                FastJsonResponse.Field field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = (FastJsonResponse.Field) ParcelReader.readParcelableField(parcel, header, FastJsonResponse.Field.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zam(field1, field2, field3);
            }
            case 21: {
                // Three tagged fields: an int, a string, and a list whose elements are rebuilt
                // with zam.CREATOR.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                ArrayList field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readTypedListField(parcel, header, zam.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zal(field1, field2, field3);
            }
            case 22: {
                // Four tagged fields: an int, a Uri read through Uri.CREATOR, and two ints, which
                // are 0 when absent.
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                Uri field2 = null;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = (Uri) ParcelReader.readParcelableField(parcel, header, Uri.CREATOR);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new WebImage(field1, field2, field3, field4);
            }
            case 23: {
                // Untagged layout: a count, then an int array of keys, then an int array of
                // values, both of that length.
                int size = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                // The array-filling form of readIntArray reads the stored length first and throws
                // if it differs from the given array's length, so both arrays must have been
                // written with exactly size entries.
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                // Pairs are inserted by index, e.g. keys {4, 9} and values {1, 2} give 4→1 and
                // 9→2; a size of 0 reads two empty arrays and returns an empty map.
                for (int index = 0; index < size; index++) {
                    // The SparseIntArray put replaces an existing entry, so if a key is repeated,
                    // the later value wins.
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            case 24:
                // Cases 24 to 28 and the default each pass the whole Parcel to the class's own
                // constructor, which decides what to read.
                return new KeyPairVO(parcel);
            case 25:
                return new LBASPRVO(parcel);
            case 26:
                return new MonitoringDevice(parcel);
            case 27:
                return new UtaVO(parcel);
            case 28:
                return new UtsVO(parcel);
            default:
                // Also reached for any type value not listed above, so a wrong type here reads the
                // Parcel as a WearableDeviceExtra.
                return new WearableDeviceExtra(parcel);
        }
    }
}
