// Stand-in for the maker's push SDK (SMP, not served): a task of one marketing message (its id in `value`), the
// kind its alarms carry. The first commit names it scheduler.AlarmTask, alarm.AlarmRequest, app.task.TaskRequest and
// app.tasks.MarketingTask. Called members only.
package scheduler;

import android.os.Bundle;

import task.TaskParcel;

public class AlarmTask extends TaskParcel {
    /** The marketing message id. */
    public final String value;

    public AlarmTask(TaskType type, Bundle payload, String mid) {
        super(0, type, payload);
        this.value = mid;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString(KEY_MID, value);
        return bundle;
    }

    @Override
    public String toString() {
        return "Task[" + type + ", " + value + "]";
    }
}
