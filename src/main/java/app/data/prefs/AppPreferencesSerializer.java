/*
 * Converts stored bytes to and from the UserSettings protobuf message for an androidx DataStore.
 * When reading fails, it supplies a fixed default settings object instead.
 */
package app.data.prefs;

import app.log.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppPreferencesSerializer implements androidx.datastore.core.Serializer {
   public static final AppPreferencesFactory Companion = new AppPreferencesFactory(null);
   private final UserSettings defaultValue;

   public AppPreferencesSerializer() {
      // Built once per serializer: Devices tab, AccountProvider.NONE, empty strings, every flag
      // false, list owner MY, zoom 15.0 and notify time Always.
      this.defaultValue = UserSettings.newBuilder().setSelectedTab(SelectedTab.Devices).setSelectedMap(AccountProvider.NONE).setSaUserId("").setDoneOnboarding(false).setListOwner(ItemListOwner.MY).setLastItemId("").setLastZoomLevel(15.0F).setLocationHistoryIntroDisplayed(false).setRepDeviceChecked(false).setNotifyTime(NotifyTime.Always).setPushTokenRegistered(false).setMinRadiusNotifyChecked(false).setNotifyTimeCheck(false).build();
   }

   @Override
   public UserSettings getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public Object readFrom(InputStream input, kotlin.coroutines.Continuation continuation) {
      UserSettings settings;
      try {
         // Reads the whole stream as one UserSettings message; protobuf's parse exception extends
         // IOException, so malformed bytes also land in the catch below.
         settings = UserSettings.parseFrom(input);
      } catch (IOException e) {
         Logger2.logError("AppPreferencesSerializer", "readFrom", "IOException");
         // Unreadable data is logged and replaced by the default, and that default is not written
         // back here.
         settings = this.getDefaultValue();
      }

      return settings;
   }

   @Override
   public Object writeTo(Object value, OutputStream output, kotlin.coroutines.Continuation continuation) {
      return writeTo((UserSettings) value, output, continuation);
   }

   public Object writeTo(UserSettings t, OutputStream output, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // A write failure is not swallowed: it is wrapped in a failed Result and rethrown to the
      // caller by throwOnFailure.
      try { t.writeTo(output); } catch (IOException e) { kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(e)); }
      return kotlin.Unit.INSTANCE;
   }
}
