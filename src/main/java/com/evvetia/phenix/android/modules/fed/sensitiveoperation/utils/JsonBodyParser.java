/*
 * Reads an OkHttp request's body into an okio Buffer as UTF-8 and parses it into a JSONObject,
 * falling back to an empty object when there is no body, the text is empty or it is not valid
 * JSON.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation.utils;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsonBodyParser {
    @NotNull
    public static final JSONObject parseJsonBody(@NotNull Request request) {
        try {
            JSONObject json = new JSONObject();
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                RequestBody body = request.body();
                if (body != null) {
                    body.writeTo(buffer);
                }
                String content = buffer.readUtf8();
                if (content.length() > 0) {
                    try {
                        json = new JSONObject(content);
                    } catch (Exception ignored) {
                        json = new JSONObject();
                    }
                }
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from writing the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes as-is; the RuntimeException return
        // type only lets the caller write throw.
        throw (T) thrown;
    }
}
