/*
 * Analytics sink that drops every AnalyticsInput it receives.
 */
package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpValueListener implements AnalyticsSink {

    /**
     * The value, even null, is never read or forwarded.
     */
    @Override
    public void invoke(AnalyticsSink.AnalyticsInput value){

    };
}
