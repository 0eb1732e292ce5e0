/*
 * Stores a version string together with the full city list of that version as a single entity.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.soldanix.bussinesscloud.model.data.conver.CityDataConver;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;

/**
 * The city data of one version (`city/data`); the list is stored as JSON by CityDataConver.
 */
@Entity
public class CityVersionBean {
    private String version;
    /**
     * With columnType String, the whole list sits in one text column that is converted on every
     * read and write. The provinces inside it are stored as part of this row, not as rows of
     * CITY_LIST_BEAN.
     */
    @Convert(converter = CityDataConver.class, columnType = String.class)
    private List<CityListBean> cityList;

    public CityVersionBean(String version, List<CityListBean> cityList) {
        this.version = version;
        this.cityList = cityList;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CityListBean> getCityList() {
        return this.cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }
}
