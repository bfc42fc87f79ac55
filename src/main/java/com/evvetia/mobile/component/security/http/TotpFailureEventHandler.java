/*
 * Adapts the query-event callback to static steps in TotpQueryBuilder. The step is chosen by the
 * kind fixed at construction, not by the runtime type of the event. The captured query and context
 * are passed along with each event.
 */
package com.evvetia.mobile.component.security.http;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;

/**
 * Dispatches failure (kind 0) or no-internet (any other kind) events of a query to {@link TotpQueryBuilder}.
 */
public final class TotpFailureEventHandler implements Callback {

	public final QueryBuilder.QueryImpl query;
	public final Context   context;
	public final int       eventKind;

	public TotpFailureEventHandler(QueryBuilder.QueryImpl query, Context context, int eventKind) {
		this.eventKind = eventKind;
		this.query = query;
		this.context = context;
	}

	@Override
	public final void onEvent(QueryEvent event) {
		// The cast follows the branch chosen by kind. Registering kind 0 for anything but a
		// FailureEvent throws ClassCastException here. Every nonzero kind, negatives included,
		// takes the default branch.
		switch (eventKind) {
			case 0:
				TotpQueryBuilder.runTotpFailure(query, context, (FailureEvent) event);
				break;
			default:
				TotpQueryBuilder.runStrongAuthNoInternet(query, context, (NoInternetEvent) event);
				break;
		}
	}
}
