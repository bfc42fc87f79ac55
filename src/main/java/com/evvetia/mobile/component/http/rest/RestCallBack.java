package com.evvetia.mobile.component.http.rest;

import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;

/**
 * Callbacks of a REST task: the transaction begins, then exactly one outcome, then it ends.
 *
 * @param <T> the type of the response
 */
public interface RestCallBack<T> {

    void onBeginRestTransaction();

    /**
     * Called in the background thread with the response, before onSuccess.
     */
    void onBeforeSuccessAsync(T response);

    void onSuccess(T response);

    void onNoInternet();

    void onApiException(ResponseExceptionProxy responseException);

    void onException(Throwable throwable);

    void onFailure(int statusCode);

    void onEndRestTransaction(boolean success);
}
