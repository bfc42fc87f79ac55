/*
 * Resolves data binding lookups for this module: variable ids map to names through a fixed table,
 * layout tags map to ids with 0 for unknown, and collectDependencies lists the other modules'
 * mappers. Both getDataBinder overloads return null on every path; their only effect is to throw
 * when a layout flagged in tagRequired has an untagged root view.
 */
package com.evvetia.core.data.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final class LayoutIds {

    public static final HashMap<String, Integer> ids = new HashMap(0);
  }

  public static final class BrIds {

    /**
     * Holds ids 0 to 11; any other id, such as 12, makes convertBrIdToString return null.
     */
    public static final SparseArray<String> names = new SparseArray(12);

    static {
      names.put(0, "_all");
      names.put(1, "accessibilityTraversalAfter");
      names.put(2, "accessibilityTraversalBefore");
      names.put(3, "fragmentManager");
      names.put(4, "label");
      names.put(5, "labelAccessibility");
      names.put(6, "lifecycle");
      names.put(7, "sharedModel");
      names.put(8, "value");
      names.put(9, "valueAccessibility");
      names.put(10, "viewData");
      names.put(11, "viewModel");
    }
  }

  // Layouts whose root view must carry a binding tag
  public static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so only layouts stored with a positive value
    // are checked; a null or empty views array skips the check, and only views[0] is inspected.
    if (views != null && views.length != 0 && tagRequired.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return BrIds.names.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.ids.get(tag);
    // A tag mapped to 42 yields 42; an unknown tag yields 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Same check for a single view, which must be non-null when the layout is flagged.
    if (tagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call, sized for the eight entries.
    final List<DataBinderMapper> result = new ArrayList(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }
}
