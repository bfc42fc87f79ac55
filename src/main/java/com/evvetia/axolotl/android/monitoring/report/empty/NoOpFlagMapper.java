package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper;

/**
 * Default implementation returning its input, or false when the input is null.
 */
public final class NoOpFlagMapper implements FlagMapper {

    @Override
    public Boolean invoke(Boolean input){
        // Never returns null: null gives false, and TRUE stays true.
        return input != null ? input.booleanValue() : false;
    };
}
