/*
 * Inflates the personal-info page layout in a Robolectric activity and checks that its
 * PersonalItemView rows show what the layout sets for them: title, hint, detail arrow, avatar and
 * text color. Each row's parts are looked up by child view id.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalItemViewTest {

    /** Each attribute the layout sets must land in its place in the row. */
    @Test
    public void rowsTakeTitleHintDetailAndAvatarFromTheLayout() {
        Activity activity = Robolectric.setupActivity(android.support.v7.app.AppCompatActivity.class);
        // Inflating with a null parent leaves the page unattached. The test only reads view state,
        // so no window or layout pass is needed.
        View page = LayoutInflater.from(activity).inflate(R.layout.activity_mine_personal, null);
        PersonalItemView head = page.findViewById(R.id.headPortrait);
        PersonalItemView email = page.findViewById(R.id.eMail);
        PersonalItemView name = page.findViewById(R.id.name);

        assertEquals("头像", ((TextView) head.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, head.findViewById(R.id.avatar).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.data).getVisibility());
        assertEquals("未填写", ((TextView) email.findViewById(R.id.data)).getHint().toString());
        assertEquals(View.VISIBLE, email.findViewById(R.id.detail).getVisibility());
        assertEquals(View.GONE, name.findViewById(R.id.detail).getVisibility());
        PersonalItemView phone = page.findViewById(R.id.phoneNumber);
        // 0xFF999999 is a full ARGB int including the alpha byte, which is the form
        // getCurrentTextColor returns. Without the leading FF the two values would not be equal.
        assertEquals(0xFF999999, ((TextView) phone.findViewById(R.id.data)).getCurrentTextColor());
    }
}
