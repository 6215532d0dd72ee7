/*
 * Callback run with the person loaded for a launch action; it either refreshes that person or
 * opens the more screen.
 */
package app.find.coroutine3;

import app.device.ui.PeopleUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launch.action.LaunchActionState;
import launch.action.LaunchActionType;

public final class PeopleLoadCallback implements Function1 {
    public final LaunchActionState item;
    public final boolean loggedIn;
    public final PeopleFragment owner;

    public PeopleLoadCallback(boolean loggedIn, PeopleFragment peopleFragment, LaunchActionState launchActionState) {
        this.loggedIn = loggedIn;
        this.owner = peopleFragment;
        this.item = launchActionState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isShareReceiver;
        PeopleUiData peopleData = (PeopleUiData) obj;
        if (peopleData != null && peopleData.isShareReceiver()) {
            isShareReceiver = true;
        } else {
            isShareReceiver = false;
        }
        // The more screen opens only when loggedIn is set and the person is missing or not a share
        // receiver. Otherwise a REFRESH action refreshes a non-null person. E.g. a null person
        // with loggedIn false does nothing.
        if (isShareReceiver || !this.loggedIn) {
            if (peopleData != null && this.item.action == LaunchActionType.REFRESH) {
                this.owner.refreshPerson(peopleData);
            }
        } else {
            this.owner.openObtaZoMore();
        }
        return Unit.INSTANCE;
    }
}
