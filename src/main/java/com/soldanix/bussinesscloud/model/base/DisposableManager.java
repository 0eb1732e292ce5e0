package com.soldanix.bussinesscloud.model.base;

import retrofit2.b_2;

/**
 * Implemented by BaseModel, where dispose also clears what addDisposable collected.
 */
public interface DisposableManager {

    void addDisposable(b_2 disposable);

    void dispose();

}
