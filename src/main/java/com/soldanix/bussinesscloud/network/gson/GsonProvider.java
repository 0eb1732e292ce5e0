package com.soldanix.bussinesscloud.network.gson;

import com.google.gson.Gson;

/**
 * The one Gson the app shares: Retrofit's converters and the screens that store beans as JSON.
 */
public class GsonProvider {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
