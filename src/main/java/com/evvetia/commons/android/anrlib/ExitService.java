/*
 * Service whose work happens in onTaskRemoved: when its task is removed, it revokes the current
 * OAuth token if the security library is initialised and holds one, then stops itself.
 */
package com.evvetia.commons.android.anrlib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.requests.OauthQueries;

import timber.log.Timber;

public class ExitService extends Service {

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Timber.d("onTaskRemoved");
        // The && short-circuits, so getSecurityContext is called only after isInitialized returns
        // true.
        if (AndroidSecurityLib.isInitialized() && AndroidSecurityLib.getSecurityContext().getCurrentOauthToken() != null) {
            Timber.d("Revoke token");
            OauthQueries.revokeToken().build().execute();
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
