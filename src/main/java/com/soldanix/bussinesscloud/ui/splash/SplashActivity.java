/*
 * Shows a splash image and, 1100 ms after creation, opens the login screen through Navigator and
 * finishes itself. Before any layout is inflated, checkLaunchIntent closes the activity when the
 * launch is a repeat into a task that already exists. onNewIntent can also finish it early. The
 * delayed task checks isFinishing first, so either early close cancels navigation to login.
 */
package com.soldanix.bussinesscloud.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.SharedPrefs;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.ui.guidepage.GuidePageActivity;

public class SplashActivity extends BaseMvpActivity implements SplashContract.SplashView {

    public static final String versionNameKey = "app_version_name";

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Returning before setContentView means a repeat launch never inflates the layout or binds
        // views, so ivContent stays null and no delayed task is posted.
        if (!checkLaunchIntent()) {
            return;
        }
        setContentView(R.layout.activity_splash);
        // Binding has to follow setContentView because ButterKnife finds iv_content in the
        // inflated layout, and ivContent must be set before postDelayed below is called on it.
        ButterKnife.bind(this);

        // Posted on the image view, so enterApp runs 1100 ms after creation, unless back or a new
        // intent has finished the splash by then.
        ivContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    enterApp();
                }
            }
        }, 1100);

    }


    /**
     * Returns true only when neither repeat-launch case applies; each false return has already
     * called finish, so the caller must stop at once. Example: a launcher tap that lands in an
     * existing task is not the task root and carries ACTION_MAIN with CATEGORY_LAUNCHER, so it
     * returns false.
     */
    private boolean checkLaunchIntent() {
        // 不是任务栈根部且从桌面图标启动时，说明应用已在运行，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return false;
                }
            }
        }
        // 被带到前台时同样直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so the getIntent call below and any later reads
        // see the new one. An intent that carries a data URI finishes the splash, and the pending
        // delayed task then skips enterApp.
        setIntent(intent);
        if (getIntent().getData() != null) {
            finish();
        }
    }

    private void enterApp() {
        Navigator.openLogin(this);
        // Finishing right after starting login takes the splash off the back stack, so pressing
        // back from login does not return here.
        finish();
    }


    private boolean isGuideRequired() {
        SharedPrefs app_cache = new SharedPrefs("dqg_guide_config");
        String history_verison = app_cache.getString(versionNameKey, "");

        if (!TextUtils.equals("2.0.4", history_verison)) {
            app_cache.putString(versionNameKey, "2.0.4");
        }
        if (UserManager.isFirstStart(getContext())) {
            return true;
        }
        if (TextUtils.isEmpty(history_verison)) {
            return false;
        }
        String[] history_split = history_verison.split("\\.");
        String[] current_split = "2.0.4".split("\\.");
        if (history_split.length < 2) {
            return false;
        }
        int current_code = Integer.parseInt(current_split[0] + current_split[1]);
        int history_code = Integer.parseInt(history_split[0] + history_split[1]);
        return current_code > history_code;
    }

    private void openGuidePage() {
        startActivity(new Intent(this, GuidePageActivity.class));
    }

    private void openMainPage() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
