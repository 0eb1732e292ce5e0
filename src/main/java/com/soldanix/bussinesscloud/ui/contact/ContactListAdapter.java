/*
 * Renders the grouped contact list, choosing each row's layout by its ContactListBean type: letter
 * headings get a single letter view, contacts get an avatar, a name and a post/company line.
 */
package com.soldanix.bussinesscloud.ui.contact;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;

import java.util.List;

/**
 * 通讯录Adapter: letter headings and contact rows.
 */
public class ContactListAdapter extends BaseMultiItemQuickAdapter<ContactListBean, BaseViewHolder> {

    public ContactListAdapter(@Nullable List<ContactListBean> data) {
        super(data);
        addItemType(ContactListBean.TYPE_HEAD, R.layout.item_contact_letter);
        addItemType(ContactListBean.TYPE_CONTACT, R.layout.item_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean item) {
        // Heading rows carry only their letter and no ContactBean, so binding stops here.
        if (item.getType() == ContactListBean.TYPE_HEAD) {
            helper.setText(R.id.tv_letter, item.getTitileName());
            return;
        }
        ContactBean contactBean = item.getContactBean();
        // The photo goes to ImageLoader together with default_head_iv and the row's avatar view.
        ImageLoader.loadImage(mContext, contactBean.getPhoto(), R.drawable.default_head_iv, helper.getView(R.id.avatar));
        helper.setText(R.id.name, contactBean.getMemberName());
        // The second line combines the post name and company name through
        // StringUtils.joinNonEmpty.
        helper.setText(R.id.industry, StringUtils.joinNonEmpty(contactBean.getPostName(), contactBean.getCompanyName()));
    }
}
