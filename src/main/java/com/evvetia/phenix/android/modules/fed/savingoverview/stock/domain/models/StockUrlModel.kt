/*
 * Holds the URL read by the stock repository; never null, may be empty.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.models

data class StockUrlModel(val url: String)
