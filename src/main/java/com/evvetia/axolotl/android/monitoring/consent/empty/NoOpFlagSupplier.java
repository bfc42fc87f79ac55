package com.evvetia.axolotl.android.monitoring.consent.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.FlagSupplier;

/**
 * Empty implementation that always returns false.
 */
public final class NoOpFlagSupplier implements FlagSupplier {

    @Override
    public Boolean invoke(){
        // Autoboxes to Boolean.FALSE, so callers never receive null here.
        return false;
    };
}
