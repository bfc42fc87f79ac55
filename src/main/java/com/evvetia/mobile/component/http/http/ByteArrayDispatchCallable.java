package com.evvetia.mobile.component.http.http;

import java.io.ByteArrayInputStream;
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
		// Kind 0 needs value to be a byte array, read as a new stream as payload() does; any other
		// kind returns value as is, as jsonPost(value) does.
		switch (kind) {
			case 0 :
				return new ByteArrayInputStream((byte[])value);
			default :
				return value;
		}
	}
}
