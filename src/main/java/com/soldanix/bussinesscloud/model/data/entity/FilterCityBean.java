/*
 * Holds a city code and name for a picker wheel, with a select flag for marking the chosen entry.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class FilterCityBean  implements IPickerViewData, Serializable {

    public String cityCode;
    public String cityName;
    public boolean select;

    public FilterCityBean(){

    }

    public FilterCityBean(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    /**
     * The picker shows this text; after the no-argument constructor it is null until cityName is
     * assigned.
     */
    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
