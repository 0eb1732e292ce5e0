/*
 * Wraps a Retrofit call so that a model can register it for cancellation and then run it
 * asynchronously with a ResponseCallback. enqueue reads the reply as the ApiResponse envelope and
 * turns it into onSuccess with the data, or onError with a code and message. Every outcome is
 * handed to the executor given at construction and is dropped if the call was cancelled by then.
 * bindTo returns this, so it can be chained before enqueue.
 */
package com.soldanix.bussinesscloud.network.call;

import com.soldanix.bussinesscloud.model.base.DisposableManager;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call that a model binds to itself (so dispose cancels it) and enqueues with a
 * ResponseCallback: the ApiResponse envelope is unwrapped and the outcome delivered through the
 * callback executor, unless the call was cancelled meanwhile.
 */
public class HttpCall<T> {

    /**
     * Error code used when the request produced no HTTP reply at all, which keeps it apart from
     * HTTP status codes and backend error codes.
     */
    private static final String ERROR_NETWORK = "-1";

    private final Call<T> call;
    private final Executor callbackExecutor;

    /**
     * Package-private, so HttpCall instances come from the adapter factory in this package rather
     * than from callers.
     */
    HttpCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public HttpCall<T> bindTo(DisposableManager manager) {
        // Registers the raw Call with the manager. deliver checks isCanceled before each outcome,
        // so a cancelled call reports nothing.
        manager.addDisposable(call);
        return this;
    }

    public <R> void enqueue(final ResponseCallback<R> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                deliver(() -> {
                    // Unchecked cast: it assumes the method's body type is an ApiResponse whose
                    // data matches R. A mismatch surfaces only as a ClassCastException where the
                    // data is used.
                    @SuppressWarnings("unchecked")
                    ApiResponse<R> body = (ApiResponse<R>) response.body();
                    // Retrofit gives a null body for non-2xx replies, so an HTTP 404 reaches
                    // onError with code "404" and the HTTP reason as the message.
                    if (body == null || body.meta == null) {
                        callback.onError(String.valueOf(response.code()), response.message(), null);
                    } else if (body.meta.success == 1) {
                        // Only success == 1 counts as success; any other value, including 0, goes
                        // to onError with the backend's own code and message.
                        callback.onSuccess(body.data);
                    } else {
                        callback.onError(body.meta.errorCode, body.meta.message, null);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Transport failures such as no connection or a timeout report code -1 with the
                // exception attached.
                deliver(() -> callback.onError(ERROR_NETWORK, t.getMessage(), t));
            }
        });
    }

    /**
     * Every outcome passes through here, so the cancellation check runs on the callback thread
     * just before the callback. This also catches a cancel that happened while the outcome was
     * still queued.
     */
    private void deliver(Runnable outcome) {
        callbackExecutor.execute(() -> {
            if (!call.isCanceled()) {
                outcome.run();
            }
        });
    }
}
