/*
 * Subclass of Glide's RequestOptions whose option methods return GlideRequestOptions, so a chain
 * keeps the subclass type. Three layers work together. Static of* factories create a new instance
 * and apply one typed setter. Typed set* setters call the matching base method through super and
 * cast its result. Overrides of the base methods route back into the typed setters, so calls made
 * through a plain RequestOptions reference reach the same code. Six lazily built static fields
 * hold locked option sets for common transforms and for turning off transforms or animation.
 */
package com.soldanix.bussinesscloud.global.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The {@link RequestOptions} implementation with typed return values.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each of* factory starts from a new instance with default settings and applies exactly one
     * typed setter, so its result shares no state with the cached instances. The 0.0 to 1.0 range
     * is an annotation only and is not checked in this class.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return new GlideRequestOptions().setSizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofSkipMemoryCache(boolean flag) {
        return new GlideRequestOptions().setSkipMemoryCache(flag);
    }

    /**
     * The type parameter ties the value's type to the option's type at compile time; for example,
     * an Option<Integer> only accepts an Integer.
     */
    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions ofOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().setOption(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().setDownsample(strategy);
    }

    /**
     * The 0 to 100 range is annotation-only; any int is passed on to setQuality.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return new GlideRequestOptions().setQuality(quality);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofSize(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        // Width and height go to the two-int base call override(int, int), while ofOverride passes a
        // single value to override(int).
        return new GlideRequestOptions().setSize(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofOverride(@IntRange(from = 0L) int size) {
        return new GlideRequestOptions().setOverride(size);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofTimeout(@IntRange(from = 0L) int value) {
        return new GlideRequestOptions().setTimeout(value);
    }

    /**
     * Takes the frame position as a long and routes it through setFrame to base frame().
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofFrame(@IntRange(from = 0L) long value) {
        return new GlideRequestOptions().setFrame(value);
    }

    /**
     * Goes through setResourceType to base decode().
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofResourceType(@NonNull Class<?> resourceClass) {
        return new GlideRequestOptions().setResourceType(resourceClass);
    }

    /**
     * Routed through setCompressFormat to base encodeFormat().
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().setCompressFormat(format);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofSignature(@NonNull Key option) {
        return new GlideRequestOptions().setSignature(option);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().setTransform(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().setDiskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().setPriority(priority);
    }

    /**
     * A null drawable is accepted and passed on unchanged.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions ofPlaceholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().setPlaceholder(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofPlaceholderRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().setPlaceholderRes(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofError(@Nullable Drawable drawable) {
        return new GlideRequestOptions().setError(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofErrorRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().setErrorRes(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions ofDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().setDecodeFormat(format);
    }

    /**
     * Shared instance, built on the first fitCenterOptions() call and reused after that.
     * lockOptions() maps to base autoClone(), so a setter called later on the shared object works
     * on a copy and leaves this cached value as built. This is the copy-before-change rule the
     * later cached fields follow.
     */
    private static GlideRequestOptions cachedFitCenter;
    @NonNull
    @CheckResult
    public static GlideRequestOptions fitCenterOptions(){
        if (cachedFitCenter == null) {
            cachedFitCenter = new GlideRequestOptions().setFitCenter().lockOptions();
        }
        return cachedFitCenter;
    }

    /**
     * The same lazily built, shared instance pattern as fitCenterOptions() applies to this field
     * and the cached fields below, with the same copy-before-change rule.
     */
    private static GlideRequestOptions cachedCenterInside;
    @NonNull
    @CheckResult
    public static GlideRequestOptions centerInsideOptions(){
        if (cachedCenterInside == null) {
            cachedCenterInside = new GlideRequestOptions().setCenterInside().lockOptions();
        }
        return cachedCenterInside;
    }

    private static GlideRequestOptions cachedCenterCrop;
    @NonNull
    @CheckResult
    public static GlideRequestOptions centerCropOptions(){
        if (cachedCenterCrop == null) {
            cachedCenterCrop = new GlideRequestOptions().setCenterCrop().lockOptions();
        }
        return cachedCenterCrop;
    }

    private static GlideRequestOptions cachedCircleCrop;
    @NonNull
    @CheckResult
    public static GlideRequestOptions circleCropOptions(){
        if (cachedCircleCrop == null) {
            cachedCircleCrop = new GlideRequestOptions().setCircleCrop().lockOptions();
        }
        return cachedCircleCrop;
    }


    private static GlideRequestOptions cachedDontTransform;
    @NonNull
    @CheckResult
    public static GlideRequestOptions dontTransformOptions(){
        if (cachedDontTransform == null) {
            cachedDontTransform = new GlideRequestOptions().setDontTransform().lockOptions();
        }
        return cachedDontTransform;
    }


    private static GlideRequestOptions cachedDontAnimate;
    @NonNull
    @CheckResult
    public static GlideRequestOptions dontAnimateOptions(){
        if (cachedDontAnimate == null) {
            cachedDontAnimate = new GlideRequestOptions().setDontAnimate().lockOptions();
        }
        return cachedDontAnimate;
    }

    /**
     * Each typed setter must reach the base method through super. A plain call such as
     * sizeMultiplier(value) would dispatch to the override further down, which calls this setter
     * again and recurses until the stack overflows.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The cast succeeds only if the base call returns a GlideRequestOptions; any other RequestOptions
        // instance throws ClassCastException. Every typed setter below relies on this.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setUseAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }
    @NonNull
    @CheckResult
    public final GlideRequestOptions setOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }


    @NonNull
    @CheckResult
    public final GlideRequestOptions setSkipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }


    @NonNull
    @CheckResult
    public final GlideRequestOptions setPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }


    @NonNull
    @CheckResult
    public final GlideRequestOptions setPlaceholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }
    /**
     * Separate name for the int resource-id form of base placeholder(); the placeholder(int)
     * override further down routes back here.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setPlaceholderRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setFallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }
    @NonNull
    @CheckResult
    public final GlideRequestOptions setFallbackRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }


    @NonNull
    @CheckResult
    public final GlideRequestOptions setError(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }
    @NonNull
    @CheckResult
    public final GlideRequestOptions setErrorRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }
    @NonNull
    @CheckResult
    public final GlideRequestOptions setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    /**
     * Base override(int, int) is reached under this name, and the override(int, int) override
     * further down routes back here.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setSize(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }
    @NonNull
    @CheckResult
    public final GlideRequestOptions setOverride(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setSignature(@NonNull Key option) {
        return (GlideRequestOptions) super.signature(option);
    }

    /**
     * clone() returns through here, so their result is narrowed to GlideRequestOptions
     * by this cast.
     */
    @CheckResult
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.clone();
    }


    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }


    /**
     * Base decode(Class) is reached under this name, and decode() further down routes back here.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setResourceType(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    /**
     * Base encodeFormat is reached as setCompressFormat, and encodeQuality is reached as
     * setQuality just below.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setFrame(@IntRange(from = 0L) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    /**
     * Base format(DecodeFormat) is reached under this name.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setDecodeFormat(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setDisallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setTimeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setOptionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setCenterCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setOptionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setOptionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setOptionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequestOptions setTransforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    /**
     * setResourceTransform calls base optionalTransform(Class, Transformation) while
     * setTransformFromClass calls base transform(Class, Transformation).
     */
    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions setResourceTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions setTransformFromClass(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setDontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    public final GlideRequestOptions setDontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Merges the given options into this one through base apply(), and the apply() override
     * further down routes back here.
     */
    @NonNull
    @CheckResult
    public final GlideRequestOptions setRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    public final GlideRequestOptions lockBase() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * Calls base autoClone(); each cached shared instance above is finished with this call.
     */
    @NonNull
    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.autoClone();
    }

    // Overrides of the base options methods, delegating to the typed variants above.

    @Override
    @NonNull
    @CheckResult
    public RequestOptions theme(@Nullable Resources.Theme theme) {
        // Java dispatches on the runtime class, so any caller or base code that calls theme() on
        // this object lands here and then in setTheme. The same holds for every override below, so
        // one code path applies whichever name is used.
        return setTheme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions apply(@NonNull RequestOptions options) {
        return setRequestOptions(options);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        // The raw Class and Transformation from the base signature are handed to a generic setter, so T is not
        // checked at compile time.
        return setResourceTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions transforms(@NonNull Transformation... transformations) {
        return setTransforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The typed instance is returned as RequestOptions, so callers holding only a RequestOptions reference still go
        // through the typed setter chain.
        return setSizeMultiplier(value);
    }

    /**
     * The two-argument override pairs with setSize, not setOverride; setOverride pairs with the
     * one-argument override(int) further down.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions override(int width, int height) {
        return setSize(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions frame(@IntRange(from = 0L) long value) {
        return setFrame(value);
    }

    /**
     * encodeFormat pairs with setCompressFormat.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return setCompressFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return setPriority(priority);
    }

    /**
     * format pairs with setDecodeFormat.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions format(@NonNull DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions signature(@NonNull Key option) {
        return setSignature(option);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // The raw Option and Object arguments reach the generic setOption unchecked; the value's type
        // is not matched to the option's type.
        return setOption(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    /**
     * The raw Transformation is handed to setTransform, which expects Transformation<Bitmap>.
     * Because of the unchecked conversion, a transformation for another resource type is not
     * rejected at compile time.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions transform(@NonNull Transformation transformation) {
        return setTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    /**
     * The raw Class parameter goes to setResourceType unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions decode(@NonNull Class resourceClass) {
        return setResourceType(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return setTransformFromClass(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return setUseUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalTransform(@NonNull Transformation transformation) {
        return setOptionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions useAnimationPool(boolean flag) {
        return setUseAnimationPool(flag);
    }


    @Override
    @NonNull
    @CheckResult
    public RequestOptions fallback(@Nullable Drawable drawable) {
        return setFallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return setOnlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions error(@Nullable Drawable drawable) {
        return setError(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions skipMemoryCache(boolean flag) {
        return setSkipMemoryCache(flag);
    }

    /**
     * The int overload goes to setPlaceholderRes and the Drawable overload above goes to
     * setPlaceholder; Java picks between them by argument type.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return setPlaceholderRes(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions clone() {
        // clone() calls copy(), which calls super.clone(), so this pair ends after one step and does not
        // loop.
        return copy();
    }

    /**
     * As with placeholder, the int forms of fallback and error go to the *Res setters.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions fallback(@DrawableRes int resourceId) {
        return setFallbackRes(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions error(@DrawableRes int resourceId) {
        return setErrorRes(resourceId);
    }

    /**
     * The one-argument override pairs with setOverride.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions override(int size) {
        return setOverride(size);
    }

    /**
     * encodeQuality pairs with setQuality, keeping the same 0 to 100 annotation.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return setQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions disallowHardwareConfig() {
        return setDisallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions timeout(@IntRange(from = 0L) int value) {
        return setTimeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return setOptionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions centerCrop() {
        return setCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalFitCenter() {
        return setOptionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions fitCenter() {
        return setFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalCenterInside() {
        return setOptionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions centerInside() {
        return setCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions optionalCircleCrop() {
        return setOptionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions circleCrop() {
        return setCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions dontTransform() {
        return setDontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions dontAnimate() {
        return setDontAnimate();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        // The mapping must stay one-to-one, with lock() going to lockBase() and autoClone() going to
        // lockOptions().
        return lockBase();
    }

    /**
     * This is the path the cached shared instances take through lockOptions().
     */
    @Override
    @NonNull
    public RequestOptions autoClone() {
        return lockOptions();
    }

}
