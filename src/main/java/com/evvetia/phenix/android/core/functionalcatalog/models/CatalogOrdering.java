/*
 * Turns a list of catalog items into a list of their values, ordered either as one flat sort or as
 * two category groups. sortItems first scans the categories. A single item with category 0 selects
 * the flat sort over all items; otherwise items in categories 1 and 2 are sorted and emitted
 * first, then those in 3 and 4. Each sort uses Kotlin's compareBy, which compares by the first key
 * and moves to the next key only on ties.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The CatalogOrdering allows to order catalog items with categories.
 */

public final class CatalogOrdering {

  /**
   * @param items the items to order
   * @return the values of the ordered items
   */
  @NotNull
  public static final ArrayList sortItems(@NotNull ArrayList<CatalogItem> items) {
    // A single item without category switches to the simple ordering
    boolean isSimpleOrderApplied = false;
    // The scan stops at the first category 0; for categories [2, 0, 3], the flat sort applies to
    // all three items. An empty list finds no 0, goes to the grouped branch and returns an empty
    // list.
    for (CatalogItem item : items) {
      if (item.category == 0) {
        isSimpleOrderApplied = true;
        break;
      }
    }

    if (isSimpleOrderApplied) {
      List<CatalogItem> sortedItems = CollectionsKt.sortedWith(
          items,
          ComparisonsKt.compareBy(
              LabelGetter.INSTANCE,
              BackFlagGetter.INSTANCE,
              SecondaryFlagGetter.INSTANCE));
      // collectionSizeOrDefault returns the list's size here, so the result is presized to hold
      // every value.
      ArrayList<Object> simpleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedItems, 10));
      for (CatalogItem item : sortedItems) {
        simpleItems.add(item.value);
      }
      return simpleItems;
    } else {
      // Only each item's value goes into the output; the CatalogItem wrappers are dropped.
      ArrayList<Object> orderedItems = new ArrayList<>();

      ArrayList<CatalogItem> firstItems = new ArrayList<>();
      for (CatalogItem item : items) {
        // Categories 1 and 2 share one group, so within it the order comes from the comparator
        // keys, not the category number; an item with category 2 can come before one with category
        // 1.
        if (item.category == 1 || item.category == 2) {
          firstItems.add(item);
        }
      }
      List<CatalogItem> sortedFirstItems = CollectionsKt.sortedWith(
          firstItems,
          ComparisonsKt.compareBy(
              PrimaryUrlGetter.INSTANCE,
              OptionalResIdGetter.INSTANCE,
              OptionalBackGetter.INSTANCE,
              CustomTabFlagGetter.INSTANCE));
      ArrayList<Object> firstValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedFirstItems, 10));
      for (CatalogItem item : sortedFirstItems) {
        firstValues.add(item.value);
      }
      orderedItems.addAll(firstValues);

      ArrayList<CatalogItem> secondItems = new ArrayList<>();
      for (CatalogItem item : items) {
        // An item whose category is outside 0 to 4, such as 5 or -1, falls in neither group and is
        // left out of the result.
        if (item.category == 3 || item.category == 4) {
          secondItems.add(item);
        }
      }
      List<CatalogItem> sortedSecondItems = CollectionsKt.sortedWith(
          secondItems,
          ComparisonsKt.compareBy(
              ResIdGetter.INSTANCE,
              HasBackGetter.INSTANCE,
              ExtraFlagGetter.INSTANCE,
              UrlGetter.INSTANCE));
      ArrayList<Object> secondValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedSecondItems, 10));
      for (CatalogItem item : sortedSecondItems) {
        secondValues.add(item.value);
      }
      // Appending after the first group means that, for example, categories [3, 1, 4, 2] come out
      // as the 1 and 2 items, then the 3 and 4 items.
      orderedItems.addAll(secondValues);
      return orderedItems;
    }
  }
}
