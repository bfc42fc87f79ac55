/*
 * Data-binding mapper for this theme module. collectDependencies names six other modules' mappers
 * so the data-binding runtime can consult them as well. Its own tables start empty, so both
 * getDataBinder overloads return null unless a tag check throws. getLayoutId gives 0 for a null or
 * unknown tag, and convertBrIdToString looks up the twelve binding-id names.
 */
package com.evvetia.phenix.core.theme.axa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a tag marker. SparseIntArray.get returns 0 for absent keys, so with no
   * entries the tag check below never runs.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive entry means the layout's root view must carry a tag, so an untagged view throws.
    // Otherwise null is returned because this mapper creates no binding itself.
    int id = viewTagIds.get(layoutId);
    if (id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Null or empty arrays return null before view[0] is read, which would otherwise throw.
    if (view == null || view.length == 0) {
      return null;
    }
    int id = viewTagIds.get(layoutId);
    if (id > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, for example 12.
    return BrIdNameMap.idNames.get(localId);
  }

  public static final class BrIdNameMap {
    public static final SparseArray<String> idNames;

    static {
      // Binding ids 0 through 11 map to property names, with 0 being the data-binding _all id that
      // stands for every property.
      idNames = new SparseArray<String>(12);
      idNames.put(0, "_all");
      idNames.put(1, "accessibilityTraversalAfter");
      idNames.put(2, "accessibilityTraversalBefore");
      idNames.put(3, "fragmentManager");
      idNames.put(4, "label");
      idNames.put(5, "labelAccessibility");
      idNames.put(6, "lifecycle");
      idNames.put(7, "sharedModel");
      idNames.put(8, "value");
      idNames.put(9, "valueAccessibility");
      idNames.put(10, "viewData");
      idNames.put(11, "viewModel");
    }
  }

  public static final class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
