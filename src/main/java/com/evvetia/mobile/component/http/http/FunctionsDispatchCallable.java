package com.evvetia.mobile.component.http.http;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;

public final class FunctionsDispatchCallable implements Callable {

	public final int kind;

	public final Object value;

	public FunctionsDispatchCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() {
		// Kind 0 needs value to be the InputStream that rawGet gives; any other kind needs value to
		// be a Functions.FailableCallable, called as Functions.asCallable does.
		switch (kind) {
			case 0 :
				return (InputStream)value;
			default :
				return Functions.call((Functions.FailableCallable)value);
		}
	}
}
