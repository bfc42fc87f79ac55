/*
 * Base REST callback that keeps the caller's AnrLibContext and Android Context in public fields
 * for subclasses, and handles each RestCallBack event with at most a Timber debug log. Success,
 * failure, no-internet and exception events are logged, while API exceptions and transaction begin
 * and end are ignored, so subclasses override the events they must act on.
 */
package com.evvetia.commons.android.anrlib.rest;

import android.content.Context;

import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.rest.RestCallBack;

import timber.log.Timber;

/**
 * Callback pour le rest
 */
public class AnrLibCallback<ResponseT> implements RestCallBack<ResponseT> {

    public Context context;
    public AnrLibContext anrLibContext;

    public AnrLibCallback(final AnrLibContext anrLibContext, final Context context) {

        super();
        this.anrLibContext = anrLibContext;
        this.context = context;
    }

    /**
     * Empty, so an API exception that reaches this base class is dropped without a log line.
     */
    @Override
    public void onApiException(final ResponseExceptionProxy object) {

    }

    @Override
    public void onBeforeSuccessAsync(final ResponseT data) {
        Timber.Forest.d("onBeforeSuccessAsync");

    }

    @Override
    public void onBeginRestTransaction() {

    }

    @Override
    public void onEndRestTransaction(final boolean isOk) {

    }

    @Override
    public void onException(final Throwable exception) {
        Timber.Forest.d(exception);

    }

    /**
     * Logs only the message, so no stack trace is recorded here.
     */
    public void onFailure(final APIException exception) {
        Timber.Forest.d("onFailure: %s", exception.getMessage());
    }

    @Override
    public void onFailure(final int statusCode) {
        Timber.Forest.d("onFailure%s", statusCode);

    }

    @Override
    public void onNoInternet() {
        Timber.Forest.d("onNoInternet");

    }

    @Override
    public void onSuccess(final ResponseT response) {
        Timber.Forest.d("onSuccess");

    }
}
