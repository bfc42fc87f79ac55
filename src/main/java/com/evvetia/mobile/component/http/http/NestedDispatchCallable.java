package com.evvetia.mobile.component.http.http;

import java.util.concurrent.Callable;

public final class NestedDispatchCallable implements Callable {

	public final int kind;

	public final Callable callable;

	public NestedDispatchCallable(Callable callable, int i) {
		this.kind = i;
		this.callable = callable;
	}

	@Override
	public final Object call() {
		// Kind 0 builds the DELETE payload from callable; any other kind builds the GET payload.
		switch (kind) {
			case 0 :
				return QueryBuilder.jsonDeletePayload(callable);
			default :
				return QueryBuilder.jsonGetPayload(callable);
		}
	}
}
