/*
 * Empty holder with no state; the public constructor taking a marker only delegates to the private
 * one.
 */
package app.data.prefs;

public final class AppPreferencesFactory {

   private AppPreferencesFactory() {
   }

   public AppPreferencesFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }
}
