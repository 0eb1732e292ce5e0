/*
 * Binds a list of image address strings to rows of item_bussiness_detail_image, loading each
 * through ImageLoader with a placeholder drawable. The list may start as null and be supplied
 * later through the base adapter.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;

import java.util.List;

/**
 * The post's images, one full-width row each, below the detail header.
 */
public class BussinessDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The context given at construction is passed to ImageLoader on every bind.
     */
    private Context context;

    public BussinessDetailImageAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_bussiness_detail_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImage(context, item, R.drawable.shape_def_iamge, helper.getView(R.id.iv_image));
    }
}
