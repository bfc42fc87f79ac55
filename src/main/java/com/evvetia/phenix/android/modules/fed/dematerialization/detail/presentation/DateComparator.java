/*
 * Compares DocumentModel instances by deposit date with the arguments swapped, so sorting puts the
 * newest first.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation;

import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel;

import java.util.Calendar;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders documents by deposit date, most recent first.
public final class DateComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t1) {
    Calendar depositDate1 = ((DocumentModel) t1) != null ? ((DocumentModel) t1).getDepositDate() : null;
    Calendar depositDate2 = ((DocumentModel) t) != null ? ((DocumentModel) t).getDepositDate() : null;
    // compareValues ranks null below any date, and the swap then places a null document or a null
    // date after all dated ones.
    return ComparisonsKt.compareValues(depositDate1, depositDate2);
  }
}
