package com.soldanix.bussinesscloud.ui.message.uikit.api;

/**
 * Settings of the chat kit.
 */
public class UikitConfig {

    /**
     * Directory for the files the kit keeps.
     */
    public String appCacheDir;
}
