/*
 * Two-pane city picker: the left list shows cities, and the right shows the districts of the
 * clicked city. Picking a district reports its code and name through OnCityChangeListener. Until
 * loadCityData's CityManager callback arrives, both lists hold ten blank rows. The callback stores
 * cities and districtsByCity, whose entries are looked up by the same position. It posts the city
 * list to the left adapter. A left click then shows districtsByCity at that position on the right.
 */
package com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.CityManager;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityFilterView extends LinearLayout {

    private RecyclerView cityRecyclerView;
    private RecyclerView districtRecyclerView;
    private CityAdapter provinceAdapter;
    private CityAdapter districtAdapter;
    private Context context;
    private LinearLayout rootLayout;

    /**
     * Set only by a district click, just before the listener is notified.
     */
    private String selectedCityCode = ""; // 当前选中的城市编码
    private String selectedCityName = ""; // 当前选中的城市名称

    /**
     * Stays empty until a load delivers cities; loadCityData uses this emptiness as its only
     * guard.
     */
    private List<FilterCityBean> cities = new ArrayList<>();
    private List<List<FilterCityBean>> districtsByCity = new ArrayList<>();
    
    private OnCityChangeListener onCityChangeListener;

    public interface OnCityChangeListener {
        void onCityChanged(String cityCode, String cityName);
    }

    public CityFilterView(Context context) {
        super(context);
        init(context);
    }

    public CityFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_city_filter, this);
        // The view starts hidden; CityAndTradeFilterView toggles its visibility with the city tab.
        setVisibility(View.GONE);
        cityRecyclerView = findViewById(R.id.recyclerView_city_left);
        districtRecyclerView = findViewById(R.id.recyclerView_city_right);

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        districtRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        provinceAdapter = new CityAdapter(context, null);
        districtAdapter = new CityAdapter(context,null);
        cityRecyclerView.setAdapter(provinceAdapter);
        districtRecyclerView.setAdapter(districtAdapter);

        // Ten blank rows fill each list until data arrives. The city list is replaced when loading
        // finishes; the district list keeps its blanks until a city with districts is clicked.
        for(int i=0;i<10;i++){
            provinceAdapter.addData(new FilterCityBean());
            districtAdapter.addData(i, new FilterCityBean());
        }


        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the clicked index gets select = true.
                List<FilterCityBean> list = provinceAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).select = i == position;
                }
                provinceAdapter.notifyDataSetChanged();

                // A "全部" row reports an empty code with its own name right away, with no district
                // pick. The click then still goes on to the district lookup.
                if (TextUtils.equals("全部", list.get(position).cityName)) {
                    if (onCityChangeListener != null) {
                        onCityChangeListener.onCityChanged("", list.get(position).cityName);
                    }
                }

                // Indexed by the clicked position in the city list. The placeholder rows shown
                // before the data arrives have no districts.
                if (position >= districtsByCity.size()) {
                    return;
                }
                List<FilterCityBean> districtList = districtsByCity.get(position);
                districtAdapter.setNewData(districtList);
            }
        });


        districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FilterCityBean> list = districtAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).select = i == position;
                }
                districtAdapter.notifyDataSetChanged();
                // The code and name are read from the same clicked district row.
                selectedCityCode = list.get(position).cityCode;
                selectedCityName = list.get(position).cityName;
                if (onCityChangeListener != null) {
                    onCityChangeListener.onCityChanged(selectedCityCode, selectedCityName);
                }

            }
        });
    }

    /**
     * Runs each time the city tab opens; after a non-empty load it returns at once.
     */
    public void loadCityData() {
        if (!cities.isEmpty()) {
            return;
        }
        CityManager.INSTANCE.getCityData(new CityManager.CityLoadListener() {
            @Override
            public void onFilterDataReady(List<FilterCityBean> cities, List<List<FilterCityBean>> districtsByCity) {
                // The fields are assigned inside the callback, while the adapter update is posted
                // through cityRecyclerView, so it runs on the UI thread.
                CityFilterView.this.cities = cities;
                CityFilterView.this.districtsByCity = districtsByCity;

                cityRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        provinceAdapter.setNewData(CityFilterView.this.cities);
                    }
                });
            }

            @Override
            public void onDataLoaded() {
            }
        });
    }

    public void setOnCityChangeListener(OnCityChangeListener listener) {
        this.onCityChangeListener = listener;
    }
}
