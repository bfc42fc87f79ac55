package com.evvetia.mobile.component.push.services.application;

import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.services.authentication.AbstractContext;

/**
 * The interface Application context.
 */
public interface ApplicationContext extends AbstractContext {

    /**
     * Gets application code.
     *
     * @return the application code
     */
    String getApplicationCode();

    /**
     * Gets fcm token.
     *
     * @return the fcm token
     */
    String getFcmToken();

    /**
     * Gets OAuth token.
     *
     * @return the O auth token
     */
    OauthToken getOauthToken();


    /**
     * Update token.
     *
     * @param fcmToken the fcm token
     */
    void updateToken(String fcmToken);
}
