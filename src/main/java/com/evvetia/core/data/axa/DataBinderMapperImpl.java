/*
 * Data binding mapper for this module that binds no layouts itself: both getDataBinder overloads
 * return null, the layout-id table is empty and tag lookups yield 0. collectDependencies returns
 * the mappers of the dependent library modules for the framework to consult. The BR table maps
 * binding-variable ids to their names for convertBrIdToString.
 */
package com.evvetia.core.data.axa;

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
    
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.core.data.common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // tagRequiredIds is empty, so get returns its default 0, the check passes and null is returned
    // for every layout id.
    if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any unknown tag, since layoutIds holds no entries.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get returns null for missing keys, so ids outside 0 to 11 give null.
    return BrIds.brIdNames.get(id);
  }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static final class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    };

    public static final class BrIds {
        /**
         * Capacity 12 matches the twelve entries put in the static block below.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(12);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "accessibilityTraversalAfter");
            brIdNames.put(2, "accessibilityTraversalBefore");
            brIdNames.put(3, "fragmentManager");
            brIdNames.put(4, "label");
            brIdNames.put(5, "labelAccessibility");
            brIdNames.put(6, "lifecycle");
            brIdNames.put(7, "sharedModel");
            brIdNames.put(8, "value");
            brIdNames.put(9, "valueAccessibility");
            brIdNames.put(10, "viewData");
            brIdNames.put(11, "viewModel");
        }
    };
}
