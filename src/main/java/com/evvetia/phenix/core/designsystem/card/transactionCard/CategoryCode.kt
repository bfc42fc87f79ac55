/*
 * Maps each transaction category to two theme attributes, an icon and a tint color. The card
 * binding adapters resolve these attributes against the view's theme to draw and color the
 * category icon.
 */
package com.evvetia.phenix.core.designsystem.card.transactionCard

import androidx.annotation.AttrRes
import com.evvetia.phenix.core.designsystem.R

/**
 * Enum for categorie code
 */
enum class CategoryCode(@AttrRes val drawable: Int, @AttrRes val categoryColor: Int) {
    WAITING(R.attr.uiIconWaiting, R.attr.uiTransactionCard_category_whiteColor),
    TO_CATEGORIZE(R.attr.uiIconToCategorize, R.attr.uiTransactionCard_category_blackColor),
    RESOURCES(R.attr.uiIconWallet, R.attr.uiTransactionCard_category_greenColor),
    MOVEMENTS(R.attr.uiIconPiggyBank, R.attr.uiTransactionCard_category_blueColor),
    CHARGES(R.attr.uiIconHome, R.attr.uiTransactionCard_category_orangeColor),
    DAILY(R.attr.uiIconShoppingBag, R.attr.uiTransactionCard_category_purpleColor),
    /**
     * Shares both the icon and the color with TO_CATEGORIZE.
     */
    UNKNOWN(R.attr.uiIconToCategorize, R.attr.uiTransactionCard_category_blackColor);
}
