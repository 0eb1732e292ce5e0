/*
 * Supplies banner pages for ConvenientBanner. createView inflates one page and binds its ImageView
 * through ButterKnife. UpdateUI then loads that page's banner path into the ImageView with Glide,
 * so createView must run before UpdateUI.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.glide.GlideApp;
import com.soldanix.bussinesscloud.model.data.entity.HomeListBannerBean;

/**
 * 图片
 */

public class ImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<HomeListBannerBean> {

    private Context context;

    @BindView(R.id.iv_banner)
    ImageView imageView;

    /**
     * ButterKnife.bind fills imageView through the generated binding; the view is inflated without
     * a parent.
     */
    @Override
    public View createView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_home_top_banner_img,null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Glide is tied to the application context, not the passed context. The image is
     * centre-cropped, uses one drawable as both placeholder and error image, and caches with
     * DiskCacheStrategy.ALL.
     */
    @Override
    public void UpdateUI(Context context, int position, HomeListBannerBean data) {
        GlideApp.with(COCApplication.getAppContext())
                .load(data.getBannerPath())
                .centerCrop()
                .placeholder(R.drawable.shape_def_iamge)
                .error(R.drawable.shape_def_iamge)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
