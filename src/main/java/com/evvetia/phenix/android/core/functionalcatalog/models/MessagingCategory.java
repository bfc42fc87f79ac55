/*
 * Defines an enum whose only constant is MESSAGING.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models;

public enum MessagingCategory {
    MESSAGING
}
