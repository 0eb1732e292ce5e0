/*
 * Glide setup module that sets an LRU memory cache of 20 MB (1024 * 1024 * 20 = 20,971,520 bytes)
 * and a 100 MB disk cache in the app's internal cache directory. Manifest parsing is off, so Glide
 * loads no modules declared in the manifest.
 */
package com.soldanix.bussinesscloud.global.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class CustomGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(1024 * 1024 * 20))//内存缓存
        .setDiskCache(new InternalCacheDiskCacheFactory(context,1024 * 1024 * 100));//磁盘缓存
    }

    /**
     * Disable Manifest check.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
