/*
 * Orders Country objects by their label text through a raw Comparator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data;

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryLabelComparator<T> implements Comparator {

    @Override
    public final int compare(Object country, Object otherCountry) {
        // compareValues puts a null label before any non-null one and otherwise uses
        // String.compareTo, so ordering is by character code and case-sensitive; a non-Country
        // argument throws ClassCastException.
        return ComparisonsKt.compareValues(((Country) country).getLibelle(), ((Country) otherCountry).getLibelle());
    }
}
