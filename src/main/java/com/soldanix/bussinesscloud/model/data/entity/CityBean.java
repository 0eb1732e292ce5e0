/*
 * Stores a city row whose text id is its key and whose proviceId links it to a CityListBean;
 * CityListBean.getChildren queries cities by that column.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A city (table CITY_BEAN), keyed by its text id; proviceId is the id of its CityListBean.
 */
@Entity
public class CityBean {
    @Id
    private String id;
    private String name;
    private String proviceId;

    /**
     * This is the only constructor and it takes all three values, so every instance is built with
     * its key and parent link set.
     */
    public CityBean(String id, String name, String proviceId) {
        this.id = id;
        this.name = name;
        this.proviceId = proviceId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProviceId() {
        return this.proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }
}
