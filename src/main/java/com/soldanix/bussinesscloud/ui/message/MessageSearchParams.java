/*
 * Mutable key/value pair with getters and setters. Both fields start null and nothing checks them.
 */
package com.soldanix.bussinesscloud.ui.message;

public class MessageSearchParams {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
