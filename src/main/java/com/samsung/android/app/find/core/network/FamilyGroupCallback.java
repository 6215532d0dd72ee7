/*
 * Adapts a Retrofit callback for the family-group request to a coroutine continuation, and each
 * path resumes it once. A 200 response whose body carries a non-null group list resumes with that
 * list. Every other response, including a 200 with no body, resumes with a failure whose message
 * is the status code, such as "404" or "200". Transport failures resume with a failure carrying
 * the throwable's localized message.
 */
package com.samsung.android.app.find.core.network;

import com.samsung.android.app.find.network.AccountFamilyInterface;

import kotlin.Result;

import java.util.List;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.ResultKt;

public final class FamilyGroupCallback implements Callback {

    public final SafeContinuation continuation;

    public FamilyGroupCallback(SafeContinuation findingOptionCallback) {
        this.continuation = findingOptionCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The status is read from the raw response before any null check, so response must be
        // non-null.
        int code = response.raw().code();
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfoSafe("AccountFamilyRetrofitBuilder", "getFamilyGroup", "onResponse code = " + code + ", body = " + response.body());
        // Dropping the response here sends every non-200 status to the failure at the end.
        if (code != 200) {
            response = null;
        }
        AccountFamilyInterface.ResponseGroup body = response != null ? (AccountFamilyInterface.ResponseGroup) response.body() : null;
        SafeContinuation findingOptionCallback = this.continuation;
        if (body != null) {
            List groups = body.getGroups();
            if (groups != null) {
                findingOptionCallback.resumeWith(groups);
                return;
            }
        }
        findingOptionCallback.resumeWith(ResultKt.createFailure(new Exception(String.valueOf(code))));
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("AccountFamilyRetrofitBuilder", "getFamilyGroup", "onFailure");
        this.continuation.resumeWith(ResultKt.createFailure(new Exception(throwable.getLocalizedMessage())));
    }
}
