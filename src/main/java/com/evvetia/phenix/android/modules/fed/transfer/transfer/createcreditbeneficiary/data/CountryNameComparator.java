/*
 * Orders API Country objects by name with Kotlin compareValues, which puts null names first.
 * Because it is a raw Comparator, passing objects that are not Country throws ClassCastException.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.data;

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Country;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator<T> implements Comparator {
	@Override
	public final int compare(Object t, Object u) {
		return ComparisonsKt.compareValues(((com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Country) t).getName(), ((Country) u).getName());
	}
}
