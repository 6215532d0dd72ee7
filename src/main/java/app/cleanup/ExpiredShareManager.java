/*
 * Cancels the notification of an expired people-share, then stops that share through the
 * PeopleShareController by running a StopSharingTask in a coroutine and awaiting it. The instance
 * only holds collaborators passed to the constructor. The static removeExpiredSharing takes the
 * manager as an explicit argument and follows the suspend-function convention: the caller's
 * Continuation comes last, and the returned marker tells the caller whether the work suspended.
 */
package app.cleanup;

import android.content.Context;

import app.find.notification.FindNotificationManager;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.PeopleShareController;
import app.sharing.StopSharingTask;
import app.sharing3.NotifyTimeRepositoryHolder;
import app.sharing3.WeltaTroRepository;

import com.samsung.android.app.find.core.model.share.PeopleShareModel;

import app.format.StringFormatter;

import app.util.DeviceIdMasker;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Removes a people-sharing entry that has expired. */
public final class ExpiredShareManager {

    public final Context context;
    public final PeopleShareController stopPeopleSharing;
    public final NotifyTimeRepositoryHolder shareRepository;
    public final WeltaTroRepository weltaTroRepository;
    public final FindNotificationManager findNotificationManager;
    public final kotlinx.coroutines.CoroutineDispatcher scope;

    public ExpiredShareManager(Context context, PeopleShareController stopPeopleSharing, NotifyTimeRepositoryHolder shareRepository, WeltaTroRepository weltaTroRepository, FindNotificationManager findNotificationManager, kotlinx.coroutines.CoroutineDispatcher scope) {
        // Four collaborators are checked for null at construction; context and scope are stored
        // without a check.
        Intrinsics.checkNotNullParameter(stopPeopleSharing, "stopPeopleSharing");
        Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
        Intrinsics.checkNotNullParameter(weltaTroRepository, "weltaTroRepository");
        Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
        this.context = context;
        this.stopPeopleSharing = stopPeopleSharing;
        this.shareRepository = shareRepository;
        this.weltaTroRepository = weltaTroRepository;
        this.findNotificationManager = findNotificationManager;
        this.scope = scope;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the await suspends and Unit when it completes straight
     * away, so the caller must check for the marker before treating the call as finished.
     */
    public static final Object removeExpiredSharing(ExpiredShareManager expiredShareManager, PeopleShareModel model, kotlin.coroutines.Continuation peopleShareExpiryCoroutine) {
        expiredShareManager.getClass();
        final Logger2 logger = Logger2.INSTANCE;
        // Both user ids pass through DeviceIdMasker with false before logging, so the log line
        // does not carry them as given.
        Logger2.logInfo("RemoveExpireDataUseCase", "removeExpiredSharing", StringFormatter.concat("from user : ", DeviceIdMasker.mask(model.getFromUserId(), false), ", to : ", DeviceIdMasker.mask(model.getToUserId(), false)));
        // The notification is cancelled before the share is stopped, so it goes away even if the
        // stop task later fails or is still suspended.
        expiredShareManager.findNotificationManager.cancelNotification(model.getNotificationId());
        PeopleShareController stopPeopleSharing = expiredShareManager.stopPeopleSharing;
        String fromUserId = model.getFromUserId();
        String toUserId = model.getToUserId();
        // The model stores the social-id flag as an int: only 1 counts as true, and 0, 2 or any
        // other value gives false.
        boolean isSocialId = model.isSocialId() == 1;
        CoroutineDispatcher context = Dispatchers.getDefault();
        // Starts a StopSharingTask immediately (CoroutineStart.DEFAULT) on a fresh scope over
        // DefaultIoScheduler and awaits its Deferred with the caller's continuation, so the caller
        // resumes only when the task ends; the constructor arguments are from-id, social flag,
        // controller, to-id and true.
        Object r10 = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopSharingTask(fromUserId, isSocialId, stopPeopleSharing, toUserId, true, null)).await(peopleShareExpiryCoroutine);
        return r10 == CoroutineSingletons.COROUTINE_SUSPENDED ? r10 : Unit.INSTANCE;
    }
}
