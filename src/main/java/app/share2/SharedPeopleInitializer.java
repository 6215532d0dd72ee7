/*
 * Constructing this class sets up the Sbixby capsule runtime and registers the new instance as the
 * handler for the viv.smartThingFind.GetSharedPeople action. The constructor first makes sure the
 * Sbixby singleton exists and rejects an empty package name. It then notifies a waiter on the
 * CapsuleProvider.f lock once and schedules a CapsuleResetTask after three seconds. Finally it
 * adds a handler entry for the action unless one is already present. The peopleList,
 * shareRepository and getAccountIdUseCase fields are only stored here.
 */
package app.share2;

import account2.GetAccountId;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.find.people.PeopleListUseCase;
import app.sharing3.NotifyTimeRepositoryHolder;

import com.samsung.android.sdk.bixby2.Sbixby;
import com.samsung.android.sdk.bixby2.provider.ActionHandlerEntry;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.HashMap;
import java.util.Timer;

import welnetix.timer.CapsuleResetTask;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPeopleInitializer {
    
    public final NotifyTimeRepositoryHolder shareRepository;
    
    public final PeopleListUseCase peopleList;
    
    public final GetAccountId getAccountIdUseCase;
    
    public SharedPeopleInitializer(final Context context, final PeopleListUseCase peopleList, final NotifyTimeRepositoryHolder shareRepository, final GetAccountId getAccountIdUseCase) {
        // Each null check throws NullPointerException naming the parameter as given, so a null
        // peopleList is reported as getPeopleList. Context is not checked, and a null one fails at
        // getPackageName.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peopleList, "getPeopleList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAccountIdUseCase, "getAccountIdUseCase");
        this.peopleList = peopleList;
        this.shareRepository = shareRepository;
        this.getAccountIdUseCase = getAccountIdUseCase;
        // Lazily creates the Sbixby singleton; this check is not synchronized.
        if (Sbixby.instance == null) {
            Sbixby.instance = new Sbixby();
        }
        final Sbixby instance = Sbixby.instance;
        final String packageName = context.getPackageName();
        instance.getClass();

        // Failing here leaves CapsuleProvider untouched, but the singleton and the three fields
        // are already set.
        if (TextUtils.isEmpty((CharSequence)packageName)) {
            throw new IllegalArgumentException("package name is null or empty.");
        }
        final Object obj = CapsuleProvider.f;
        synchronized (obj) {
            // Only the first construction finds d false, so notify runs once; later constructions
            // skip it.
            if (!CapsuleProvider.d) {
                CapsuleProvider.d = true;
                Log.i("CapsuleProvider_1.0.29", "releasing initialize wait lock.");
                // notify must be called while holding obj, as it is here, or Java throws
                // IllegalMonitorStateException. It wakes one thread waiting on obj.
                obj.notify();
            }
        }
        // Each construction starts a new Timer thread that runs CapsuleResetTask once, 3000 ms
        // later.
        new Timer().schedule(new CapsuleResetTask(), 3000L);
        Log.i(Sbixby.TAG, "initialized");
        Sbixby.getInstance().getClass();
        final String action_SHARED_PEOPLE = "viv.smartThingFind.GetSharedPeople";
        if (TextUtils.isEmpty((CharSequence) action_SHARED_PEOPLE)) {
            throw new IllegalArgumentException("Action handler is NULL. pass valid app action handler implementation.");
        }
        // The lookup and the put share the obj lock, so if two instances are built, only the first
        // is registered and the second is ignored.
        synchronized (obj) {
            final HashMap handlers = CapsuleProvider.c;
            if (((ActionHandlerEntry) handlers.get(action_SHARED_PEOPLE)) == null) {
                final ActionHandlerEntry value = new ActionHandlerEntry();
                value.a = this;
                value.b = false;
                handlers.put(action_SHARED_PEOPLE, value);
                final String current_CAPSULE_ACTION = CapsuleProvider.g;
                // Wake up a caller that is already waiting for this action's handler.
                if (current_CAPSULE_ACTION != null && current_CAPSULE_ACTION.equals(action_SHARED_PEOPLE)) {
                    Log.i("CapsuleProvider_1.0.29", "handler added: viv.smartThingFind.GetSharedPeople");
                    obj.notify();
                }
            }
        }
    }
}
