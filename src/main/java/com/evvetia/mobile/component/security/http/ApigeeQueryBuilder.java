/*
 * Builds a default query that carries a client_id header and, only when the secret is neither null
 * nor empty, a client_secret header. The two-argument overload passes a null secret, so it sends
 * the client id alone.
 */
package com.evvetia.mobile.component.security.http;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;

/**
 * Helper for building query to an Apigee resource server.
 */
public class ApigeeQueryBuilder extends QueryBuilder {

	private static final String CLIENT_ID_ATTR     = "client_id";
	private static final String CLIENT_SECRET_ATTR = "client_secret";

	public static ApigeeQueryBuilder newInstance(Context context, String clientId) {
		return newInstance(context, clientId, null);
	}

	public static ApigeeQueryBuilder newInstance(Context context, String clientId, String clientSecret) {
		ApigeeQueryBuilder qb = QueryBuilder.newDefault(new ApigeeQueryBuilder(), context);
		qb.header(CLIENT_ID_ATTR, clientId);
		// A null or empty secret adds no client_secret header at all, rather than one with an
		// empty value.
		if (clientSecret != null && !clientSecret.isEmpty())
			qb.header(CLIENT_SECRET_ATTR, clientSecret);
		return qb;
	}
}
