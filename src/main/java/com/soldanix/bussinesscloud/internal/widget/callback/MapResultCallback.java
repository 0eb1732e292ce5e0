/*
 * Callback that delivers a map from integer keys to strings.
 */
package com.soldanix.bussinesscloud.internal.widget.callback;

import java.util.Map;

public interface MapResultCallback {

    void onMapLoaded(Map<Integer, String> map);
}
