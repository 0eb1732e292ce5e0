/*
 * Single-layout adapter for the member's organisation entries in the user card header. convert
 * passes each row to bindCocItem, which fills one text view.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.data.entity.CocMemberBean;

import java.util.List;

public class UserCardCocListAdapter extends BaseQuickAdapter<CocMemberBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, CocMemberBean item) {
        bindCocItem(helper, item);
    }


    /**
     * Accepts null data. The card activity creates it empty and later fills it through setNewData.
     */
    public UserCardCocListAdapter(@Nullable List<CocMemberBean> data) {
        super(R.layout.item_user_card_coc_list, data);
    }


    protected void bindCocItem(BaseViewHolder holder, CocMemberBean bean) {
        // Each row shows the organisation name joined with the member's position name through
        // StringUtils.joinNonEmpty.
        holder.setText(R.id.tv_coc_name, StringUtils.joinNonEmpty(bean.getCocName(), bean.getPositionName()));
    }


}
