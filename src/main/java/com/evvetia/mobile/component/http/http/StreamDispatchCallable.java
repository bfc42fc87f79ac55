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
		// Kind 0 returns value as is, as jsonDelete(value) does; any other kind needs value to be
		// the InputStream that rawPost gives.
		switch (kind) {
			case 0 :
				return value;
			default :
				return (InputStream)value;
		}
	}
}
