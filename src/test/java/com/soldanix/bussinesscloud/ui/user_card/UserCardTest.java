package com.soldanix.bussinesscloud.ui.user_card;

import android.content.Context;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: a member's card (ab/memberInfo) with their chambers and their business posts (tr/mine). */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {

    static class View implements UserCardContract.View2 {
        final TestBackend.Result<MemberInfoByIdBean> member = new TestBackend.Result<>();
        final TestBackend.Result<List<BusinessCommonBean>> posts = new TestBackend.Result<>();

        @Override
        public void showMemberInfo(MemberInfoByIdBean bean) {
            member.onSuccess(bean);
        }

        @Override
        public void showBusinessList(List<BusinessCommonBean> data) {
            posts.onSuccess(data);
        }

        @Override
        public void showMessage(String message) {
            member.onError("message", message, null);
        }

        @Override
        public void showLoading(boolean show) {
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
    public void memberCardWithTheirPosts() {
        View view = new View();
        UserCardPresenter presenter = new UserCardPresenter(view);
        presenter.loadMemberInfo(2);
        MemberInfoByIdBean member = view.member.await();
        assertEquals("李华", member.getMemberName());
        assertEquals(2, member.getCoclist().size());

        presenter.loadBusinessList(1, 2);
        List<BusinessCommonBean> posts = view.posts.await();
        assertEquals(1, posts.size());
        assertEquals("寻找华南地区冷链物流合作伙伴", posts.get(0).getTitle());
        assertEquals(1, posts.get(0).getType());

        View later = new View();
        new UserCardPresenter(later).loadBusinessList(2, 2);
        assertTrue(later.posts.await().isEmpty());
    }
}
