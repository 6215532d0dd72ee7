// Stand-in for the maker's push SDK (SMP, not served): the kinds of task its task runner handles. The first
// commit names this one SDK type under several spellings (scheduler.TaskType, app.tasks.CommonAction/MarketingAction,
// app.job.type.JobType, alarm.AlarmAction, app.task.TaskType); the constants are the ones those callers name.
// Marketing kinds belong to one message (AlarmTask carries its id); the others are common kinds.
package scheduler;

public enum TaskType {
    BASIC(true),
    CLEAR(true),
    CUSTOM_FEEDBACK(true),
    SCREEN_ON(true),
    CHECK_NOTIFICATION_CLEARED(true),
    INITIALIZE(false),
    UPLOAD_CLIENTS(false),
    SEND_ACK(false),
    HANDLE_INCOMP_MARKETING_REQUESTS(false),
    SAVE_APP_USAGE(false),
    GDPR(false),
    HANDLE_APP_UPDATE_EVENT(false),
    HANDLE_BOOT_COMPLETED_EVENT(false),
    DEACTIVATE(false),
    FCM_SERVICE_COMPLEMENTARY_EVENT(false),
    UPLOAD_EXTERNAL_FEEDBACK(false);

    public final boolean marketing;

    TaskType(boolean marketing) {
        this.marketing = marketing;
    }
}
