/*
 * Bottom-anchored share sheet. newInstance stores a ShareMessage in the fragment arguments.
 * onCreateView binds views, reads the message back and builds a three-entry platform menu, and
 * onStart stretches the window to full width along the bottom. Tapping an entry hands the message
 * and platform to ShareHelper together with the host activity, which must be a BaseShareActivity,
 * and then closes the sheet. The cancel button and the space view also close it, and view bindings
 * are released in onDestroy.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ShareHelper;
import com.soldanix.bussinesscloud.internal.base.BaseShareActivity;
import com.soldanix.bussinesscloud.internal.base.BaseDialogFragment;
import com.soldanix.bussinesscloud.wxapi.ShareMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rv_share_menu)
    RecyclerView rvShareMenu;

    private ShareMenuAdatper menuAdapter;

    private Unbinder unbinder;

    private ShareMessage shareMessage;

    /**
     * Use this rather than the constructor. The message survives fragment re-creation in the
     * arguments and is read back under the same "shareMessage" key.
     */
    public static ShareDialogFragment newInstance(ShareMessage shareMessage) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareMessage", shareMessage);
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }


    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public ShareDialogFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's size parameters are not applied. Width and
        // gravity are set in onStart instead.
        View view = inflater.inflate(R.layout.layout_share, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run before the dialog receives its content view, which DialogFragment sets after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the fragment was built with the constructor rather than newInstance, getArguments()
        // returns null and this line throws.
        shareMessage = getArguments().getParcelable("shareMessage");
        setupMenu();
        return view;
    }

    private void setupMenu() {
        // List order is display order, and the click handler indexes this same list by position.
        // These entries use the three-argument constructor, so getConfig() returns null for each.
        final List<ShareMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new ShareMenuItem(R.drawable.ic_share_weixin, getString(R.string.share_weixin), SHARE_MEDIA.WEIXIN));
        menuItems.add(new ShareMenuItem(R.drawable.ic_share_weixin_circle, getString(R.string.share_weixin_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
        menuItems.add(new ShareMenuItem(R.drawable.ic_share_sina, getString(R.string.share_sina), SHARE_MEDIA.SINA));

        menuAdapter = new ShareMenuAdatper(menuItems);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list the adapter was built from. The message is shared
                // to the chosen platform, then each listed platform closes the dialog.
                ShareMenuItem menuItem = menuItems.get(position);
                // The cast throws ClassCastException if the host activity is not a
                // BaseShareActivity.
                ShareHelper.share((BaseShareActivity) getActivity(), menuItem.getPlatform(), shareMessage, menuItem.getConfig());
                switch (menuItem.getPlatform()) {
                    case WEIXIN:
                        dismiss();
                        break;
                    case SINA:
                        dismiss();
                        break;
                    case WEIXIN_CIRCLE:
                        dismiss();
                        break;
                }
            }
        });
        rvShareMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, on every start, so the bottom placement and full width are
        // set again if the fragment restarts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // A transparent window background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Listeners are attached by the generated ShareDialogFragment_ViewBinding. Both ids simply
     * close the sheet.
     */
    @OnClick({R.id.tv_cancle_btn, R.id.space})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.space:
                dismiss();
                break;
            case R.id.tv_cancle_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound RecyclerView and both click listeners. The null check covers
        // a destroy that happens without onCreateView having run.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * A non-static inner class, so bindMenuItem can hand the enclosing fragment to Glide.
     */
    public class ShareMenuAdatper extends BaseQuickAdapter<ShareMenuItem, BaseViewHolder> {

        public ShareMenuAdatper(@Nullable List<ShareMenuItem> data) {
            super(R.layout.layout_share_menu_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareMenuItem shareMenuItem) {
            bindMenuItem(helper, shareMenuItem);
        }

        protected void bindMenuItem(final BaseViewHolder helper, final ShareMenuItem shareMenuItem) {
            ImageView imageView = helper.getView(R.id.iv_share_menu_icon);
            // Glide.with(fragment) ties the image request to the fragment's lifecycle, so loads
            // stop when the fragment goes away.
            Glide.with(ShareDialogFragment.this).load(shareMenuItem.getIconRes()).into(imageView);
            helper.setText(R.id.tv_share_menu_name, shareMenuItem.getTitle());
        }
    }
}
