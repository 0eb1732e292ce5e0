package com.soldanix.bussinesscloud.global.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.af;
import android.support.annotation.ag;
import android.support.annotation.j;
import android.support.annotation.p;
import android.support.annotation.q;
import android.support.annotation.x;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f.g;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The {@link com.bumptech.glide.f.g} implementation with typed return values.
 */
public final class GlideRequestOptions extends g implements Cloneable {

    /**
     * Every of*() factory builds a fresh instance per call, so its result may be changed freely;
     * only the *Options() methods below return shared instances.
     */
    @af
    @j
    public static GlideRequestOptions ofFloat(@q(a = 0.0, b = 1.0) float value) {
        return new GlideRequestOptions().setFloat(value);
    }

    @af
    @j
    public static GlideRequestOptions ofBoolean(boolean flag) {
        // ofBoolean goes through setFlagFour, i.e. super.e(flag), not setFlagOne, so it is the
        // e(boolean) flag that gets set.
        return new GlideRequestOptions().setFlagFour(flag);
    }

    @af
    @j
    public static <T> GlideRequestOptions ofOption(@af e<T> option, @af T value) {
        return new GlideRequestOptions().setOption(option, value);
    }

    @af
    @j
    public static GlideRequestOptions ofDownsample(@af DownsampleStrategy strategy) {
        return new GlideRequestOptions().setDownsample(strategy);
    }

    @af
    @j
    public static GlideRequestOptions ofQuality(@x(a = 0L, b = 100L) int quality) {
        return new GlideRequestOptions().setQuality(quality);
    }

    @af
    @j
    public static GlideRequestOptions ofSize(@x(a = 0L) int width, @x(a = 0L) int height) {
        // Width and height go to the two-int base call b(int, int), while ofOverride passes a
        // single value to i(int).
        return new GlideRequestOptions().setSize(width, height);
    }

    @af
    @j
    public static GlideRequestOptions ofOverride(@x(a = 0L) int size) {
        return new GlideRequestOptions().setOverride(size);
    }

    @af
    @j
    public static GlideRequestOptions ofNonNegative(@x(a = 0L) int value) {
        return new GlideRequestOptions().setNonNegative(value);
    }

    @af
    @j
    public static GlideRequestOptions ofLong(@x(a = 0L) long value) {
        return new GlideRequestOptions().setLong(value);
    }

    @af
    @j
    public static GlideRequestOptions ofResourceType(@af Class<?> resourceClass) {
        return new GlideRequestOptions().setResourceType(resourceClass);
    }

    @af
    @j
    public static GlideRequestOptions ofCompressFormat(@af Bitmap.CompressFormat format) {
        return new GlideRequestOptions().setCompressFormat(format);
    }

    @af
    @j
    public static GlideRequestOptions ofEncodeOption(@af com.bumptech.glide.load.c option) {
        return new GlideRequestOptions().setEncodeOption(option);
    }

    @af
    @j
    public static GlideRequestOptions ofTransform(@af i<Bitmap> transformation) {
        return new GlideRequestOptions().setTransform(transformation);
    }

    @af
    @j
    public static GlideRequestOptions ofDiskCacheStrategy(@af com.bumptech.glide.load.engine.i strategy) {
        return new GlideRequestOptions().setDiskCacheStrategy(strategy);
    }

    @af
    @j
    public static GlideRequestOptions ofPriority(@af Priority priority) {
        return new GlideRequestOptions().setPriority(priority);
    }

    @af
    @j
    public static GlideRequestOptions ofPlaceholder(@ag Drawable drawable) {
        return new GlideRequestOptions().setPlaceholder(drawable);
    }

    @af
    @j
    public static GlideRequestOptions ofPlaceholderRes(@p int resourceId) {
        return new GlideRequestOptions().setPlaceholderRes(resourceId);
    }

    @af
    @j
    public static GlideRequestOptions ofError(@ag Drawable drawable) {
        return new GlideRequestOptions().setError(drawable);
    }

