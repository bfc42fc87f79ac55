/*
 * Three detail tabs; their ordinals, 0 to 2, follow this declaration order.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums;

public enum CardDetailTab {
    CARD,
    OPTIONS,
    EXPENSES_SUMMARY;
}
