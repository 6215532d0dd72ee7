/*
 * Holds five yes/no flags and builds them from a bitmask that records which of the five were
 * present in decoded input. Any flag whose bit is clear is set to false. Equality, hashing and the
 * text form all use the five fields in declaration order, and the companion supplies the
 * serializer.
 */
package app.places;

import app.pool.StringUtil;
import kotlinx.serialization.Serializable;

@Serializable
public final class Alcohol {
   /**
    * Created once in the static block and used only to reach the serializer.
    */
   public static final AlcoholCompanion Companion;
   public final boolean beer;
   public final boolean byo;
   public final boolean cocktails;
   public final boolean fullBar;
   public final boolean wine;

   static {
      Companion = new AlcoholCompanion();
   }

   // Each bit of seen marks a field present in the decoded input; absent fields default to false
   public Alcohol(int seen, boolean beer, boolean byo, boolean cocktails, boolean fullBar, boolean wine) {
      // Bit values are beer 1, byo 2, cocktails 4, fullBar 8 and wine 0x10; for example, seen =
      // 0x11 keeps the passed beer and wine and sets the other three to false, whatever was passed
      // for them.
      if ((seen & 1) == 0) {
         this.beer = false;
      } else {
         this.beer = beer;
      }

      if ((seen & 2) == 0) {
         this.byo = false;
      } else {
         this.byo = byo;
      }

      if ((seen & 4) == 0) {
         this.cocktails = false;
      } else {
         this.cocktails = cocktails;
      }

      if ((seen & 8) == 0) {
         this.fullBar = false;
      } else {
         this.fullBar = fullBar;
      }

      // Returning early here means the final field wine is assigned exactly once on each path.
      if ((seen & 0x10) == 0) {
         this.wine = false;
         return;
      }

      this.wine = wine;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Alcohol)) {
         return false;
      } else {
         var that = (Alcohol)other;
         // Fields are compared in declaration order, and the first difference ends the check.
         if (this.beer != that.beer) {
            return false;
         } else if (this.byo != that.byo) {
            return false;
         } else if (this.cocktails != that.cocktails) {
            return false;
         } else if (this.fullBar != that.fullBar) {
            return false;
         } else {
            return this.wine == that.wine;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Beer's hash times 31 starts the chain, then byo, cocktails and fullBar are folded in, each
      // with multiplier 31; wine's hash is added last, outside the chain.
      return Boolean.hashCode(this.wine) + StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(
         Boolean.hashCode(this.beer) * 31, 31, this.byo), 31, this.cocktails), 31, this.fullBar);
   }

   @Override
   public final String toString() {
      // Labels and values go to the StringUtil helpers in field order, and the text ends with ")".
      StringBuilder builder = StringUtil.startFields(this.beer, "Alcohol(beer=", ", byo=", ", cocktails=", this.byo);
      StringUtil.appendBooleanPair(builder, this.cocktails, ", fullBar=", this.fullBar, ", wine=");
      return StringUtil.endFormat(builder, this.wine, ")");
   }
}
