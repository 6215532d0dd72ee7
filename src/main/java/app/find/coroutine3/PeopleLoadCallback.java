package app.find.coroutine3;

import app.device.ui.PeopleUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launch.action.LaunchActionState;
import launch.action.LaunchActionType;

/**
 * Runs after the target person has loaded for a launch action.
 */
public final class PeopleLoadCallback implements Function1 {
    public final LaunchActionState item;
    public final boolean loggedIn;
    public final PeopleFragment owner;

    public PeopleLoadCallback(boolean z, PeopleFragment peopleFragment, LaunchActionState launchActionState) {
        this.loggedIn = z;
        this.owner = peopleFragment;
        this.item = launchActionState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z2;
        PeopleUiData peopleData = (PeopleUiData) obj;
        if (peopleData != null && peopleData.isShareReceiver()) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Share receivers, or a false loggedIn flag, may refresh on REFRESH; anything else opens
        // the family share more screen.
        if (z2 || !this.loggedIn) {
            // A null person never refreshes.
            if (peopleData != null && this.item.action == LaunchActionType.REFRESH) {
                this.owner.refreshPerson(peopleData);
            }
        } else {
            this.owner.openObtaZoMore();
        }
        return Unit.INSTANCE;
    }
}
