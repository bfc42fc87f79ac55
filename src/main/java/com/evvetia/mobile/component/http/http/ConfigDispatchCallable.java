/*
 * Picks the work by kind: kind 0 builds the POST JSON payload from a Callable through
 * QueryBuilder.jsonPostPayload, and any other kind casts value to j and returns its c() result.
 */
package com.evvetia.mobile.component.http.http;

import com.google.firebase.remoteconfig.j;

import java.util.concurrent.Callable;

public final class ConfigDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public ConfigDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0 :
				return QueryBuilder.jsonPostPayload((Callable)value);
			default :
				return ((j)value).c();
		}
	}
}
