package com.soldanix.bussinesscloud;

import android.app.Application;

import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.Utils;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.MemberApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once per JVM on the port the build reserved (the URL settings already
 * point there, so the app's first call reaches it) and points the base URL settings at it; waits for
 * answers on the main looper.
 */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(Integer.getInteger("backend.port", 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("bussinesscloud.api.url", server.url());
            System.setProperty("bussinesscloud.log.url", server.url());
        }
        return server;
    }

    /** The user store on this test's application, logged out. */
    public static Application app() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        UserManager.init(app);
        UserManager.clearLoginMember();
        return app;
    }

    /** Signs in with the SMS code the stand-in made, and stores the member as the app does. */
    public static MemberInfoBean login(String mobile) {
        MemberApi api = RetrofitClient.INSTANCE.create(MemberApi.class);
        Result<Object> sent = new Result<>();
        api.sendVerificationCode(0, mobile).enqueue(sent.asResponse());
        sent.await();
        Result<MemberInfoBean> member = new Result<>();
        api.loginApp(server().smsCode(mobile), mobile, "device", "push", 1).enqueue(member.asResponse());
        UserManager.saveLoginMember(member.await());
        return member.data;
    }

    /** Drains the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A callback that keeps what reached it; await drains the main looper until then. */
    public static class Result<T> implements ResultCallback<T> {
        public boolean done;
        public T data;
        public String code;
        public String msg;

        @Override
        public void onSuccess(T result) {
            data = result;
            done = true;
        }

        @Override
        public void onError(String code, String msg, Throwable throwable) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        public T await() {
            idleFor(10000);
            if (!done) {
                throw new AssertionError("no answer from the backend stand-in");
            }
            if (code != null) {
                throw new AssertionError("backend error " + code + ": " + msg);
            }
            return data;
        }

        /** Drains the main looper until an answer came or the time is up. */
        public Result<T> idleFor(long millis) {
            long end = System.currentTimeMillis() + millis;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return this;
        }

        ResponseCallback<T> asResponse() {
            return new ResponseCallback<T>() {
                @Override
                public void onSuccess(T result) {
                    Result.this.onSuccess(result);
                }

                @Override
                public void onError(String code, String msg, Throwable throwable) {
                    Result.this.onError(code, msg, throwable);
                }
            };
        }
    }
}
