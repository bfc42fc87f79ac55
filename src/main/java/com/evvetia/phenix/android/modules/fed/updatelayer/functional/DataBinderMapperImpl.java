/*
 * Resolves Android data binding classes for this module. A layout resource id is mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and the view's tag then selects
 * UpdateLayerBindingImpl. LayoutIdMap turns tag strings into layout ids, and BrIdMap turns binding
 * ids into property names. collectDependencies lists the mappers of other modules, so the
 * framework can consult them for layouts this mapper does not know. All tables are filled in
 * static initializers and only read afterwards.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.updatelayer.functional.databinding.UpdateLayerBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants must be positive, because the lookup returns 0 for an unregistered layout.
   */
  private static final int LAYOUT_UPDATELAYERFRAGMENTUPDATE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_layer_fragment_update, LAYOUT_UPDATELAYERFRAGMENTUPDATE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for absent keys, so any foreign layout skips to the null return
    // and is left to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must carry its tag; a missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UPDATELAYERFRAGMENTUPDATE: {
          // Only the "_0" tag is accepted; any other tag on this layout throws
          // IllegalArgumentException.
          if ("layout/update_layer_fragment_update_0".equals(tag)) {
            return new UpdateLayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_layer_fragment_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null or unknown tag yields 0, the same no-match value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null. For a registered layout, only the first view's tag is
    // checked, and the method still returns null in every case.
    if (view == null || view.length == 0 ) return null;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered.
    return BrIdMap.brIdNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.updatelayer.technical.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }

  public static final class BrIdMap {
    /**
     * Keys 0 to 11 each map to one bindable property name; the capacity of 12 equals the entry
     * count.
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
  }

  public static final class LayoutIdMap {
    public static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(1);

    static {
      // Must use the same tag string that getDataBinder compares against.
      layoutTagMap.put("layout/update_layer_fragment_update_0", R.layout.update_layer_fragment_update);
    }
  }
}
