/*
 * Contract between the settings screen and its presenter. The presenter starts the actions, and
 * the view receives the results: cache size, push state changes or failures, and version info.
 */
package com.soldanix.bussinesscloud.ui.setting;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;

public interface SettingContract {
    interface SettingPresenter extends BasePresenter {
        void loadSettings();

        void setPushEnabled(boolean enabled);

        void clearCache();

        void logout();

        void checkUpdate();
    }

    interface SettingView extends BaseView {
        void showVersion(VersionBean versionBean);

        /**
         * Used when a push change fails; the enabled argument is the state that was requested.
         */
        void setPushSwitch(boolean enabled);

        void showCacheSize(String cacheSize);

        void onPushStatusChanged(boolean enabled);
    }
}
