/*
 * Sorts SpinnerItem elements by label in reverse natural order, since the second item's label is
 * compared first; elements must be SpinnerItem instances or the cast throws.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation;

import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders spinner items by label, descending.
public final class LabelComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t1) {
    return ComparisonsKt.compareValues(
        ((SpinnerItem) t1).getLabel(),
        ((SpinnerItem) t).getLabel());
  }
}
