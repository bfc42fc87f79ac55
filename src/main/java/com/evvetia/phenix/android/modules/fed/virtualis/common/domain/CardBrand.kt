package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

/**
 * Card type codes held by [RealCardModel.cardType], as set by the real card mapper; 0 means unknown.
 */
object CardBrand {
    const val MASTERCARD = 1
    const val VISA = 2
}
