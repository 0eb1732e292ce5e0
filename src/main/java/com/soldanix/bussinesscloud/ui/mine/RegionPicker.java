package com.soldanix.bussinesscloud.ui.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldanix.bussinesscloud.global.utils.CityManager;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;
import com.smarttop.library.widget.AddressSelector;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup for choosing province and city: the address selector, filled with the city data
 * CityManager keeps. The caller listens on addressSelector and dismisses the popup.
 */
public class RegionPicker extends BasePopupWindow {

    public AddressSelector addressSelector;

    public RegionPicker(Activity activity) {
        super(activity);
        setPopupGravity(Gravity.BOTTOM);
        CityManager.INSTANCE.getCityData(addressSelector.getAddressDictManager(), new CityManager.CityLoadListener() {
            @Override
            public void onFilterDataReady(List<FilterCityBean> provinces, List<List<FilterCityBean>> citys) {
            }

            @Override
            public void onDataLoaded() {
                // The selector lists its records when it is attached, so it is attached again
                // once CityManager has written them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) addressSelector.getParent();
                        parent.removeView(addressSelector);
                        parent.addView(addressSelector);
                    }
                });
            }
        });
    }

    @Override
    public View onCreateContentView() {
        addressSelector = new AddressSelector(getContext());
        addressSelector.setBackgroundColor(Color.WHITE);
        addressSelector.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(360)));
        return addressSelector;
    }
}
