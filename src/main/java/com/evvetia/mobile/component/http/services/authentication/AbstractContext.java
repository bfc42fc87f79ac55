package com.evvetia.mobile.component.http.services.authentication;

import android.content.Context;

/**
 * What every library context holds: the application, its Android context and the bank entity
 * (EFS and SI codes).
 */
public interface AbstractContext {

    String getApplicationId();

    String getApplicationName();

    String getApplicationVersion();

    Context getContext();

    String getEfs();

    String getSi();

    String getId();

    void setId(String id);
}
