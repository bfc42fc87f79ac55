package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import com.evvetia.axolotl.android.common.utils.TextHelpers

/**
 * True when [text], accents and whitespace dropped, contains [filter] in any case. A null text
 * never matches.
 */
internal fun matchesFilter(filter: CharSequence, text: String?): Boolean =
    text != null && TextHelpers.normalize(text).contains(TextHelpers.normalize(filter.toString()), ignoreCase = true)
