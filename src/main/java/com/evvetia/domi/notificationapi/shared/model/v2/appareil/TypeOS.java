package com.evvetia.domi.notificationapi.shared.model.v2.appareil;

/**
 * Operating system of a device registered for notifications.
 */
public enum TypeOS {
    ANDROID,
    IOS
}
