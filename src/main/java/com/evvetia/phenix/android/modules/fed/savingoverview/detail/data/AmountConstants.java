package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data;

import java.math.BigDecimal;

public final class AmountConstants {

    /**
     * Equals 99,999,999,999.99: eleven integer digits, two decimal places.
     */
    /**
     * Lower bound of a rate tier that the bank sends without one.
     */
    public static final BigDecimal MIN_AMOUNT = BigDecimal.ZERO;

    public static final BigDecimal MAX_AMOUNT = BigDecimal.valueOf(9.999999999999E10);

}
