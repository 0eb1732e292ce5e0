/*
 * Connects Glide's setup hooks to the app's CustomGlideModule. The three option hooks each forward
 * to one held instance, so a setting changed in that module takes effect here with no edits. No
 * module classes are excluded. The request manager factory gives Glide a GlideRequests for each
 * lifecycle, which is how request chains get the app's typed option methods.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.soldanix.bussinesscloud.global.glide.CustomGlideModule;
import com.soldanix.bussinesscloud.global.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule (checked in, as no
 * processor runs): Glide finds this class by name, applies CustomGlideModule's options and makes
 * every RequestManager a GlideRequests, so GlideApp.with(..) returns one.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance, created with this object and shared by the three forwarding methods.
     */
    private final CustomGlideModule appGlideModule = new CustomGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes none of the modules Glide finds elsewhere.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide calls build whenever it needs a manager for a lifecycle. Each manager made here is
        // a GlideRequests, so its load calls return GlideRequest objects that carry the app's
        // option methods.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
