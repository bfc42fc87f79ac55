package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation;

/**
 * Period a ceiling applies to: a week, a month or a trimester.
 */
public enum CeilingPeriod {
    WEEK,
    MONTH,
    TRIMESTER;
}
