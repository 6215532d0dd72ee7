/*
 * Wraps a Retrofit Call and picks its behavior from kind. Kinds 0 and 1 hand the delegate's
 * results to ObtaZoResponseCall or ServerResponseCallback; kind 2 posts them to an Executor. The
 * other methods forward to the delegate. clone returns a new wrapper of the same kind around
 * delegate.clone(), since a Retrofit Call can be enqueued only once.
 */
package app.find.network;

import app.e2ee.EventHandlerFunction;
import java.io.IOException;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DelegatingCall implements Call {

    // 2 wraps the delegate with a callback executor; 0 and 1 hold the Json their callbacks parse error bodies with
    public final int kind;
    public final Call delegate;
    /**
     * Typed Object because what it holds depends on kind; only kind-2 branches cast it to
     * Executor, so a kind mismatch would fail with ClassCastException.
     */
    public final Object executor;

    public DelegatingCall(Executor executor, Call call) {
        this.kind = 2;
        this.executor = executor;
        this.delegate = call;
    }

    /**
     * Kind 0 goes through duplicate and kinds 1 and 2 through cloneCall; each gives a fresh,
     * unexecuted wrapper of this kind.
     */
    @Override
    public final Call clone() {
        switch (this.kind) {
            case 0:
                return duplicate();
            case 1:
                return cloneCall();
            default:
                return cloneCall();
        }
    }

    public final Call cloneCall() {
        switch (this.kind) {
            case 0:
                // duplicate always builds kind 0, which is why only kind 0 routes here.
                return duplicate();
            case 1:
                // A clone keeps kind 1 and gets its own Json, built by the constructor,
                // rather than sharing this one.
                Call clone = this.delegate.clone();
                Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
                return new DelegatingCall(clone, 1);
            default:
                // The clone shares this call's Executor, so its callbacks run on the same thread
                // or pool.
                return new DelegatingCall((Executor) this.executor, this.delegate.clone());
        }
    }

    @Override
    public final void enqueue(Callback callback) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in which adapter gets the delegate's results; each
                // adapter also gets this wrapper rather than the inner call.
                ObtaZoResponseCall obtaZoResponseCall = new ObtaZoResponseCall(callback, this);
                this.delegate.enqueue(obtaZoResponseCall);
                return;
            case 1:
                ServerResponseCallback serverResponseCallback = new ServerResponseCallback(callback, this);
                this.delegate.enqueue(serverResponseCallback);
                return;
            default:
                Executor callbackExecutor = (Executor) this.executor;
                // The outer callback is told about DelegatingCall.this, not the inner call, so the
                // caller sees the Call it enqueued.
                this.delegate.enqueue(new Callback() {
                    public void onResponse(Call call, Response response) {
                        // cancel may land after the network replied but before the executor runs
                        // this; the caller then gets an IOException "Canceled" instead of a
                        // response it no longer wants.
                        callbackExecutor.execute(() -> { if (delegate.isCanceled()) callback.onFailure(DelegatingCall.this, new IOException("Canceled")); else callback.onResponse(DelegatingCall.this, response); });
                    }
                    public void onFailure(Call call, Throwable t) {
                        callbackExecutor.execute(() -> callback.onFailure(DelegatingCall.this, t));
                    }
                });
                return;
        }
    }

    @Override
    public final Request request() {
        // Kinds 0 and 1 fail fast on a null Request; kind 2 returns whatever the delegate gives.
        switch (this.kind) {
            case 0:
                Request request = this.delegate.request();
                Intrinsics.checkNotNullExpressionValue(request, "request(...)");
                return request;
            case 1:
                Request request2 = this.delegate.request();
                Intrinsics.checkNotNullExpressionValue(request2, "request(...)");
                return request2;
            default:
                return this.delegate.request();
        }
    }

    /**
     * Only kind-0 branches call this, so the fixed kind 0 matches the original.
     */
    public DelegatingCall duplicate() {
        Call clone = this.delegate.clone();
        Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
        return new DelegatingCall(clone, 0);
    }

    @Override
    public final boolean isExecuted() {
        switch (this.kind) {
            case 0:
                return this.delegate.isExecuted();
            case 1:
                return this.delegate.isExecuted();
            default:
                return this.delegate.isExecuted();
        }
    }

    /**
     * Synchronous calls skip kind-specific handling, so neither the adapters nor the executor see
     * the Response.
     */
    @Override
    public final Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final void cancel() {
        // Every kind forwards the cancel; for kind 2 the canceled check in enqueue turns a late
        // response into a failure.
        switch (this.kind) {
            case 0:
                this.delegate.cancel();
                return;
            case 1:
                this.delegate.cancel();
                return;
            default:
                this.delegate.cancel();
                return;
        }
    }

    /**
     * Only kinds 0 and 1 are meant to use this constructor; any kind other than 1 gets the Json
     * value built from EventHandlerFunction(3).
     */
    public DelegatingCall(Call call, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = call;
                this.executor = JsonKt.Json(Json.Default, new EventHandlerFunction(5));
                return;
            default:
                this.delegate = call;
                this.executor = JsonKt.Json(Json.Default, new EventHandlerFunction(3));
                return;
        }
    }
}
