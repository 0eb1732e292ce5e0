/*
 * Renders industry labels as text chips, highlights at most one chosen row, and leaves click
 * handling to its owner. The owner calls setSelectedPosition and then refreshes the list. convert
 * casts each row to LabelBean and passes it to bindLabel. bindLabel compares the row's adapter
 * position with the stored position to pick the selected or unselected background and text color.
 * It then registers the text view as a child-click target, which the owner's
 * OnItemChildClickListener receives.
 */
package com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;

import java.util.List;

public class BusinessAreaRvAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * No adapter position equals -1, so with this value no row is highlighted.
     */
    private int selectedPosition = -1; // -1表示没有选中项

    public BusinessAreaRvAdapter(Context context, List<LabelBean> labels) {
        super(R.layout.item_bussinessarea, labels);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LabelBean labelBean = (LabelBean) item;
        bindLabel(helper, labelBean);
    }

    protected void bindLabel(BaseViewHolder holder, LabelBean labelBean) {
        TextView tv = holder.getView(R.id.item_area_tv);
        
        // 判断当前项是否被选中
        if (holder.getAdapterPosition() == selectedPosition) {
            tv.setBackgroundResource(R.drawable.shape_label_selected_item_bg); // 选中态背景
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_3072F6)); // 选中态字体色
        } else {
            tv.setBackgroundResource(R.drawable.shape_label_unselected_item_bg); // 未选中态背景
            tv.setTextColor(ContextCompat.getColor(context, R.color.black)); // 未选中态字体色
        }
        
        tv.setText(labelBean.getLabelName());
        holder.addOnClickListener(R.id.item_area_tv);
    }
    
    /**
     * This only stores the index; the caller must notify the adapter so the rows rebind with the
     * new highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
