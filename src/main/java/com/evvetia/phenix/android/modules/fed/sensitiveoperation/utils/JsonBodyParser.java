package com.evvetia.phenix.android.modules.fed.sensitiveoperation.utils;

import okhttp3.c0;
import okhttp3.f0;

import okio.g;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsonBodyParser {
    @NotNull
    public static final JSONObject parseJsonBody(@NotNull c0 request) {
        try {
            JSONObject json = new JSONObject();
            // The result stays empty when e is null or the text read is empty.
            if (request.e != null) {
                g buffer = new g();
                f0 body = request.e;
                if (body != null) {
                    body.d(buffer);
                }
                String content = buffer.t();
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
            // Other throwables propagate unchanged, with no wrapping exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from writing the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
