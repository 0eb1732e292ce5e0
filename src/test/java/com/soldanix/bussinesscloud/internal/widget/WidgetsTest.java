/*
 * Tests three shared widgets, all hosted in one Activity per test instance: PhotoPickerAdapter
 * tiles, HintDialogManager and HintPopup. The photo test creates and binds a holder directly
 * instead of laying out a list, then taps its delete view. The dialog test checks that a hint
 * opened from inside a confirm callback is the latest dialog and still showing after the click.
 * The popup test checks two things: HintPopup.getInstance returns a different popup for another
 * activity, and the first popup's callback is not carried over to it.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.photopicker.widget.PhotoPickerAdapter;
import com.soldanix.bussinesscloud.internal.widget.popup.dialog.HintDialogManager;
import com.soldanix.bussinesscloud.internal.widget.popup.dialog.HintPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The shared photo tiles, hint dialog and hint popup. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * A field initialiser, so every test method gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aPhotoBeforeTheAddTileIsReadAndDeletedAtItsOwnIndex() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        // The adapter is handed the photos list itself, so the test can inspect that same list
        // after the delete click.
        PhotoPickerAdapter adapter = new PhotoPickerAdapter(activity, photos, -1, 9, RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        adapter.setMode(1);
        // Position 0 holds "/sdcard/a.jpg", so deleting it must leave only "/sdcard/b.jpg".
        PhotoPickerAdapter.PhotoViewHolder first = adapter.createHolder(new FrameLayout(activity), 0);
        adapter.bindHolder(first, 0);
        first.deleteView.performClick();
        assertEquals(Collections.singletonList("/sdcard/b.jpg"), photos);
    }

    @Test
    public void aHintShownFromAConfirmCallbackStaysOpen() {
        HintDialogManager hints = new HintDialogManager(activity);
        // The confirm callback opens a second hint. The test guards that closing the first hint
        // does not dismiss this follow-up.
        hints.setConfirmCallback(() -> hints.showHint(false, "已提交", "等待审核"));
        hints.showHint(true, "加入商会", "确定加入？");
        // Tapping confirm on the first hint runs the callback above.
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm).performClick();
        Dialog followUp = ShadowDialog.getLatestDialog();
        assertTrue(followUp.isShowing());
        // The follow-up's title must be "已提交", which shows that the latest dialog is the new hint
        // and not the first.
        assertEquals("已提交", ((TextView) followUp.findViewById(R.id.hint_title)).getText().toString());
    }

    @Test
    public void aDismissedHintPopupKeepsNeitherItsActivityNorItsCallback() {
        // A one-element array lets the lambda change the counter.
        int[] confirmed = {0};
        HintPopup popup = HintPopup.getInstance(activity, true).setConfirmCallback(() -> confirmed[0]++);
        popup.showCentered(activity.getWindow().getDecorView());
        popup.getContentView().findViewById(R.id.hint_confirm).performClick();
        // One confirm tap on the first popup runs its callback exactly once.
        assertEquals(1, confirmed[0]);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        HintPopup later = HintPopup.getInstance(next, false);
        assertNotSame(popup, later);
        later.showCentered(next.getWindow().getDecorView());
        later.getContentView().findViewById(R.id.hint_confirm).performClick();
        // The count must stay at 1: tapping the new popup's confirm must not reach the callback
        // set on the first popup.
        assertEquals(1, confirmed[0]);
    }
}
