/*
 * Routes one query event to TotpQueryBuilder: either the TOTP no-internet step or the strong-auth
 * begin-transaction step. The branch comes from eventKind, set once in the constructor. All fields
 * are public and final, so the routing and the query it serves never change after creation.
 */
package com.evvetia.mobile.component.security.http;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.BeginTransactionEvent;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;

/**
 * Dispatches no-internet (kind 0) or begin-transaction (any other kind) events of a query to {@link TotpQueryBuilder}.
 */
public final class TotpNoInternetEventHandler implements Callback {

	public final QueryBuilder.QueryImpl query;
	public final Context   context;
	public final int       eventKind;

	public TotpNoInternetEventHandler(QueryBuilder.QueryImpl query, Context context, int eventKind) {
		this.eventKind = eventKind;
		this.query = query;
		this.context = context;
	}

	@Override
	public final void onEvent(QueryEvent event) {
		// Only 0 selects the no-internet path. Any other value falls to default, which casts the
		// event to BeginTransactionEvent and throws ClassCastException if the event is of another
		// type.
		switch (eventKind) {
			case 0:
				TotpQueryBuilder.runTotpNoInternet(query, context, (NoInternetEvent) event);
				break;
			default:
				TotpQueryBuilder.runStrongAuthBeginTransaction(query, context, (BeginTransactionEvent) event);
				break;
		}
	}
}
