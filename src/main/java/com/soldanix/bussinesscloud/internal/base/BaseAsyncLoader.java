package com.soldanix.bussinesscloud.internal.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader whose subclass does its work in loadInBackground; the work starts as soon as the
 * LoaderManager starts the loader.
 */
public abstract class BaseAsyncLoader<D> extends AsyncTaskLoader<D> {

    public BaseAsyncLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
