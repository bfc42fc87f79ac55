/*
 * Defines an enum whose only constant is NOTIFICATION_LAYER_CAN_BE_LAUNCHED.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

public enum NotificationFeature {
    NOTIFICATION_LAYER_CAN_BE_LAUNCHED
}
