/*
 * Holds a list response of business types as public fields with no accessors: a MetaBean with an
 * error code, a message and an int success flag, plus a list of DataBean entries.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

public class BusinessTypeBean {

    public MetaBean meta;
    public List<DataBean> data;

    public static class MetaBean {

        public String errorCode;
        public String message;
        public int success;
    }

    public static class DataBean {

        public Object createTime;
        public Object createUser;
        public String enTypeName;
        public int id;
        public String typeName;
        public Object typeState;
        public Object updateTime;
        public Object updateUser;

    }
}
