/*
 * Gson fills this from the JSON error body. Only error_description is kept, and Gson skips any
 * other keys.
 */
package com.evvetia.commons.android.anrlib.services.oauth;

import com.google.gson.annotations.SerializedName;

/**
 * Error answered by the OAuth server.
 */
public class GetTokenErrorResponse {

    @SerializedName("error_description")
    private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }
}
