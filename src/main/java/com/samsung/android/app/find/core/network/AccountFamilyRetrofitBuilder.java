package com.samsung.android.app.find.core.network;

import android.content.Context;

import app.find.network.DomainUrlLoader;
import com.samsung.android.app.find.network.AccountFamilyInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the account's family-group service: builds AccountFamilyInterface with the caller's
 * access token and device credentials as headers, and suspends until FamilyGroupCallback or
 * FamilyUsersCallback resumes it. The service address is the app's server address (DomainUrlLoader).
 */
public final class AccountFamilyRetrofitBuilder {

    private final Context context;

    public AccountFamilyRetrofitBuilder(Context context) {
        this.context = context;
    }

    private AccountFamilyInterface create(String token, String userId, String deviceSecKey, String tid) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .header("x-osp-userId", userId)
                .header("x-osp-deviceSecKey", deviceSecKey)
                .header("x-osp-tid", tid)
                .build())).build();
        return new Retrofit.Builder()
                .baseUrl(DomainUrlLoader.loadDomainUrl(this.context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccountFamilyInterface.class);
    }

    /** The family groups of the signed-in user (a List of NetworkFamilyGroup); fails with the HTTP code as message. */
    public Object getFamilyGroup(String token, String userId, String deviceSecKey, String tid, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        create(token, userId, deviceSecKey, tid).fetchFamilyGroups().enqueue(new FamilyGroupCallback(safe));
        return safe.getOrThrow();
    }

    /** The members (a List of ResponseUser) of one family group; empty when the service answers without them. */
    public Object getFamilyGroupUsers(String token, String groupId, String userId, String deviceSecKey, String tid, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        create(token, userId, deviceSecKey, tid).fetchGroupUsers(groupId).enqueue(new FamilyUsersCallback(safe));
        return safe.getOrThrow();
    }
}
