/*
 * Five card options; declaration order fixes each constant's ordinal, 0 to 4.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums;

public enum CardBlockingOption {
    INTERNET_BLOCKING,
    CONTACTLESS_PAYMENT,
    GEOBLOCKING,
    GEOALERTING,
    BLOCK_CARD;
}
