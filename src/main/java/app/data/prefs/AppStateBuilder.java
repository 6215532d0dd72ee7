/*
 * Builder for the UserSettings message that holds app state. Every mutator first calls copyOnWrite
 * and then hands the builder's current instance to a static helper on UserSettings, so all field
 * rules live in UserSettings and this class only sequences the calls. Each method returns this, so
 * calls can be chained before the message is built. Map fields are reached through the
 * getMutable...MapFor helpers and changed in place. Lists are changed through the add/clear
 * helpers.
 */
package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

public final class AppStateBuilder extends GeneratedMessageLite.Builder<UserSettings, AppStateBuilder> {
    /**
     * The int argument is ignored; this public entry point only delegates to the private
     * constructor.
     */
    public AppStateBuilder(int i) {
        this();
    }

    private AppStateBuilder() {
        // The builder starts from the shared default UserSettings and copies it on the first
        // write, so the default instance itself is never changed.
        super(UserSettings.getDefaultInstance());
    }

    public AppStateBuilder addAllRecentSearchPlace(Iterable<String> iterable) {
        // copyOnWrite gives the builder its own mutable copy before any change, so a message
        // already returned from this builder keeps its old contents.
        copyOnWrite();
        // Adds every element of the iterable to the recent-search-place list; any null handling is
        // up to the UserSettings helper.
        UserSettings.addAllRecentSearchPlaceFor(instance, iterable);
        return this;
    }

    public AppStateBuilder addNotifyMeFoundPopupDisplayed(NotifyMeFoundPopup notifyMeFoundPopup) {
        copyOnWrite();
        // Each call adds one entry to the displayed-popup list, so adding the same popup twice
        // stores it twice unless the helper filters duplicates.
        UserSettings.addNotifyMeFoundPopupDisplayedFor(instance, notifyMeFoundPopup);
        return this;
    }

    public AppStateBuilder clearRecentSearchPlace() {
        copyOnWrite();
        // Empties the recent-search-place list so that a following addAllRecentSearchPlace
        // replaces the list instead of adding to it.
        UserSettings.clearRecentSearchPlaceFor(instance);
        return this;
    }

    public AppStateBuilder putWeltaTroPendingData(String str, WeltaTroPendingData weltaTroPendingData) {
        // getClass() on the key and value throws NullPointerException for null before copyOnWrite
        // runs, so a null argument leaves the builder untouched.
        str.getClass();
        weltaTroPendingData.getClass();
        copyOnWrite();
        // Putting a key that is already present replaces its old value, as with any Map.put.
        UserSettings.getMutableWeltaTroPendingDataMapFor(instance).put(str, weltaTroPendingData);
        return this;
    }

    public AppStateBuilder putWeltaTroState(String str, WeltaTroEntry weltaTroState) {
        // Same null guard as the pending-data map: a null key or entry fails before any copy or
        // change.
        str.getClass();
        weltaTroState.getClass();
        copyOnWrite();
        UserSettings.getMutableWeltaTroStateMapFor(instance).put(str, weltaTroState);
        return this;
    }

    public AppStateBuilder putWeltaTroStateError(String str, WeltaTroStateErrorValue weltaTroStateError) {
        // A null key or error value fails here, before the error map is touched.
        str.getClass();
        weltaTroStateError.getClass();
        copyOnWrite();
        UserSettings.getMutableWeltaTroStateErrorMapFor(instance).put(str, weltaTroStateError);
        return this;
    }

    public AppStateBuilder removeWeltaTroPendingData(String str) {
        // Only the key is null-checked; removing a key that is absent leaves the map unchanged.
        str.getClass();
        copyOnWrite();
        UserSettings.getMutableWeltaTroPendingDataMapFor(instance).remove(str);
        return this;
    }

    public AppStateBuilder removeWeltaTroState(String str) {
        str.getClass();
        copyOnWrite();
        // Removes only from the state map; entries with the same key in the pending-data and error
        // maps stay in place.
        UserSettings.getMutableWeltaTroStateMapFor(instance).remove(str);
        return this;
    }

    /**
     * The string setters below check nothing themselves; whether null is accepted is decided by
     * the UserSettings helper they call.
     */
    public AppStateBuilder setCriticalUpdateCode(String str) {
        copyOnWrite();
        UserSettings.setCriticalUpdateCodeFor(instance, str);
        return this;
    }

    public AppStateBuilder setCurrentDeviceId(String str) {
        copyOnWrite();
        UserSettings.setCurrentDeviceIdFor(instance, str);
        return this;
    }

    public AppStateBuilder setDoneOnboarding(boolean z) {
        copyOnWrite();
        UserSettings.setDoneOnboardingFor(instance, z);
        return this;
    }

    /**
     * Takes a long and passes it on as is; its unit and meaning are set by whatever code writes
     * and reads the field.
     */
    public AppStateBuilder setFirstLocationCheckTime(long j) {
        copyOnWrite();
        UserSettings.setFirstLocationCheckTimeFor(instance, j);
        return this;
    }

    public AppStateBuilder setGdprRestrict(boolean z) {
        copyOnWrite();
        UserSettings.setGdprRestrictFor(instance, z);
        return this;
    }

