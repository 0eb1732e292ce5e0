package com.soldanix.bussinesscloud.ui.setting;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Utils;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.soldanix.bussinesscloud.ui.about_us.AboutUsActivity;
import com.soldanix.bussinesscloud.ui.version.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: settings, about us and the version screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void aboutUsShowsTheVersionNameAndDialsTheServiceNumber() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "1.2";
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);

        assertEquals("版本号：1.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_service_number).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.service_phone_num), dial.getDataString());
    }

    @Test
    public void versionScreenShowsTheNewVersionAndOpensItsLink() {
        VersionBean version = new VersionBean();
        version.setTitle("商会云 1.1");
        version.setContent("修复若干问题");
        version.setLink("https://api.example/app.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionActivity.class).putExtra("version_data", version);
        VersionActivity screen = Robolectric.buildActivity(VersionActivity.class, intent).setup().get();

        assertEquals("商会云 1.1", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.tv_update).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example/app.apk", view.getDataString());
        assertTrue(screen.isFinishing());
    }
}
