/*
 * Retrofit asks this factory about each API method's return type. It claims only methods declared
 * to return HttpCall and wraps Retrofit's own Call in an HttpCall whose outcomes run through a
 * main-thread executor. For any other type it returns null, so Retrofit moves on to the next
 * registered factory.
 */
package com.soldanix.bussinesscloud.network.call;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets API methods return HttpCall; their results are delivered on the Android main thread.
 */
public class ExecutorCallAdapterFactory extends CallAdapter.Factory {

    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting queues the callback on the main looper, so it runs after the current
            // main-thread work, even when execute is called from the main thread.
            handler.post(command);
        }
    };

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != HttpCall.class) {
            return null;
        }
        // The type argument X of HttpCall<X> is the body type the converter must produce. API
        // methods must declare HttpCall with a type argument, because a raw HttpCall is not a
        // ParameterizedType and this cast would fail.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, HttpCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public HttpCall<Object> adapt(Call<Object> call) {
                return new HttpCall<>(call, mainThread);
            }
        };
    }
}
