/*
 * Holds a place's amenity flags as an immutable serializable value: eleven boolean flags and an
 * optional Parking object. The constructor takes a presence bit mask with one bit per property, in
 * declaration order. It keeps an argument only when that property's bit is set, so a value built
 * from input that had only some keys still gets a defined false or null for every other property.
 * equals, hashCode and toString all walk the same twelve fields in the same order, so a change to
 * the field list must be made in each of them and in the constructor's bit layout.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Amenities {
   /**
    * Single static companion instance, created when the class is first initialized.
    */
   public static final AmenitiesCompanion Companion = new AmenitiesCompanion();
   public final boolean restroom;
   public final boolean smoking;
   public final boolean jukebox;
   public final boolean music;
   public final boolean liveMusic;
   public final boolean privateRoom;
   public final boolean outdoorSeating;
   public final boolean tvs;
   public final boolean atm;
   public final boolean coatCheck;
   public final boolean wheelchairAccessible;
   /**
    * Null both when the serialized form left it out and when it was present with a null value; the
    * two cases can't be told apart afterwards.
    */
   public final Parking parking;

   // Bit n of seen is set when the n-th property was present in the serialized form; absent ones get their defaults.
   public Amenities(int seen, boolean restroom, boolean smoking, boolean jukebox, boolean music, boolean liveMusic, boolean privateRoom, boolean outdoorSeating, boolean tvs, boolean atm, boolean coatCheck, boolean wheelchairAccessible, Parking parking) {
      // Example: seen = 0x801 sets bits 0 and 11, so restroom and parking come from the arguments
      // and the other ten flags become false whatever was passed. seen = 0 yields all false and a
      // null parking, because no property here is required.
      if ((seen & 1) == 0) {
         this.restroom = false;
      } else {
         this.restroom = restroom;
      }

      if ((seen & 2) == 0) {
         this.smoking = false;
      } else {
         this.smoking = smoking;
      }

      if ((seen & 4) == 0) {
         this.jukebox = false;
      } else {
         this.jukebox = jukebox;
      }

      if ((seen & 8) == 0) {
         this.music = false;
      } else {
         this.music = music;
      }

      if ((seen & 0x10) == 0) {
         this.liveMusic = false;
      } else {
         this.liveMusic = liveMusic;
      }

      if ((seen & 0x20) == 0) {
         this.privateRoom = false;
      } else {
         this.privateRoom = privateRoom;
      }

      if ((seen & 0x40) == 0) {
         this.outdoorSeating = false;
      } else {
         this.outdoorSeating = outdoorSeating;
      }

      if ((seen & 0x80) == 0) {
         this.tvs = false;
      } else {
         this.tvs = tvs;
      }

      if ((seen & 0x100) == 0) {
         this.atm = false;
      } else {
         this.atm = atm;
      }

      if ((seen & 0x200) == 0) {
         this.coatCheck = false;
      } else {
         this.coatCheck = coatCheck;
      }

      if ((seen & 0x400) == 0) {
         this.wheelchairAccessible = false;
      } else {
         this.wheelchairAccessible = wheelchairAccessible;
      }

      // Bit 11 (0x800) is the highest bit checked; any higher bits in seen are ignored.
      if ((seen & 0x800) == 0) {
         this.parking = null;
      } else {
         this.parking = parking;
      }
   }

   /**
    * Compares the eleven flags with != and returns false at the first difference, then compares
    * parking null-safely, so two instances with null parking are equal when all flags match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Amenities)) {
         return false;
      } else {
         Amenities that = (Amenities)other;
         if (this.restroom != that.restroom) {
            return false;
         } else if (this.smoking != that.smoking) {
            return false;
         } else if (this.jukebox != that.jukebox) {
            return false;
         } else if (this.music != that.music) {
            return false;
         } else if (this.liveMusic != that.liveMusic) {
            return false;
         } else if (this.privateRoom != that.privateRoom) {
            return false;
         } else if (this.outdoorSeating != that.outdoorSeating) {
            return false;
         } else if (this.tvs != that.tvs) {
            return false;
         } else if (this.atm != that.atm) {
            return false;
         } else if (this.coatCheck != that.coatCheck) {
            return false;
         } else if (this.wheelchairAccessible != that.wheelchairAccessible) {
            return false;
         } else {
            return Intrinsics.areEqual(this.parking, that.parking);
         }
      }
   }

   public int hashCode() {
      // Seeds with restroom's hash times 31, then feeds each later flag in declaration order
      // through StringUtil.combineHashBoolean with multiplier 31; every field that equals compares
      // takes part.
      int hash = StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(Boolean.hashCode(this.restroom) * 31, 31, this.smoking), 31, this.jukebox), 31, this.music), 31, this.liveMusic), 31, this.privateRoom), 31, this.outdoorSeating), 31, this.tvs), 31, this.atm), 31, this.coatCheck), 31, this.wheelchairAccessible);
      Parking parking = this.parking;
      // parking is added last without another multiplication; null contributes 0, in line with
      // equals treating two null parkings as equal.
      return hash + (parking == null ? 0 : parking.hashCode());
   }

   public String toString() {
      // Fields appear in declaration order; a null parking prints as "null" through
      // StringBuilder.append(Object).
      StringBuilder builder = new StringBuilder();
      builder.append("Amenities(restroom=");
      builder.append(this.restroom);
      builder.append(", smoking=");
      builder.append(this.smoking);
      builder.append(", jukebox=");
      builder.append(this.jukebox);
      builder.append(", music=");
      builder.append(this.music);
      builder.append(", liveMusic=");
      builder.append(this.liveMusic);
      builder.append(", privateRoom=");
      builder.append(this.privateRoom);
      builder.append(", outdoorSeating=");
      builder.append(this.outdoorSeating);
      builder.append(", tvs=");
      builder.append(this.tvs);
      builder.append(", atm=");
      builder.append(this.atm);
      builder.append(", coatCheck=");
      builder.append(this.coatCheck);
      builder.append(", wheelchairAccessible=");
      builder.append(this.wheelchairAccessible);
      builder.append(", parking=");
      builder.append(this.parking);
      builder.append(')');
      return builder.toString();
   }
}
