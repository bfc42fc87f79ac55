package com.evvetia.phenix.android.modules.fed.virtualis.common.data;

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for domain items, ordering cards by their sort key.
 */
public final class DomainItemComparator<T> implements Comparator {
    /**
     * Orders cards by person type using Kotlin's compareValues, which puts a null key before any
     * non-null key. Both arguments must be RealCardModel, or the cast throws ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        // Casts are unchecked because the comparator is raw.
        return ComparisonsKt.compareValues(((RealCardModel) a).getPersonType(), ((RealCardModel) b).getPersonType());
    }
}
