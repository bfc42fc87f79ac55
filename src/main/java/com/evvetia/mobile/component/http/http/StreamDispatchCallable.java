package com.evvetia.mobile.component.http.http;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class StreamDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public StreamDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		// Kind 0 passes value to identityForJsonDelete; any other kind needs value to be an
		// InputStream for rawPostPayload.
		switch (kind) {
			case 0 :
				return QueryBuilder.identityForJsonDelete(value);
			default :
				return QueryBuilder.rawPostPayload((InputStream)value);
		}
	}
}
