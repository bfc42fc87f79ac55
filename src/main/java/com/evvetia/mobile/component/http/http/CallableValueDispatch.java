package com.evvetia.mobile.component.http.http;

import java.util.concurrent.Callable;

public final class CallableValueDispatch implements Callable {

	public final int kind;

	public final Object value;

	public CallableValueDispatch(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		// Kind 0 needs value to be a Callable for jsonPatchPayload; any other kind goes to
		// identityForJsonGet.
		switch (kind) {
			case 0 :
				return QueryBuilder.jsonPatchPayload((Callable)value);
			default :
				return QueryBuilder.identityForJsonGet(value);
		}
	}
}