    public AppStateBuilder setHasKeyPair(boolean z) {
        copyOnWrite();
        UserSettings.setHasKeyPairFor(instance, z);
        return this;
    }

    /**
     * setItemListOwner and setListOwner both take ItemListOwner but call different UserSettings
     * helpers, so each writes its own field.
     */
    public AppStateBuilder setItemListOwner(ItemListOwner itemListOwner) {
        copyOnWrite();
        UserSettings.setItemListOwnerFor(instance, itemListOwner);
        return this;
    }

    public AppStateBuilder setItemNotifyMeWhenFoundPopupDisplayed(boolean z) {
        copyOnWrite();
        UserSettings.setItemNotifyMeWhenFoundPopupDisplayedFor(instance, z);
        return this;
    }

    public AppStateBuilder setLastItemId(String str) {
        copyOnWrite();
        UserSettings.setLastItemIdFor(instance, str);
        return this;
    }

    public AppStateBuilder setLastUpdateCheckTime(long j) {
        copyOnWrite();
        UserSettings.setLastUpdateCheckTimeFor(instance, j);
        return this;
    }

    /**
     * The zoom level is stored as a float, exactly as given.
     */
    public AppStateBuilder setLastZoomLevel(float f) {
        copyOnWrite();
        UserSettings.setLastZoomLevelFor(instance, f);
        return this;
    }

    public AppStateBuilder setLatestVersionCode(String str) {
        copyOnWrite();
        UserSettings.setLatestVersionCodeFor(instance, str);
        return this;
    }

    public AppStateBuilder setListOwner(ItemListOwner itemListOwner) {
        copyOnWrite();
        UserSettings.setListOwnerFor(instance, itemListOwner);
        return this;
    }

    public AppStateBuilder setLmsState(LmsState lmsState) {
        copyOnWrite();
        UserSettings.setLmsStateFor(instance, lmsState);
        return this;
    }

    public AppStateBuilder setLocationAllow(boolean z) {
        copyOnWrite();
        UserSettings.setLocationAllowFor(instance, z);
        return this;
    }

    public AppStateBuilder setLocationHistoryIntroDisplayed(boolean z) {
        copyOnWrite();
        UserSettings.setLocationHistoryIntroDisplayedFor(instance, z);
        return this;
    }

    public AppStateBuilder setLocationHistoryTimezoneOffset(long j) {
        copyOnWrite();
        UserSettings.setLocationHistoryTimezoneOffsetFor(instance, j);
        return this;
    }

    public AppStateBuilder setMinRadiusNotifyChecked(boolean z) {
        copyOnWrite();
        UserSettings.setMinRadiusNotifyCheckedFor(instance, z);
        return this;
    }

    public AppStateBuilder setNotifyTime(NotifyTime notifyTime) {
        copyOnWrite();
        UserSettings.setNotifyTimeFor(instance, notifyTime);
        return this;
    }

    public AppStateBuilder setNotifyTimeCheck(boolean z) {
        copyOnWrite();
        UserSettings.setNotifyTimeCheckFor(instance, z);
        return this;
    }

    public AppStateBuilder setPinCache(String str) {
        copyOnWrite();
        UserSettings.setPinCacheFor(instance, str);
        return this;
    }

    public AppStateBuilder setPinCode(String str) {
        copyOnWrite();
        UserSettings.setPinCodeFor(instance, str);
        return this;
    }

    public AppStateBuilder setPushTokenRegistered(boolean z) {
        copyOnWrite();
        UserSettings.setPushTokenRegisteredFor(instance, z);
        return this;
    }

    public AppStateBuilder setRepDeviceChecked(boolean z) {
        copyOnWrite();
        UserSettings.setRepDeviceCheckedFor(instance, z);
        return this;
    }

    public AppStateBuilder setRepIsCurrentDevice(boolean z) {
        copyOnWrite();
        UserSettings.setRepIsCurrentDeviceFor(instance, z);
        return this;
    }

    public AppStateBuilder setRestoreInProgress(boolean z) {
        copyOnWrite();
        UserSettings.setRestoreInProgressFor(instance, z);
        return this;
    }

    /**
     * The count is passed through without range checks; this method does not reject negative
     * values.
     */
    public AppStateBuilder setRestoreJobRetryCount(int i) {
        copyOnWrite();
        UserSettings.setRestoreJobRetryCountFor(instance, i);
        return this;
    }

    public AppStateBuilder setSaUserId(String str) {
        copyOnWrite();
        UserSettings.setSaUserIdFor(instance, str);
        return this;
    }

    /**
     * The selected map is stored as an AccountProvider value, so only constants from that enum can
     * be written here.
     */
    public AppStateBuilder setSelectedMap(AccountProvider accountProvider) {
        copyOnWrite();
        UserSettings.setSelectedMapFor(instance, accountProvider);
        return this;
    }

    public AppStateBuilder setSelectedTab(SelectedTab selectedTab) {
        copyOnWrite();
        UserSettings.setSelectedTabFor(instance, selectedTab);
        return this;
    }
}
