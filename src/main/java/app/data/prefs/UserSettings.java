package app.data.prefs;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UserSettings extends com.google.protobuf.GeneratedMessageLite<UserSettings, AppStateBuilder> {

    private UserSettings() {
        weltaTroState_ = com.google.protobuf.MapFieldLite.emptyMapField();
        weltaTroStateError_ = com.google.protobuf.MapFieldLite.emptyMapField();
        weltaTroPendingData_ = com.google.protobuf.MapFieldLite.emptyMapField();
        saUserId_ = "";
        currentDeviceId_ = "";
        lastItemId_ = "";
        notifyMeFoundPopupDisplayed_ = emptyIntList();
        pinCode_ = "";
        pinCache_ = "";
        noticeLanguageTag_ = "";
        latestVersionCode_ = "";
        criticalUpdateCode_ = "";
        recentSearchPlace_ = emptyProtobufList();
    }

    public static final int SELECTED_TAB_FIELD_NUMBER = 1;
    private int selectedTab_;

    public SelectedTab getSelectedTab() {
        SelectedTab result = SelectedTab.forNumber(selectedTab_);
        return result == null ? SelectedTab.UNRECOGNIZED : result;
    }
    private void setSelectedTab(SelectedTab value) {
        selectedTab_ = value.getNumber();
    }
    public static void setSelectedTabFor(
            UserSettings instance, SelectedTab value) {
        instance.setSelectedTab(value);
    }

    public static final int SA_USER_ID_FIELD_NUMBER = 2;
    private String saUserId_;

    public String getSaUserId() {
        return saUserId_;
    }
    public static void setSaUserIdFor(
            UserSettings instance, String value) {
        instance.setSaUserId(value);
    }
    private void setSaUserId(String value) {
        value.getClass();
        saUserId_ = value;
    }

    public static final int CURRENT_DEVICE_ID_FIELD_NUMBER = 3;
    private String currentDeviceId_;

    public String getCurrentDeviceId() {
        return currentDeviceId_;
    }
    private void setCurrentDeviceId(String value) {
        value.getClass();
        currentDeviceId_ = value;
    }
    public static void setCurrentDeviceIdFor(
            UserSettings instance, String value) {
        instance.setCurrentDeviceId(value);
    }

    public static final int LIST_OWNER_FIELD_NUMBER = 4;
    private int listOwner_;

    public ItemListOwner getListOwner() {
        ItemListOwner result = ItemListOwner.forNumber(listOwner_);
        return result == null ? ItemListOwner.UNRECOGNIZED : result;
    }
    public static void setListOwnerFor(
            UserSettings instance, ItemListOwner value) {
        instance.setListOwner(value);
    }
    private void setListOwner(ItemListOwner value) {
        listOwner_ = value.getNumber();
    }

    public static final int ITEM_LIST_OWNER_FIELD_NUMBER = 5;
    private int itemListOwner_;

    public ItemListOwner getItemListOwner() {
        ItemListOwner result = ItemListOwner.forNumber(itemListOwner_);
        return result == null ? ItemListOwner.UNRECOGNIZED : result;
    }
    public static void setItemListOwnerFor(
            UserSettings instance, ItemListOwner value) {
        instance.setItemListOwner(value);
    }
    private void setItemListOwner(ItemListOwner value) {
        itemListOwner_ = value.getNumber();
    }

    public static final int LAST_ITEM_ID_FIELD_NUMBER = 6;
    private String lastItemId_;

    public String getLastItemId() {
        return lastItemId_;
    }
    public static void setLastItemIdFor(
            UserSettings instance, String value) {
        instance.setLastItemId(value);
    }
    private void setLastItemId(String value) {
        value.getClass();
        lastItemId_ = value;
    }

    public static final int LAST_ZOOM_LEVEL_FIELD_NUMBER = 7;
    private float lastZoomLevel_;

    public float getLastZoomLevel() {
        return lastZoomLevel_;
    }
    public static void setLastZoomLevelFor(
            UserSettings instance, float value) {
        instance.setLastZoomLevel(value);
    }
    private void setLastZoomLevel(float value) {
        lastZoomLevel_ = value;
    }

    public static final int SELECTED_MAP_FIELD_NUMBER = 11;
    private int selectedMap_;

    public AccountProvider getSelectedMap() {
        AccountProvider result = AccountProvider.forNumber(selectedMap_);
        return result == null ? AccountProvider.UNRECOGNIZED : result;
    }
    public static void setSelectedMapFor(
            UserSettings instance, AccountProvider value) {
        instance.setSelectedMap(value);
    }
    private void setSelectedMap(AccountProvider value) {
        selectedMap_ = value.getNumber();
    }

    public static final int DONE_ONBOARDING_FIELD_NUMBER = 12;
    private boolean doneOnboarding_;

    public boolean getDoneOnboarding() {
        return doneOnboarding_;
    }
    public static void setDoneOnboardingFor(
            UserSettings instance, boolean value) {
        instance.setDoneOnboarding(value);
    }
    private void setDoneOnboarding(boolean value) {
        doneOnboarding_ = value;
    }

    public static final int LOCATION_ALLOW_FIELD_NUMBER = 13;
    private boolean locationAllow_;

    public boolean getLocationAllow() {
        return locationAllow_;
    }
    public static void setLocationAllowFor(
            UserSettings instance, boolean value) {
        instance.setLocationAllow(value);
    }
    private void setLocationAllow(boolean value) {
        locationAllow_ = value;
    }

    public static final int GDPR_RESTRICT_FIELD_NUMBER = 14;
    private boolean gdprRestrict_;

    public boolean getGdprRestrict() {
        return gdprRestrict_;
    }
    public static void setGdprRestrictFor(
            UserSettings instance, boolean value) {
        instance.setGdprRestrict(value);
    }
    private void setGdprRestrict(boolean value) {
        gdprRestrict_ = value;
    }

    public static final int REP_DEVICE_CHECKED_FIELD_NUMBER = 15;
    private boolean repDeviceChecked_;

    public boolean getRepDeviceChecked() {
        return repDeviceChecked_;
    }
    public static void setRepDeviceCheckedFor(
            UserSettings instance, boolean value) {
        instance.setRepDeviceChecked(value);
    }
    private void setRepDeviceChecked(boolean value) {
        repDeviceChecked_ = value;
    }

    public static final int NOTIFY_TIME_FIELD_NUMBER = 16;
    private int notifyTime_;

    public NotifyTime getNotifyTime() {
        NotifyTime result = NotifyTime.forNumber(notifyTime_);
        return result == null ? NotifyTime.UNRECOGNIZED : result;
    }
    public static void setNotifyTimeFor(
            UserSettings instance, NotifyTime value) {
        instance.setNotifyTime(value);
    }
    private void setNotifyTime(NotifyTime value) {
        notifyTime_ = value.getNumber();
    }

    public static final int FIRST_LOCATION_CHECK_TIME_FIELD_NUMBER = 17;
    private long firstLocationCheckTime_;

    public long getFirstLocationCheckTime() {
        return firstLocationCheckTime_;
    }
    public static void setFirstLocationCheckTimeFor(
            UserSettings instance, long value) {
        instance.setFirstLocationCheckTime(value);
    }
    private void setFirstLocationCheckTime(long value) {
        firstLocationCheckTime_ = value;
    }

    public static final int PUSH_TOKEN_REGISTERED_FIELD_NUMBER = 18;
    private boolean pushTokenRegistered_;

    public boolean getPushTokenRegistered() {
        return pushTokenRegistered_;
    }
    public static void setPushTokenRegisteredFor(
            UserSettings instance, boolean value) {
        instance.setPushTokenRegistered(value);
    }
    private void setPushTokenRegistered(boolean value) {
        pushTokenRegistered_ = value;
    }

    public static final int ITEM_NOTIFY_ME_WHEN_FOUND_POPUP_DISPLAYED_FIELD_NUMBER = 19;
    private boolean itemNotifyMeWhenFoundPopupDisplayed_;

    public boolean getItemNotifyMeWhenFoundPopupDisplayed() {
        return itemNotifyMeWhenFoundPopupDisplayed_;
    }
    public static void setItemNotifyMeWhenFoundPopupDisplayedFor(
            UserSettings instance, boolean value) {
        instance.setItemNotifyMeWhenFoundPopupDisplayed(value);
    }
    private void setItemNotifyMeWhenFoundPopupDisplayed(boolean value) {
        itemNotifyMeWhenFoundPopupDisplayed_ = value;
    }

    public static final int NOTIFY_ME_FOUND_POPUP_DISPLAYED_FIELD_NUMBER = 20;
    private com.google.protobuf.Internal.IntList notifyMeFoundPopupDisplayed_;
    private int notifyMeFoundPopupDisplayedMemoizedSerializedSize;

    public List<NotifyMeFoundPopup> getNotifyMeFoundPopupDisplayedList() {
        return new com.google.protobuf.Internal.ListAdapter(
                notifyMeFoundPopupDisplayed_, notifyMeFoundPopupDisplayed_converter_);
    }
    // 저장된 정수 값을 NotifyMeFoundPopup 값으로 바꿔 주는 변환기
    private static final com.google.protobuf.Internal.ListAdapter.Converter
            notifyMeFoundPopupDisplayed_converter_ = new ProtoEnumConverter();
    public static void addNotifyMeFoundPopupDisplayedFor(
            UserSettings instance, NotifyMeFoundPopup value) {
        instance.addNotifyMeFoundPopupDisplayed(value);
    }
    private void addNotifyMeFoundPopupDisplayed(NotifyMeFoundPopup value) {
        value.getClass();
        ensureNotifyMeFoundPopupDisplayedIsMutable();
        notifyMeFoundPopupDisplayed_.addInt(value.getNumber());
    }
    private void ensureNotifyMeFoundPopupDisplayedIsMutable() {
        if (!notifyMeFoundPopupDisplayed_.isModifiable()) {
            notifyMeFoundPopupDisplayed_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(notifyMeFoundPopupDisplayed_);
        }
    }

    public static final int LMS_STATE_FIELD_NUMBER = 80;
    private int lmsState_;

    public LmsState getLmsState() {
        LmsState result = LmsState.forNumber(lmsState_);
        return result == null ? LmsState.UNRECOGNIZED : result;
    }

    public static void setLmsStateFor(UserSettings instance, LmsState value) {
        instance.setLmsState(value);
    }
    private void setLmsState(LmsState value) {
        lmsState_ = value.getNumber();
    }

    public static final int HAS_KEY_PAIR_FIELD_NUMBER = 21;
    private boolean hasKeyPair_;

    public boolean getHasKeyPair() {
        return hasKeyPair_;
    }
    public static void setHasKeyPairFor(
            UserSettings instance, boolean value) {
        instance.setHasKeyPair(value);
    }
    private void setHasKeyPair(boolean value) {
        hasKeyPair_ = value;
    }

    public static final int PIN_CODE_FIELD_NUMBER = 22;
    private String pinCode_;

    public String getPinCode() {
        return pinCode_;
    }
    public static void setPinCodeFor(
            UserSettings instance, String value) {
        instance.setPinCode(value);
    }
    private void setPinCode(String value) {
        value.getClass();
        pinCode_ = value;
    }

    public static final int PIN_CACHE_FIELD_NUMBER = 23;
    private String pinCache_;

    public String getPinCache() {
        return pinCache_;
    }
    public static void setPinCacheFor(
            UserSettings instance, String value) {
        instance.setPinCache(value);
    }
    private void setPinCache(String value) {
        value.getClass();
        pinCache_ = value;
    }

    public static final int MIN_RADIUS_NOTIFY_CHECKED_FIELD_NUMBER = 26;
    private boolean minRadiusNotifyChecked_;

    public boolean getMinRadiusNotifyChecked() {
        return minRadiusNotifyChecked_;
    }
    public static void setMinRadiusNotifyCheckedFor(
            UserSettings instance, boolean value) {
        instance.setMinRadiusNotifyChecked(value);
    }
    private void setMinRadiusNotifyChecked(boolean value) {
        minRadiusNotifyChecked_ = value;
    }

    public static final int LOCATION_HISTORY_INTRO_DISPLAYED_FIELD_NUMBER = 31;
    private boolean locationHistoryIntroDisplayed_;

    public boolean getLocationHistoryIntroDisplayed() {
        return locationHistoryIntroDisplayed_;
    }

    public static void setLocationHistoryIntroDisplayedFor(
            UserSettings instance, boolean value) {
        instance.setLocationHistoryIntroDisplayed(value);
    }
    private void setLocationHistoryIntroDisplayed(boolean value) {
        locationHistoryIntroDisplayed_ = value;
    }

    public static final int LOCATION_HISTORY_TIMEZONE_OFFSET_FIELD_NUMBER = 32;
    private long locationHistoryTimezoneOffset_;

    public long getLocationHistoryTimezoneOffset() {
        return locationHistoryTimezoneOffset_;
    }

    public static void setLocationHistoryTimezoneOffsetFor(
            UserSettings instance, long value) {
        instance.setLocationHistoryTimezoneOffset(value);
    }
    private void setLocationHistoryTimezoneOffset(long value) {
        locationHistoryTimezoneOffset_ = value;
    }

    public static final int HAS_NEW_NOTICE_FIELD_NUMBER = 40;
    private boolean hasNewNotice_;

    public static final int NOTICE_LANGUAGE_TAG_FIELD_NUMBER = 41;
    private String noticeLanguageTag_;

    public static final int LAST_UPDATE_CHECK_TIME_FIELD_NUMBER = 50;
    private long lastUpdateCheckTime_;

    public long getLastUpdateCheckTime() {
        return lastUpdateCheckTime_;
    }
    public static void setLastUpdateCheckTimeFor(
            UserSettings instance, long value) {
        instance.setLastUpdateCheckTime(value);
    }
    private void setLastUpdateCheckTime(long value) {
        lastUpdateCheckTime_ = value;
    }

    public static final int LATEST_VERSION_CODE_FIELD_NUMBER = 51;
    private String latestVersionCode_;

    public String getLatestVersionCode() {
        return latestVersionCode_;
    }
    public static void setLatestVersionCodeFor(
            UserSettings instance, String value) {
        instance.setLatestVersionCode(value);
    }
    private void setLatestVersionCode(String value) {
        value.getClass();
        latestVersionCode_ = value;
    }

    public static final int CRITICAL_UPDATE_CODE_FIELD_NUMBER = 52;
    private String criticalUpdateCode_;

    public String getCriticalUpdateCode() {
        return criticalUpdateCode_;
    }
    public static void setCriticalUpdateCodeFor(
            UserSettings instance, String value) {
        instance.setCriticalUpdateCode(value);
    }
    private void setCriticalUpdateCode(String value) {
        value.getClass();
        criticalUpdateCode_ = value;
    }

    public static final int REP_IS_CURRENT_DEVICE_FIELD_NUMBER = 60;
    private boolean repIsCurrentDevice_;

    public boolean getRepIsCurrentDevice() {
        return repIsCurrentDevice_;
    }
    public static void setRepIsCurrentDeviceFor(
            UserSettings instance, boolean value) {
        instance.setRepIsCurrentDevice(value);
    }
    private void setRepIsCurrentDevice(boolean value) {
        repIsCurrentDevice_ = value;
    }

    public static final int GEOFENCING_DESCRIPTION_CHECK_FIELD_NUMBER = 61;
    private boolean geofencingDescriptionCheck_;

    public static final int RESTORE_JOB_RETRY_COUNT_FIELD_NUMBER = 62;
    private int restoreJobRetryCount_;

    public int getRestoreJobRetryCount() {
        return restoreJobRetryCount_;
    }
    public static void setRestoreJobRetryCountFor(
            UserSettings instance, int value) {
        instance.setRestoreJobRetryCount(value);
    }
    private void setRestoreJobRetryCount(int value) {
        restoreJobRetryCount_ = value;
    }

    public static final int RESTORE_IN_PROGRESS_FIELD_NUMBER = 63;
    private boolean restoreInProgress_;

    public boolean getRestoreInProgress() {
        return restoreInProgress_;
    }
    public static void setRestoreInProgressFor(
            UserSettings instance, boolean value) {
        instance.setRestoreInProgress(value);
    }
    private void setRestoreInProgress(boolean value) {
        restoreInProgress_ = value;
    }

    public static final int NOTIFY_TIME_CHECK_FIELD_NUMBER = 70;
    private boolean notifyTimeCheck_;

    public boolean getNotifyTimeCheck() {
        return notifyTimeCheck_;
    }
    public static void setNotifyTimeCheckFor(
            UserSettings instance, boolean value) {
        instance.setNotifyTimeCheck(value);
    }
    private void setNotifyTimeCheck(boolean value) {
        notifyTimeCheck_ = value;
    }

    public static final int REMOTE_CONSENT_STATE_FIELD_NUMBER = 71;
    private com.google.protobuf.MapFieldLite weltaTroState_;
    private com.google.protobuf.MapFieldLite internalGetWeltaTroState() {
        return weltaTroState_;
    }
    private com.google.protobuf.MapFieldLite internalGetMutableWeltaTroState() {
        if (!weltaTroState_.isMutable()) {
            weltaTroState_ = weltaTroState_.mutableCopy();
        }
        return weltaTroState_;
    }
    public Map<String, WeltaTroEntry> getWeltaTroStateMap() {
        return Collections.unmodifiableMap(internalGetWeltaTroState());
    }
    public WeltaTroEntry getWeltaTroStateOrDefault(
            String key, WeltaTroEntry defaultValue) {
        key.getClass();
        com.google.protobuf.MapFieldLite map = internalGetWeltaTroState();
        if (map.containsKey(key)) {
            return (WeltaTroEntry) map.get(key);
        }
        return defaultValue;
    }
    public static Map getMutableWeltaTroStateMapFor(UserSettings instance) {
        return instance.getMutableWeltaTroStateMap();
    }
    private Map<String, WeltaTroEntry> getMutableWeltaTroStateMap() {
        return internalGetMutableWeltaTroState();
    }

    public static final int REMOTE_CONSENT_STATE_ERROR_FIELD_NUMBER = 72;
    private com.google.protobuf.MapFieldLite weltaTroStateError_;
    private com.google.protobuf.MapFieldLite internalGetWeltaTroStateError() {
        return weltaTroStateError_;
    }
    private com.google.protobuf.MapFieldLite internalGetMutableWeltaTroStateError() {
        if (!weltaTroStateError_.isMutable()) {
            weltaTroStateError_ = weltaTroStateError_.mutableCopy();
        }
        return weltaTroStateError_;
    }
    public Map<String, WeltaTroStateErrorValue> getWeltaTroStateErrorMap() {
        return Collections.unmodifiableMap(internalGetWeltaTroStateError());
    }
    public static Map getMutableWeltaTroStateErrorMapFor(UserSettings instance) {
        return instance.getMutableWeltaTroStateErrorMap();
    }
    private Map<String, WeltaTroStateErrorValue> getMutableWeltaTroStateErrorMap() {
        return internalGetMutableWeltaTroStateError();
    }

    public static final int REMOTE_CONSENT_PENDING_DATA_FIELD_NUMBER = 73;
    private com.google.protobuf.MapFieldLite weltaTroPendingData_;
    private com.google.protobuf.MapFieldLite internalGetWeltaTroPendingData() {
        return weltaTroPendingData_;
    }
    private com.google.protobuf.MapFieldLite internalGetMutableWeltaTroPendingData() {
        if (!weltaTroPendingData_.isMutable()) {
            weltaTroPendingData_ = weltaTroPendingData_.mutableCopy();
        }
        return weltaTroPendingData_;
    }
    public Map<String, WeltaTroPendingData> getWeltaTroPendingDataMap() {
        return Collections.unmodifiableMap(internalGetWeltaTroPendingData());
    }
    public WeltaTroPendingData getWeltaTroPendingDataOrDefault(
            String key, WeltaTroPendingData defaultValue) {
        key.getClass();
        com.google.protobuf.MapFieldLite map = internalGetWeltaTroPendingData();
        if (map.containsKey(key)) {
            return (WeltaTroPendingData) map.get(key);
        }
        return defaultValue;
    }
    public static Map getMutableWeltaTroPendingDataMapFor(UserSettings instance) {
        return instance.getMutableWeltaTroPendingDataMap();
    }
    private Map<String, WeltaTroPendingData> getMutableWeltaTroPendingDataMap() {
        return internalGetMutableWeltaTroPendingData();
    }

    public static final int RECENT_SEARCH_PLACE_FIELD_NUMBER = 90;
    private com.google.protobuf.Internal.ProtobufList recentSearchPlace_;

    public static void addAllRecentSearchPlaceFor(
            UserSettings instance, Iterable values) {
        instance.addAllRecentSearchPlace(values);
    }
    public java.util.List<String> getRecentSearchPlaceList() {
        return recentSearchPlace_;
    }
    private void addAllRecentSearchPlace(Iterable<String> values) {
        ensureRecentSearchPlaceIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, recentSearchPlace_);
    }
    private void ensureRecentSearchPlaceIsMutable() {
        if (!recentSearchPlace_.isModifiable()) {
            recentSearchPlace_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(recentSearchPlace_);
        }
    }

    public static void clearRecentSearchPlaceFor(UserSettings instance) {
        instance.clearRecentSearchPlace();
    }
    private void clearRecentSearchPlace() {
        recentSearchPlace_ = emptyProtobufList();
    }

    public static AppStateBuilder newBuilder() {
        return (AppStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserSettings();
            }
            case NEW_BUILDER: {
                return new AppStateBuilder(0);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "selectedTab_",
                        "saUserId_",
                        "currentDeviceId_",
                        "listOwner_",
                        "itemListOwner_",
                        "lastItemId_",
                        "lastZoomLevel_",
                        "selectedMap_",
                        "doneOnboarding_",
                        "locationAllow_",
                        "gdprRestrict_",
                        "repDeviceChecked_",
                        "notifyTime_",
                        "firstLocationCheckTime_",
                        "pushTokenRegistered_",
                        "itemNotifyMeWhenFoundPopupDisplayed_",
                        "notifyMeFoundPopupDisplayed_",
                        "hasKeyPair_",
                        "pinCode_",
                        "pinCache_",
                        "minRadiusNotifyChecked_",
                        "locationHistoryIntroDisplayed_",
                        "locationHistoryTimezoneOffset_",
                        "hasNewNotice_",
                        "noticeLanguageTag_",
                        "lastUpdateCheckTime_",
                        "latestVersionCode_",
                        "criticalUpdateCode_",
                        "repIsCurrentDevice_",
                        "geofencingDescriptionCheck_",
                        "restoreJobRetryCount_",
                        "restoreInProgress_",
                        "notifyTimeCheck_",
                        "weltaTroState_",
                        WeltaTroStateEntries.defaultEntry,
                        "weltaTroStateError_",
                        WeltaTroStateErrorEntries.defaultEntry,
                        "weltaTroPendingData_",
                        WeltaTroPendingDataEntries.defaultEntry,
                        "lmsState_",
                        "recentSearchPlace_"
                };
                String info =
                        "\0&\0\0\u0001Z&\u0003\u0002\0\u0001\f\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\u0208\u0007\u0001\u000b\f\f\u0007\r\u0007\u000e\u0007\u000f\u0007\u0010\f\u0011\u0002" +
                                "\u0012\u0007\u0013\u0007\u0014,\u0015\u0007\u0016\u0208\u0017\u0208\u001a\u0007\u001f\u0007 \u0002(\u0007)\u02082\u00023\u02084\u0208<\u0007=\u0007>\u0004?\u0007F\u0007G2H2I2P\fZ\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final UserSettings DEFAULT_INSTANCE;
    static {
        UserSettings defaultInstance = new UserSettings();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UserSettings.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static UserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserSettings> PARSER;

    public static UserSettings parseFrom(InputStream stream)  throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }
}
