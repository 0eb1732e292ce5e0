/*
 * Binds each label item to one grid cell, showing its name and choosing the background and text
 * colour from its selected flag.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.bigkoo.pickerview.model.LabelItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;

import java.util.List;

/**
 * Label grid of the publish popup; a selected label is highlighted.
 */
public class LabelPickerPopAdapter extends BaseQuickAdapter<LabelItem, BaseViewHolder> {

    public LabelPickerPopAdapter(@Nullable List<LabelItem> data) {
        super(R.layout.item_bussinessarea, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelItem item) {
        TextView tv = helper.getView(R.id.item_area_tv);
        tv.setText(item.getName());
        // Both states set the background and colour every time, because a recycled holder would
        // otherwise keep the previous label's highlight.
        tv.setBackgroundResource(item.isSelected() ? R.drawable.shape_label_selected_item_bg : R.drawable.shape_label_unselected_item_bg);
        tv.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.color_3072F6 : R.color.black));
    }
}
