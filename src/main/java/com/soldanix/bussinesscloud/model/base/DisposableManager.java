/*
 * Contract for registering Retrofit calls and cancelling them through dispose.
 */
package com.soldanix.bussinesscloud.model.base;

import retrofit2.Call;

public interface DisposableManager {

    void addDisposable(Call<?> disposable);

    void dispose();

}
