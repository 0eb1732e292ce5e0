/*
 * Checks the settings, about-us and version screens under Robolectric. About-us shows the version
 * name and dials the service number. The version screen shows a passed VersionBean and opens its
 * link. SettingActivity clears the cache, logs out, checks for updates and turns push off. Most
 * tests call TestBackend.app first. Waits go through MineTestSupport.waitUntil, and started
 * activities are read from the activity shadow.
 */
package com.soldanix.bussinesscloud.ui.setting;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.Utils;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.soldanix.bussinesscloud.ui.about_us.AboutUsActivity;
import com.soldanix.bussinesscloud.ui.login.NewLoginActivity;
import com.soldanix.bussinesscloud.ui.version.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.soldanix.bussinesscloud.ui.mine.MineTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about us and the version screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void aboutUsShowsTheVersionNameAndDialsTheServiceNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // This test only initializes Utils with the Application, with no TestBackend, before
        // building the about screen.
        Utils.init(app);
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);

        assertEquals("版本号：2.0.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_service_number).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data must be tel: followed by the service_phone_num string resource.
        assertEquals("tel:" + app.getString(R.string.service_phone_num), dial.getDataString());
    }

    @Test
    public void versionScreenShowsTheNewVersionAndOpensItsLink() {
        VersionBean version = new VersionBean();
        version.setTitle("商会云 1.1");
        version.setContent("修复若干问题");
        version.setLink("https://api.example/app.apk");
        // The VersionBean is passed as the version_data extra, and the screen takes its title and
        // link from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionActivity.class).putExtra("version_data", version);
        VersionActivity screen = Robolectric.buildActivity(VersionActivity.class, intent).setup().get();

        assertEquals("商会云 1.1", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.tv_update).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example/app.apk", view.getDataString());
        // Opening the link also finishes the version screen.
        assertTrue(screen.isFinishing());
    }
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        Application app = TestBackend.app();
        File junk = new File(app.getCacheDir(), "pictures/a.jpg");
        junk.getParentFile().mkdirs();
        // A 1 MiB file (1024 × 1024 = 1048576 zero bytes) under pictures/ makes the shown size
        // something other than 0.0M before clearing.
        Files.write(junk.toPath(), new byte[1024 * 1024]);
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        TextView cache = screen.findViewById(R.id.cache);
        assertNotEquals("0.0M", cache.getText().toString());

        screen.findViewById(R.id.clear_cache).performClick();
        waitUntil(() -> "0.0M".equals(cache.getText().toString()));
        // After clearing, the label reads 0.0M and the cache dir lists no entries at all, so the
        // pictures folder is gone too.
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void logoutClearsTheMemberAndReturnsToLogin() {
        TestBackend.app();
        TestBackend.login("13910100004");
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        screen.findViewById(R.id.btn_logout).performClick();
        // The screen is already finishing right after the click, while the member is cleared
        // later, so only the member is waited on.
        assertTrue(screen.isFinishing());
        waitUntil(() -> UserManager.getLoginMember() == null);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutRefusedByTheStandInIsShown() {
        TestBackend.app();
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        screen.findViewById(R.id.btn_logout).performClick();
        // With no login, the logout request is refused and its please-log-in message appears as a
        // toast.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void versionCheckOpensTheVersionScreenWhenTheStandInHasANewerOne() {
        TestBackend.app();
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        screen.findViewById(R.id.check_update).performClick();
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // getNextStartedActivity on the next line.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VersionActivity.class.getName(), next.getComponent().getClassName());
        // The offered target version is 205. The screen passes it as a Parcelable version_data
        // extra and stores the code as the string "205" under version_code.
        assertEquals(205, next.<VersionBean>getParcelableExtra("version_data").getTargetVer());
        assertEquals("205", UserManager.getPreferenceStorage().getString("version_code"));
    }

    @Test
    public void versionCheckSaysSoWhenThereIsNoNewerOne() {
        Application app = TestBackend.app();
        // Setting the installed versionCode to 205 makes the app as new as the offered version.
        // The check must then end with the up-to-date toast and start no activity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 205;
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        screen.findViewById(R.id.check_update).performClick();
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theSwitchTurnsPushOffAndKeepsItOff() {
        TestBackend.app();
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        SwitchView notify = screen.findViewById(R.id.msg_notify);
        // The switch starts opened and one click closes it. push_status is read with true as the
        // fallback, so it must have been written as false for the assert to pass.
        assertTrue(notify.isOpened());
        notify.performClick();
        assertFalse(notify.isOpened());
        assertFalse(UserManager.getPreferenceStorage().getBoolean("push_status", true));
    }
}
