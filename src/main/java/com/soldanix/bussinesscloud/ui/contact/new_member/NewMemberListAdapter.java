/*
 * Renders each ContactBean into the shared item_contact row for the new-member list. A row shows
 * the avatar from the default photo, the name, and one line joining post and company.
 */
package com.soldanix.bussinesscloud.ui.contact.new_member;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;

import java.util.List;

/**
 * 新会员列表Adapter
 */

public class NewMemberListAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    /**
     * Passed to ImageLoader when loading each avatar.
     */
    private Context context;

    public NewMemberListAdapter(Context context, @Nullable List<ContactBean> data) {
        super(R.layout.item_contact, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        // The adapter library calls convert once per bound row, and convert delegates to bindItem,
        // which a subclass can override.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ContactBean contactBean) {
        RoundedImageView avatarView = helper.getView(R.id.avatar);
        // Loads getPhotoDefault, whereas the search adapter loads getPhoto; default_head_iv is the
        // placeholder.
        ImageLoader.loadImage(context, contactBean.getPhotoDefault(), R.drawable.default_head_iv, avatarView);

        helper.setText(R.id.name, contactBean.getMemberName());
        // Post and company go through StringUtils.joinNonEmpty into the single industry line.
        helper.setText(R.id.industry, StringUtils.joinNonEmpty(contactBean.getPostName(), contactBean.getCompanyName()));
    }

}
