/*
 * Refreshes the OAuth access token. It reads the refresh value from the security context's current
 * token, builds a request with client credentials from string resources, and runs it on
 * RefreshTokenAsyncTask. On success, the new access token goes into the security context and the
 * caller's callback gets the response.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback;
import com.evvetia.commons.android.anrlib.services.oauth.OAuthResponse;
import com.evvetia.commons.android.anrlib.services.oauth.RefreshTokenAsyncTask;
import com.evvetia.commons.android.anrlib.services.oauth.RefreshTokenRequest;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;

import timber.log.Timber;

public class OAuthUtils {

    public static void refreshToken(Context context, AnrLibContext anrLibContext, final AnrLibCallback afterRefreshCallback) {
        // The current token is dereferenced without a check, so it must exist before refresh is
        // called.
        OauthToken oldToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken();
        Timber.d("Requete refreshToken");
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setRefreshToken(oldToken.getRefresh());
        request.setClientId(context.getString(R.string.client_id));
        request.setClientSecret(context.getString(R.string.client_secret));

        RefreshTokenAsyncTask task = new RefreshTokenAsyncTask(context);
        // Only onSuccess is overridden; other outcomes take AnrLibCallback's own handling.
        task.execute(request, new AnrLibCallback<OAuthResponse>(anrLibContext, context){
            @Override
            public void onSuccess(OAuthResponse result) {
                OauthToken newToken = new OauthToken();
                newToken.setValue(result.getAccessToken());
                newToken.setType(result.getTokenType());
                Timber.d("SUCCES refreshToken");

                AndroidSecurityLib.getSecurityContext().libsUpdateToken(result.getAccessToken());
                // Called after the security context holds the new token, so requests made from
                // this callback use it.
                afterRefreshCallback.onSuccess(result);
            }
        });
    }
}
