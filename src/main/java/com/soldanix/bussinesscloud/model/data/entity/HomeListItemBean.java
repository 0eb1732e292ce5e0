/*
 * Describes one row of a multi-type list. The constructor fixes an int type, and getItemType hands
 * it to the adapter library through the MultiItemEntity contract so the adapter can choose a
 * layout for each row. The other fields carry that row's content. Nothing here links a type to a
 * field, so whoever builds a row must fill the field its layout reads; the other fields stay null,
 * false or 0.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListItemBean implements MultiItemEntity {
    /**
     * Row type codes 1 through 9, all distinct. A new type needs a value no existing constant
     * uses, since getItemType returns the code unchanged.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_MENU = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_TWO_ENTRANCE = 4;
    public static final int TYPE_ENTRY_LIST_TITEL= 5;
    public static final int TYPE_ENTRY_LIST_BOTTOM = 6;
    public static final int TYPE_ENTRY_BUSINESS= 7;
    public static final int TYPE_ENTRY_BUSINESS_NEWS= 8;
    public static final int TYPE_ENTRY_BUSINESS_CIRCLE= 9;//商圈
    private String str;
    private List<HomeListBannerBean> homeListBannerBean;
    private List<HomeListTitleBean> homeListTitleBean;
    /**
     * Read and written through getBusinessCommonBean and setBusinessCommonBean, not through
     * methods named after this field.
     */
    private BusinessCommonBean homeListBusinessBean;
    private BusinessCommonBean homeListConsultingBean;
    private boolean isAddNews;
    private boolean isAddBus;
    private boolean isExpanded;
    private int trType;
    /**
     * Has no setter, so the constructor alone sets it, though as a package-private field other
     * classes in this package can still reach it.
     */
    int type;
    int titleIndex;

    public boolean isAddNews() {
        return isAddNews;
    }

    public void setAddNews(boolean addNews) {
        isAddNews = addNews;
    }

    public boolean isAddBus() {
        return isAddBus;
    }

    public void setAddBus(boolean addBus) {
        isAddBus = addBus;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getTrType() {
        return trType;
    }

    public void setTrType(int trType) {
        this.trType = trType;
    }

    public List<HomeListBannerBean> getHomeListBannerBean() {
        return homeListBannerBean;
    }

    public void setHomeListBannerBean(List<HomeListBannerBean> homeListBannerBean) {
        this.homeListBannerBean = homeListBannerBean;
    }

    public List<HomeListTitleBean> getHomeListTitleBean() {
        return homeListTitleBean;
    }

    public void setHomeListTitleBean(List<HomeListTitleBean> homeListTitleBean) {
        this.homeListTitleBean = homeListTitleBean;
    }

    public BusinessCommonBean getBusinessCommonBean() {
        return homeListBusinessBean;
    }

    public void setBusinessCommonBean(BusinessCommonBean homeListBusinessBean) {
        this.homeListBusinessBean = homeListBusinessBean;
    }

    public BusinessCommonBean getHomeListConsultingBean() {
        return homeListConsultingBean;
    }

    public void setHomeListConsultingBean(BusinessCommonBean homeListConsultingBean) {
        this.homeListConsultingBean = homeListConsultingBean;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    /**
     * There is no no-argument constructor, so every row must be created with its type.
     */
    public HomeListItemBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        // Leaves out isAddNews and isAddBus, so two rows that differ only in those flags print the
        // same text.
        return "HomeListItemBean{" +
                "type=" + type +
                ", titleIndex=" + titleIndex +
                ", str='" + str + '\'' +
                ", homeListBannerBean=" + homeListBannerBean +
                ", homeListTitleBean=" + homeListTitleBean +
                ", homeListBusinessBean=" + homeListBusinessBean +
                ", homeListConsultingBean=" + homeListConsultingBean +
                ", trType=" + trType +
                ", isExpanded=" + isExpanded +
                '}';
    }
}
