/*
 * Builds lookup tables that turn enum ordinals into small case numbers for branching on
 * SelectedTab, NotifyMeFoundPopup and ItemListOwner. Each table is sized to the enum's full
 * constant count, so any constant not listed keeps 0.
 */
package app.data.prefs;

public abstract class DeviceSwitchMappings {
    /**
     * Indexed by SelectedTab ordinal: People gives 1 and Items gives 2.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by NotifyMeFoundPopup ordinal: TAB 1, WATCH 2, BUDS 3, SPEN 4, PC 5.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by ItemListOwner ordinal: MY gives 1 and FAMILY gives 2.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] selectedTabMapping = new int[SelectedTab.values().length];
        try {
            selectedTabMapping[SelectedTab.People.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectedTabMapping[SelectedTab.Items.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = selectedTabMapping;
        int[] popupMapping = new int[NotifyMeFoundPopup.values().length];
        try {
            popupMapping[NotifyMeFoundPopup.TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            popupMapping[NotifyMeFoundPopup.WATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            popupMapping[NotifyMeFoundPopup.BUDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            popupMapping[NotifyMeFoundPopup.SPEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            popupMapping[NotifyMeFoundPopup.PC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = popupMapping;
        int[] ownerMapping = new int[ItemListOwner.values().length];
        try {
            ownerMapping[ItemListOwner.MY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ownerMapping[ItemListOwner.FAMILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = ownerMapping;
    }
}
