/*
 * Serializes a JSONObject with toString into an OkHttp request body typed as UTF-8 JSON.
 */
package com.soldanix.bussinesscloud.global.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {

    public static RequestBody toJsonRequestBody(org.json.JSONObject json){
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());
    }

}
