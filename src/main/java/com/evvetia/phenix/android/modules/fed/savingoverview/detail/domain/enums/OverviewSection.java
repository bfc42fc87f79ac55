/*
 * Four constants naming overview sections; the enum has no fields or methods.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums;

/**
 * Overview sections.
 */
public enum OverviewSection {
    SAVING_ACCOUNT,

    PAST_TRANSACTIONS,

    UPCOMING_TRANSACTIONS,

    ACTION_BAR
}
