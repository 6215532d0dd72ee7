/*
 * Reacts to changes of the load flags in LaunchActionHolder: kind 0 watches people, kind 1
 * devices, and any other kind items. When a flag goes from false to true and the pending launch
 * state targets that same list, it wraps the state in a LoadingState and sets it on that list's
 * LiveData. Setting true again, or setting false, posts nothing.
 */
package launch.action;

import com.samsung.android.app.find.core.model.type.ListType;

import app.util.LoadingState;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ListLoadObserver extends ObservableProperty {
    public final int kind;

    public ListLoadObserver(Object initial, int kind) {
        super(initial);
        this.kind = kind;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0: {
                boolean old = ((Boolean)oldValue).booleanValue();
                boolean z = ((Boolean)newValue).booleanValue();
                // The test holds only for a false-to-true change; with no pending state, or a
                // state for another list, nothing is posted.
                if (old != z && z) {
                    LaunchActionHolder.instance.getClass();
                    LaunchActionState state = LaunchActionHolder.currentState;
                    if (state != null && state.listType == ListType.People) {
                        // MutableLiveData.setValue must be called on the main thread, so the flag
                        // setters that reach this line must run there.
                        LaunchActionHolder.peopleLiveData.setValue(new LoadingState(state));
                    }
                }
                return;
            }
            case 1: {
                boolean old = ((Boolean)oldValue).booleanValue();
                boolean z = ((Boolean)newValue).booleanValue();
                if (old != z && z) {
                    LaunchActionHolder.instance.getClass();
                    LaunchActionState state = LaunchActionHolder.currentState;
                    if (state != null && state.listType == ListType.Devices) {
                        LaunchActionHolder.devicesLiveData.setValue(new LoadingState(state));
                    }
                }
                return;
            }
        }
        boolean old = ((Boolean)oldValue).booleanValue();
        boolean z = ((Boolean)newValue).booleanValue();
        if (old != z && z) {
            LaunchActionHolder.instance.getClass();
            LaunchActionState state = LaunchActionHolder.currentState;
            if (state != null && state.listType == ListType.Items) {
                LaunchActionHolder.itemsLiveData.setValue(new LoadingState(state));
            }
        }
    }
}
