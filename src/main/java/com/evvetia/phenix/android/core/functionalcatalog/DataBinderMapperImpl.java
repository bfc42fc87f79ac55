/*
 * Maps data-binding layout ids and binding-variable ids for this module, and lists the mappers of
 * the libraries it depends on. Its layout tables are empty, so lookups fall through to defaults:
 * getLayoutId yields 0 and both getDataBinder overloads return null. Binding-variable names come
 * from the BrIdHolder table, which is filled once when that nested class is first loaded.
 */
package com.evvetia.phenix.android.core.functionalcatalog;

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
  /**
   * A positive value for a layout id means that layout's root view must carry a tag. The table is
   * created empty, so every lookup yields SparseIntArray's default of 0.
   */
  public static final SparseIntArray viewTagRequired;

  static {
    viewTagRequired = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding five mapper instances: the androidx base adapters
    // mapper first, then one per dependent library module. The capacity of 5 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty table, get returns 0 for any id; for example, layoutId 7 gives 0, so the tag
    // check is skipped and null is returned.
    int localizedLayoutId = viewTagRequired.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A positive entry means the root view needs a tag, and a missing tag fails fast with an
        // unchecked exception instead of returning a binder.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag cannot be looked up, so it maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so the lookup returns null, and the null check turns that into 0 rather
    // than throwing while unboxing.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagRequired.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to the names in BrIdHolder; any other id gets null from SparseArray.get.
    return BrIdHolder.brIds.get(localId);
  }

  public static final class BrIdHolder {
    public static final SparseArray<String> brIds;

    static {
      // The initial capacity of 4 equals the number of entries put below.
      brIds = new SparseArray<String>(4);
      brIds.put(0, "_all");
      brIds.put(1, "lifecycle");
      brIds.put(2, "viewData");
      brIds.put(3, "viewModel");
    }
  }

  public static final class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
