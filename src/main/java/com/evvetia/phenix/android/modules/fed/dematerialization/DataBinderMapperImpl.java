/*
 * Maps the layout resource ids of the dematerialization screens to their generated data-binding
 * classes, and translates binding tags and variable ids to and from their string keys. A lookup
 * first turns a resource id into a local number from 1 to 9. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, through a hash map from tag to resource id, and
 * convertBrIdToString reads a table of twelve variable names. collectDependencies returns seven
 * further mappers to be consulted alongside this one.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.ConfirmationFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationActivationDigiposteBinding;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationDeactivationBinding;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationDeactivationInfoBinding;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationOverviewBindingImpl;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.ActivationBindingImpl;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DocumentsFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.OverviewListBindingImpl;
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.OverviewTabsBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the nine layouts start at 1, so the 0 that a SparseIntArray returns for a
   * missing key can mean "not a layout of this module".
   */
  private static final int LAYOUT_DEMATERIALIZATIONCONFIRMATIONFRAGMENT = 1;

  private static final int LAYOUT_DEMATERIALIZATIONDOCUMENTSDETAILFRAGMENT = 2;

  private static final int LAYOUT_DEMATERIALIZATIONOVERVIEWCONTRACTFRAGMENT = 3;

  private static final int LAYOUT_DEMATERIALIZATIONOVERVIEWFRAGMENT = 4;

  private static final int LAYOUT_DEMATERIALIZATIONOVERVIEWSTATEMENTFRAGMENT = 5;

  private static final int LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDEMATFRAGMENT = 6;

  private static final int LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDIGIPOSTEFRAGMENT = 7;

  private static final int LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDEMATFRAGMENT = 8;

  private static final int LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDIGIPOSTEFRAGMENT = 9;

  /**
   * Keyed by resource id and valued by the local numbers above; both getDataBinder overloads read
   * it to pick a switch branch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each of the nine resource ids gets its own local number; a resource id left out here makes
    // getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_confirmation_fragment, LAYOUT_DEMATERIALIZATIONCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_documents_detail_fragment, LAYOUT_DEMATERIALIZATIONDOCUMENTSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_overview_contract_fragment, LAYOUT_DEMATERIALIZATIONOVERVIEWCONTRACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_overview_fragment, LAYOUT_DEMATERIALIZATIONOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_overview_statement_fragment, LAYOUT_DEMATERIALIZATIONOVERVIEWSTATEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_state_activation_demat_fragment, LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDEMATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_state_activation_digiposte_fragment, LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDIGIPOSTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_state_deactivation_demat_fragment, LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDEMATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dematerialization_state_deactivation_digiposte_fragment, LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDIGIPOSTEFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances, and the capacity of 7 matches the seven mappers added
    // below.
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

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an unknown id, so a layout from another module skips the
    // block and ends at return null. Example: the id of dematerialization_overview_fragment gives
    // 4, and a root tagged "layout/dematerialization_overview_fragment_0" yields an
    // OverviewTabsBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is treated as an error rather than returning
      // null, since the tag decides which binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and either returns a new binding for the view or
      // throws, so no case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_DEMATERIALIZATIONCONFIRMATIONFRAGMENT: {
          // Only the "_0" tag of each layout is accepted; any other tag, such as one for a
          // different layout, raises IllegalArgumentException naming the received tag.
          if ("layout/dematerialization_confirmation_fragment_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONDOCUMENTSDETAILFRAGMENT: {
          if ("layout/dematerialization_documents_detail_fragment_0".equals(tag)) {
            return new DocumentsFragmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_documents_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONOVERVIEWCONTRACTFRAGMENT: {
          if ("layout/dematerialization_overview_contract_fragment_0".equals(tag)) {
            // The binding class for a layout is fixed by this switch alone: the contract layout
            // builds OverviewListBindingImpl, and the statement layout below builds
            // DematerializationOverviewBindingImpl.
            return new OverviewListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_overview_contract_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONOVERVIEWFRAGMENT: {
          if ("layout/dematerialization_overview_fragment_0".equals(tag)) {
            return new OverviewTabsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_overview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONOVERVIEWSTATEMENTFRAGMENT: {
          if ("layout/dematerialization_overview_statement_fragment_0".equals(tag)) {
            return new DematerializationOverviewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_overview_statement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDEMATFRAGMENT: {
          if ("layout/dematerialization_state_activation_demat_fragment_0".equals(tag)) {
            return new ActivationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_state_activation_demat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONSTATEACTIVATIONDIGIPOSTEFRAGMENT: {
          if ("layout/dematerialization_state_activation_digiposte_fragment_0".equals(tag)) {
            return new DematerializationActivationDigiposteBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_state_activation_digiposte_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDEMATFRAGMENT: {
          if ("layout/dematerialization_state_deactivation_demat_fragment_0".equals(tag)) {
            return new DematerializationDeactivationInfoBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_state_deactivation_demat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMATERIALIZATIONSTATEDEACTIVATIONDIGIPOSTEFRAGMENT: {
          if ("layout/dematerialization_state_deactivation_digiposte_fragment_0".equals(tag)) {
            return new DematerializationDeactivationBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dematerialization_state_deactivation_digiposte_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, so callers receive null rather than an
    // exception.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys are the exact "layout/<name>_0" tags. A miss gives null, which becomes 0 below instead
    // of a NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // A null or empty view array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a mapped layout it must be non-null, or a
      // RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id not in the table, for example 12 or -1, while 11
    // returns "viewModel".
    return InnerBrLookup.sKeys.get(id);
  }

  public static final class InnerBrLookup {
    /**
     * Index 0 is "_all" and indexes 1 to 11 hold variable names in alphabetical order; the
     * capacity of 12 matches the entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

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
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each of the nine tags accepted there maps
     * here to its layout resource id, so the two tables must be edited together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dematerialization_confirmation_fragment_0", R.layout.dematerialization_confirmation_fragment);
      sKeys.put("layout/dematerialization_documents_detail_fragment_0", R.layout.dematerialization_documents_detail_fragment);
      sKeys.put("layout/dematerialization_overview_contract_fragment_0", R.layout.dematerialization_overview_contract_fragment);
      sKeys.put("layout/dematerialization_overview_fragment_0", R.layout.dematerialization_overview_fragment);
      sKeys.put("layout/dematerialization_overview_statement_fragment_0", R.layout.dematerialization_overview_statement_fragment);
      sKeys.put("layout/dematerialization_state_activation_demat_fragment_0", R.layout.dematerialization_state_activation_demat_fragment);
      sKeys.put("layout/dematerialization_state_activation_digiposte_fragment_0", R.layout.dematerialization_state_activation_digiposte_fragment);
      sKeys.put("layout/dematerialization_state_deactivation_demat_fragment_0", R.layout.dematerialization_state_deactivation_demat_fragment);
      sKeys.put("layout/dematerialization_state_deactivation_digiposte_fragment_0", R.layout.dematerialization_state_deactivation_digiposte_fragment);
    }
  }
}
