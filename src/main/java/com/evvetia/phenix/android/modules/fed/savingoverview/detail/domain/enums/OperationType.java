package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums;

/**
 * Operation types.
 */
public enum OperationType {
    /**
     * Refers to past operations.
     */
    PAST_OPERATIONS,

    /**
     * Refers to upcoming operations.
     */
    UPCOMING_OPERATIONS
}
