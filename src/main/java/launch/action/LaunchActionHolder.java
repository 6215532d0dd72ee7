/*
 * Holds, in static state, the launch action waiting to be applied and three load flags for the
 * people, devices and items lists. Each flag is a delegated property backed by a ListLoadObserver,
 * and turning a flag from false to true posts the current state to the matching LiveData when its
 * list type fits. A screen can therefore set the action first and raise its list's flag later. A
 * state set after the flag is already true is not posted until the flag drops and rises again.
 */
package launch.action;

import androidx.lifecycle.MutableLiveData;

import app.log.Logger2;
import kotlin.reflect.KProperty;

public final class LaunchActionHolder {
    public static final KProperty[] $$delegatedProperties;
    public static LaunchActionState currentState;
    /** Set by the Devices tab (DeviceListFragment) when a launch action waits for its device to be focused. */
    public static boolean launchActionPending;
    public static final LaunchActionHolder instance;
    public static final MutableLiveData peopleLiveData;
    public static final MutableLiveData devicesLiveData;
    public static final MutableLiveData itemsLiveData;
    public static final ListLoadObserver peopleListener;
    public static final ListLoadObserver devicesListener;
    public static final ListLoadObserver itemsListener;

    public static void clearLaunchAction() {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.d("LaunchActionHolder", "clearLaunchAction", ">> HIT <<");
        currentState = null;
    }

    /**
     * Stores the launch action of the app's deep link: samsungfind://open.samsung.find opens the
     * people list in family mode once it has loaded. Other links carry no action here.
     */
    public static void setLaunchAction(android.net.Uri uri) {
        Logger2.d("LaunchActionHolder", "setLaunchAction", ">> HIT <<");
        // A null uri or any other uri leaves an earlier pending state untouched.
        if (uri != null && "samsungfind://open.samsung.find".equals(uri.toString())) {
            // Mask 318 (2|4|8|16|32|256) defaults deviceType to ALL, the three id strings to
            // empty, owner to MY and altGoto to NONE. Bit 64 is clear, so FAMILY is kept, and
            // action stays null.
            currentState = new LaunchActionState(com.samsung.android.app.find.core.model.type.ListType.People, null, null, null, null, null,
                    ActionModeType.FAMILY, null, null, 2 | 4 | 8 | 16 | 32 | 256);
        }
    }

    /** The pending launch action, or null (read from Kotlin as LaunchActionHolder.getCurrentState()). */
    public static LaunchActionState getCurrentState() {
        return currentState;
    }

    public static boolean hasLaunchAction() {
        return currentState != null;
    }

    public static boolean getLoadedPeople() {
        // Index 0 must match the loadedPeople entry built first in the static block. Devices use 1
        // and items 2, matching the kinds given to the observers.
        return ((Boolean) peopleListener.getValue(instance, $$delegatedProperties[0])).booleanValue();
    }

    public static void setLoadedPeople(boolean loaded) {
        // The value goes through ObservableProperty, so afterChange runs and may post to
        // peopleLiveData.
        peopleListener.setValue(instance, $$delegatedProperties[0], Boolean.valueOf(loaded));
    }

    public static boolean getLoadedDevices() {
        return ((Boolean) devicesListener.getValue(instance, $$delegatedProperties[1])).booleanValue();
    }

    public static void setLoadedDevices(boolean loaded) {
        devicesListener.setValue(instance, $$delegatedProperties[1], Boolean.valueOf(loaded));
    }

    public static boolean getLoadedItems() {
        return ((Boolean) itemsListener.getValue(instance, $$delegatedProperties[2])).booleanValue();
    }

    public static void setLoadedItems(boolean loaded) {
        itemsListener.setValue(instance, $$delegatedProperties[2], Boolean.valueOf(loaded));
    }

    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl peopleProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(LaunchActionHolder.class, "loadedPeople", "getLoadedPeople()Z", 0);
        $$delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(peopleProperty),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LaunchActionHolder.class, "loadedDevices", "getLoadedDevices()Z", 0)),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LaunchActionHolder.class, "loadedItems", "getLoadedItems()Z", 0))};
        instance = new LaunchActionHolder();
        peopleLiveData = new MutableLiveData();
        devicesLiveData = new MutableLiveData();
        itemsLiveData = new MutableLiveData();
        // All three flags start false, so the first set to true counts as a rise.
        Boolean initial = Boolean.FALSE;
        peopleListener = new ListLoadObserver(initial,  0);
        devicesListener = new ListLoadObserver(initial,  1);
        itemsListener = new ListLoadObserver(initial,  2);
    }
}
