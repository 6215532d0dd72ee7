/*
 * Runnable with two jobs, chosen by kind. Kind 0 takes a GeofencingMainListFragment and its
 * PlaceItem list, and works out whether every item is checked and how many are checked. It logs
 * both values and hands them to the fragment's view model. Any other kind takes a NearbyScanner
 * and its previous device list. It filters the scanner's current devices to the active ones and
 * pushes them to deviceListUpdates when the hash ids changed. It always ends by scheduling the
 * scanner's next self update.
 */
package app.geofencing;

import app.coroutines.ActionContinuation;
import app.find.pathfinder.NearbyScanner;
import app.log.Logger2;

import com.samsung.android.app.find.core.model.device.DeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListUpdateTask implements Runnable {
    /**
     * Kind 0 runs the checked-state update; every other value runs the nearby-device comparison.
     */
    public final int kind;
    public final Object owner;
    public final Object items;

    public ListUpdateTask(Object owner, List list, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.items = list;
    }

    public final void run() {
        switch(kind) {
            case 0: {
                GeofencingMainListFragment fragment = (GeofencingMainListFragment)owner;
                List result = (List)items;
                // When either fragment check fails, the task returns before reading the view model
                // or logging anything.
                if (!fragment.x() || !fragment.isViewReady()) {
                    return;
                }

                boolean isBusy = fragment.getUserViewModel().isBusy();
                boolean allChecked;
                Iterator iterator;
                // allChecked is true only in busy mode, with a non-empty list whose items are all
                // checked. Example: busy with [checked, unchecked] gives false at the second item,
                // and not busy gives false whatever the list holds.
                if (isBusy && !result.isEmpty()) {
                    if (!result.isEmpty()) {
                        iterator = result.iterator();

                        while(true) {
                            if (!iterator.hasNext()) {
                                allChecked = true;
                                break;
                            }

                            Object item = iterator.next();
                            if (!((PlaceItem)item).isChecked) {
                                allChecked = false;
                                break;
                            }
                        }
                    } else {
                        allChecked = true;
                    }
                } else {
                    allChecked = false;
                }

                int checkedSize;
                // checkedSize counts checked items only in busy mode. Example: three items with
                // two checked gives 2; outside busy mode the count is 0.
                if (isBusy) {
                    ArrayList checkedItems = new ArrayList<>();
                    iterator = result.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((PlaceItem)item).isChecked) {
                            checkedItems.add(item);
                        }
                    }

                    checkedSize = checkedItems.size();
                } else {
                    checkedSize = 0;
                }

                Logger2.logInfo("GeofencingMainListFragment", "updateCheckedSize", "isAllChecked - " + allChecked + ", checkedSize - " + checkedSize);
                GeofencingViewModel viewModel = fragment.getUserViewModel();
                // The computed pair reaches the view model only through this ActionContinuation,
                // built from the view model, allChecked and checkedSize.
                Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel), null, null, new ActionContinuation(viewModel, allChecked, checkedSize, null), 3);
                return;
            }

            default: {
                NearbyScanner scanner = (NearbyScanner)owner;
                // The current value of deviceListFlow is filtered to the active devices; items
                // holds the earlier list that these are compared against.
                List activeDevices = scanner.filterActiveDevices((List)scanner.deviceListFlow.getValue());
                ArrayList oldIds = new ArrayList<>(gc.n_2.D0((Iterable)items, 10));
                Iterator oldIterator = ((Iterable)items).iterator();

                // Both lists are reduced to hash ids, so the comparison ignores every other
                // DeviceModel field.
                while(oldIterator.hasNext()) {
                    oldIds.add(((DeviceModel)oldIterator.next()).getHashId());
                }

                ArrayList newIds = new ArrayList<>(gc.n_2.D0(activeDevices, 10));
                Iterator newIterator = activeDevices.iterator();

                while(newIterator.hasNext()) {
                    newIds.add(((DeviceModel)newIterator.next()).getHashId());
                }

                // Lists of different sizes always push the new active list; with equal sizes,
                // the list is pushed only when the ids differ.
                if (oldIds.size() == newIds.size()) {
                    ArrayList matches = new ArrayList<>(gc.n_2.D0(oldIds, 10));
                    for (String id : (ArrayList<String>)oldIds) {
                        // Example: old ids [a, b] and new ids [b, c] give matches [false, true].
                        // The loop below then pushes the active list at the first false and stops.
                        matches.add(Boolean.valueOf(newIds.contains(id)));
                    }

                    // Any old id missing from the new list triggers an update.
                    if (!matches.isEmpty()) {
                        for (Boolean matched : (ArrayList<Boolean>)matches) {
                            if (!matched.booleanValue()) {
                                scanner.deviceListUpdates.i(activeDevices);
                                break;
                            }
                        }
                    }
                } else {
                    scanner.deviceListUpdates.i(activeDevices);
                }

                // This runs whether or not anything was pushed, so every pass schedules a self
                // update with the fresh active list.
                scanner.scheduleSelfUpdate(activeDevices);
                return;
            }
        }
    }
}
