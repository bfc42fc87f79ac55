package com.evvetia.mobile.component.http.http;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class NestedDispatchCallable implements Callable {

	public final int kind;

	public final Callable callable;

	public NestedDispatchCallable(Callable callable, int i) {
		this.kind = i;
		this.callable = callable;
	}

	@Override
	public final Object call() throws Exception {
		// Both kinds serialize callable's result with Gson, as the DELETE (kind 0) and GET (any
		// other kind) JSON payloads do.
		switch (kind) {
			case 0 :
				return new ByteArrayInputStream(new Gson().toJson(callable.call()).getBytes(StandardCharsets.UTF_8));
			default :
				return new ByteArrayInputStream(new Gson().toJson(callable.call()).getBytes(StandardCharsets.UTF_8));
		}
	}
}
