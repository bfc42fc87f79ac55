/*
 * Forwards start-of-query events to TotpQueryBuilder. Kind 0 runs the TOTP begin-transaction step;
 * any other kind runs the strong-auth before-async-task step. Each instance is bound to one query
 * and context, captured at construction and passed on every call.
 */
package com.evvetia.mobile.component.security.http;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.BeforeAsyncTaskEvent;
import com.evvetia.mobile.component.http.http.events.BeginTransactionEvent;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;

/**
 * Dispatches begin-transaction (kind 0) or before-async-task (any other kind) events of a query to {@link TotpQueryBuilder}.
 */
public final class TotpStartEventHandler implements Callback {

	public final QueryBuilder.QueryImpl query;
	public final Context   context;
	public final int       eventKind;

	public TotpStartEventHandler(QueryBuilder.QueryImpl query, Context context, int eventKind) {
		this.eventKind = eventKind;
		this.query = query;
		this.context = context;
	}

	@Override
	public final void onEvent(QueryEvent event) {
		// The event is cast only after the kind check, so its type must match the chosen branch.
		// For example, kind 1 paired with a BeginTransactionEvent fails with ClassCastException.
		switch (eventKind) {
			case 0:
				TotpQueryBuilder.runTotpBeginTransaction(query, context, (BeginTransactionEvent) event);
				break;
			default:
				TotpQueryBuilder.runStrongAuthBeforeAsyncTask(query, context, (BeforeAsyncTaskEvent) event);
				break;
		}
	}
}
