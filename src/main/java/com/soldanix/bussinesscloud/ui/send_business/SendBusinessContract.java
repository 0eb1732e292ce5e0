package com.soldanix.bussinesscloud.ui.send_business;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;

import java.util.List;

import okhttp3.x;

/**
 * Contract between the publish screen and its presenter.
 */
public interface SendBusinessContract {
    interface SendBusinessView extends BaseView {
        void showLabels(List<com.bigkoo.pickerview.a.c> labels);

        void onPublishSuccess();

        void onPublishFailed();

        void onImageUploadFailed();

        void showRefreshedLabels(List<com.bigkoo.pickerview.a.c> labels);
    }

    interface SendBusinessPresenter extends BasePresenter {
        void loadLabels();

        void publish(int cocId);

        /**
         * On a successful upload the implementation goes on to publish with the same cocId.
         */
        void uploadImages(List<x.b> parts, int cocId);

        void setIndustry(String industryName, int industryId);

        void setArea(int provinceId, int cityId, String provinceName, String cityName);

        /**
         * Ids must be numeric strings, because they are parsed to integers.
         */
        void setLabels(List<String> labelIds);

        void refreshLabels();

        void setShareRange(String shareRangeText, int shareRangeId);

        void setContent(String content);

        String getContent();

        List<String> getLabelIds();

        boolean isReadyToSubmit();

        boolean checkRequiredFields();
    }
}
