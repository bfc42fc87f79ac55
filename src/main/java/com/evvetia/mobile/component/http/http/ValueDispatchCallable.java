package com.evvetia.mobile.component.http.http;

import java.util.concurrent.Callable;

public final class ValueDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public ValueDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		// Kind 0 needs value to be a Callable for jsonPutPayload; any other kind goes to
		// identityForJsonPatch.
		switch (kind) {
			case 0 :
				return QueryBuilder.jsonPutPayload((Callable)value);
			default :
				return QueryBuilder.identityForJsonPatch(value);
		}
	}
}
