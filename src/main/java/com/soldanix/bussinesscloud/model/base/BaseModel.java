package com.soldanix.bussinesscloud.model.base;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Holds the calls registered with this model so dispose can handle them together.
 */
public class BaseModel implements DisposableManager {

    private boolean disposed = false;
    private List<Call<?>> disposables = new ArrayList<>();

    @Override
    public void addDisposable(Call<?> disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // cancel() is called only on calls not yet cancelled. The list is then emptied, and
        // disposed stays true from then on.
        for (Call<?> disposable : disposables) {
            if (!disposable.isCanceled()) {
                disposable.cancel();
            }
        }
        disposables.clear();
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
