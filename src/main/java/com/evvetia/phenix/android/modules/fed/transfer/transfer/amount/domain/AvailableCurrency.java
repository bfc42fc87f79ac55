/*
 * Lists the currency codes as enum constants. Each constant passes one fixed boolean to the
 * constructor, which stores it in the public final instant field; callers read it straight from
 * the constant.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain;

/**
 * Enum with supported currencies.
 */
public enum AvailableCurrency {

    AED(true),

    AUD(false),

    BGN(true),

    CAD(false),

    CHF(false),

    CNY(false),

    CZK(false),

    DKK(false),

    EUR(false),

    GBP(false),

    HKD(false),

    HRK(true),

    HUF(false),

    IDR(true),

    JPY(false),

    KRW(true),

    MAD(false),

    MXN(true),

    NOK(false),

    NZD(false),

    PHP(true),

    PLN(false),

    RON(true),

    SAR(true),

    SEK(false),

    SGD(false),

    THB(true),

    TRY(true),

    USD(false),

    ZAR(false);

    /**
     * Set once per constant and never changed: 11 of the 30 constants pass true, and the other 19
     * pass false.
     */
    public final boolean instant;

    AvailableCurrency(boolean instant) {
        this.instant = instant;
    }
}
