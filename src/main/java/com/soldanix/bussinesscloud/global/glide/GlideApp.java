package com.soldanix.bussinesscloud.global.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.af;
import android.support.annotation.ag;
import android.support.annotation.au;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;

import java.io.File;

/**
 * Static-only entry point: it is final and has a private constructor, so it is never instantiated
 * or extended.
 */
public final class GlideApp {

    @af
    public static GlideRequests with(@af Context context) {
        // Each with() overload casts the returned object to GlideRequests; if it is any other
        // type, the cast throws ClassCastException at the call site.
        return (GlideRequests) f_2.c(context);
    }

    @af
    public static GlideRequests with(@af Activity activity) {
        return (GlideRequests) f_2.a(activity);
    }

    @af
    public static GlideRequests with(@af FragmentActivity activity) {
        return (GlideRequests) f_2.a(activity);
    }

    @af
    public static GlideRequests with(@af Fragment fragment) {
        return (GlideRequests) f_2.a(fragment);
    }

    @af
    public static GlideRequests with(@af android.support.v4.app.Fragment fragment) {
        return (GlideRequests) f_2.a(fragment);
    }

    @af
    public static GlideRequests with(@af View view) {
        return (GlideRequests) f_2.a(view);
    }

    @af
    public static f_2 get(@af Context context) {
        // Returns the base type with no cast, unlike the with() overloads.
        return f_2.b(context);
    }

    @SuppressLint("VisibleForTests")
    @au
    public static void tearDown() {
        f_2.a();
    }

    private GlideApp() {
    }

    @ag
    public static File getPhotoCacheDir(@af Context context) {
        return f_2.a(context);
    }

    @ag
    public static File getPhotoCacheDirNamed(@af Context context, @af String cacheName) {
        return f_2.a(context, cacheName);
    }
    @SuppressLint("VisibleForTests")
    @au
    public static void init(@af Context context, @af g_2 builder) {
        f_2.a(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @au
    public static void init(f_2 glide) {
        // Deprecated overload; the overload taking a Context and a builder is still available.
        f_2.a(glide);
    }
}
