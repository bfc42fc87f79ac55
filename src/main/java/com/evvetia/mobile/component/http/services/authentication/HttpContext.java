package com.evvetia.mobile.component.http.services.authentication;

import com.evvetia.mobile.component.http.http.events.Callback;

/**
 * Context of the HTTP library: the API base URLs and the callback told of every HTTP failure.
 */
public interface HttpContext extends AbstractContext {

    String getBaseUrl();

    String getDomiApiUrl();

    String getDomiBaseApiUrl();

    String getEdrApiUrl();

    Callback getFailCallback();

    String getNotificationApiUrl();

    String getOauthApiUrl();

    String getPaylibApiUrl();

    String getS2pApiUrl();

    void setId(String id);
}
