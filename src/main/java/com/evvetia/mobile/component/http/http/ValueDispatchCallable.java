package com.evvetia.mobile.component.http.http;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class ValueDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public ValueDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() throws Exception {
		// Kind 0 needs value to be a Callable, whose result jsonPut serializes with Gson; any
		// other kind returns value as is, as jsonPatch(value) does.
		switch (kind) {
			case 0 :
				return new ByteArrayInputStream(new Gson().toJson(((Callable)value).call()).getBytes(StandardCharsets.UTF_8));
			default :
				return value;
		}
	}
}
