/*
 * Converts a List<CityListBean> to JSON text and back with Gson, so greenDAO can keep the whole
 * list in one TEXT column.
 */
package com.soldanix.bussinesscloud.model.data.conver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldanix.bussinesscloud.model.data.entity.CityListBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CityDataConver implements PropertyConverter<List<CityListBean>, String> {

    @Override
    public List<CityListBean> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type that erasure would drop; without it Gson would
        // build maps instead of CityListBean items.
        Type listType = new TypeToken<List<CityListBean>>() {
        }.getType();
        return new Gson().fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<CityListBean> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
