package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data;

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryLabelComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Country) obj).getLibelle(), ((Country) obj2).getLibelle());
    }
}
