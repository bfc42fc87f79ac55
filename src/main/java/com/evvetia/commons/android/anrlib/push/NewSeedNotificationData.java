package com.evvetia.commons.android.anrlib.push;

/**
 * Payload of the push sent when a trusted device is added. It holds only the shared fields.
 */
public class NewSeedNotificationData extends NotificationData {
}
