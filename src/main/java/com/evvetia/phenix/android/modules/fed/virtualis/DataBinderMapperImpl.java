/*
 * Maps the six virtualis fragment layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local constant through LAYOUT_ID_MAP, checks that the root view's tag names
 * the same layout, and constructs the matching binding. getLayoutId runs the reverse direction,
 * from tag string to layout id, through InnerLayoutIdLookup. convertBrIdToString names variable
 * ids through InnerBrLookup, and collectDependencies lists seven further mappers for layouts
 * outside this module.
 */
package com.evvetia.phenix.android.modules.fed.virtualis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.virtualis.databinding.ActiveNumbersBinding;
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.CardDetailBindingImpl;
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.CreateCardBindingImpl;
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.DetailVirtualCardBindingImpl;
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.PurchaseHistoryBinding;
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.VirtualisFragmentBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not handled here.
   */
  private static final int FRAGMENT_CARD_DETAIL = 1;

  private static final int FRAGMENT_CREATE_CARD = 2;

  private static final int FRAGMENT_DETAIL_VIRTUAL_CARD = 3;

  private static final int FRAGMENT_VIRTUAL_NUMBERS = 4;

  private static final int FRAGMENT_VIRTUALIS = 5;

  private static final int VIRUTALIS_FRAGMENT_PURCHASE_HISTORY = 6;

  /**
   * Keys are layout resource ids and values are the constants above; each layout here also
   * appears, under its tag, in InnerLayoutIdLookup.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(6);

  static {
    LAYOUT_ID_MAP.put(R.layout.virtualis_fragment_card_detail, FRAGMENT_CARD_DETAIL);
    LAYOUT_ID_MAP.put(R.layout.virtualis_fragment_create_card, FRAGMENT_CREATE_CARD);
    LAYOUT_ID_MAP.put(R.layout.virtualis_fragment_detail_virtual_card, FRAGMENT_DETAIL_VIRTUAL_CARD);
    LAYOUT_ID_MAP.put(R.layout.virtualis_fragment_virtual_numbers, FRAGMENT_VIRTUAL_NUMBERS);
    LAYOUT_ID_MAP.put(R.layout.virtualis_fragment_virtualis, FRAGMENT_VIRTUALIS);
    LAYOUT_ID_MAP.put(R.layout.virutalis_fragment_purchase_history, VIRUTALIS_FRAGMENT_PURCHASE_HISTORY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // Layout ids not in the map yield 0 and fall through to return null without reading the view's
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  FRAGMENT_CARD_DETAIL: {
          // The tag must equal this exact string. For example, layout
          // virtualis_fragment_card_detail gives constant 1, and a root tagged
          // layout/virtualis_fragment_card_detail_0 yields a CardDetailBindingImpl. Any other tag
          // throws IllegalArgumentException naming the tag received.
          if ("layout/virtualis_fragment_card_detail_0".equals(tag)) {
            return new CardDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virtualis_fragment_card_detail is invalid. Received: " + tag);
        }
        case  FRAGMENT_CREATE_CARD: {
          if ("layout/virtualis_fragment_create_card_0".equals(tag)) {
            return new CreateCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virtualis_fragment_create_card is invalid. Received: " + tag);
        }
        case  FRAGMENT_DETAIL_VIRTUAL_CARD: {
          if ("layout/virtualis_fragment_detail_virtual_card_0".equals(tag)) {
            return new DetailVirtualCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virtualis_fragment_detail_virtual_card is invalid. Received: " + tag);
        }
        // This case and VIRUTALIS_FRAGMENT_PURCHASE_HISTORY construct ActiveNumbersBinding and
        // PurchaseHistoryBinding directly, while the other four cases construct classes ending in
        // Impl.
        case  FRAGMENT_VIRTUAL_NUMBERS: {
          if ("layout/virtualis_fragment_virtual_numbers_0".equals(tag)) {
            return new ActiveNumbersBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virtualis_fragment_virtual_numbers is invalid. Received: " + tag);
        }
        case  FRAGMENT_VIRTUALIS: {
          if ("layout/virtualis_fragment_virtualis_0".equals(tag)) {
            return new VirtualisFragmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virtualis_fragment_virtualis is invalid. Received: " + tag);
        }
        case  VIRUTALIS_FRAGMENT_PURCHASE_HISTORY: {
          if ("layout/virutalis_fragment_purchase_history_0".equals(tag)) {
            return new PurchaseHistoryBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for virutalis_fragment_purchase_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Multi-view requests are only validated: a mapped layout with an untagged first view throws,
    // and every other path returns null, so none of these layouts is bound from a view array here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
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
    // Reverses LAYOUT_ID_MAP's keys: a tag string maps to its layout resource id, and null or
    // unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 12, since SparseArray.get yields null when the key is
    // absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Ids 0 through 12 each map to one variable name; ids 11 and 12 are distinct entries whose
     * names differ only in letter case.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accessibilityTraversalAfter");
      sKeys.put(2, "accessibilityTraversalBefore");
      sKeys.put(3, "fragmentManager");
      sKeys.put(4, "label");
      sKeys.put(5, "labelAccessibility");
      sKeys.put(6, "lifecycle");
      sKeys.put(7, "sharedModel");
      sKeys.put(8, "value");
      sKeys.put(9, "valueAccessibility");
      sKeys.put(10, "viewData");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "viewmodel");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each key is the tag that the matching getDataBinder case compares against, so a tag
      // accepted there maps back to the same layout id here.
      sKeys.put("layout/virtualis_fragment_card_detail_0", R.layout.virtualis_fragment_card_detail);
      sKeys.put("layout/virtualis_fragment_create_card_0", R.layout.virtualis_fragment_create_card);
      sKeys.put("layout/virtualis_fragment_detail_virtual_card_0", R.layout.virtualis_fragment_detail_virtual_card);
      sKeys.put("layout/virtualis_fragment_virtual_numbers_0", R.layout.virtualis_fragment_virtual_numbers);
      sKeys.put("layout/virtualis_fragment_virtualis_0", R.layout.virtualis_fragment_virtualis);
      sKeys.put("layout/virutalis_fragment_purchase_history_0", R.layout.virutalis_fragment_purchase_history);
    }
  }
}
