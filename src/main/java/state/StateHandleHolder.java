package state;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the view-model creation extras of an activity's retained component (ComponentHolderViewModel
 * keeps one per activity). The holder is made for a ComponentActivity when it is given extras;
 * InjectedActivityBase fills them in on create and clears them on destroy.
 */
public final class StateHandleHolder {
    public CreationExtras extras;
    public final boolean componentActivity;

    public StateHandleHolder(CreationExtras extras) {
        this.componentActivity = extras != null;
        this.extras = extras;
    }
}
