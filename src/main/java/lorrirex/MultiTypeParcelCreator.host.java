/*
 * Rebuilds objects of thirty parcelable types from a Parcel, with one type per instance chosen by
 * creatorType. newArray and createFromParcel switch on that value with matching labels, and any
 * value outside 0 to 28 means WakeLockEvent. Most kinds use a tagged layout:
 * ParcelReader.validateObjectHeader returns the end offset, a loop reads each header and
 * dispatches on its field id, unknown ids are skipped, and ensureAtEnd runs last. Profile,
 * Operation, Tag, ParcelableSparseBooleanArray and FmeInfo instead read a fixed sequence, and five
 * kinds read through their own constructors. writeGetServiceRequest writes the tagged layout that
 * case 14 reads back.
 */
package lorrirex;

import profiledata.PersonInfo;
import profiledata.ProfileImage;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzr;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.fme.plugin.FmeInfo;
import com.samsung.android.fme.plugin.LBAInfoVO;
import com.samsung.android.fme.plugin.LBAStateVO;
import com.samsung.android.fme.plugin.UtaDevice;
import com.samsung.android.fme.plugin.UtsDevice;
import com.samsung.android.fme.plugin.WearableDevice;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.a;
import com.samsung.android.sdk.mobileservice.profile.c_2;
import com.samsung.android.sdk.mobileservice.profile.e_2;
import com.samsung.android.sdk.mobileservice.profile.g_2;
import com.samsung.android.sdk.mobileservice.profile.j;
import com.sec.android.diagmonagent.dma.aperf.Operation;
import com.sec.android.diagmonagent.dma.aperf.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import parcelreading.ParcelReader;
import parcelwriting.ParcelWriter;
import settings.SettingInfo;
import profiledata.ContactInfo;
import profiledata.LocaleInfo;
import profiledata.StatusInfo;

