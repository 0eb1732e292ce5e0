package com.soldanix.bussinesscloud.model.base;

import java.util.ArrayList;
import java.util.List;

import retrofit2.b_2;

/**
 * Holds the calls registered with this model so dispose can handle them together.
 */
public class BaseModel implements DisposableManager {

    private boolean disposed = false;
    private List<b_2> disposables = new ArrayList<>();

    @Override
    public void addDisposable(b_2 disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // c() is called only on entries for which d() is false. The list is then emptied, and
        // disposed stays true from then on.
        for (b_2 disposable : disposables) {
            if (!disposable.d()) {
                disposable.c();
            }
        }
        disposables.clear();
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
