/*
 * Settings screen showing the cache size, a push-notification switch, and buttons for clearing the
 * cache, about, logout and update check. onCreate binds the views and builds the presenter. It
 * then sends the stored push state to the presenter and loads the cache size. Button clicks go
 * straight to the presenter or Navigator. The presenter answers through the SettingView methods,
 * which update the widgets and the stored preferences.
 */
package com.soldanix.bussinesscloud.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.SharedPrefs;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;

public class SettingActivity extends BaseMvpActivity implements SettingContract.SettingView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.msg_notify)
    SwitchView notifySwitch;
    private SettingContract.SettingPresenter presenter;
    private SharedPrefs prefs;
    private boolean pushEnabled;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // Loaded before the presenter is used, since onPushStatusChanged writes to it.
        prefs = UserManager.getPreferenceStorage();
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, because the presenter's callbacks touch the bound
        // widgets.
        presenter = new SettingPresenterImpl(this, getSupportLoaderManager());

        titleBar.setTitleText("系统设置");
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Defaults to true when no value has been stored yet. It is re-applied through the push
        // service at startup, and the switch updates only when that service reports back.
        pushEnabled = prefs.getBoolean("push_status", true);
        presenter.setPushEnabled(pushEnabled);
        // Both switch callbacks hand the choice to the presenter, toggleToOn with true and
        // toggleToOff with false. The stored value changes only if the push service reports success.
        notifySwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                presenter.setPushEnabled(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                presenter.setPushEnabled(false);
            }
        });
        presenter.loadSettings();
    }

    @OnClick({R.id.clear_cache, R.id.about_us, R.id.btn_logout, R.id.check_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                presenter.clearCache();
                break;
            case R.id.about_us:
                Navigator.openAboutUs(this);
                break;
            case R.id.btn_logout:
                presenter.logout();
                // Finishes at once, without waiting for the logout result.
                finish();
                break;
            case R.id.check_update:
                // 检查更新
                presenter.checkUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCacheSize(String cacheSize) {
        cache.setText(cacheSize);
    }

    @Override
    public void setPushSwitch(boolean enabled) {
        // Called with the requested state when a push change fails, so it sets the switch to the
        // opposite state. For example, a failed attempt to turn push on leaves the switch off.
        notifySwitch.toggleSwitch(!enabled);
    }

    @Override
    public void onPushStatusChanged(boolean enabled) {
        // Saved only after the push service has confirmed the change.
        prefs.putBoolean("push_status", enabled);
        notifySwitch.toggleSwitch(enabled);
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // Stores the target version as a string, then opens the version screen.
        prefs.putString("version_code", String.valueOf(versionBean.getTargetVer()));
        Navigator.openVersion(this, versionBean);
    }
}