    @af
    @j
    public static GlideRequestOptions ofErrorRes(@p int resourceId) {
        return new GlideRequestOptions().setErrorRes(resourceId);
    }

    @af
    @j
    public static GlideRequestOptions ofDecodeFormat(@af DecodeFormat format) {
        return new GlideRequestOptions().setDecodeFormat(format);
    }

    /**
     * Built on the first call and kept in a static field, then returned to every later caller;
     * because the object is shared, callers must copy() it before changing it.
     */
    private static GlideRequestOptions cachedCenterCrop;
    @af
    @j
    public static GlideRequestOptions centerCropOptions(){
        // There is no synchronization: concurrent first calls may each build an instance, and
        // later calls get whichever one was stored last.
        if (cachedCenterCrop == null) {
            cachedCenterCrop = new GlideRequestOptions().setCenterCrop().lockOptions();
        }
        return cachedCenterCrop;
    }

    /**
     * The same lazily built, shared instance pattern as centerCropOptions() applies to this field
     * and the cached fields below, with the same copy-before-change rule.
     */
    private static GlideRequestOptions cachedFitCenter;
    @af
    @j
    public static GlideRequestOptions fitCenterOptions(){
        if (cachedFitCenter == null) {
            cachedFitCenter = new GlideRequestOptions().setFitCenter().lockOptions();
        }
        return cachedFitCenter;
    }

    private static GlideRequestOptions cachedNoMemoryCache;
    @af
    @j
    public static GlideRequestOptions noMemoryCacheOptions(){
        if (cachedNoMemoryCache == null) {
            cachedNoMemoryCache = new GlideRequestOptions().setNoMemoryCache().lockOptions();
        }
        return cachedNoMemoryCache;
    }

    private static GlideRequestOptions cachedCenterInsideCrop;
    @af
    @j
    public static GlideRequestOptions centerInsideCropOptions(){
        if (cachedCenterInsideCrop == null) {
            cachedCenterInsideCrop = new GlideRequestOptions().setCenterInsideCrop().lockOptions();
        }
        return cachedCenterInsideCrop;
    }


    private static GlideRequestOptions cachedRetainFlag;
    @af
    @j
    public static GlideRequestOptions retainFlagOptions(){
        if (cachedRetainFlag == null) {
            cachedRetainFlag = new GlideRequestOptions().setRetainFlag().lockOptions();
        }
        return cachedRetainFlag;
    }


    private static GlideRequestOptions cachedSkipMemoryFlag;
    @af
    @j
    public static GlideRequestOptions skipMemoryFlagOptions(){
        if (cachedSkipMemoryFlag == null) {
            cachedSkipMemoryFlag = new GlideRequestOptions().setSkipMemoryFlag().lockOptions();
        }
        return cachedSkipMemoryFlag;
    }

    /**
     * The float parameter selects the base overload b(float); b(long) and b(boolean) are separate
     * methods, so changing this parameter type would quietly call a different one.
     */
    @af
    @j
    public final GlideRequestOptions setFloat(@q(a = 0.0, b = 1.0) float value) {
        // The cast succeeds only if the base call returns a GlideRequestOptions; any other g
        // instance throws ClassCastException. Every typed setter below relies on this.
        return (GlideRequestOptions) super.b(value);
    }

    @af
    @j
    public final GlideRequestOptions setFlagOne(boolean flag) {
        // A boolean argument resolves to base b(boolean); setFlagTwo, setFlagThree and setFlagFour
        // use c, d and e instead.
        return (GlideRequestOptions) super.b(flag);
    }

    @af
    @j
    public final GlideRequestOptions setFlagTwo(boolean flag) {
        return (GlideRequestOptions) super.c(flag);
    }
    @af
    @j
    public final GlideRequestOptions setFlagThree(boolean flag) {
        return (GlideRequestOptions) super.d(flag);
    }


