package com.soldanix.bussinesscloud.global.glide;

import android.content.Context;
import android.support.annotation.af;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.b.h;
import com.bumptech.glide.load.engine.b.i;

public class CustomGlideModule extends com.bumptech.glide.d.a_2 {

    @Override
    public void a(@af Context context, @af g_2 builder) {
        // Int products: 20 MiB is 20,971,520 bytes and 100 MiB is 104,857,600; 2048 MiB or more
        // would overflow int.
        builder.a(new i(1024 * 1024 * 20))//内存缓存
        .a(new h(context,1024 * 1024 * 100));//磁盘缓存
    }

    /**
     * Disable Manifest check.
     */
    @Override
    public boolean c() {
        return false;
    }
}
