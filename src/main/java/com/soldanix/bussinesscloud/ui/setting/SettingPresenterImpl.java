/*
 * Presenter for the settings screen. It reads the cache folder size, and clears the cache through
 * a loader that runs in the background and then reports 0.0M. Logout goes through MemberModel and
 * the update check through LabelModel, and both show loading and report errors as toasts. Push
 * changes go to the push agent, whose callback holds the view weakly and reports success or
 * failure back to it. detachView disposes both models.
 */
package com.soldanix.bussinesscloud.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.netease.nimlib.sdk.NIMClient;
import com.orhanobut.logger.Logger;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.application.ActivityContainer;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.CacheCleaner;
import com.soldanix.bussinesscloud.global.utils.FileSizeUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseAsyncLoader;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenterImpl implements LoaderManager.LoaderCallbacks,
        SettingContract.SettingPresenter {
    /**
     * onCacheCleared reacts only to this loader id.
     */
    public static final int CACHE_LOADER_ID = 0x009B;
    private SettingContract.SettingView view;
    private LoaderManager loaderManager;
    private MemberModel userRepository;
    private LabelModel versionRepository;

    public SettingPresenterImpl(SettingContract.SettingView view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        userRepository = new MemberModel();
        versionRepository = new LabelModel();
    }

    @Override
    public void loadSettings() {
        try {
            // Any failure while measuring the folder is shown as 0.0M.
            String fileSize = FileSizeUtils.getFolderSize(view.getContext().getCacheDir());
            view.showCacheSize(fileSize);
        } catch (Exception e) {
            view.showCacheSize("0.0M");
        }
    }

    @Override
    public void clearCache() {
        Bundle args = new Bundle();
        // restartLoader replaces any earlier loader with this id, so each tap runs a fresh clear.
        loaderManager.restartLoader(CACHE_LOADER_ID, args, this);
    }

    @Override
    public void logout() {
        view.showLoading(true);
        // Logout is sent through MemberModel.logout. On success the view must be an Activity,
        // because it is cast to one to open the login screen.
        userRepository.logout(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.showToast(view.getContext().getString(R.string.logout_success));
                // Posts a LOGOUT event, closes every open activity, then opens the login screen.
                EventMsg msg = EventMsg.create().setType(EventMsg.EventType.LOGOUT);
                EventBus.getDefault().post(msg);
                ActivityContainer.INSTANCE.finishAllActivity();
                Navigator.openLogin((Activity) view);
            }

            @Override
            public void onError(String errCode, String errMsg, Throwable e) {
                view.showLoading(false);
                view.showToast(errMsg);
            }
        });

    }

    @Override
    public void setPushEnabled(boolean enabled) {
        PushAgent mPushAgent = COCApplication.getPushAgent(view.getContext());
        // The callback carries the requested state, so its result can be matched to this change.
        PushToggleCallback callback = new PushToggleCallback(view, enabled);
        if (enabled) {
            mPushAgent.enable(callback);
        } else {
            mPushAgent.disable(callback);
        }
    }

    @Override
    public void checkUpdate() {
        view.showLoading(true);
        versionRepository.getVersion(new ResultCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                view.showLoading(false);
                // A null result means there is no newer version.
                if (versionBean == null) {
                    view.showToast(view.getContext().getString(R.string.current_version_is_new));
                } else {
                    view.showVersion(versionBean);
                }
            }

            @Override
            public void onError(String errCode, String errMsg, Throwable e) {
                view.showLoading(false);
                view.showToast(errMsg);

            }
        });

    }

    @Override
    public void detachView() {
        // Disposes both models, ending their requests when the screen goes away.
        userRepository.dispose();
        versionRepository.dispose();
    }

    @NonNull
    @Override
    public Loader<Boolean> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case CACHE_LOADER_ID:
                return new CacheClearLoader(view.getContext());
            default:
                // Only CACHE_LOADER_ID is handled; any other id gets null.
                return null;
        }

    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // The loader's result is the Boolean from CacheCleaner.clearAll.
        onCacheCleared(loader, (Boolean) data);
    }

    public void onCacheCleared(@NonNull Loader<Boolean> loader, Boolean clearSuccess) {
        int id = loader.getId();
        if (id == CACHE_LOADER_ID) {
            // Shows 0.0M whatever value clearSuccess holds.
            view.showCacheSize("0.0M");
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }

    static class CacheClearLoader extends BaseAsyncLoader {

        public CacheClearLoader(Context context) {
            super(context);
        }

        @Override
        public Object loadInBackground() {
            // Runs on the loader's background thread, so the UI isn't blocked while files are
            // deleted.
            return doClearCache();
        }

        public Boolean doClearCache() {
            return CacheCleaner.clearAll();
        }
    }

    /**
     * Passes a push-service result back to the view. It holds the view only weakly, so the
     * callback doesn't keep the screen in memory, and it does nothing once the view is gone.
     */
    private static class PushToggleCallback implements IUmengCallback {
        private WeakReference<SettingContract.SettingView> viewRef;
        private boolean enabled;

        public PushToggleCallback(SettingContract.SettingView view, boolean enabled) {
            this.viewRef = new WeakReference(view);
            this.enabled = enabled;
        }

        @Override
        public void onSuccess() {
            if (this.viewRef == null) {
                return;
            }
            SettingContract.SettingView view = viewRef.get();
            if (view == null) {
                return;
            }
            Logger.d("onSuccess");
            // Sets IM notifications to match the push state that was applied.
            NIMClient.toggleNotification(enabled);
            if (view != null) {
                view.onPushStatusChanged(enabled);
            }
        }

        @Override
        public void onFailure(String code, String description) {
            if (this.viewRef == null) {
                return;
            }
            SettingContract.SettingView view = viewRef.get();
            if (view == null) {
                return;
            }
            Logger.d("onFailure" + code + "-----" + description);
            if (view != null) {
                // Returns the switch to its previous state, then explains the failure.
                view.setPushSwitch(enabled);
                view.showToast(view.getContext().getString(R.string.change_notification_status_faile));
            }
        }
    }
}
