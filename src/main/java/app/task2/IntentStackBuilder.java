/*
 * Builds an ordered list of intents that forms a back stack and launches them together as a new
 * task. addParentIntents walks the parent activity declarations upward from a component and
 * inserts each parent at the same index, so the furthest ancestor ends up first. startActivities
 * needs at least one intent.
 */
package app.task2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable {
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public IntentStackBuilder(final Context context) {
        this.context = context;
    }

    /**
     * Every parent is inserted at the size the list had on entry. For example, with [X] and
     * component A whose parent is B, whose parent is C, the list becomes [X, C, B]. A itself is
     * not added, and an unknown component becomes an IllegalArgumentException.
     */
    public final void addParentIntents(final ComponentName componentName) {
        final Context context = this.context;
        final ArrayList list = this.intents;
        final int size = list.size();
        try {
            for (Intent intent = androidx.core.app.NavUtils.getParentActivityIntent(context, componentName); intent != null; intent = androidx.core.app.NavUtils.getParentActivityIntent(context, intent.getComponent())) {
                list.add(size, intent);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(ex);
        }
    }

    public final void startActivities() {
        final ArrayList list = this.intents;
        if (list.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        final Intent[] array = (Intent[])list.toArray(new Intent[0]);
        // The first intent is copied before the flags are added, so the stored intent stays
        // unchanged. The flags start a fresh task, clear the activities it already had, and place
        // it over the home screen.
        array[0] = new Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        this.context.startActivities(array, null);
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
