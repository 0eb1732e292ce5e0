/*
 * Database constants: the database name, a debug flag fixed at false and a tag string, each
 * inlined where used.
 */
package com.soldanix.bussinesscloud.global.config;

/**
 * @desc 数据库的配置信息
 */

public class DatabaseConfig {

    //数据库名
    public static final String DB_NAME = "coc_db";

    //是否debug
    public static final boolean IS_DEBUG = false;

    public static final String UNDO_FROM_TAG = "undofromc";
}
