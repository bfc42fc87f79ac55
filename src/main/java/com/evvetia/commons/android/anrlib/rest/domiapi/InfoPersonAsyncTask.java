/*
 * Posts to the Domi API infosPerson endpoint with the given OAuth token and maps the reply to
 * RegisteredUser. execute sends an empty object as the body. onPreExecute adds the referer, efs
 * and media headers, plus CSRF and Authorization when a token is given, after the parent's own
 * headers.
 */
package com.evvetia.commons.android.anrlib.rest.domiapi;

import android.content.Context;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.http.certpinning.CertPinningHttpClientFactory;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.rest.AbstractRestAsyncTask;
import com.evvetia.mobile.component.http.rest.RestCallBack;

import org.apache.http.client.methods.HttpRequestBase;

import timber.log.Timber;

public class InfoPersonAsyncTask extends AbstractRestAsyncTask {

    private OauthToken oauthToken;

    public InfoPersonAsyncTask(final Context context, OauthToken oauthToken) {
        super(context, AndroidHttpLib.getHttpContext().getDomiApiUrl() + "/oauth/json/edr/infosPerson",
                HttpMethod.POST, RegisteredUser.class);
        this.oauthToken = oauthToken;
        // Called statically, so the certificate-pinning factory replaces the one used by later
        // AbstractRestAsyncTask requests too, not just this one.
        AbstractRestAsyncTask.setHttpClientFactory(new CertPinningHttpClientFactory(context));
    }

    @Override
    public void execute(final RestCallBack callBack) {
        Timber.Forest.d("Requete Info Personne");
        super.execute(new Object(), callBack);
    }

    @Override
    public void onPreExecute(final HttpRequestBase httpRequestBase) {
        // The parent runs first, so the headers set below replace any of the same name it added.
        super.onPreExecute(httpRequestBase);

        httpRequestBase.setHeader("referer_token", "Android");
        httpRequestBase.setHeader("X-EVVETIA-efs", context.getString(R.string.efs));
        httpRequestBase.setHeader("X-EVVETIA-Media", "SMARTPHONE");
        if (oauthToken != null) {
            httpRequestBase.setHeader("X-Csrf-Token", oauthToken.getValue());
            httpRequestBase.setHeader("Authorization", oauthToken.getType() + " " + oauthToken.getValue());
        }

    }
}
