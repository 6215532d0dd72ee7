/*
 * Exercises LaunchActionHolder's static state: a current LaunchActionState, loaded flags for
 * people, devices and items, and a LiveData per list. Setting a list loaded publishes the current
 * state only to the list that state targets. Setting the flag true again leaves the published
 * value as it was, and a cleared action is not published.
 */
package launch.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.ListType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.LoadingState;

/** A pending launch action reaches only the list it targets, once that list has loaded. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActionHolderTest {

    @After
    public void clear() {
        LaunchActionHolder.clearLaunchAction();
        LaunchActionHolder.setLoadedPeople(false);
        LaunchActionHolder.setLoadedDevices(false);
        LaunchActionHolder.setLoadedItems(false);
        LaunchActionHolder.devicesLiveData.setValue(null);
        LaunchActionHolder.peopleLiveData.setValue(null);
    }

    private static LaunchActionState ringWatch() {
        // A RING action on the Devices list for wearable dev-1 owned by MY, with a mask of 0.
        return new LaunchActionState(ListType.Devices, DeviceTargetType.WEARABLE, "", "dev-1", "", ListOwnerType.MY,
                ActionModeType.NONE, LaunchActionType.RING, GotoType.NONE, 0);
    }

    @Test
    public void loadedEdgePublishesToTheTargetedListOnly() {
        LaunchActionState state = ringWatch();
        // The field is written directly; publishing happens only in the loaded setters.
        LaunchActionHolder.currentState = state;

        // The action targets Devices, so the people list loading leaves peopleLiveData empty.
        LaunchActionHolder.setLoadedPeople(true);
        assertNull(LaunchActionHolder.peopleLiveData.getValue());

        LaunchActionHolder.setLoadedDevices(true);
        // The devices LiveData holds a LoadingState whose content is the very state object,
        // checked by identity.
        LoadingState event = (LoadingState) LaunchActionHolder.devicesLiveData.getValue();
        assertSame(state, event.content);
    }

    @Test
    public void settingLoadedAgainDoesNotRepublish() {
        LaunchActionHolder.currentState = ringWatch();
        LaunchActionHolder.setLoadedDevices(true);
        Object first = LaunchActionHolder.devicesLiveData.getValue();

        LaunchActionHolder.setLoadedDevices(true);
        // The same instance means the second true posted no new event.
        assertSame(first, LaunchActionHolder.devicesLiveData.getValue());
    }

    @Test
    public void clearedActionIsNotPublished() {
        LaunchActionHolder.currentState = ringWatch();
        // Clearing before the list loads leaves the later loaded edge nothing to publish.
        LaunchActionHolder.clearLaunchAction();
        LaunchActionHolder.setLoadedDevices(true);
        assertNull(LaunchActionHolder.devicesLiveData.getValue());
    }

    @Test
    public void defaultsMaskFillsOwnerAndTarget() {
        // The mask is 2|4|32 = 38. With it, a null device type becomes ALL, a null owner becomes
        // MY, accountDeviceId "a" becomes "" and id "b" is kept.
        LaunchActionState state = new LaunchActionState(ListType.People, null, "a", "b", "c", null,
                ActionModeType.FAMILY, LaunchActionType.REFRESH, GotoType.SETTING, 2 | 4 | 32);
        assertEquals(DeviceTargetType.ALL, state.deviceType);
        assertEquals(ListOwnerType.MY, state.owner);
        assertEquals("", state.accountDeviceId);
        assertEquals("b", state.id);
    }
}
