/*
 * Day, week or month period passed with each ceiling update request.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation;

public enum CeilingPeriod {
    DAY, WEEK, MONTH
}
