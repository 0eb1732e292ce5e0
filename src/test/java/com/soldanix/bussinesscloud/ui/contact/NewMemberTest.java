package com.soldanix.bussinesscloud.ui.contact;

import android.content.Context;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;
import com.soldanix.bussinesscloud.ui.contact.new_member.NewMemberContract;
import com.soldanix.bussinesscloud.ui.contact.new_member.NewMemberPresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J21: the chamber's new members from ab/listNew. */
@RunWith(RobolectricTestRunner.class)
public class NewMemberTest {

    static class View implements NewMemberContract.NewMemberView {
        final TestBackend.Result<NewMemberListBean> shown = new TestBackend.Result<>();
        boolean loading;

        @Override
        public void showNewMembers(NewMemberListBean newMemberListBean) {
            shown.onSuccess(newMemberListBean);
        }

        @Override
        public void showMessage(String message) {
            shown.onError("message", message, null);
        }

        @Override
        public void showLoading(boolean show) {
            loading = show;
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showError(String message) {
        }

        @Override
        public Context getContext() {
            return null;
        }
    }

    @Before
    public void setUp() {
        TestBackend.app();
        TestBackend.login("13800000001");
    }

    @Test
    public void newMembersOfTheChamber() {
        View view = new View();
        new NewMemberPresenterImpl(view).loadContacts(1);
        List<String> names = new ArrayList<>();
        for (ContactBean contact : view.shown.await().getList()) {
            names.add(contact.getMemberName());
        }
        assertEquals("[王芳, Alice]", names.toString());
        assertFalse(view.loading);
    }

    @Test
    public void aChamberOfOthersShowsTheBackendsMessage() {
        View view = new View();
        new NewMemberPresenterImpl(view).loadContacts(2);
        view.shown.idleFor(10000);
        assertEquals("您还不是该商会成员", view.shown.msg);
        assertFalse(view.loading);
    }
}
