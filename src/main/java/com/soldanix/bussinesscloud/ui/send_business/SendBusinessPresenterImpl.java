/*
 * Builds a business post and publishes it. The setters fill one SendBusinessBody kept for the
 * presenter's life, and publish sends it with the image ids from an upload that just succeeded.
 * uploadImages goes straight into publish on success, with imageBean as the one-shot hand-off
 * between them. Industry, area and share range are also merged into a JSON record in shared
 * preferences so recent choices persist. Every request shows loading before the call and clears it
 * in each callback.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.global.utils.SharedPrefs;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.BusinessModel;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessImageBean;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessRecentlyDataBean;
import com.soldanix.bussinesscloud.network.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class SendBusinessPresenterImpl implements SendBusinessContract.SendBusinessPresenter {
    private SendBusinessContract.SendBusinessView view;
    private LabelModel labelModel;
    private BusinessModel sendModel;

    private SharedPrefs prefs;

    /**
     * Created once and reused, so fields set for an earlier publish stay unless a setter
     * overwrites them.
     */
    private SendBusinessBody body;
    /**
     * Set by a successful upload and cleared as soon as publish reads it.
     */
    private SendBusinessImageBean imageBean;


    public SendBusinessPresenterImpl(SendBusinessContract.SendBusinessView view, SharedPrefs prefs) {
        this.view = view;
        this.prefs = prefs;
        this.labelModel = new LabelModel();
        this.sendModel = new BusinessModel();

        this.body = new SendBusinessBody();
    }

    public List<LabelItem> toPickerItems(List<LabelBean> labels) {
        // A null or empty input returns null, not an empty list, so showLabels and
        // showRefreshedLabels can receive null.
        if (labels == null || labels.isEmpty()) {
            return null;
        }
        List<LabelItem> items = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            LabelBean label = labels.get(i);
            // Numeric label ids become strings here, and setLabels parses them back into integers.
            items.add(new LabelItem(label.getLabelName(), String.valueOf(label.getLabelId())));
        }
        return items;
    }


    @Override
    public void loadLabels() {
        view.showLoading(true);
        labelModel.getIndustryLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> labels) {
                view.showLoading(false);
                view.showLabels(toPickerItems(labels));
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void refreshLabels() {
        view.showLoading(true);
        labelModel.getCooperationLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> labels) {
                view.showLoading(false);
                view.showRefreshedLabels(toPickerItems(labels));
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void publish(int cocId) {
        view.showLoading(true);
        // Image ids are attached only after a successful upload, and only to the publish it
        // starts. A publish without one sends no image list.
        if (imageBean != null) {
            ArrayList<Integer> imgIds = new ArrayList<>();
            List<SendBusinessImageBean.ImagePathListBean> imagePathList = imageBean.getImagePathList();
            for (int i = 0; i < imagePathList.size(); i++) {
                imgIds.add(imagePathList.get(i).getImgId());
            }
            body.setImgIdList(imgIds);
            imageBean = null;
        } else {
            body.setImgIdList(null);
        }

        // Set on every call, since no setter stores cocId in the body.
        body.setCocId(cocId);
        sendModel.submitBusiness(body, new ResultCallback() {

            public void onSuccess(Object input) {
                view.showLoading(false);
                view.showMessage("发布成功");
                view.onPublishSuccess();
            }

            public void onError(String errorCode, String errorMsg, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(errorMsg);
                view.onPublishFailed();
            }
        });
    }

    @Override
    public String getContent() {
        if(body == null){
            return "";
        }
        return body.getContent();
    }

    @Override
    public void uploadImages(List<MultipartBody.Part> parts, int cocId) {
        // Cleared first so that a failed upload leaves no earlier result for the next publish.
        imageBean = null;
        view.showLoading(true);
        sendModel.uploadImages(parts, new ResultCallback<SendBusinessImageBean>() {

            public void onSuccess(SendBusinessImageBean uploaded) {
                view.showLoading(false);
                // Stored just before publish, which uses and clears it. Loading is hidden here and
                // shown again by publish.
                imageBean = uploaded;
                publish(cocId);
            }

            public void onError(String errorCode, String errorMsg, Throwable throwable) {
                // On failure publish is not called, and the view gets onImageUploadFailed instead
                // of onPublishFailed.
                view.showLoading(false);
                view.showMessage(errorMsg);
                view.onImageUploadFailed();
            }
        });
    }

    @Override
    public void setIndustry(String industryName, int industryId) {
        // The industry, area and share-range setters each write the body, then load the stored
        // record, change only their own fields and write the whole record back, so earlier choices
        // are kept. This is skipped when prefs is null.
        body.setLabelIndustryId(industryId);
        if(prefs != null){
            SendBusinessRecentlyDataBean businessItem = loadRecentlyData();
            businessItem.setIndustryId(industryId);
            businessItem.setIndustryName(industryName);
            prefs.putString("recently_data", GsonProvider.getGson().toJson(businessItem));
        }
    }

    @Override
    public void setArea(int provinceId, int cityId, String provinceName, String cityName) {
        body.setProvinceId(provinceId);
        body.setCityId(cityId);
        if(prefs != null){
            SendBusinessRecentlyDataBean businessItem = loadRecentlyData();
            businessItem.setCityId(cityId);
            businessItem.setPrvoiceId(provinceId);
            businessItem.setProviceName(provinceName);
            businessItem.setCityName(cityName);
            prefs.putString("recently_data", GsonProvider.getGson().toJson(businessItem));
        }
    }

    @Override
    public void setLabels(List<String> ids) {
        ArrayList<Integer> iList = new ArrayList<>();
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                // Ids must be numeric strings, or parseInt throws NumberFormatException. A null
                // list sets an empty id list.
                iList.add(Integer.parseInt(ids.get(i)));
            }
        }
        body.setLabelCombineIdList(iList);
    }

    @Override
    public void setShareRange(String shareRangeText, int shareRangeId) {
        body.setShareType(shareRangeId);
        if(prefs != null){
            SendBusinessRecentlyDataBean businessItem = loadRecentlyData();
            businessItem.setRangeName(shareRangeText);
            businessItem.setRangeId(shareRangeId);
            prefs.putString("recently_data", GsonProvider.getGson().toJson(businessItem));
        }
    }

    private SendBusinessRecentlyDataBean loadRecentlyData(){
        // An empty stored string, or JSON that parses to null, falls back to a new empty record.
        // prefs must be non-null, and every caller checks this first.
        String localData = prefs.getString("recently_data");
        SendBusinessRecentlyDataBean businessItem = null;
        if(!StringUtils.isEmpty(localData)){
            businessItem = GsonProvider.getGson().fromJson(localData, SendBusinessRecentlyDataBean.class);
        }
        if(businessItem == null){
            businessItem = new SendBusinessRecentlyDataBean();
        }
        return businessItem;
    }

    @Override
    public void setContent(String content) {
        body.setContent(content);
    }

    @Override
    public List<String> getLabelIds() {
        // Reverses setLabels; for example, [12, 7] becomes ["12", "7"]. With no list set, it
        // returns an empty list.
        List<Integer> iList = body.getLabelCombineIdList();
        List<String> sList = new ArrayList<>();
        if (iList != null) {
            for (int i = 0; i < iList.size(); i++) {
                sList.add(String.valueOf(iList.get(i)));
            }
        }
        return sList;
    }

    @Override
    public boolean isReadyToSubmit() {
        // Also needs at least one label id and non-empty content, which checkRequiredFields does
        // not check. The industry test here is only "not 0", so a negative id passes here but
        // fails there.
        return (body.getLabelIndustryId() != 0)
                && (body.getProvinceId() > 0)
                && (body.getLabelCombineIdList() != null && !body.getLabelCombineIdList().isEmpty())
                && (body.getShareType() > 0)
                && !StringUtils.isEmpty(getContent());
    }

    @Override
    public boolean checkRequiredFields() {
        // Stops at the first missing field, checked in the order industry, area, share range.
        if (body == null) {
            view.showMessage("请选择行业");
            return false;
        }
        if (body.getLabelIndustryId() <= 0) {
            view.showMessage("请选择行业");
            return false;
        }

        if (body.getProvinceId() <= 0) {
            view.showMessage("请选择地区");
            return false;
        }

        if (body.getShareType() <= 0) {
            view.showMessage("请选择可见范围");
            return false;
        }

        return true;
    }

    @Override
    public void detachView() {
        sendModel.dispose();
        labelModel.dispose();
    }
}
