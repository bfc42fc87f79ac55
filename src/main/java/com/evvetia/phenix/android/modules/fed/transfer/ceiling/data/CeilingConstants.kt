package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

// Maximum ceiling used when the API returns none
val TEN_THOUSAND = 10000.toBigDecimal()