    @af
    @j
    public final GlideRequestOptions setFlagFour(boolean flag) {
        return (GlideRequestOptions) super.e(flag);
    }

    @af
    @j
    public final GlideRequestOptions setDiskCacheStrategy(@af com.bumptech.glide.load.engine.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }


    @af
    @j
    public final GlideRequestOptions setPriority(@af Priority priority) {
        return (GlideRequestOptions) super.b(priority);
    }


    @af
    @j
    public final GlideRequestOptions setPlaceholder(@ag Drawable drawable) {
        return (GlideRequestOptions) super.c(drawable);
    }
    @af
    @j
    public final GlideRequestOptions setPlaceholderRes(@p int resourceId) {
        return (GlideRequestOptions) super.f(resourceId);
    }

    @af
    @j
    public final GlideRequestOptions setFallback(@ag Drawable drawable) {
        return (GlideRequestOptions) super.d(drawable);
    }
    @af
    @j
    public final GlideRequestOptions setFallbackRes(@p int resourceId) {
        return (GlideRequestOptions) super.g(resourceId);
    }


    @af
    @j
    public final GlideRequestOptions setError(@ag Drawable drawable) {
        return (GlideRequestOptions) super.e(drawable);
    }
    @af
    @j
    public final GlideRequestOptions setErrorRes(@p int resourceId) {
        return (GlideRequestOptions) super.h(resourceId);
    }
    @af
    @j
    public final GlideRequestOptions setTheme(@ag Resources.Theme theme) {
        return (GlideRequestOptions) super.a(theme);
    }

    @af
    @j
    public final GlideRequestOptions setSize(int width, int height) {
        return (GlideRequestOptions) super.b(width, height);
    }
    @af
    @j
    public final GlideRequestOptions setOverride(int size) {
        return (GlideRequestOptions) super.i(size);
    }

    @af
    @j
    public final GlideRequestOptions setEncodeOption(@af com.bumptech.glide.load.c option) {
        return (GlideRequestOptions) super.b(option);
    }

