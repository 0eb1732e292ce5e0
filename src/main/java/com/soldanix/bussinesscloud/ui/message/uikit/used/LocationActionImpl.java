package com.soldanix.bussinesscloud.ui.message.uikit.used;

/**
 * The app's location action for chat sessions; no map or location service can be had here, so
 * it offers nothing (see ChatHelper.setLocationAction).
 */
public class LocationActionImpl {
}
