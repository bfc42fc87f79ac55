/*
 * Maps the menu module's ten layout resources to their data binding classes. A layout resource id
 * is turned into a local number from 1 to 10 through layoutIds, the root view's tag is checked
 * against that layout's expected tag string, and the matching binding is built around the view.
 * getLayoutId does the reverse lookup from tag string to resource id. collectDependencies lists
 * nine further mappers, and InnerBrLookup turns binding variable numbers into names.
 */
package com.evvetia.phenix.android.modules.fed.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuFragmentBinding;
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuFragmentCommitmentsAndRightsBinding;
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuFragmentHelpMenuBinding;
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuListLayoutBinding;
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuBulletListBinding;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 10 select the cases in getDataBinder; they must stay distinct and above
   * zero, because zero is what layoutIds returns for a layout it does not hold.
   */
  private static final int LAYOUT_MENUFRAGMENTCOMMITMENTSANDRIGHTS = 1;

  private static final int LAYOUT_MENUFRAGMENTHELPMENU = 2;

  private static final int LAYOUT_MENUFRAGMENTMAINMENU = 3;

  private static final int LAYOUT_MENUFRAGMENTMYDATAUSAGE = 4;

  private static final int LAYOUT_MENUFRAGMENTMYPROFILE = 5;

  private static final int LAYOUT_MENULAYOUTHELPFAQ = 6;

  private static final int LAYOUT_MENULAYOUTMAINHEADER = 7;

  private static final int LAYOUT_MENULAYOUTMAINPRODUCTSERVICE = 8;

  private static final int LAYOUT_MENULAYOUTMAINPUBLICPAGE = 9;

  private static final int LAYOUT_MENULAYOUTRGPDINFORMATION = 10;

  /**
   * Filled once in the static block below, with one entry per layout constant.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.menu_fragment_commitments_and_rights, LAYOUT_MENUFRAGMENTCOMMITMENTSANDRIGHTS);
    layoutIds.put(R.layout.menu_fragment_help_menu, LAYOUT_MENUFRAGMENTHELPMENU);
    layoutIds.put(R.layout.menu_fragment_main_menu, LAYOUT_MENUFRAGMENTMAINMENU);
    layoutIds.put(R.layout.menu_fragment_my_data_usage, LAYOUT_MENUFRAGMENTMYDATAUSAGE);
    layoutIds.put(R.layout.menu_fragment_my_profile, LAYOUT_MENUFRAGMENTMYPROFILE);
    layoutIds.put(R.layout.menu_layout_help_faq, LAYOUT_MENULAYOUTHELPFAQ);
    layoutIds.put(R.layout.menu_layout_main_header, LAYOUT_MENULAYOUTMAINHEADER);
    layoutIds.put(R.layout.menu_layout_main_product_service, LAYOUT_MENULAYOUTMAINPRODUCTSERVICE);
    layoutIds.put(R.layout.menu_layout_main_public_page, LAYOUT_MENULAYOUTMAINPUBLICPAGE);
    layoutIds.put(R.layout.menu_layout_rgpd_information, LAYOUT_MENULAYOUTRGPDINFORMATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.core.data.common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.sso.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout outside this module, throws for a known layout whose root tag is
   * missing or wrong, and otherwise returns a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so an unknown resource id skips the switch.
    // Example: R.layout.menu_fragment_help_menu gives 2, the tag must then equal
    // "layout/menu_fragment_help_menu_0", and a MenuFragmentHelpMenuBinding is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this module owns, an untagged root is an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws IllegalArgumentException naming the received
      // tag; a wrong tag does not fall through to the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_MENUFRAGMENTCOMMITMENTSANDRIGHTS: {
          if ("layout/menu_fragment_commitments_and_rights_0".equals(tag)) {
            return new MenuFragmentCommitmentsAndRightsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment_commitments_and_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUFRAGMENTHELPMENU: {
          if ("layout/menu_fragment_help_menu_0".equals(tag)) {
            return new MenuFragmentHelpMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment_help_menu is invalid. Received: " + tag);
        }
        // Here and in several cases below the class name does not follow the layout name; the main
        // menu layout builds MenuFragmentBinding, the data usage layout MenuRecyclerBindingImpl.
        // Look the class up in this switch, not from the layout name.
        case  LAYOUT_MENUFRAGMENTMAINMENU: {
          if ("layout/menu_fragment_main_menu_0".equals(tag)) {
            return new MenuFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUFRAGMENTMYDATAUSAGE: {
          if ("layout/menu_fragment_my_data_usage_0".equals(tag)) {
            return new com.evvetia.phenix.android.modules.fed.menu.databinding.MenuRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment_my_data_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUFRAGMENTMYPROFILE: {
          if ("layout/menu_fragment_my_profile_0".equals(tag)) {
            return new com.evvetia.phenix.android.modules.fed.menu.databinding.MenuDrawerRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUTHELPFAQ: {
          if ("layout/menu_layout_help_faq_0".equals(tag)) {
            return new com.evvetia.phenix.android.modules.fed.menu.databinding.MenuListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout_help_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUTMAINHEADER: {
          if ("layout/menu_layout_main_header_0".equals(tag)) {
            return new com.evvetia.phenix.android.modules.fed.menu.databinding.MenuHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUTMAINPRODUCTSERVICE: {
          if ("layout/menu_layout_main_product_service_0".equals(tag)) {
            return new MenuListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout_main_product_service is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUTMAINPUBLICPAGE: {
          if ("layout/menu_layout_main_public_page_0".equals(tag)) {
            return new MenuBulletListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout_main_public_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUTRGPDINFORMATION: {
          if ("layout/menu_layout_rgpd_information_0".equals(tag)) {
            return new com.evvetia.phenix.android.modules.fed.menu.databinding.TextLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout_rgpd_information is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry, because every case above returns or throws.
    return null;
  }

  /**
   * Builds no binding: it returns null for a null or empty array, throws if a known layout's first
   * view has no tag, and otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Null and unknown tags both give 0 instead of an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the same tag strings that getDataBinder compares against. A new layout needs an entry
   * here, one in layoutIds, and a case in the switch.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/menu_fragment_commitments_and_rights_0", R.layout.menu_fragment_commitments_and_rights);
      sKeys.put("layout/menu_fragment_help_menu_0", R.layout.menu_fragment_help_menu);
      sKeys.put("layout/menu_fragment_main_menu_0", R.layout.menu_fragment_main_menu);
      sKeys.put("layout/menu_fragment_my_data_usage_0", R.layout.menu_fragment_my_data_usage);
      sKeys.put("layout/menu_fragment_my_profile_0", R.layout.menu_fragment_my_profile);
      sKeys.put("layout/menu_layout_help_faq_0", R.layout.menu_layout_help_faq);
      sKeys.put("layout/menu_layout_main_header_0", R.layout.menu_layout_main_header);
      sKeys.put("layout/menu_layout_main_product_service_0", R.layout.menu_layout_main_product_service);
      sKeys.put("layout/menu_layout_main_public_page_0", R.layout.menu_layout_main_public_page);
      sKeys.put("layout/menu_layout_rgpd_information_0", R.layout.menu_layout_rgpd_information);
    }
  }

  /**
   * Variable numbers 0 to 13 with their names; 0 is "_all".
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accessibilityTraversalAfter");
      sKeys.put(2, "accessibilityTraversalBefore");
      sKeys.put(3, "fragmentManager");
      sKeys.put(4, "label");
      sKeys.put(5, "labelAccessibility");
      sKeys.put(6, "lifecycle");
      sKeys.put(7, "menuCellLayoutViewData");
      sKeys.put(8, "menuHeaderViewData");
      sKeys.put(9, "sharedModel");
      sKeys.put(10, "value");
      sKeys.put(11, "valueAccessibility");
      sKeys.put(12, "viewData");
      sKeys.put(13, "viewModel");
    }
  }
}
