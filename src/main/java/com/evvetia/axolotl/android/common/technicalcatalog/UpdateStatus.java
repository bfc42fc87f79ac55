package com.evvetia.axolotl.android.common.technicalcatalog;

/**
 * Lists the different statuses that an update check can return.
 */
public enum UpdateStatus {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal() and compareTo
     * results.
     */
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    UPDATE_REQUIRED,
    UNAVAILABLE_VERSION
}
