/*
 * Shows a bottom-anchored popup listing Coc entries, lets the user highlight one, and reports it
 * through ChangeCocListener when the confirm button is pressed. selectedIndex and selectedCoc are
 * shared state, kept in step by the row click handler and by selectCoc. The inner adapter reads
 * selectedIndex on every bind to decide which row gets the check mark and highlight color. Each
 * change to the selection is followed by notifyDataSetChanged, so the old and new rows both
 * redraw. The close button only dismisses, while confirm reports the selection and then dismisses.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

/**
 * 首页切换COC
 */

public class ChangeCocPopup extends razerdp.basepopup.BasePopupWindow implements View.OnClickListener {
    private List<CocInfoBean> cocList;
    private ChangeCocListener listener;
    /**
     * Kept in step with selectedIndex: each place that sets one also sets the other.
     */
    private CocInfoBean selectedCoc;
    /**
     * Starts at 0, so the first row shows as selected, and selectedCoc starts as that row until a
     * row is clicked or selectCoc finds a match.
     */
    private int selectedIndex;
    private CocListAdapter adapter;

    public ChangeCocPopup(Context context, List<CocInfoBean> list, ChangeCocListener listener) {
        super(context);
        this.listener = listener;
        setBlurBackgroundEnable(true);
        // These ids live in the layout inflated by onCreateContentView.
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_sure_btn).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_coc_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        cocList = list;
        adapter = new CocListAdapter(cocList);
        selectedCoc = adapter.getItem(0);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                // The click parameter named adapter shadows the field, so the field is reached
                // through ChangeCocPopup.this.
                selectedCoc = ChangeCocPopup.this.adapter.getItem(position);
                // Rebinds every row so bindItem moves the highlight from the old row to the new
                // one.
                ChangeCocPopup.this.adapter.notifyDataSetChanged();
            }
        });

        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.layout_home_change_coc);
        FrameLayout fl_content = (FrameLayout) contentView.findViewById(R.id.fl_content);
        int navBarHeight = ScreenUtils.getNavBarHeight(getContext());
        if (navBarHeight > 0) {
            // Lifts the content above the navigation bar; setPadding also sets the left, top and
            // right padding to 0.
            fl_content.setPadding(0, 0, 0, navBarHeight);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_sure_btn:
                if (listener != null) {
                    // Without a click or a selectCoc match, this is the first row, shown selected.
                    listener.onCocSelected(selectedCoc);
                }
                dismiss();
                break;
        }
    }

    /**
     * Preselects the entry whose getCocId equals cocId. The first match wins, and with no match
     * the current selection stays while the list still redraws.
     */
    public void selectCoc(int cocId) {
        for (int i = 0; i < cocList.size(); i++) {
            CocInfoBean coc = cocList.get(i);
            if (coc.getCocId() == cocId) {
                selectedIndex = i;
                selectedCoc = coc;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss use the same slide, reversed, so the popup leaves the way it came in.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 100);
    }

    /**
     * Called only from the confirm button.
     */
    interface ChangeCocListener {
        void onCocSelected(CocInfoBean coc);
    }

    class CocListAdapter extends BaseQuickAdapter<CocInfoBean, BaseViewHolder> {

        public CocListAdapter(@Nullable List<CocInfoBean> list) {
            super(R.layout.item_change_coc, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CocInfoBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, CocInfoBean coc) {
            int position = holder.getAdapterPosition();
            holder.setText(R.id.tv_coc_name, coc.getCocName());
            // Compares the holder's adapter position with selectedIndex, so the highlight changes
            // only after a rebind such as notifyDataSetChanged.
            if (position == selectedIndex) {
                holder.setVisible(R.id.iv_select, true);
                holder.setTextColor(R.id.tv_coc_name, ContextCompat.getColor(ChangeCocPopup.this.getContext(), R.color.color_3072F6));
            } else {
                holder.setVisible(R.id.iv_select, false);
                holder.setTextColor(R.id.tv_coc_name, ContextCompat.getColor(ChangeCocPopup.this.getContext(), R.color.text_color_ind_normal));
            }
        }
    }
}
