/*
 * Parcelable account profile made of many sections, each written to a parcel in a fixed order by
 * writeToParcel. The parcel opens with the int 6, then the primary and secondary accounts, then
 * the contact, registration, name, image, device, tag, status and summary sections, then the five
 * counted lists, with web info last. Some fields are written only when the static version reaches
 * 4 or 5, and a trailing block only when it is below 3, so a reader must apply the same version
 * gates. The nested data classes each write their own fields and are read back by the matching
 * Creator classes, which must keep the same order.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lorrirex.MultiTypeParcelCreator;

import profiledata.ContactInfo;
import profiledata.LocaleInfo;
import profiledata.PersonInfo;
import profiledata.ProfileImage;
import profiledata.StatusInfo;

import settings.SettingInfo;

public class Profile implements Parcelable {
    /**
     * Reading is delegated to MultiTypeParcelCreator; whatever it reads must follow the order that
     * writeToParcel fixes below.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new MultiTypeParcelCreator(1);
    // Parcel format version; optional fields are written only from the version that introduced them
    public static int version = 6;
    /**
     * writeToParcel dereferences every section field below without a null check, so all of them
     * must be set before the profile is parceled.
     */
    public PersonInfo primaryAccount;
    public SettingInfo secondaryAccount;
    public AddressList addressList;
    public TagList tagList;
    public ContactInfo contactInfo;
    public MessengerAccountList messengerList;
    public PhoneList phoneList;
    public LocaleInfo webInfo;
    public LocaleInfo registrationInfo;
    public StatusInfo nameInfo;
    public ProfileImage imageInfo;
    public LocaleInfo deviceInfo;
    public StatusInfo tagInfo;
    public StatusInfo summaryInfo;
    public StatusInfo statusInfo;
    public EventList eventList;

    /**
     * Place record; the order of its writes must match PlaceDataCreator.createFromParcel.
     */
    public static class PlaceData implements Parcelable {
        public static final Parcelable.Creator<PlaceData> CREATOR = new PlaceDataCreator();
        public boolean active;
        public String placeId;
        public String name;
        public int type;
        public int radius;
        public String address;
        public String category;
        /**
         * latitude and longitude must be non-null when parceled, since writeDouble takes a
         * primitive and they are unboxed.
         */
        public Double latitude;
        public Double longitude;
        public String label;
        public String description;
        public String icon;
        public String extra;
        /**
         * Must be non-null when parceled, because writeLong unboxes it.
         */
        public Long timestamp;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // active is stored as one byte, 1 for true and 0 for false.
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.placeId);
            parcel.writeString(this.name);
            parcel.writeInt(this.type);
            parcel.writeInt(this.radius);
            parcel.writeString(this.address);
            parcel.writeString(this.category);
            parcel.writeDouble(this.latitude);
            parcel.writeDouble(this.longitude);
            parcel.writeString(this.label);
            parcel.writeString(this.description);
            parcel.writeString(this.icon);
            parcel.writeString(this.extra);
            parcel.writeLong(this.timestamp);
        }
    }

    public static class EmailAddressData implements Parcelable {
        public static final Parcelable.Creator<EmailAddressData> CREATOR = new EmailAddressDataCreator();
        public boolean active;
        public String emailAddress;
        public String label;
        public String type;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.emailAddress);
            parcel.writeString(this.label);
            parcel.writeString(this.type);
        }
    }

    /**
     * Event record whose extra field is version-gated on both the writing and the reading side.
     */
    public static class EventData implements Parcelable {
        public static final Parcelable.Creator<EventData> CREATOR = new EventDataCreator();
        public boolean active;
        public String date;
        public String label;
        public String type;
        public String extra;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.date);
            parcel.writeString(this.label);
            parcel.writeString(this.type);
            // This writer and EventDataCreator both read the static Profile.version, so they agree
            // only while both processes use the same value; the default 6 includes extra.
            if (Profile.version >= 4) {
                parcel.writeString(this.extra);
            }
        }
    }

    public static class PhoneNumberData implements Parcelable {
        public static final Parcelable.Creator<PhoneNumberData> CREATOR = new PhoneNumberDataCreator();
        public boolean active;
        public String phoneNumber;
        public String label;
        public String type;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.phoneNumber);
            parcel.writeString(this.label);
            parcel.writeString(this.type);
        }
    }

    /**
     * Smallest record here: an active byte followed by the url.
     */
    public static class WebAddressData implements Parcelable {
        public static final Parcelable.Creator<WebAddressData> CREATOR = new WebAddressDataCreator();
        public boolean active;
        public String url;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.url);
        }
    }

    /**
     * Account record written as active, id, name and token, matching MessengerAccountDataCreator.
     */
    public static class MessengerAccountData implements Parcelable {
        public static final Parcelable.Creator<MessengerAccountData> CREATOR = new MessengerAccountDataCreator();
        public boolean active;
        public String accountId;
        public String accountName;
        public String token;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.active ? 1 : 0));
            parcel.writeString(this.accountId);
            parcel.writeString(this.accountName);
            parcel.writeString(this.token);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is the literal 6, not the version field, so changing version alters the gated
        // fields below but not this leading int.
        parcel.writeInt(6);
        // Primary account: active byte, type int, then eight name strings from the display name to
        // the phonetic family name.
        byte b = (byte) (this.primaryAccount.active ? 1 : 0);
        parcel.writeByte(b);
        PersonInfo personInfo = this.primaryAccount;
        parcel.writeInt(personInfo.type);
        parcel.writeString(personInfo.displayName);
        parcel.writeString(personInfo.givenName);
        parcel.writeString(personInfo.familyName);
        parcel.writeString(personInfo.middleName);
        parcel.writeString(personInfo.prefix);
        parcel.writeString(personInfo.suffix);
        parcel.writeString(personInfo.phoneticGivenName);
        parcel.writeString(personInfo.phoneticFamilyName);
        parcel.writeByte((byte) (this.secondaryAccount.active ? 1 : 0));
        parcel.writeInt(this.secondaryAccount.type);
        // key and value are cast to String, so anything else stored there throws
        // ClassCastException here.
        parcel.writeString((String) this.secondaryAccount.key);
        parcel.writeString((String) this.secondaryAccount.value);
        parcel.writeByte((byte) (this.contactInfo.active ? 1 : 0));
        parcel.writeInt(this.contactInfo.type);
        parcel.writeString(this.contactInfo.name);
        parcel.writeString(this.contactInfo.value);
        parcel.writeString(this.contactInfo.label);
        // contactInfo.extra is written only from version 4; with the default 6 it is included.
        if (version >= 4) {
            parcel.writeString(this.contactInfo.extra);
        }
        parcel.writeByte((byte) (this.registrationInfo.active ? 1 : 0));
        parcel.writeInt(this.registrationInfo.type);
        // language, country and variant are likewise cast to String here and in the device and web
        // sections.
        parcel.writeString((String) this.registrationInfo.language);
        parcel.writeString((String) this.registrationInfo.country);
        parcel.writeString((String) this.registrationInfo.variant);
        parcel.writeByte((byte) (this.nameInfo.active ? 1 : 0));
        parcel.writeInt(this.nameInfo.type);
        parcel.writeString(this.nameInfo.text);
        parcel.writeByte((byte) (this.imageInfo.active ? 1 : 0));
        parcel.writeInt(this.imageInfo.type);
        // The declared length is written first and the byte array only when it is positive; with
        // length 0, the url follows the length directly. The length comes from the length field,
        // not from the array itself.
        int length = this.imageInfo.length;
        parcel.writeInt(length);
        if (length > 0) {
            parcel.writeByteArray((byte[]) this.imageInfo.data);
        }
        parcel.writeString((String) this.imageInfo.url);
        // imageInfo.extra appears only from version 5.
        if (version >= 5) {
            parcel.writeString((String) this.imageInfo.extra);
        }
        parcel.writeByte((byte) (this.deviceInfo.active ? 1 : 0));
        parcel.writeInt(this.deviceInfo.type);
        parcel.writeString((String) this.deviceInfo.language);
        parcel.writeString((String) this.deviceInfo.country);
        parcel.writeString((String) this.deviceInfo.variant);
        parcel.writeByte((byte) (this.tagInfo.active ? 1 : 0));
        parcel.writeInt(this.tagInfo.type);
        parcel.writeString(this.tagInfo.text);
        parcel.writeByte((byte) (this.statusInfo.active ? 1 : 0));
        parcel.writeInt(this.statusInfo.type);
        parcel.writeString(this.statusInfo.text);
        parcel.writeByte((byte) (this.summaryInfo.active ? 1 : 0));
        parcel.writeInt(this.summaryInfo.type);
        parcel.writeString(this.summaryInfo.text);
        // Each list is written as its count field followed by its items; the count is not derived
        // from the list, so the two can differ.
        parcel.writeInt(this.addressList.count);
        parcel.writeTypedList(this.addressList.items);
        parcel.writeInt(this.tagList.count);
        parcel.writeTypedList(this.tagList.items);
        parcel.writeInt(this.messengerList.count);
        parcel.writeTypedList(this.messengerList.items);
        parcel.writeInt(this.phoneList.count);
        parcel.writeTypedList(this.phoneList.items);
        parcel.writeInt(this.eventList.count);
        parcel.writeTypedList(this.eventList.items);
        // webInfo is the last section written for version 3 and above.
        parcel.writeByte((byte) (this.webInfo.active ? 1 : 0));
        parcel.writeInt(this.webInfo.type);
        parcel.writeString((String) this.webInfo.language);
        parcel.writeString((String) this.webInfo.country);
        parcel.writeString((String) this.webInfo.variant);
        // For a version below 3, three zero ints and an empty typed list are appended after
        // webInfo; with the default 6 nothing follows.
        if (version < 3) {
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.writeTypedList(new ArrayList());
        }
    }
}
