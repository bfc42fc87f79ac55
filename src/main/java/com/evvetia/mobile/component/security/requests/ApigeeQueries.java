package com.evvetia.mobile.component.security.requests;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

/**
 * Queries of the security API used behind the API gateway.
 */
public final class ApigeeQueries {

    private static final String JWT_TOKEN = "jwt-token";

    private ApigeeQueries() {
    }

    /**
     * Exchanges the access token for a JWT, which the server returns in the "Authentication"
     * response header.
     */
    public static QueryBuilder getJWTToken(Context context, String accessToken) {
        final SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
        return securityContext.queryBuilder()
                .context(context)
                .url(securityContext.getApiBaseUrl(), JWT_TOKEN)
                .header(QueryBuilder.AUTHORIZATION_HEADER, "Bearer " + accessToken)
                .emptyJsonPost();
    }
}
