package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer;

/**
 * Empty implementation that ignores its input.
 */
public final class EmptyScreenNameReporter implements MessageConsumer {

    /**
     * Drops the screen name without reporting it.
     */
    @Override
    public void invoke(String screenName){

    };
}
