/*
 * Multi-type list adapter that renders three kinds of BusinessCommonBean rows: business entries,
 * news, and pinned news. The constructor registers one layout for each type code. convert hands
 * every row to bindItem, which switches on getType to pick a bind method. Business rows register
 * child click ids for the host's item-child listener. They also build label chips and a horizontal
 * nested image list. Taps on an image in that list go to the OnImageClickListener set through
 * setClickListener, with the row's adapter position and the image index.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.widget.CustomRoundView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.UserBean;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeBusinessImageAdapter;
import com.soldanix.bussinesscloud.ui.home.adapter.ItemSpaceDecoration;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;

import java.util.List;

public class GeneralPurposeBusinessAndNewsadapter extends BaseMultiItemQuickAdapter<BusinessCommonBean, BaseViewHolder> {


    /**
     * Receives taps on images inside a business row. It may stay null, and then image taps do
     * nothing.
     */
    private OnImageClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder helper, BusinessCommonBean item) {
        bindItem(helper, item);
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public GeneralPurposeBusinessAndNewsadapter(@Nullable List<BusinessCommonBean> data) {
        super(data);
        // 1: 商机  2: 资讯  3: 置顶资讯
        addItemType(1, R.layout.item_home_entry_business);
        addItemType(2, R.layout.item_home_entry_business_news);
        addItemType(3, R.layout.item_news_list_top);
    }


    /**
     * Protected so that a subclass can change how rows are bound. Type codes other than 1 to 3
     * bind nothing.
     */
    protected void bindItem(BaseViewHolder holder, BusinessCommonBean bean) {
        switch (bean.getType()) {
            case 1:
                bindBusinessItem(holder, bean);
                break;
            case 2:
                bindNewsItem(holder, bean);
                break;
            case 3:
                bindTopNews(holder, bean);
                break;
            default:
                break;
        }
    }

    private void bindTopNews(BaseViewHolder helper, BusinessCommonBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_send_time, item.getTimeAgo());
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        RoundedImageView iv_coc_log = helper.getView(R.id.iv_coc_log);
        String name = "";
        // The organisation name is shown when the item has a user whose name is not empty;
        // otherwise the info source is shown. Example: a user with an empty name falls back to
        // getInfoSource.
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getCocName())) {
            name = item.getUser().getCocName();
        } else {
            name = item.getInfoSource();
        }
        helper.setText(R.id.tv_coc_name, name);
        ImageLoader.loadImage(mContext, item.getCoverImg(), R.drawable.shape_def_iamge, R.drawable.shape_def_iamge, iv_cover);
        // The logo is loaded only when the item has a user; otherwise the default logo shows.
        if (item.getUser() != null) {
            ImageLoader.loadImage(mContext, item.getUser().getLogoPath(), R.drawable.ic_def_coc_log, iv_coc_log);
        } else {
            ImageLoader.loadImage(mContext, null, R.drawable.ic_def_coc_log, iv_coc_log);
        }

    }

    private void bindNewsItem(BaseViewHolder helper, BusinessCommonBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        String name = "";
        // Uses the same fallback as bindTopNews, written as nested branches: a null user and an
        // empty organisation name both show the info source.
        if (item.getUser() != null) {
            if (StringUtils.isEmpty(item.getUser().getCocName())) {
                name = item.getInfoSource();
            } else {
                name = item.getUser().getCocName();
            }
        } else {
            name = item.getInfoSource();
        }
        helper.setText(R.id.tv_coc_name, name);
        // A fixed suffix is appended to the time-ago text. The business rows below use the same
        // suffix.
        helper.setText(R.id.tv_send_time, item.getTimeAgo() + "发布");
        RoundedImageView iv_news = helper.getView(R.id.iv_news);
        // The same default shape serves as both the placeholder and the error image, so a missing
        // or failed cover still fills the slot.
        GlideApp.with(mContext).load(item.getCoverImg()).placeholder(R.drawable.shape_def_iamge).error(R.drawable.shape_def_iamge).into(iv_news);

    }

    private void bindBusinessItem(BaseViewHolder helper, BusinessCommonBean item) {


        CustomRoundView iv_head_view = helper.getView(R.id.iv_head_view);
        // Business rows read the user without a null check, so every type-1 item is expected to
        // carry one.
        UserBean userBean = item.getUser();
        GlideApp.with(mContext).load(userBean.getPhoto()).placeholder(R.drawable.default_head_iv).error(R.drawable.default_head_iv).into(iv_head_view);

        helper.setText(R.id.tv_name, userBean.getMemberName());

        // Visibility is set in both branches because holders are recycled. Without the true
        // branch, a row that once hid its position would stay hidden.
        if (StringUtils.isEmpty(item.getUser().getPositionName())) {
            helper.setVisible(R.id.rl_position, false);
        } else {
            helper.setText(R.id.tv_position, item.getUser().getPositionName());
            helper.setVisible(R.id.rl_position, true);
        }

        helper.setText(R.id.tv_content, item.getTitle());

        String locationText = StringUtils.formatProvince(item.getProvince());

        // When formatProvince gives an empty result, the raw province and city are joined as they
        // stand.
        if (StringUtils.isEmpty(locationText)) {
            locationText = item.getProvince() + item.getCity();
            helper.setText(R.id.tv_location, locationText);
        } else {
            helper.setText(R.id.tv_location, locationText);
        }

        helper.setText(R.id.tv_industry, item.getLabelIndustry());
        helper.setText(R.id.tv_time, item.getTimeAgo() + "发布");

        helper.setText(R.id.tv_company, StringUtils.joinNonEmpty(item.getUser().getPostName(), item.getUser().getCompanyName()));

        // The send-message button is hidden on the viewer's own business entries. It is compared
        // against the logged-in member id.
        if (userBean.getMemberId() == UserManager.getMemberId()) {
            helper.setVisible(R.id.tv_send_message_btn, false);
        } else {
            helper.setVisible(R.id.tv_send_message_btn, true);
            helper.addOnClickListener(R.id.tv_send_message_btn);
        }
        helper.addOnClickListener(R.id.tv_send_message_btn);

        // rl_send_member is registered as a child click id here. Which ids are acted on is up to
        // the host's listener.
        helper.addOnClickListener(R.id.rl_send_member);

        List<String> labelList = item.getLabelCombineList();
        if (labelList != null) {
            LinearLayout ll_label = helper.getView(R.id.ll_label);
            // Clearing is needed because a recycled holder still holds the chips from the item it
            // showed before. Without this, labels would pile up on each rebind.
            ll_label.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(mContext);

            for (int i = 0; i < labelList.size(); i++) {
                // The view is inflated with no parent, so it gets its layout params from addView.
                // LinearLayout supplies LinearLayout.LayoutParams, which is why the cast below
                // only works after addView.
                View labelView = inflater.inflate(R.layout.layout_home_label, null);
                TextView tv_lable_name = labelView.findViewById(R.id.tv_lable_name);
                tv_lable_name.setText(labelList.get(i));
                ll_label.addView(labelView);
                // The first chip keeps no margin and each later one gets an 8dp left margin.
                // Example: three labels get left margins of 0, 8dp and 8dp.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelView.getLayoutParams();
                    layoutParams.setMargins(DensityUtils.dp2px(8.0F), 0, 0, 0);
                    labelView.setLayoutParams(layoutParams);

                }

            }
        }


        List<String> imageList = item.getImgList();
        RecyclerView rv_image = helper.getView(R.id.rv_image);

        // A new layout manager and image adapter are built on every bind, so the nested list
        // always shows only the current item's images.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_image.setLayoutManager(layoutManager);
        HomeBusinessImageAdapter imageAdapter = new HomeBusinessImageAdapter(mContext, imageList);
        if (imageList != null && imageList.size() > 0) {
            // ItemSpaceDecoration is added only when the list has no decoration yet, so rebinding
            // a recycled row does not stack extra spacing.
            if (rv_image.getItemDecorationCount() > 0) {
                if (rv_image.getItemDecorationAt(0) == null) {
                    rv_image.addItemDecoration(new ItemSpaceDecoration());
                }
            } else {
                rv_image.addItemDecoration(new ItemSpaceDecoration());
            }
            rv_image.setAdapter(imageAdapter);

            imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (clickListener != null) {
                        // helper.getAdapterPosition is read at tap time and counts any header
                        // views. The callback receives that value together with the image's index
                        // inside the row.
                        clickListener.onImageClick(helper.getAdapterPosition(), position);
                    }
                }
            });

        } else {
            // An empty or null image list still gets a fresh adapter, which replaces the previous
            // item's images in a recycled row.
            rv_image.setAdapter(imageAdapter);
        }


    }

}
