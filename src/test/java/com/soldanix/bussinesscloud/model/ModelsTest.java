/*
 * Calls each model class against TestBackend and checks the parsed beans. Each call is handed a
 * TestBackend.Result as its callback. await returns the delivered data, while idleFor waits a
 * fixed time for calls expected to fail or deliver nothing, after which code, msg and done can be
 * read. setUp calls TestBackend.app() before every test. Tests that act as a member call
 * TestBackend.login with a phone number first, and the others run as a guest.
 */
package com.soldanix.bussinesscloud.model;


import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactsInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeDataBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.model.data.entity.NewsCountBean;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessImageBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Each model through the real RetrofitClient against TestBackend. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Before
    public void setUp() {
        // The returned application is not kept; only the preparation the call performs is needed.
        TestBackend.app();
    }

    @Test
    public void homeDataForAGuest() {
        Result<HomeDataBean> home = new Result<>();
        new HomeModel().getHomeData(home);
        HomeDataBean data = home.await();
        assertEquals("商会年会", data.getListBanner().get(0).getBannerName());
        assertEquals("商会年会圆满召开", data.getListTitle().get(0).getTitle());
        assertFalse(data.getListBusiness().isEmpty());
    }

    @Test
    public void followAChamberAndListMine() {
        TestBackend.login("13800000003");
        CocModel model = new CocModel();
        Result<Object> followed = new Result<>();
        model.followCoc(2, followed);
        // The follow is awaited first so that it is recorded before the query reads the follow
        // state.
        followed.await();
        QueryCocAllBody body = new QueryCocAllBody();
        body.setCocName("物流");
        Result<List<CocInfoBean>> all = new Result<>();
        model.queryCocAll(body, all);
        // The first chamber matching "物流" is expected to show follow state 1 for this member.
        assertEquals(1, all.await().get(0).getFollowState());
        Result<List<CocInfoBean>> mine = new Result<>();
        model.getCocList(mine);
        assertEquals("广州青年企业家商会", mine.await().get(0).getCocName());
    }

    @Test
    public void contactsOfAChamber() {
        TestBackend.login("13800000001");
        ContactsModel model = new ContactsModel();
        Result<ContactsInfoBean> info = new Result<>();
        model.getContactInfo(1, info);
        // For chamber 1 the contact info is expected to report 2 new entries.
        assertEquals(2, info.await().getNewNum());
        Result<List<MyCOCContactBean>> members = new Result<>();
        model.getCocContacts(1, members);
        MyCOCContactBean first = members.await().get(0);
        assertEquals("李华", first.getMemberName());
        // The first member listed is expected to be 李华, with initial "L".
        assertEquals("L", first.getInitial());
    }

    @Test
    public void publishABusinessPostWithAPicture() {
        TestBackend.login("13800000004");
        // A three-byte PNG body is sent under form field "file"; only the image id the upload
        // returns is used afterwards.
        MultipartBody.Part picture = MultipartBody.Part.createFormData("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        Result<SendBusinessImageBean> uploaded = new Result<>();
        new BusinessModel().uploadImages(Collections.singletonList(picture), uploaded);
        SendBusinessBody body = new SendBusinessBody();
        body.setContent("招聘兼职设计师");
        body.setCocId(1);
        // The upload must be awaited before the post is built, because the post references the
        // first returned imgId.
        body.setImgIdList(Arrays.asList(uploaded.await().getImagePathList().get(0).getImgId()));
        Result<Object> published = new Result<>();
        new BusinessModel().submitBusiness(body, published);
        published.await();
        Result<BusinessAndNewsListBean> mine = new Result<>();
        // The listing is filtered by the logged-in member's id, and the newly published post is
        // expected first.
        new BusinessNewsModel().getBusinessList(2, 10, UserManager.getMemberId(), 1, 1, mine);
        mine.await();
        // After await, the delivered bean can also be read from the Result's data field.
        BusinessCommonBean post = mine.data.getList().get(0);
        assertEquals("招聘兼职设计师", post.getTitle());
        assertEquals(1, post.getImgList().size());
    }

    @Test
    public void newsOfALabelPageWithItsTopPostAndDetail() {
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(1);
        body.setRows(10);
        body.setTrType(2);
        body.setLabelPage(1);
        Result<BusinessAndNewsListBean> news = new Result<>();
        new BusinessNewsModel().searchBusinessOrNews(body, news);
        BusinessAndNewsListBean page = news.await();
        // The label page is expected to hold only a top post, with id 3, and an empty list.
        assertEquals(3, page.getTop().getTrId());
        assertTrue(page.getList().isEmpty());
        Result<BusinessDetailBean> detail = new Result<>();
        // The same id 3 is then fetched as a detail to check its author.
        new BusinessNewsModel().getNewsDetail(3, detail);
        assertEquals("张明", detail.await().getUser().getMemberName());
    }

    @Test
    public void readingAReminderLowersItsUnreadCount() {
        TestBackend.login("13800000001");
        NewsModel model = new NewsModel();
        Result<List<NewsLogBean>> reminders = new Result<>();
        model.getNewsLogs(1, 1, 10, reminders);
        NewsLogBean reminder = reminders.await().get(0);
        Result<Object> read = new Result<>();
        // The first reminder's id and type are passed back to mark exactly that reminder as read.
        model.markNewsRead(reminder.getNewsLogId(), reminder.getNewsType(), read);
        // Awaited so that the read is recorded before the counts are fetched.
        read.await();
        Result<List<NewsCountBean>> counts = new Result<>();
        model.getNewsCounts(counts);
        // After the single unread reminder is read, the first count entry must be 0.
        assertEquals(0, counts.await().get(0).getNewsNumber());
    }

    @Test
    public void industryLabelsAndANewerVersion() {
        LabelModel model = new LabelModel();
        Result<List<LabelBean>> labels = new Result<>();
        model.getIndustryLabels(labels);
        assertEquals("制造业", labels.await().get(0).getLabelName());
        Result<VersionBean> version = new Result<>();
        model.getVersion(version);
        // The version bean is expected to carry target version 205.
        assertEquals(205, version.await().getTargetVer());
    }

    @Test
    public void aBackendErrorReachesOnErrorWithItsCodeAndMessage() {
        Result<List<CocInfoBean>> mine = new Result<>();
        // No login happens in this test, so the call is expected to fail and report its code and
        // message through the Result.
        new CocModel().getCocList(mine);
        // A fixed wait is used here instead of await, because the call is expected to fail rather
        // than deliver data.
        mine.idleFor(10000);
        assertEquals("000401", mine.code);
        assertEquals("请先登录", mine.msg);
    }

    @Test
    public void aDisposedModelDeliversNothing() {
        HomeModel model = new HomeModel();
        Result<HomeDataBean> home = new Result<>();
        model.getHomeData(home);
        // Disposing right after the request starts must stop the callback from ever firing.
        model.dispose();
        home.idleFor(1000);
        // done is still false after the one-second wait, so nothing was delivered to the Result.
        assertFalse(home.done);
        assertTrue(model.isDisposed());
    }
}
