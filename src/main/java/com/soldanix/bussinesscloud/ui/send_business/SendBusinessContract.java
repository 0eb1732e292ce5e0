/*
 * Pairs the publish screen's view and presenter interfaces. The presenter collects industry, area,
 * labels, share range and content and may upload images before publishing. It reports through the
 * view's label, success and failure callbacks.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface SendBusinessContract {
    interface SendBusinessView extends BaseView {
        void showLabels(List<LabelItem> labels);

        void onPublishSuccess();

        void onPublishFailed();

        void onImageUploadFailed();

        void showRefreshedLabels(List<LabelItem> labels);
    }

    interface SendBusinessPresenter extends BasePresenter {
        void loadLabels();

        void publish(int cocId);

        /**
         * The implementation shown calls publish with cocId right after a successful upload, so no
         * separate publish call follows it.
         */
        void uploadImages(List<MultipartBody.Part> parts, int cocId);

        void setIndustry(String industryName, int industryId);

        void setArea(int provinceId, int cityId, String provinceName, String cityName);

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
