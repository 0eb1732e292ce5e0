/*
 * Shows one rounded image per path in its list, loading each through ImageLoader with the same
 * drawable as both placeholder and error image. A tap on the image is reported as a child click,
 * so the owner's OnItemChildClickListener gets the image's index.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;

import java.util.List;

/**
 * 首页商机图片
 */

public class HomeBusinessImageAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * The adapter is raw, so every data entry must be a String; any other type fails this cast
     * when its row binds.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindImage(helper, (String) item);
    }

    public HomeBusinessImageAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_business_image, data);
        this.context = context;
    }

    protected void bindImage(BaseViewHolder helper, String path) {
        RoundedImageView iv = helper.getView(R.id.riv);
        ImageLoader.loadImage(context, path, R.drawable.shape_def_iamge, R.drawable.shape_def_iamge, iv);
        helper.addOnClickListener(R.id.riv);
    }
}
