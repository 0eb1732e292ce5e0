/*
 * Drives the profile screen for freshly logged-in members and checks what the backend has stored
 * after each edit. standInMember reads that state by posting to member/info/detail with the
 * session token. openProfile waits until the phone row shows the mobile, so loaded data is in
 * place before any edit. Edits go through the name popup, the region address selector, and wheel
 * pickers in dialogs found by choose and pickerPanel. The avatar goes through album and crop
 * results fed back by hand. Each test uses its own mobile number, so edits never meet another
 * test's member.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.smarttop.library.widget.AddressSelector;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.soldanix.bussinesscloud.ui.mine.MineTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /** The member as the stand-in now has it. */
    private static JsonObject standInMember() {
        // An empty POST body with the token header; the member object is the data field of the
        // JSON answer.
        Request request = new Request.Builder().url(TestBackend.server().url() + "member/info/detail")
                .header("token", UserManager.getToken()).post(RequestBody.create(null, new byte[0])).build();
        try {
            // A synchronous call that makes a new request each time, so polls inside waitUntil see
            // the latest saved state.
            String body = new OkHttpClient().newCall(request).execute().body().string();
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the profile of a new member (no chamber yet, so the name may be changed). */
    private static PersonalActivity openProfile(String mobile) {
        TestBackend.app();
        TestBackend.login(mobile);
        PersonalActivity screen = Robolectric.setupActivity(PersonalActivity.class);
        PersonalItemView phone = screen.findViewById(R.id.phoneNumber);
        // The phone row is filled from loaded data, so waiting on it means the screen has its
        // member before any edit.
        waitUntil(() -> mobile.equals(phone.getData()));
        return screen;
    }

    private static PopupWindow typeName(PersonalActivity screen, String name) {
        screen.findViewById(R.id.name).performClick();
        // The name popup is the application's latest popup window.
        PopupWindow popup = shadowOf((Application) screen.getApplicationContext()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText(name);
        popup.getContentView().findViewById(R.id.submit).performClick();
        return popup;
    }

    /**
     * Finds the option by equal text and clicks it like a user; performItemClick with a null view
     * passes i as position and id, and no match ends in an AssertionError naming the option.
     */
    private static void pick(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /** Taps the row, then picks the option in the wheel picker it opens and confirms. */
    private static void choose(PersonalActivity screen, int row, String option) {
        // Counting dialogs first lets pickerPanel look only at dialogs shown by this tap.
        int before = ShadowDialog.getShownDialogs().size();
        screen.findViewById(row).performClick();
        waitUntil(() -> pickerPanel(before) != null);
        ViewGroup panel = pickerPanel(before);
        // The wheel is the first child of the panel's second child and the confirm button the
        // third child of its first; setValue gets the option's index among the displayed values,
        // and indexOf gives -1 when it is absent.
        NumberPicker column = (NumberPicker) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
        column.setValue(Arrays.asList(column.getDisplayedValues()).indexOf(option));
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick();
    }

    private static ViewGroup pickerPanel(int from) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(from, shown.size())) {
            // Only a dialog whose content root is a LinearLayout counts as the picker; null while
            // none is shown keeps waitUntil polling.
            View panel = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (panel instanceof LinearLayout) {
                return (ViewGroup) panel;
            }
        }
        return null;
    }

    @Test
    public void changedNameRegionPostAndIndustryAreSavedAndShownByNameAfterReload() {
        PersonalActivity screen = openProfile("13910100002");
        typeName(screen, "李雷");
        // The name is checked at the backend, not on screen.
        waitUntil(() -> "李雷".equals(standInMember().get("memberName").getAsString()));

        screen.findViewById(R.id.region).performClick();
        PopupWindow popup = shadowOf((Application) screen.getApplicationContext()).getLatestPopupWindow();
        // The address list is the second child of the selector in the popup; it fills
        // asynchronously, hence the wait.
        ListView list = (ListView) ((AddressSelector) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(1);
        waitUntil(() -> list.getCount() > 0);
        pick(list, "广东省");
        // The second pick relies on the province click having refilled the same list with its
        // cities.
        pick(list, "深圳市");
        // The screen shows province and city separated by a space, while after reload they are
        // shown joined without one.
        assertEquals("广东省 深圳市", ((PersonalItemView) screen.findViewById(R.id.region)).getData());
        // has() comes first because cityId is absent until saved, so the condition does not fail
        // on a missing field.
        waitUntil(() -> standInMember().has("cityId") && standInMember().get("cityId").getAsInt() == 440300);
        assertEquals(440000, standInMember().get("provinceId").getAsInt());
        choose(screen, R.id.job, "销售总监");
        // Each choice only waits for its id field to exist; the reload below checks the names.
        waitUntil(() -> standInMember().has("postId"));
        choose(screen, R.id.industry, "互联网");
        waitUntil(() -> standInMember().has("industryId"));

        // A new screen loads from the backend, so the names it shows are resolved from the stored
        // ids.
        PersonalActivity reloaded = Robolectric.setupActivity(PersonalActivity.class);
        PersonalItemView name = reloaded.findViewById(R.id.name);
        waitUntil(() -> "李雷".equals(name.getData()));
        assertEquals("广东省深圳市", ((PersonalItemView) reloaded.findViewById(R.id.region)).getData());
        assertEquals("销售总监", ((PersonalItemView) reloaded.findViewById(R.id.job)).getData());
        assertEquals("互联网", ((PersonalItemView) reloaded.findViewById(R.id.industry)).getData());
    }

    @Test
    public void anEmptyNameIsRefused() {
        PersonalActivity screen = openProfile("13910100003");
        PopupWindow popup = typeName(screen, "  ");
        // A blank name keeps the popup open and leaves the stored name at the mobile number it
        // started with.
        assertTrue(popup.isShowing());
        assertEquals("13910100003", standInMember().get("memberName").getAsString());
    }
    @Test
    public void aCroppedAvatarIsUploadedToTheStandIn() throws IOException {
        PersonalActivity screen = openProfile("13910100005");
        Application app = (Application) screen.getApplicationContext();
        // Granted up front so the album choice does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small PNG written to the cache is the picture the album result points to.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        screen.findViewById(R.id.headPortrait).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_choose_from_album).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The album request is answered by hand with the file's URI, after which the screen must
        // have started a crop request.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) cropScreen.getChildAt(0)).getChildAt(2).performClick();
        // The crop's result code and intent are passed back to the profile screen, as the platform
        // would on return.
        shadowOf(screen).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload toast, photo at the backend must no longer be JSON null.
        assertFalse(standInMember().get("photo").isJsonNull());
    }
}
