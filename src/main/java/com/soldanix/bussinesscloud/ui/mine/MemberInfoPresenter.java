/*
 * Presenter for the member profile screen. Each network action shows the view's loading state and
 * calls one of three models with a callback; both outcomes hide loading, and then either update
 * the view or show the error message as a toast. loadMemberInfo caches the returned member in
 * memberInfo, and later saves write accepted values into that cached object through applyField
 * before refreshing UserManager with it, so loadMemberInfo must succeed before any save succeeds.
 * Name, avatar and single-field saves announce success on the default EventBus. detachView
 * disposes all three models.
 */
package com.soldanix.bussinesscloud.ui.mine;

import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberInfoPresenter implements MemberInfoContract.PersonalPresenter {
    MemberInfoContract.PersonalView view;
    MemberModel memberRepository;
    LabelModel labelRepository;
    CocModel cocModel;
    /**
     * The member last delivered by loadMemberInfo, null until then; applyField edits this object
     * in place after each accepted save.
     */
    private MemberInfoBean memberInfo;
    /**
     * Builds its own model instances, and detachView is the place that disposes them.
     */
    public MemberInfoPresenter(MemberInfoContract.PersonalView view) {
        this.view = view;
        memberRepository = new MemberModel();
        labelRepository = new LabelModel();
        cocModel = new CocModel();
    }

    @Override
    public void loadMemberInfo() {
        view.showLoading(true);
        // The view is drawn from the fresh member before it is cached; every later applyField
        // edits this cached object.
        memberRepository.getCurrentMember(new ResultCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean member) {
                view.showLoading(false);
                view.showMemberInfo(member);
                memberInfo = member;
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void uploadAvatar(String filePath) {
        view.showLoading(true);
        memberRepository.uploadFile(filePath, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.showToast("上传成功");
                postEvent(EventMsg.EventType.SAVE_USER_INFO_SUCCESS, null);
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void loadPositions() {
        view.showLoading(true);
        labelRepository.getPositionCompanyLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> labelBeans) {
                view.showLoading(false);
                view.showPositions(labelBeans);
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void loadIndustries() {
        view.showLoading(true);
        labelRepository.getIndustryLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> labelBeans) {
                view.showLoading(false);
                view.showIndustries(labelBeans);
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public List<LabelItem> toPickerItems(List<LabelBean> labelBeans) {
        if (labelBeans == null || labelBeans.isEmpty()) return null;
        List<LabelItem> list = new ArrayList<>();
        for (int i = 0; i < labelBeans.size(); i++) {
            LabelBean labelBean = labelBeans.get(i);
            list.add(new LabelItem(labelBean.getLabelName(), String.valueOf(labelBean.getLabelId())));
        }
        return list;
    }

    @Override
    public void updateField(final String key, final String... values) {
        // An empty first value is rejected before any request: a toast is shown and loading never
        // starts.
        if (StringUtils.isEmpty(values[0])) {
            view.showToast("您填写的信息为空");
            return;
        }
        view.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put(key, values[0]);
        memberRepository.updateMember(map, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.showToast("保存成功");
                // The local copy changes only after the server accepts the value, so a failed save
                // leaves memberInfo and UserManager untouched.
                applyField(key, values[0]);
                // The post is saved by id, but the cached member keeps only the name, so values[1]
                // fills postName; applying postId first also tells the view that the post changed.
                if (key.equals("postId")) {
                    applyField("postName", values[1]);
                }
                postEvent(EventMsg.EventType.SAVE_USER_INFO_SUCCESS, null);

            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    /**
     * Maps a request key to the matching setter on memberInfo and then pushes the whole object to
     * UserManager, which happens even for a key not listed. Id keys go through Integer.parseInt,
     * so their value must be decimal digits: "310" becomes 310, while other text throws
     * NumberFormatException.
     */
    private void applyField(String key, String value) {
        switch (key) {
            case "memberName":
                memberInfo.setMemberName(value);
                break;
            case "companyName":
                memberInfo.setCompanyName(value);
                break;
            case "provinceId":
                memberInfo.setProvinceId(Integer.parseInt(value));
                break;
            case "cityId":
                memberInfo.setCityId(Integer.parseInt(value));
                break;
            case "provinceName":
                memberInfo.setProvinceName(value);
                break;
            case "cityName":
                memberInfo.setCityName(value);
                break;
            case "postId":
                // The stored member keeps no post id (only its name, set under "postName").
                view.onPostChanged();
                break;
            case "industryId":
                memberInfo.setIndustryId(Integer.parseInt(value));
                break;
            case "address":
                memberInfo.setAddress(value);
                break;
            case "email":
                memberInfo.setEmail(value);
                break;
            case "birthday":
                memberInfo.setBirthday(value);
                break;
            case "webUrl":
                memberInfo.setWebUrl(value);
                break;
            case "postName":
                memberInfo.setPostName(value);
                break;
        }
        UserManager.fillMemberInfo(memberInfo);
    }

    @Override
    public void postEvent(EventMsg.EventType eventType, Object o) {
        EventMsg eventMsg = EventMsg.create().setType(eventType);
        eventMsg.payload = o;
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    public void saveProvinceCity(final int provinceId, final String provinceName, final int cityId, final String cityName) {
        view.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put("provinceId", String.valueOf(provinceId));
        map.put("cityId", String.valueOf(cityId));
        memberRepository.updateMember(map, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.showToast("保存成功");
                applyField("provinceId", String.valueOf(provinceId));
                applyField("provinceName", provinceName);
                applyField("cityName", cityName);
                applyField("cityId", String.valueOf(cityId));
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void joinCoc(Integer id) {
        view.showLoading(true);
        cocModel.applyCoc(id, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.onApplySuccess();
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void updateMemberName(final String memberName) {
        view.showLoading(true);
        memberRepository.saveMemberName(memberName, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showLoading(false);
                view.showToast("保存成功");
                applyField("memberName", memberName);
                postEvent(EventMsg.EventType.SAVE_USER_INFO_SUCCESS, null);
            }

            @Override
            public void onError(String errorCode, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void detachView() {
        memberRepository.dispose();
        labelRepository.dispose();
        cocModel.dispose();
    }
}
