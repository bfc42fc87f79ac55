package com.evvetia.mobile.component.http.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * JSON helpers.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Reads a JSON object from an asset of the application. A missing or unreadable asset gives
     * null; a malformed one throws.
     */
    public static JSONObject loadJSONFromAsset(Context context, String fileName) throws JSONException {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return new JSONObject(new String(IoUtils.readFully(inputStream), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Timber.e(e, "Cannot read asset %s", fileName);
            return null;
        }
    }
}
