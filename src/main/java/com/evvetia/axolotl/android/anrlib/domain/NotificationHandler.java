package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;
import com.evvetia.commons.android.anrlib.push.NotificationData;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Catalog entry for handling push notifications.
 */
public abstract class NotificationHandler extends CatalogBase<Object> {

    /**
     * Tells whether a notification should be shown for the given parameters.
     */
    public abstract boolean shouldNotify(@NotNull final Map<String, ? extends Object> params);

    /**
     * Builds the notification for the given parameters.
     */
    @NotNull
    public abstract NotificationData buildNotification(@NotNull final Map<String, ? extends Object> params);
}
