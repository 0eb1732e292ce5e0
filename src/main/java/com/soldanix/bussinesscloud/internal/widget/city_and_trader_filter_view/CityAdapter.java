/*
 * Backs both lists of the city picker. Each row is cast to FilterCityBean, shows its cityName, and
 * takes the highlight color when its select flag is set, otherwise black. The selection is kept in
 * the beans themselves. The click handlers in CityFilterView flip those flags and call
 * notifyDataSetChanged to redraw.
 */
package com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter {

    private Context context;

    public CityAdapter(Context context, @Nullable List<FilterCityBean> data) {
        super(R.layout.item_city, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        FilterCityBean cityBean = (FilterCityBean) item;
        bindCity(helper, cityBean);
    }

    protected void bindCity(BaseViewHolder holder, FilterCityBean cityBean) {
        TextView tv = holder.getView(R.id.tv_name_city);
        // Both branches set a color, because a recycled view would otherwise keep the previous
        // row's color.
        if (cityBean.select) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_3072F6));
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        tv.setText(cityBean.cityName);
    }

}
