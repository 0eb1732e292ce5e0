/*
 * Filter bar with two toggle tabs, industry and city, each opening its own panel under a dimming
 * shadow. Checking a tab unchecks the other, and each tab's listener shows or hides its own panel.
 * The industry grid is built and filled on the first open. The city panel loads its data through
 * CityFilterView. Picking a chip or a district updates the selected label and city fields,
 * captions the tab, and reports all four values through OnFilterChangeListener.
 */
package com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.FilterCheckBox;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class CityAndTradeFilterView extends LinearLayout {

    private FilterCheckBox tradeCheckBox;
    private FilterCheckBox cityCheckBox;
    private View shadowView;
    private RecyclerView tradeRecyclerView;
    private BusinessAreaRvAdapter businessAreaAdapter;
    private Context context;
    private CityFilterView cityFilterView;
    private LinearLayout rootLayout;
    /**
     * Created in init and disposed in onDetachedFromWindow, so this view owns it.
     */
    private LabelModel labelRepository;

    // 当前选中的筛选值
    private int selectedLabelId = -1; // 默认全部
    private String selectedLabelName = "";
    private String selectedCityCode = "";
    private String selectedCityName = "";
    
    // 筛选变化回调接口
    private OnFilterChangeListener filterChangeListener;

    /**
     * Both pick paths pass the full current selection, so a listener always receives the industry
     * and city halves together.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(int labelId, String labelName, String cityCode, String cityName);
    }

    public CityAndTradeFilterView(Context context) {
        super(context);
        init(context);
    }

    public CityAndTradeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityAndTradeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before the findViewById calls. The lambdas set up in initListeners use
     * tradeRecyclerView and cityFilterView, which only initCityFilter assigns; this works because
     * those lambdas run later, on user interaction.
     */
    private void init(Context context) {
        this.context = context;
        this.labelRepository = new LabelModel();
        LayoutInflater.from(context).inflate(R.layout.layout_city_trade_filter, this);
        initListeners();
        initCityFilter();
    }

    /**
     * setChecked fires the tab listener, so this also shows the grid and, on the first open, loads
     * the labels.
     */
    public void checkTrade() {
        this.tradeCheckBox.setChecked(true);
        this.shadowView.setVisibility(View.VISIBLE);
    }

    public void checkCity() {
        this.cityCheckBox.setChecked(true);
        this.shadowView.setVisibility(View.VISIBLE);
    }

    private void initListeners() {
        tradeCheckBox = findViewById(R.id.cb_trade);
        cityCheckBox = findViewById(R.id.cb_city);
        shadowView = findViewById(R.id.shadow);
        rootLayout = findViewById(R.id.ll_root);

        // Unchecking the other tab triggers its listener, which hides its panel. The shadow stays,
        // because this box already reports checked when that listener tests both boxes.
        tradeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shadowView.setVisibility(View.VISIBLE);
                cityCheckBox.setChecked(false);
                tradeRecyclerView.setVisibility(View.VISIBLE);
                cityFilterView.setVisibility(View.GONE);

                // Labels load once, since businessAreaAdapter stays non-null after the first call
                // whatever the request's outcome.
                if (businessAreaAdapter == null) {
                    loadLabels();
                }
            } else {
                tradeRecyclerView.setVisibility(View.GONE);
            }
            // The shadow is hidden only when both tabs end up unchecked.
            if (!(tradeCheckBox.isChecked() || cityCheckBox.isChecked())) {
                shadowView.setVisibility(View.GONE);
            }
        });

        cityCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shadowView.setVisibility(View.VISIBLE);
                tradeCheckBox.setChecked(false);
                tradeRecyclerView.setVisibility(View.GONE);
                cityFilterView.setVisibility(View.VISIBLE);
                // Called on every open; CityFilterView returns early once its city list is filled.
                cityFilterView.loadCityData();
            } else {
                cityFilterView.setVisibility(View.GONE);
            }
            if (!(tradeCheckBox.isChecked() || cityCheckBox.isChecked())) {
                shadowView.setVisibility(View.GONE);
            }
        });

        // Tapping the shadow closes whichever panel is open, and the listeners then hide the
        // shadow itself.
        shadowView.setOnClickListener(view -> {
            tradeCheckBox.setChecked(false);
            cityCheckBox.setChecked(false);
        });
    }

    /**
     * The grid highlight follows the reset position only when rows are next bound. No filter
     * listener is called here.
     */
    public void reset() {
        // 重置所有选中状态
        selectedLabelId = -1;
        selectedLabelName = "";
        selectedCityCode = "";
        selectedCityName = "";
        
        // 重置UI显示
        tradeCheckBox.setText("行业");
        cityCheckBox.setText("城市");
        
        // 重置行业选择
        if (businessAreaAdapter != null) {
            businessAreaAdapter.setSelectedPosition(-1);
        }
    }

    private void initCityFilter() {
        tradeRecyclerView = findViewById(R.id.recyclerView_trade);
        cityFilterView = findViewById(R.id.city_filter_view);
        shadowView = findViewById(R.id.shadow);

        tradeRecyclerView.setVisibility(View.GONE);
        cityFilterView.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);

        // The industry chips are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        tradeRecyclerView.setLayoutManager(gridLayoutManager);

        // A district pick closes the city panel, captions the city tab with the district name, and
        // reports the combined selection with the current industry values.
        cityFilterView.setOnCityChangeListener((cityCode, cityName) -> {
            cityCheckBox.setChecked(false);
            selectedCityCode = cityCode;
            selectedCityName = cityName;
            this.cityCheckBox.setChecked(false);
            this.cityCheckBox.setText(selectedCityName);
            
            // 触发筛选变化回调
            if (filterChangeListener != null) {
                filterChangeListener.onFilterChanged(selectedLabelId, selectedLabelName, selectedCityCode, selectedCityName);
            }
        });
    }

    /**
     * The request is issued before the adapter is created below; onSuccess fills that adapter
     * through setNewData.
     */
    private void loadLabels() {
        labelRepository.getIndustryLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> data) {
                // The fetched list is changed in place: "全部" with id -1 goes to index 0. A null
                // result becomes a one-item list holding only that entry, so index 0 always means
                // no industry filter.
                if (data != null) {
                    // 添加"全部"选项作为第一个
                    LabelBean allLabel = new LabelBean();
                    allLabel.setLabelName("全部");
                    allLabel.setLabelId(-1);
                    data.add(0, allLabel);
                    businessAreaAdapter.setNewData(data);
                } else {
                    List<LabelBean> emptyList = new ArrayList<>();
                    LabelBean allLabel = new LabelBean();
                    allLabel.setLabelName("全部");
                    allLabel.setLabelId(-1);
                    emptyList.add(allLabel);
                    businessAreaAdapter.setNewData(emptyList);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
            }
        });

        // The adapter is created empty and attached at once; rows appear once setNewData runs.
        businessAreaAdapter = new BusinessAreaRvAdapter(context, null);
        // position indexes the adapter data including the prepended entry. For example, if the
        // labels fetched are [A, B, C], the data is [全部, A, B, C] and position 3 selects C.
        businessAreaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_area_tv) {
                // 设置选中位置
                businessAreaAdapter.setSelectedPosition(position);
                businessAreaAdapter.notifyDataSetChanged();
                
                // 获取选中的标签信息
                LabelBean selectedLabel = (LabelBean) businessAreaAdapter.getItem(position);
                // For the "全部" entry the listener receives -1.
                selectedLabelId = selectedLabel.getLabelId();
                selectedLabelName = selectedLabel.getLabelName();
                
                // 触发筛选变化回调
                if (filterChangeListener != null) {
                    filterChangeListener.onFilterChanged(selectedLabelId, selectedLabelName, selectedCityCode, selectedCityName);
                }
                
                // 更新UI显示
                this.tradeCheckBox.setText(selectedLabelName);
                this.tradeCheckBox.setChecked(false);
                
            }
        });
        tradeRecyclerView.setAdapter(businessAreaAdapter);
    }
    
    /**
     * 设置城市名称
     * @param cityName 城市名称
     */
    public void setCityName(String cityName) {
        // Empty names are ignored, so the tab keeps its previous caption.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // Only the name changes; selectedCityCode keeps its value, and the next onFilterChanged
        // reports it unchanged next to this name.
        this.selectedCityName = cityName;
        
        cityCheckBox.setText(selectedCityName);
    }
    
    /**
     * 获取当前选中的城市名称
     * @return 当前选中的城市名称
     */
    public String getCityName() {
        return selectedCityName;
    }
                
    /**
     * 设置筛选变化监听器
     * @param listener 筛选变化监听器
     */
    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.filterChangeListener = listener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        labelRepository.dispose();
    }
}
