package com.evvetia.mobile.component.http.http;

import java.util.concurrent.Callable;

public final class ByteArrayDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public ByteArrayDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		// Kind 0 needs value to be a byte array for bytesPayload; any other kind goes to
		// identityForJsonPost.
		switch (kind) {
			case 0 :
				return QueryBuilder.bytesPayload((byte[])value);
			default :
				return QueryBuilder.identityForJsonPost(value);
		}
	}
}
