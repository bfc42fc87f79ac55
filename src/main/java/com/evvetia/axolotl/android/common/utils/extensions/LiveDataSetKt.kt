/*
 * Adds a tab to the set held by the LiveData and reassigns the same set so observers are notified;
 * a null value is set again as null and nothing is added.
 */
package com.evvetia.axolotl.android.common.utils.extensions

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardDetailTab
import java.util.HashSet

fun MutableLiveData<HashSet<CardDetailTab>>.addToSet(tab: CardDetailTab) {
    value = value?.also { it.add(tab) } ?: value
}
