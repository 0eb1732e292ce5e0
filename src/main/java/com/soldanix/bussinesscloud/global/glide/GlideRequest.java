/*
 * Extends Glide's RequestBuilder with typed shortcuts. Each option method builds a RequestOptions,
 * merges it through apply and casts the result back. This lets chains such as
 * load(url).placeholder(..).error(..) keep the GlideRequest type. The casts rely on apply and
 * thumbnail returning this same builder.
 */
package com.soldanix.bussinesscloud.global.glide;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestBuilder (as Glide's annotation processor generates it): the options the app
 * sets on a request, each returning the request.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private: requests are made through GlideRequests.as, which passes the manager and
     * the class to decode into.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Shown in the target while the load runs; ImageLoader passes the same resource here and
        // to error when given one default.
        return (GlideRequest<TranscodeType>) apply(RequestOptions.placeholderOf(resourceId));
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) apply(RequestOptions.errorOf(resourceId));
    }

    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target and crops whatever overflows.
        return (GlideRequest<TranscodeType>) apply(RequestOptions.centerCropTransform());
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) apply(RequestOptions.diskCacheStrategyOf(strategy));
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Overridden only to narrow the return type. sizeMultiplier is passed unchanged, so 0.1f
        // first loads a version at a tenth of the size.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }
}
