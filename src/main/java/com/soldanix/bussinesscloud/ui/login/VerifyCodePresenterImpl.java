/*
 * Logs a member in with a phone number and verification code in two stages: the member model's
 * login call first returns a MemberInfoBean, then loginIm signs that member into the NIM instant
 * messaging service. Only a successful IM login hides loading, broadcasts a LOGIN event, saves the
 * member as JSON and opens the main screen. A failed IM login is retried once, after two seconds,
 * through the shared handler. resendCode requests a fresh code, and detachView disposes the model
 * and drops any pending retry.
 */
package com.soldanix.bussinesscloud.ui.login;

import android.app.Activity;
import android.os.Handler;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.SharedPrefs;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.network.gson.GsonProvider;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodePresenterImpl implements VerifyCodeContract.VerifyCodePresenter {

    private VerifyCodeContract.VerifyCodeView view;
    private MemberModel loginModel;
    /**
     * Counts IM login retries. It is reset to 0 after each successful member lookup, so every
     * login call gets one fresh retry.
     */
    private int retryCount = 0;
    /**
     * Runs the delayed IM login retry; made with the presenter, on the main thread.
     */
    private final Handler handler = new Handler();

    public VerifyCodePresenterImpl(VerifyCodeContract.VerifyCodeView view) {
        this.view = view;
        loginModel = new MemberModel();
    }

    @Override
    public void login(String phone, String code) {
        view.showLoading(true);
        // The device token from COCApplication is sent along with the code and phone; loading
        // stays visible on success because it is only hidden once the IM login ends.
        loginModel.login(code, phone, COCApplication.getDeviceToken(), new ResultCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean data) {
                retryCount = 0;
                loginIm(data);
            }

            @Override
            public void onError(String errorCode, String errorString, Throwable e) {
                view.showLoading(false);
                view.showToast(errorString);
            }
        });
    }

    /**
     * Builds the IM account as "businesscloud_" plus the member id, with the member's IM token;
     * for example, member id 42 gives the account businesscloud_42.
     */
    private void loginIm(final MemberInfoBean member) {
        LoginInfo info = new LoginInfo("businesscloud_" +
                member.getMemberId(), member.getImToken());
        // The login info is stored in NimUserCache before the request, so it is set even if the
        // login then fails.
        NimUserCache.loginInfo = info;
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        handleLoginSuccess(param);
                    }

                    // Steps run in this order: hide loading, post the LOGIN event carrying the
                    // member, navigate, then persist the member JSON under the key userInfo and
                    // hand the account to AVChatKit.
                    public void handleLoginSuccess(LoginInfo param) {
                        view.showLoading(false);

                        EventMsg eventMsg = EventMsg.create().setType(EventMsg.EventType.LOGIN).
                                setPayload(member);
                        EventBus.getDefault().post(eventMsg);

                        String userInfo = GsonProvider.getGson().toJson(member);
                        view.goToMain();
                        SharedPrefs.saveString("userInfo", userInfo);

                        AVChatKit.setAccount(param.getAccount());
                        // The view is cast to Activity, so this presenter needs a view that is an
                        // Activity; the application context, not the screen itself, is handed
                        // over.
                        AVChatKit.setContext(((Activity) view).getApplicationContext());
                    }

                    @Override
                    public void onFailed(int code) {
                        // Trace: the first failure finds retryCount 0, raises it to 1 and
                        // schedules loginIm again after 2000 ms; a second failure finds 1 and ends
                        // with the network toast, so at most two IM attempts are made per login
                        // call.
                        if (retryCount == 1) {
                            view.showLoading(false);
                            view.showToast(view.getContext().getString(R.string.your_network_is_not_too_strong));
                        } else {
                            retryCount++;
                            // The retry is dropped in detachView, when the screen is destroyed.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginIm(member);
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions share the count with onFailed, so a failure followed by an
                        // exception also ends the retries.
                        if (retryCount == 1) {
                            view.showLoading(false);
                            view.showToast(view.getContext().getString(R.string.your_network_is_not_too_strong));
                        } else {
                            retryCount++;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginIm(member);
                                }
                            }, 2000);
                        }
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @Override
    public void resendCode(String phone) {
        view.showLoading(true);
        loginModel.sendVerificationCode(phone, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showLoading(false);
                view.showToast("重新发送成功");
            }

            @Override
            public void onError(String errorCode, String errorString, Throwable e) {
                view.showLoading(false);
                view.showToast(errorString);
            }
        });
    }

    @Override
    public void detachView() {
        loginModel.dispose();
        // Passing null removes every pending callback and message on this handler, which covers a
        // scheduled IM retry.
        handler.removeCallbacksAndMessages(null);
    }
}
