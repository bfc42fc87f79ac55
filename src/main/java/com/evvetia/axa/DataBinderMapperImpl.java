/*
 * Registers this app's bindings with the Android data binding library by listing one dependency
 * mapper per module or library, 35 in all, so that those mappers handle their own layouts. This
 * class maps no layouts itself: its two layout tables are created empty and nothing here fills
 * them. While they stay empty, getLayoutId returns 0 for every tag and both getDataBinder
 * overloads return null without ever reaching their tag check. convertBrIdToString turns the
 * binding variable ids 0 to 15 into their names and gives null for any other id.
 */
package com.evvetia.axa;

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
   * Maps a layout id to a local index. It starts empty, so get() returns SparseIntArray's default
   * of 0 for every id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 35 matches the number of mappers added below. Each one is a new instance for
    // one module or library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.chat.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.monitoring.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.push.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.core.data.axa.DataBinderMapperImpl());
    result.add(new com.evvetia.core.data.common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.b2b.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.sso.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.axa.dashboard.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.accountsoverview.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.authent.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.cardoverview.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.dematerialization.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.dsp2.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.ibanbic.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.menu.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.parameters.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.paylib.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.proxyoverview.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.savingoverview.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.sensitiveoperation.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.smi.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.transfer.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.updatelayer.functional.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.updatelayer.technical.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.modules.fed.virtualis.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.theme.axa.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive index would mean this mapper owns the layout. With the empty table, layoutId 42
    // gives 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout owned here must have a tag on its root view. A missing tag raises an exception
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gets the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also finds nothing here. The null check keeps the
    // unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read below and would throw.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload. Only the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for an id not in the table. For example, 15 gives "viewmodel"
    // and 16 gives null.
    return InnerBrLookup.sKeys.get(localizedId);
  }

  public static final class InnerBrLookup {
    /**
     * Binding variable names keyed by id 0 to 15. The names at 14 and 15 differ only in case, and
     * each has its own id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accessibilityTraversalAfter");
      sKeys.put(2, "accessibilityTraversalBefore");
      sKeys.put(3, "childFragmentManager");
      sKeys.put(4, "fragmentManager");
      sKeys.put(5, "label");
      sKeys.put(6, "labelAccessibility");
      sKeys.put(7, "lifecycle");
      sKeys.put(8, "menuCellLayoutViewData");
      sKeys.put(9, "menuHeaderViewData");
      sKeys.put(10, "sharedModel");
      sKeys.put(11, "value");
      sKeys.put(12, "valueAccessibility");
      sKeys.put(13, "viewData");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewmodel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Maps a layout tag to a layout id. It is empty here, which is why getLayoutId returns 0 for
     * every tag while it stays so.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
