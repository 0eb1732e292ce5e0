/*
 * Publishes a business post from NewSendBusinessActivity's popup and checks it through
 * BusinessNewsModel. setUp logs in, builds the activity and waits for the popup window it opens,
 * keeping the popup's content view that both tests fill in. The first test enters text, picks a
 * label, adds two images, sends, and then searches business posts for the new title. The second
 * test checks the toasts shown for missing text and for a missing label.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPicker;
import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a business post from the popup, with images, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewSendBusinessActivityTest {

    private NewSendBusinessActivity activity;
    /**
     * Content view of the latest popup window the application shadow recorded; the inputs and the
     * send button are all found inside it.
     */
    private View popup;

    @Before
    public void setUp() {
        TestBackend.app();
        TestBackend.login("13800000001");
        activity = Robolectric.buildActivity(NewSendBusinessActivity.class).setup().get();
        // The popup is shown after setup returns, so the application shadow is polled until it has
        // recorded one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void publishesTextAndTwoImagesThenTheListHasThePost() throws IOException {
        ((EditText) popup.findViewById(R.id.et_content)).setText("寻找包装材料供应商");
        RecyclerView labels = popup.findViewById(R.id.rv_label_list);
        // The label list is not attached to a laid-out window. It is measured and laid out by hand
        // in a 1000 by 1000 box so that its rows exist; otherwise getChildAt(0) would return null.
        labels.measure(0, 0);
        labels.layout(0, 0, 1000, 1000);
        labels.getChildAt(0).performClick();
        Intent picked = new Intent();
        // Two picked images are delivered as ClipData items, a and b, and handed to
        // onActivityResult under PhotoPicker's request code with RESULT_OK.
        picked.setClipData(ClipData.newRawUri("", image("a.png")));
        picked.getClipData().addItem(new ClipData.Item(image("b.png")));
        activity.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK, picked);

        popup.findViewById(R.id.tv_send_btn).performClick();
        // The query below runs only after the activity has finished following the send.
        waitFor(activity::isFinishing);

        // Page 1 with 10 rows of trType 1 is searched, and the new post is found by its title. If
        // it were missing, post would stay null and the next assert would throw.
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(1);
        body.setRows(10);
        body.setTrType(1);
        Result<BusinessAndNewsListBean> list = new Result<>();
        new BusinessNewsModel().searchBusinessOrNews(body, list);
        BusinessCommonBean post = null;
        for (BusinessCommonBean item : list.await().getList()) {
            if ("寻找包装材料供应商".equals(item.getTitle())) {
                post = item;
            }
        }
        // Both picked images must be stored with the post, and its first label must be the one
        // chosen from the first label row.
        assertEquals(2, post.getImgList().size());
        assertEquals("寻找合作", post.getLabelCombineList().get(0));
    }

    @Test
    public void emptyTextOrNoLabelIsRefused() {
        // Sending with no text is refused with the enter-content toast. Once text is set, the
        // missing label is refused with its own toast, and the activity stays open.
        popup.findViewById(R.id.tv_send_btn).performClick();
        assertEquals("请输入商机信息", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_content)).setText("寻找合作");
        popup.findViewById(R.id.tv_send_btn).performClick();
        assertEquals("请选择至少一项标签", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Writes a small file into the activity's cache dir and returns its file Uri, so each picked
     * image points at a real file.
     */
    private Uri image(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return Uri.fromFile(file);
    }
}
