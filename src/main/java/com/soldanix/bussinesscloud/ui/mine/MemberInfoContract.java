/*
 * Declares the calls the profile screens make on their presenter and the callbacks the presenter
 * makes back on the view; results of loads arrive later through the view's show methods.
 */
package com.soldanix.bussinesscloud.ui.mine;

import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

import java.util.List;

/**
 * Pairs the member profile forms (PersonalActivity, JoinCocActivity) with MemberInfoPresenter.
 */
public interface MemberInfoContract {
    interface PersonalPresenter extends BasePresenter {
        void loadMemberInfo();

        void uploadAvatar(String filePath);

        /** Position labels, answered by showPositions. */
        void loadPositions();

        /** Industry labels, answered by showIndustries. */
        void loadIndustries();

        /**
         * Synchronous, unlike the loads: it returns the labels converted for a picker directly
         * instead of answering through the view.
         */
        List<LabelItem> toPickerItems(List<LabelBean> labelBeans);

        void updateField(String key, String... values);

        void postEvent(EventMsg.EventType eventType, Object o);

        void saveProvinceCity(int provinceId, String provinceName, int cityId, String cityName);

        /** Applies to join the chamber, answered by onApplySuccess. */
        void joinCoc(Integer cocId);

        void updateMemberName(String memberName);
    }

    /**
     * Implemented by the profile screens and called back by the presenter when its asynchronous
     * requests finish.
     */
    interface PersonalView extends BaseView {
        void showMemberInfo(MemberInfoBean bean);

        void showPositions(List<LabelBean> labels);

        void showIndustries(List<LabelBean> labels);

        void onApplySuccess();

        void onPostChanged();
    }
}