// Parcelable creator that builds one of several parcelable types, chosen by creatorType.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Picks the kind that both newArray and createFromParcel build. It is final and set once in
     * the constructor, so an instance never changes kinds. Values 0 to 28 have their own cases,
     * and every other value, negatives included, falls to the WakeLockEvent default in both
     * methods.
     */
    public final int creatorType;

    /**
     * No range check is made here, so a creatorType such as 99 is accepted and later yields
     * WakeLockEvent arrays and objects.
     */
    public MultiTypeParcelCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    // Writes a GetServiceRequest as a safe-parcel object, field by field.
    public static void writeGetServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // The returned start offset must be passed to finishObjectHeader after the last field.
        // That call closes the object around every field written between the two calls, so any
        // field written after it lies outside the object.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each int field is a header carrying the field id and a payload size of 4, followed by
        // the raw int. Field ids 1, 2 and 3 here are the ones case 14 of createFromParcel reads
        // into intField1, intField2 and intField3.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.a_2);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.b);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.c);
        // Unlike writeHeader, writeString takes the value before the field id. The 4 here is
        // therefore field id 4, not a size, and case 14 reads it back as stringField4.
        ParcelWriter.writeString(parcel, request.d, 4);
        // Field 5 carries a binder, which case 14 reads back with ParcelReader.readIBinder. The
        // flags argument goes only to the typed-array and parcelable writes, which pass it on to
        // the nested objects.
        ParcelWriter.writeIBinder(parcel, 5, request.e);
        // Field 6 is the Scope array that case 14 rebuilds with Scope.CREATOR. Field 7 is a Bundle
        // and field 8 a parcelable Account.
        ParcelWriter.writeTypedArray(parcel, 6, request.f_2, flags);
        ParcelWriter.writeBundle(parcel, 7, request.g);
        ParcelWriter.writeParcelable(parcel, 8, request.h, flags);
        // The reader dispatches on field id, so only the ids matter and the order of writes does
        // not affect decoding. No field 9 is written and case 14 has no case 9, so fields 10 and
        // 11 land in featuresField10 and featuresField11.
        ParcelWriter.writeTypedArray(parcel, 10, request.i, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.j, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans travel as a 4-byte int, 1 for true and 0 for false, under a size-4 header. Case
        // 14 reads fields 12 and 14 back with ParcelReader.readBoolean.
        parcel.writeInt(request.k ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.l);
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(request.m ? 1 : 0);
        // Field 15, the last one written, is a string that case 14 reads back into stringField15.
        ParcelWriter.writeString(parcel, request.n, 15);
        // Closes the object opened by beginObjectHeader, using the start offset saved there.
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    /**
     * newArray must return an array whose element type matches what createFromParcel returns for
     * the same creatorType. The two switches therefore list the same thirty types under the same
     * labels, and adding a kind means editing both.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.creatorType) {
            case 0:
                return new PolygonOptions[size];
            case 1:
                return new Profile[size];
            case 2:
                return new GoogleSignInOptions[size];
            case 3:
                return new Operation[size];
            case 4:
                return new Tag[size];
            case 5:
                return new Feature[size];
            case 6:
                return new zzr[size];
            case 7:
                return new RemoteMessage[size];
            case 8:
                return new DataHolder[size];
            case 9:
                return new TelemetryData[size];
            case 10:
                return new zat[size];
            case 11:
                return new zax[size];
            case 12:
                return new zzai[size];
            case 13:
                return new zzj[size];
            case 14:
                return new GetServiceRequest[size];
            case 15:
                return new ModuleInstallIntentResponse[size];
            case 16:
                return new ModuleInstallStatusUpdate[size];
            case 17:
                return new FavaDiagnosticsEntity[size];
            case 18:
                return new zaa[size];
            case 19:
                return new zac[size];
            case 20:
                return new zan[size];
            case 21:
                return new SafeParcelResponse[size];
            case 22:
                return new ParcelableSparseBooleanArray[size];
            case 23:
                return new FmeInfo[size];
            case 24:
                return new LBAInfoVO[size];
            case 25:
                return new LBAStateVO[size];
            case 26:
                return new UtaDevice[size];
            case 27:
                return new UtsDevice[size];
            case 28:
                return new WearableDevice[size];
            // Any creatorType outside 0 to 28 lands here, matching the WakeLockEvent default of
            // createFromParcel.
            default:
                return new WakeLockEvent[size];
        }
    }

    /**
     * Decodes from the Parcel's current position and leaves the position after the object, so a
     * caller can keep reading. Each case builds a fresh object and keeps no state in this creator,
     * except case 1, which writes the static Profile.r.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorType) {
            case 0: {
                // validateObjectHeader reads the object header and returns the absolute offset
                // where the object ends, and the loop below stops there. The same pattern repeats
                // in every tagged case. Fields may arrive in any order, and a field absent from
                // the parcel keeps the default set just below.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 3 is filled in place by parcel.readList, so this list starts empty instead
                // of null. When field 3 is absent or has size 0, PolygonOptions gets an empty
                // list, while latLngs and patternItems stay null if their fields are missing.
                ArrayList listField3 = new ArrayList();
                float floatField7 = 0.0f;
                float floatField4 = 0.0f;
                int intField5 = 0;
                int intField6 = 0;
                boolean boolField8 = false;
                boolean boolField9 = false;
                boolean boolField10 = false;
                int intField11 = 0;
                ArrayList latLngs = null;
                ArrayList patternItems = null;
                // Each pass consumes one header and its payload. A helper that read too few or too
                // many bytes would shift every later header, which is why some fields below reset
                // the position explicitly.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id. The
                    // full header is still passed to the ParcelReader helpers, which take the
                    // payload details from it.
                    switch ((char) header) {
                        case 2:
                            // Field 2 becomes a list built element by element with LatLng.CREATOR,
                            // and it stays null when the field is missing.
                            latLngs = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            ClassLoader classLoader = MultiTypeParcelCreator.class.getClassLoader();
                            // readSize gives the field's payload length in bytes, and dataPosition
                            // marks where that payload starts. A size of 0 means there is no
                            // payload, so nothing is read and listField3 stays empty.
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                break;
                            } else {
                                parcel.readList(listField3, classLoader);
                                // Jumping to start plus size puts the position on the next field
                                // header however many bytes readList consumed, so any slack inside
                                // the payload cannot shift later fields.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        case 4:
                            floatField4 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            intField6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            floatField7 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 8:
                            boolField8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            boolField9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            boolField10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            intField11 = ParcelReader.readInt(header, parcel);
                            break;
                        case 12:
                            patternItems = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            // Unknown ids are stepped over instead of failing, so a parcel written
                            // with extra field ids still decodes. The same default appears in
                            // every tagged case.
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Receives end once the loop stops. A field whose payload ran past end leaves the
                // position beyond it, and this call is where the final position is compared with
                // end.
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow field ids 2, 3, 4 and on up to 12, with the LatLng
                // list first and the PatternItem list last. Only the argument order matters here,
                // not the order in which fields arrived.
                return new PolygonOptions(latLngs, listField3, floatField4, intField5, intField6, floatField7, boolField8, boolField9, boolField10, intField11, patternItems);
            }
            case 1: {
                // Profile has no tagged layout: every value is read in a fixed order with plain
                // Parcel calls. Each read must match the writer's order exactly, and inserting or
                // removing one read shifts every value after it.
                Profile profile = new Profile();
                // Profile.r is a static field, so the number read here is stored on the class
                // rather than on this profile, and it stays until the next Profile is read. The
                // checks against 4, 5 and 3 further down use it to decide which optional values
                // are present.
                Profile.r = parcel.readInt();
                PersonInfo personInfo = new PersonInfo();
                // Booleans in this layout are a single byte that counts as true only when it
                // equals 1, so a byte of 2 reads as false.
                personInfo.a = parcel.readByte() == 1;
                personInfo.b = parcel.readInt();
                personInfo.c = parcel.readString();
                personInfo.d = parcel.readString();
                personInfo.e = parcel.readString();
                personInfo.f = parcel.readString();
                personInfo.g = parcel.readString();
                personInfo.h = parcel.readString();
                personInfo.i = parcel.readString();
                personInfo.j = parcel.readString();
                profile.a = personInfo;
                // SettingInfo is built with the argument 1, and its first read value goes into b.
                // PersonInfo, ContactInfo, LocaleInfo and StatusInfo start their reads at a
                // instead.
                SettingInfo settingInfo = new SettingInfo(1);
                settingInfo.b = parcel.readByte() == 1;
                settingInfo.c = parcel.readInt();
                settingInfo.d = parcel.readString();
                settingInfo.e = parcel.readString();
                profile.b = settingInfo;
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.a = parcel.readByte() == 1;
                contactInfo.b = parcel.readInt();
                contactInfo.c = parcel.readString();
                contactInfo.d = parcel.readString();
                contactInfo.e = parcel.readString();
                // contactInfo.f is read only when Profile.r is 4 or more. For a smaller value it
                // is skipped, and the next read, the locale flag byte, comes from the position f
                // would occupy in a parcel that carries it.
                if (Profile.r >= 4) {
                    contactInfo.f = parcel.readString();
                }
                profile.c = contactInfo;
                LocaleInfo localeInfo = new LocaleInfo();
                localeInfo.a = parcel.readByte() == 1;
                localeInfo.b = parcel.readInt();
                localeInfo.c = parcel.readString();
                localeInfo.d = parcel.readString();
                localeInfo.e = parcel.readString();
                // Cap the three text values at four, two and two characters.
                if (localeInfo.c != null && ((String) localeInfo.c).length() > 4) {
                    // With c = "abcdef", the length 6 exceeds 4, so c becomes "abcd". A null
                    // value, or one of 4 or fewer characters, is left as is. d and e follow the
                    // same rule with a limit of 2, so "xyz" becomes "xy".
                    localeInfo.c = ((String) localeInfo.c).substring(0, 4);
                }
                if (localeInfo.d != null && ((String) localeInfo.d).length() > 2) {
                    localeInfo.d = ((String) localeInfo.d).substring(0, 2);
                }
                if (localeInfo.e != null && ((String) localeInfo.e).length() > 2) {
                    localeInfo.e = ((String) localeInfo.e).substring(0, 2);
                }
                profile.d = localeInfo;
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.a = parcel.readByte() == 1;
                statusInfo.b = parcel.readInt();
                statusInfo.c = parcel.readString();
                profile.e = statusInfo;
                ProfileImage profileImage = new ProfileImage();
                // ProfileImage reads its flag into c first, then a, then b, a different field
                // order from the other info objects.
                profileImage.c = parcel.readByte() == 1;
                profileImage.a = parcel.readInt();
                profileImage.b = parcel.readInt();
                // b gives the image byte count, and only a positive count creates and fills an
                // array of that size. Parcel.readByteArray reads its own length from the parcel
                // and throws if it differs from b. For b of 0 or less, no bytes are read and d
                // keeps its default.
                if (profileImage.b > 0) {
                    byte[] imageBytes = new byte[profileImage.b];
                    profileImage.d = imageBytes;
                    parcel.readByteArray(imageBytes);
                }
                profileImage.e = parcel.readString();
                // profileImage.f is read only when Profile.r is 5 or more, in the same way that
                // contactInfo.f depends on 4 or more.
                if (Profile.r >= 5) {
                    profileImage.f = parcel.readString();
                }
                profile.f = profileImage;
                // The second and third LocaleInfo objects are read like the first but without the
                // length caps, so their strings keep every character.
                LocaleInfo secondLocaleInfo = new LocaleInfo();
                secondLocaleInfo.a = parcel.readByte() == 1;
                secondLocaleInfo.b = parcel.readInt();
                secondLocaleInfo.c = parcel.readString();
                secondLocaleInfo.d = parcel.readString();
                secondLocaleInfo.e = parcel.readString();
                profile.g = secondLocaleInfo;
                // Three more StatusInfo objects follow the first, each made of a flag byte, an int
                // and one string, and they are stored into h, i and j in that order.
                StatusInfo secondStatusInfo = new StatusInfo();
                secondStatusInfo.a = parcel.readByte() == 1;
                secondStatusInfo.b = parcel.readInt();
                secondStatusInfo.c = parcel.readString();
                profile.h = secondStatusInfo;
                StatusInfo thirdStatusInfo = new StatusInfo();
                thirdStatusInfo.a = parcel.readByte() == 1;
                thirdStatusInfo.b = parcel.readInt();
                thirdStatusInfo.c = parcel.readString();
                profile.i = thirdStatusInfo;
                StatusInfo fourthStatusInfo = new StatusInfo();
                fourthStatusInfo.a = parcel.readByte() == 1;
                fourthStatusInfo.b = parcel.readInt();
                fourthStatusInfo.c = parcel.readString();
                profile.j = fourthStatusInfo;
                e_2 messengerAccounts = new e_2();
                // Each of the four list holders reads an int into a, then a typed list into b with
                // the matching nested CREATOR. readTypedList reads its own element count from the
                // parcel, so the int in a is a separate value and does not size the list.
                messengerAccounts.a = parcel.readInt();
                messengerAccounts.b = new ArrayList();
                parcel.readTypedList(messengerAccounts.b, Profile.MessengerAccountData.CREATOR);
                profile.k = messengerAccounts;
                g_2 phoneNumbers = new g_2();
                phoneNumbers.a = parcel.readInt();
                phoneNumbers.b = new ArrayList();
                parcel.readTypedList(phoneNumbers.b, Profile.PhoneNumberData.CREATOR);
                profile.l = phoneNumbers;
                a emailAddresses = new a();
                emailAddresses.a = parcel.readInt();
                emailAddresses.b = new ArrayList();
                parcel.readTypedList(emailAddresses.b, Profile.EmailAddressData.CREATOR);
                profile.m = emailAddresses;
                j webAddresses = new j();
                webAddresses.a = parcel.readInt();
                webAddresses.b = new ArrayList();
                parcel.readTypedList(webAddresses.b, Profile.WebAddressData.CREATOR);
                profile.n = webAddresses;
                // c_2 reads its own share of the parcel in its constructor, so every read after it
                // depends on that constructor consuming exactly its part.
                profile.p = new c_2(parcel);
                LocaleInfo thirdLocaleInfo = new LocaleInfo();
                thirdLocaleInfo.a = parcel.readByte() == 1;
                thirdLocaleInfo.b = parcel.readInt();
                thirdLocaleInfo.c = parcel.readString();
                thirdLocaleInfo.d = parcel.readString();
                thirdLocaleInfo.e = parcel.readString();
                profile.q = thirdLocaleInfo;
                // Older versions carry place data that is read and dropped.
                if (Profile.r < 3) {
                    // The values are discarded, but the reads must stay so that the position ends
                    // after the whole Profile. They run only when Profile.r is below 3, which
                    // means three ints and one typed list.
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readTypedList(new ArrayList(), Profile.PlaceData.CREATOR);
                }
                return profile;
            }
            case 2: {
                // GoogleSignInOptions uses the tagged layout, and its extensions arrive as a list
                // under field 9 that is turned into a map before construction.
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                String stringField7 = null;
                String stringField8 = null;
                String stringField10 = null;
                ArrayList scopes = null;
                Account account = null;
                List extensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            // scopes and account stay null when fields 2 and 3 are absent, while
                            // the three flags default to false and the three strings to null.
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            boolField6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            stringField7 = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            stringField8 = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            extensions = ParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            stringField10 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                Object creator = GoogleSignInOptions.CREATOR;
                // The map is always created, so a parcel without field 9 yields an empty map
                // rather than null.
                HashMap extensionMap = new HashMap();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        // Each extension is keyed by its b value, and HashMap.put keeps the later
                        // of two with the same key. For extensions keyed 1, 3, 1, the map ends
                        // with two entries and key 1 maps to the third extension.
                        extensionMap.put(extension.b, extension);
                    }
                }
                return new GoogleSignInOptions(intField1, scopes, account, boolField4, boolField5, boolField6, stringField7, stringField8, extensionMap, stringField10);
            }
            case 3: {
                // Operation is stored as one Bundle whose entries are fetched by string key. Apart
                // from the single readBundle, the reads need no fixed order.
                Operation operation = new Operation();
                // l and m are cleared first and then set from the bundle, where a missing key
                // gives null.
                operation.l = null;
                operation.m = null;
                Bundle readBundle = parcel.readBundle();
                // The class loader is set before any typed getter so that the parcelables nested
                // in subOpList and tagList can be rebuilt with this app's classes.
                readBundle.setClassLoader(Operation.class.getClassLoader());
                // A missing string key gives null and a missing long key gives 0 through
                // Bundle.getLong, so an absent stopOpTimeMills reads as 0.
                operation.a = readBundle.getString("opId");
                operation.b = readBundle.getString("opName");
                operation.c = readBundle.getLong("startOpTimeMills");
                operation.d = readBundle.getString("startOpTimestamp");
                operation.e = readBundle.getLong("stopOpTimeMills");
                operation.f = readBundle.getString("stopOpTimestamp");
                operation.g = readBundle.getLong("opElapsedTime");
                operation.h = readBundle.getLong("opItemCount");
                operation.i = readBundle.getLong("opDataSize");
                operation.l = readBundle.getParcelableArrayList("subOpList");
                operation.m = readBundle.getParcelableArrayList("tagList");
                operation.j = readBundle.getLong("subOpTotalElapsedTime");
                operation.k = readBundle.getLong("subOpTotalCount");
                return operation;
            }
            case 4: {
                Tag tag = new Tag();
                // Tag is two strings read in order into a and b, and either is null if it was
                // written as null.
                tag.a = parcel.readString();
                tag.b = parcel.readString();
                return tag;
            }
            case 5: {
                // Feature has four tagged fields, which are passed to the constructor in the order
                // long, string, int, boolean.
                int end = ParcelReader.validateObjectHeader(parcel);
                String stringField1 = null;
                int intField2 = 0;
                boolean boolField4 = false;
                // longField3 starts at -1 rather than 0, so a Feature with field 3 missing gets
                // -1, which differs from a written 0.
                long longField3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Feature(longField3, stringField1, intField2, boolField4);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // zzr fills five fields. longField5 defaults to -1 when field 5 is absent, and the
                // constructor takes the fields in the order 2, 5, 3, 4, 1.
                String stringField2 = null;
                boolean boolField1 = false;
                int intField3 = 0;
                int intField4 = 0;
                long longField5 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            boolField1 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            stringField2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzr(stringField2, longField5, intField3, intField4, boolField1);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2, a Bundle, is kept, and every other id is skipped. A parcel
                    // without field 2 builds a RemoteMessage from null.
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RemoteMessage(bundle);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // DataHolder reads column names, cursor windows, an int, a Bundle and a field with
                // id 1000, then derives two lookup tables after construction.
                int intField3 = 0;
                String[] columns = null;
                Bundle bundle = null;
                CursorWindow[] windows = null;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a String array read with createStringArray. The position
                            // then moves to start plus size, so the next header is found even if
                            // the array read consumed fewer bytes. A size of 0 leaves columns
                            // null.
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                columns = null;
                                break;
                            } else {
                                String[] stringArray = parcel.createStringArray();
                                parcel.setDataPosition(dataPosition + size);
                                columns = stringArray;
                                break;
                            }
                        case 2:
                            windows = (CursorWindow[]) ParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            bundle = ParcelReader.createBundle(header, parcel);
                            break;
                        // Id 1000 fits within the 16 bits kept by the char cast, so it is matched
                        // like any small id.
                        case 1000:
                            intField1000 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The two loops below run after construction and read dataHolder.b and
                // dataHolder.d, so they must stay after this line.
                DataHolder dataHolder = new DataHolder(intField1000, columns, windows, intField3, bundle);
                // Map each column name to its index.
                dataHolder.c = new Bundle();
                // Each entry of b is stored in c with its index as the value, so b = {"id",
                // "name"} gives id→0 and name→1. A repeated entry keeps the later index because
                // putInt overwrites.
                for (int i = 0; i < dataHolder.b.length; i++) {
                    dataHolder.c.putInt(dataHolder.b[i], i);
                }
                // Record the starting row offset of each cursor window.
                dataHolder.g = new int[dataHolder.d.length];
                int rowOffset = 0;
                for (int i = 0; i < dataHolder.d.length; i++) {
                    dataHolder.g[i] = rowOffset;
                    // g[i] receives the running offset before window i is counted. The step then
                    // adds that window's row count minus any overlap between the running total and
                    // the window's start. Windows starting at 0 with 10 rows and at 10 with 5 rows
                    // give g = {0, 10} and a final offset of 15. If the second began at 8 with 7
                    // rows, the overlap 10 - 8 = 2 is subtracted, again giving 15.
                    rowOffset += dataHolder.d[i].getNumRows() - (rowOffset - dataHolder.d[i].getStartPosition());
                }
                return dataHolder;
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                // TelemetryData takes an int and a list of MethodInvocation objects, and the list
                // stays null when field 2 is missing.
                ArrayList methodInvocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            methodInvocations = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryData(intField1, methodInvocations);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                Account account = null;
                int intField3 = 0;
                // zat receives fields 1 to 4 in id order. The Account and GoogleSignInAccount are
                // each built by their own CREATOR and stay null when absent.
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zat(intField1, account, intField3, signInAccount);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            // Scopes arrive as a typed array built with Scope.CREATOR. zax takes
                            // ids 1 to 4 in order, with scopes null when field 4 is absent.
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zax(intField1, intField2, intField3, scopes);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        intField1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // zzai keeps only field 1, so a parcel without it gives zzai(0).
                return new zzai(intField1);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration configuration = null;
                int intField3 = 0;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = ParcelReader.createBundle(header, parcel);
                            break;
                        case 2:
                            features = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            configuration = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // zzj is filled by assigning its fields after a no-argument constructor: a_2 from
                // field 1, b from field 2, c from field 3 and d from field 4.
                zzj result = new zzj();
                result.a_2 = bundle;
                result.b = features;
                result.c = intField3;
                result.d = configuration;
                return result;
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField4 = null;
                int intField2 = 0;
                int intField3 = 0;
                // Unlike most cases, absent fields here do not become null. The bundle starts as a
                // new empty Bundle, scopes as GetServiceRequest.p and both Feature arrays as
                // GetServiceRequest.q, so a request missing fields 6, 7, 10 or 11 still gets those
                // values.
                Bundle bundle = new Bundle();
                Scope[] scopes = GetServiceRequest.p;
                Feature[] featuresField10 = GetServiceRequest.q;
                // featuresField11 starts as the same array reference as featuresField10, and each
                // one is replaced independently when its own field arrives.
                Feature[] featuresField11 = featuresField10;
                Account account = null;
                IBinder binder = null;
                boolean boolField12 = false;
                boolean boolField14 = false;
                int intField13 = 0;
                String stringField15 = null;
                // Field ids here match writeGetServiceRequest: 1 to 8 and 10 to 15, with no field
                // 9 on either side, so a request written there reads back into the same positions.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            stringField4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            binder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = ParcelReader.createBundle(header, parcel);
                            break;
                        case 8:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            featuresField10 = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            featuresField11 = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            boolField12 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            intField13 = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            boolField14 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            stringField15 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the fields in id order, 1 to 8 and then 10 to 15.
                return new GetServiceRequest(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, featuresField10, featuresField11, boolField12, intField13, boolField14, stringField15);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Only field 1, a PendingIntent, is kept, so without it the response holds
                        // null.
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                // Fields 3 and 4 use boxed Long, so a missing field stays null, which differs from
                // a written 0.
                Long longField3 = null;
                Long longField4 = null;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 4:
                            longField4 = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ModuleInstallStatusUpdate(intField1, intField2, longField3, longField4, intField5);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            stringField2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order is field 1, field 3 and then the string from field 2, which
                // is not the id order.
                return new FavaDiagnosticsEntity(intField1, intField3, stringField2);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            // StringToIntConverter is built through its own CREATOR and is null
                            // when field 2 is missing.
                            converter = (StringToIntConverter) ParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zaa(intField1, converter);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            stringField2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // As in case 17, the constructor takes ids 1, 3 and then 2.
                return new zac(intField1, intField3, stringField2);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                ArrayList zalList = null;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            zalList = ParcelReader.createTypedList(parcel, header, zal.CREATOR);
                            break;
                        case 3:
                            stringField3 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // zan takes field 1, then the string from field 3, then the zal list from field 2.
                return new zan(intField1, stringField3, zalList);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                zan zanValue = null;
                Parcel dataParcel = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            // Field 2 is not decoded here. Its raw bytes are copied into a fresh
                            // Parcel from Parcel.obtain with appendFrom, and the outer position
                            // moves past them. SafeParcelResponse receives that copy as is, and a
                            // size of 0 leaves dataParcel null.
                            if (size == 0) {
                                dataParcel = null;
                                break;
                            } else {
                                dataParcel = Parcel.obtain();
                                dataParcel.appendFrom(parcel, dataPosition, size);
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        case 3:
                            zanValue = (zan) ParcelReader.createParcelable(parcel, header, zan.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SafeParcelResponse(intField1, dataParcel, zanValue);
            }
            case 22: {
                // A count comes first, then an int array of keys and a boolean array of values.
                // Parcel reads each array with its own length prefix, which must equal count or
                // the read throws.
                int count = parcel.readInt();
                SparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(count);
                int[] keys = new int[count];
                boolean[] values = new boolean[count];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                int i = 0;
                while (i < count) {
                    // Pairs are put by index, keys[i] with values[i], so a repeated key keeps its
                    // later value and a count of 0 yields an empty array.
                    sparseBooleanArray.put(keys[i], values[i]);
                    i++;
                }
                return sparseBooleanArray;
            }
            case 23: {
                // FmeInfo reads three strings into a, b and c, then a count and that many key and
                // value strings, which go into a new HashMap in d.
                FmeInfo fmeInfo = new FmeInfo();
                fmeInfo.a = parcel.readString();
                fmeInfo.b = parcel.readString();
                fmeInfo.c = parcel.readString();
                fmeInfo.d = new HashMap();
                int count = parcel.readInt();
                int i = 0;
                // A count of 0 or below skips the loop and leaves d empty. For the pairs ("k","1")
                // and ("k","2"), the map keeps k→"2" because put replaces the earlier value.
                while (i < count) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    fmeInfo.d.put(key, value);
                    i++;
                }
                return fmeInfo;
            }
            case 24:
                // Cases 24 to 28 pass the Parcel to a constructor of the built type, which reads
                // its own fields, so nothing here depends on their layout.
                return new LBAInfoVO(parcel);
            case 25:
                return new LBAStateVO(parcel);
            case 26:
                return new UtaDevice(parcel);
            case 27:
                return new UtsDevice(parcel);
            case 28:
                return new WearableDevice(parcel);
            // Every creatorType outside 0 to 28 reaches this WakeLockEvent branch. It reads fields
            // 1, 2, 4, 5, 6, 8 and 10 to 18, while ids 3, 7 and 9 have no case and are skipped
            // like unknown ids.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Missing longs, ints and the float default to 0, strings and the string list to
                // null, and the flag to false.
                long longField2 = 0;
                int intField5 = 0;
                String stringField4 = null;
                int intField11 = 0;
                ArrayList stringList = null;
                String stringField10 = null;
                String stringField17 = null;
                long longField16 = 0;
                long longField8 = 0;
                String stringField12 = null;
                String stringField13 = null;
                boolean boolField18 = false;
                int intField14 = 0;
                int intField1 = 0;
                float floatField15 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            stringField4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            stringList = ParcelReader.createStringList(header, parcel);
                            break;
                        case 8:
                            longField8 = ParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            stringField10 = ParcelReader.createString(header, parcel);
                            break;
                        case 11:
                            intField11 = ParcelReader.readInt(header, parcel);
                            break;
                        case 12:
                            stringField12 = ParcelReader.createString(header, parcel);
                            break;
                        case 13:
                            stringField13 = ParcelReader.createString(header, parcel);
                            break;
                        case 14:
                            intField14 = ParcelReader.readInt(header, parcel);
                            break;
                        case 15:
                            floatField15 = ParcelReader.readFloat(header, parcel);
                            break;
                        case 16:
                            longField16 = ParcelReader.readLong(header, parcel);
                            break;
                        case 17:
                            stringField17 = ParcelReader.createString(header, parcel);
                            break;
                        case 18:
                            boolField18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor order differs from the ids: 1, 2, 11, 4, 5, 6, 12, 8, 14, 10,
                // 13, 15, 16, 17, 18. Swapping two arguments of the same type, such as the strings
                // from fields 4, 12, 10 and 13, would still compile but would misplace values.
                return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringList, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, boolField18);
            }
        }
    }
}