    /**
     * clone() and g() both return through here, so their result is narrowed to GlideRequestOptions
     * by this cast.
     */
    @j
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.g();
    }


    @af
    @j
    public final <T> GlideRequestOptions setOption(@af e<T> option, @af T value) {
        return (GlideRequestOptions) super.b(option, value);
    }


    @af
    @j
    public final GlideRequestOptions setResourceType(@af Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @af
    @j
    public final GlideRequestOptions setCompressFormat(@af Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.b(format);
    }

    @af
    @j
    public final GlideRequestOptions setQuality(@x(a = 0L, b = 100L) int quality) {
        return (GlideRequestOptions) super.j(quality);
    }

    @af
    @j
    public final GlideRequestOptions setLong(@x(a = 0L) long value) {
        return (GlideRequestOptions) super.b(value);
    }

    @af
    @j
    public final GlideRequestOptions setDecodeFormat(@af DecodeFormat format) {
        return (GlideRequestOptions) super.b(format);
    }

    @af
    @j
    public final GlideRequestOptions setNoAnimation() {
        return (GlideRequestOptions) super.k();
    }

    @af
    @j
    public final GlideRequestOptions setDownsample(@af DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @af
    @j
    public final GlideRequestOptions setNonNegative(@x(a = 0L) int value) {
        return (GlideRequestOptions) super.k(value);
    }

    @af
    @j
    public final GlideRequestOptions setNoTransform() {
        return (GlideRequestOptions) super.l();
    }

    @af
    @j
    public final GlideRequestOptions setNoMemoryCache() {
        return (GlideRequestOptions) super.m();
    }

    @af
    @j
    public final GlideRequestOptions setNoDiskCache() {
        return (GlideRequestOptions) super.n();
    }

    @af
    @j
    public final GlideRequestOptions setCenterCrop() {
        return (GlideRequestOptions) super.o();
    }

    @af
    @j
    public final GlideRequestOptions setCenterInside() {
        return (GlideRequestOptions) super.p();
    }

    @af
    @j
    public final GlideRequestOptions setFitCenter() {
        return (GlideRequestOptions) super.q();
    }

    @af
    @j
    public final GlideRequestOptions setCircleCrop() {
        return (GlideRequestOptions) super.r();
    }

    @af
    @j
    public final GlideRequestOptions setCenterInsideCrop() {
        return (GlideRequestOptions) super.s();
    }

    @af
    @j
    public final GlideRequestOptions setTransform(@af i<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @SafeVarargs
    @af
    @j
    public final GlideRequestOptions setTransforms(@af i<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    @af
    @j
    public final GlideRequestOptions setTransformWithoutExpand(@af i<Bitmap> transformation) {
        return (GlideRequestOptions) super.c(transformation);
    }

    /**
     * setResourceTransform calls base a(Class, i) while setTransformFromClass calls base b(Class,
     * i), so the two reach different base methods.
     */
    @af
    @j
    public final <T> GlideRequestOptions setResourceTransform(@af Class<T> resourceClass, @af i<T> transformation) {
        return (GlideRequestOptions) super.a(resourceClass, transformation);
    }

    @af
    @j
    public final <T> GlideRequestOptions setTransformFromClass(@af Class<T> resourceClass, @af i<T> transformation) {
        return (GlideRequestOptions) super.b(resourceClass, transformation);
    }

    @af
    @j
    public final GlideRequestOptions setRetainFlag() {
        return (GlideRequestOptions) super.t();
    }

    @af
    @j
    public final GlideRequestOptions setSkipMemoryFlag() {
        return (GlideRequestOptions) super.u();
    }

    @af
    @j
    public final GlideRequestOptions setRequestOptions(@af g options) {
        return (GlideRequestOptions) super.a(options);
    }

    @af
    public final GlideRequestOptions lockBase() {
        return (GlideRequestOptions) super.v();
    }

    @af
    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.w();
    }

    // Overrides of the base options methods, delegating to the typed variants above.

    @Override
    @af
    @j
    public g a(@ag Resources.Theme theme) {
        // Call path: a base-typed call lands here, goes on to the typed setter, and that setter
        // calls super. The typed setters must keep calling super.x and never this.x or plain x, or
        // the two would call each other until a StackOverflowError.
        return setTheme(theme);
    }

    @Override
    @af
    @j
    public g a(@af g options) {
        return setRequestOptions(options);
    }

    @Override
    @af
    @j
    public g a(@af Class resourceClass, @af i transformation) {
        // The raw Class and i from the base signature are handed to a generic setter, so T is not
        // checked at compile time.
        return setResourceTransform(resourceClass, transformation);
    }

    @Override
    @af
    @j
    public g a(@af i... transformations) {
        return setTransforms(transformations);
    }

    @Override
    @af
    @j
    public g b(@q(a = 0.0, b = 1.0) float value) {
        // The typed instance is returned as g, so callers holding only a g reference still go
        // through the typed setter chain.
        return setFloat(value);
    }

    @Override
    @af
    @j
    public g b(int width, int height) {
        return setSize(width, height);
    }

    @Override
    @af
    @j
    public g b(@x(a = 0L) long value) {
        return setLong(value);
    }

    @Override
    @af
    @j
    public g b(@af Bitmap.CompressFormat format) {
        return setCompressFormat(format);
    }

    @Override
    @af
    @j
    public g b(@af Priority priority) {
        return setPriority(priority);
    }

    @Override
    @af
    @j
    public g b(@af DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    @af
    @j
    public g b(@af com.bumptech.glide.load.c option) {
        return setEncodeOption(option);
    }

    @Override
    @af
    @j
    public g b(@af e option, @af Object value) {
        // The raw e and Object arguments reach the generic setOption unchecked; the value's type
        // is not matched to the option's type.
        return setOption(option, value);
    }

    @Override
    @af
    @j
    public g b(@af com.bumptech.glide.load.engine.i strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    @af
    @j
    public g b(@af i transformation) {
        return setTransform(transformation);
    }

    @Override
    @af
    @j
    public g b(@af DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    @Override
    @af
    @j
    public g b(@af Class resourceClass) {
        return setResourceType(resourceClass);
    }

    @Override
    @af
    @j
    public g b(@af Class resourceClass, @af i transformation) {
        return setTransformFromClass(resourceClass, transformation);
    }

    /**
     * b(boolean) maps to setFlagOne, while e(boolean), the one that ofBoolean uses, maps to
     * setFlagFour.
     */
    @Override
    @af
    @j
    public g b(boolean flag) {
        return setFlagOne(flag);
    }

    @Override
    @af
    @j
    public g c(@ag Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    @af
    @j
    public g c(@af i transformation) {
        return setTransformWithoutExpand(transformation);
    }

    @Override
    @af
    @j
    public g c(boolean flag) {
        return setFlagTwo(flag);
    }

    @Override
    @j
    public Object clone() throws CloneNotSupportedException {
        // CloneNotSupportedException is declared only to match the overridden signature; copy()
        // declares no checked exception.
        return copy();
    }

    @Override
    @af
    @j
    public g d(@ag Drawable drawable) {
        return setFallback(drawable);
    }

    @Override
    @af
    @j
    public g d(boolean flag) {
        return setFlagThree(flag);
    }

    @Override
    @af
    @j
    public g e(@ag Drawable drawable) {
        return setError(drawable);
    }

    @Override
    @af
    @j
    public g e(boolean flag) {
        return setFlagFour(flag);
    }

    @Override
    @af
    @j
    public g f(@p int resourceId) {
        return setPlaceholderRes(resourceId);
    }

    @Override
    @j
    public g g() {
        // g() calls copy(), which calls super.g(), so this pair ends after one step and does not
        // loop.
        return copy();
    }

    @Override
    @af
    @j
    public g g(@p int resourceId) {
        return setFallbackRes(resourceId);
    }

    @Override
    @af
    @j
    public g h(@p int resourceId) {
        return setErrorRes(resourceId);
    }

    @Override
    @af
    @j
    public g i(int size) {
        return setOverride(size);
    }

    @Override
    @af
    @j
    public g j(@x(a = 0L, b = 100L) int quality) {
        return setQuality(quality);
    }

    @Override
    @af
    @j
    public g k() {
        // Two base methods share the name k: the no-argument one maps to setNoAnimation and the
        // int one to setNonNegative.
        return setNoAnimation();
    }

    @Override
    @af
    @j
    public g k(@x(a = 0L) int value) {
        return setNonNegative(value);
    }

    @Override
    @af
    @j
    public g l() {
        return setNoTransform();
    }

    @Override
    @af
    @j
    public g m() {
        return setNoMemoryCache();
    }

    @Override
    @af
    @j
    public g n() {
        return setNoDiskCache();
    }

    @Override
    @af
    @j
    public g o() {
        return setCenterCrop();
    }

    @Override
    @af
    @j
    public g p() {
        return setCenterInside();
    }

    @Override
    @af
    @j
    public g q() {
        return setFitCenter();
    }

    @Override
    @af
    @j
    public g r() {
        return setCircleCrop();
    }

    @Override
    @af
    @j
    public g s() {
        return setCenterInsideCrop();
    }

    @Override
    @af
    @j
    public g t() {
        return setRetainFlag();
    }

    @Override
    @af
    @j
    public g u() {
        return setSkipMemoryFlag();
    }

    @Override
    @af
    public g v() {
        // The mapping must stay one-to-one, with v() going to lockBase() and w() going to
        // lockOptions().
        return lockBase();
    }

    @Override
    @af
    public g w() {
        return lockOptions();
    }

}
