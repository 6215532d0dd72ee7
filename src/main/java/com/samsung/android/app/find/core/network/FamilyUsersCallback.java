/*
 * Adapts a Retrofit callback for the family-users request to a coroutine continuation. Unlike the
 * group callback, a 200 response with no body or no user list still succeeds, with an empty list.
 * Only a non-200 status or a transport failure reaches the caller as an exception. A status
 * failure's message embeds the code, for example "onResponse code = 404".
 */
package com.samsung.android.app.find.core.network;

import com.samsung.android.app.find.network.AccountFamilyInterface;

import kotlin.Result;

import java.util.List;

import kotlin.coroutines.SafeContinuation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.ResultKt;

public final class FamilyUsersCallback implements Callback {

    public final SafeContinuation continuation;

    public FamilyUsersCallback(SafeContinuation findingOptionCallback) {
        this.continuation = findingOptionCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Only the status is logged here, not the body. Response must be non-null because it is
        // dereferenced before the status check.
        int code = response.raw().code();
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfoSafe("AccountFamilyRetrofitBuilder", "getFamilyGroupUsers", "onResponse code = " + code);
        // Any status other than 200 resumes with an exception carrying the status code.
        if (code != 200) {
            this.continuation.resumeWith(ResultKt.createFailure(new Exception("onResponse code = " + code)));
            return;
        }
        AccountFamilyInterface.ResponseUsers body = response != null ? (AccountFamilyInterface.ResponseUsers) response.body() : null;

        SafeContinuation findingOptionCallback = this.continuation;

        if (body != null) {
            List users = body.getUsers();
            if (users != null) {
                // The list is passed as the resume value itself, which the continuation treats as
                // a successful result.
                findingOptionCallback.resumeWith(users);
                return;
            }
        }
        // A null body or null user list resumes successfully with an empty list.
        findingOptionCallback.resumeWith(CollectionsKt.emptyList());
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("AccountFamilyRetrofitBuilder", "getFamilyGroupUsers", "onFailure");
        // A transport-level failure resumes with an exception, carrying the throwable's
        // localized message.
        this.continuation.resumeWith(ResultKt.createFailure(new Exception(throwable.getLocalizedMessage())));
    }
}
