/*
 * Maps this module's two layouts to their generated binding classes for the data binding library.
 * A layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then the root view's tag picks the binding class. The reverse tag lookup and the property-name
 * lookup each live in a nested holder class filled by a static block, and collectDependencies
 * returns the mappers of the modules this one depends on.
 */
package com.evvetia.axolotl.android.ui_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axabanque.fr.R;
import com.evvetia.axolotl.android.ui_common.databinding.ProgressBarDataBinding;
import com.evvetia.axolotl.android.ui_common.databinding.ProgressDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the two layouts of this module, the progress view and the progress
 * dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PROGRESSDIALOG = 1;

  private static final int LAYOUT_PROGRESSVIEW = 2;

  /**
   * Both constants are above zero because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder uses that to tell this module's layouts from any other.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_view, LAYOUT_PROGRESSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to null. Example: R.layout.progress_view maps to 2, and a root
    // tagged "layout/progress_view_0" gets a ProgressBarDataBinding.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_PROGRESSDIALOG: {
          // Any other tag on a known layout throws rather than returning null.
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_PROGRESSVIEW: {
          if ("layout/progress_view_0".equals(tag)) {
            return new ProgressBarDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, and for a known layout only the first
    // view's tag is checked.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the layout lookup: the tag "layout/progress_dialog_0" gives
    // R.layout.progress_dialog, and any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null, and 7 gives "lifecycleOwner", the id that BR declares.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "lifecycleOwner");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/progress_view_0", R.layout.progress_view);
    }
  }
}
