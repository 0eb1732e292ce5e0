/*
 * Fills each row of a coc member list from a CocMemberBean with the avatar, the name and the
 * position. convert hands every row to convertMember, which loads the photo into the round head
 * view and sets the two text views.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.internal.widget.CustomRoundView;
import com.soldanix.bussinesscloud.model.data.entity.CocMemberBean;

import java.util.List;

public class MemberlistAdapter extends BaseQuickAdapter<CocMemberBean, BaseViewHolder> {
    public MemberlistAdapter(@Nullable List<CocMemberBean> data) {
        super(R.layout.layout_mine_business_new_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CocMemberBean item) {
        // convertMember is protected, so a subclass can change how a row is filled while convert
        // stays the entry point.
        convertMember(helper, item);
    }

    protected void convertMember(BaseViewHolder helper, CocMemberBean item) {
        CustomRoundView customRoundView = helper.getView(R.id.mine_new_member_head);
        // Passes the default_head_iv drawable to the loader together with the photo value.
        ImageLoader.loadImage(mContext, item.getPhoto(), R.drawable.default_head_iv, customRoundView);
        helper.setText(R.id.mine_new_member_name, item.getMemberName());
        // The view with the company id is given the member's position name.
        helper.setText(R.id.mine_new_member_company, item.getPositionName());
    }
}
