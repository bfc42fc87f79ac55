/*
 * Runs one of four tasks chosen by kind. Kinds 0 and 1 hand value to QueryBuilder payload helpers.
 * Kind 2 reads a stored JSON file while holding the lock of its holder object. Any other kind runs
 * value as a FailableCallable through Failable.
 */
package com.evvetia.mobile.component.http.http;

import com.google.firebase.remoteconfig.internal.k;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileReadCallable implements Callable {

	public final int kind;

	public final Object value;

	public FileReadCallable(Object value, int i) {
		this.kind = i;
		this.value = value;
	}

	@Override
	public final Object call() throws IOException {
		switch (kind) {
			case 0 :
				return QueryBuilder.identityForJsonPut(value);
			case 1 :
				return QueryBuilder.rawPatchPayload((InputStream)value);
			case 2 :
				k fileStore = (k)value;
				// Locking the holder keeps this read from overlapping with other code that
				// synchronizes on the same object while the file is open.
				synchronized (fileStore) {
					FileInputStream stream = null;
					try {
						stream = fileStore.a.openFileInput(fileStore.b);
						int available = stream.available();
						// The buffer is sized from available(), and one read call fills it from
						// offset 0.
						byte[] bytes = new byte[available];
						stream.read(bytes, 0, available);
						// The bytes are decoded as UTF-8 and parsed as a JSON object, which e.a
						// then converts into the result.
						return com.google.firebase.remoteconfig.internal.e.a(new JSONObject(new String(bytes, "UTF-8")));
					} catch (JSONException | FileNotFoundException ignored) {
						// missing or unreadable file: no stored content
						return null;
					} finally {
						// stream is still null if openFileInput threw, so close is skipped in that
						// case.
						if (stream != null) {
							stream.close();
						}
					}
				}
			default :
				return Failable.e((FailableCallable)value);
		}
	}
}
