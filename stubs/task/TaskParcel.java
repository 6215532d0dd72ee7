// Stand-in for the maker's push SDK (SMP, not served): one task of its task runner (a kind, the task type and a
// Bundle payload). A task travels as Intent extras: toBundle writes it, fromBundle reads it back (an AlarmTask when
// the extras carry a message id). SmpReceiver reads it from TASK_ALARM broadcasts and SmpService from its start
// intent; scheduler.TaskScheduler writes it. Called members only; the bundle keys are chosen here.
package task;

import android.os.Bundle;

import scheduler.AlarmTask;
import scheduler.TaskType;

public class TaskParcel {
    public static final String KEY_KIND = "smp_task_kind";
    public static final String KEY_TYPE = "smp_task_type";
    public static final String KEY_PAYLOAD = "smp_task_payload";
    public static final String KEY_MID = "smp_task_mid";

    /** The first argument the callers pass (20 for every common task they make). */
    public final int kind;
    public final TaskType type;
    /** The task's data: a Bundle or null. */
    public final Object payload;

    public TaskParcel(int kind, TaskType type, Bundle payload) {
        this.kind = kind;
        this.type = type;
        this.payload = payload;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_KIND, kind);
        bundle.putString(KEY_TYPE, type.name());
        bundle.putBundle(KEY_PAYLOAD, (Bundle) payload);
        return bundle;
    }

    /** The task the bundle holds, or null when it holds none (no or unknown type). */
    public static TaskParcel fromBundle(Bundle bundle) {
        String name = bundle.getString(KEY_TYPE);
        TaskType type = null;
        for (TaskType t : TaskType.values()) {
            if (t.name().equals(name)) {
                type = t;
            }
        }
        if (type == null) {
            return null;
        }
        Bundle payload = bundle.getBundle(KEY_PAYLOAD);
        String mid = bundle.getString(KEY_MID);
        if (mid != null) {
            return new AlarmTask(type, payload, mid);
        }
        return new TaskParcel(bundle.getInt(KEY_KIND), type, payload);
    }

    @Override
    public String toString() {
        return "Task[" + type + "]";
    }
}
