package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer;

/**
 * Empty implementation that ignores its input.
 */
public final class EmptyCrashReporter implements ErrorConsumer {

    /**
     * Drops the throwable without reporting it.
     */
    @Override
    public void invoke(Throwable throwable){

    };
}
