/*
 * Maps the layout resource ids of this module's transfer screens to their binding classes, so the
 * data binding runtime can build a binding from an inflated root view. A static SparseIntArray
 * turns a resource id into a dense index from 1 to 26. Each getDataBinder overload switches on
 * that index, checks the root view's tag against the one exact tag string expected for that
 * layout, and then constructs the binding, or throws on a mismatch. getLayoutId goes the other
 * way, from a tag string to a resource id through LayoutTags, and convertBrIdToString names
 * binding variable ids through BrIdNames. collectDependencies lists the mappers of other modules
 * that the runtime also consults alongside this one.
 */
package com.evvetia.phenix.android.modules.fed.transfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryCreateStepConfirmationBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputIbanBicBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.StepSummaryBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.StepValidateBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferCharacteristicsBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputRibBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.InvalidTransferDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepSummaryBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferAmountBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryDetailBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CnyCurrencyDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryOverviewFragmentBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.SelectCurrencyDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryOverviewHeaderBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.ConfirmationFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryTrustedBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferCreateCreditBeneficiaryBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CeilingOverviewBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferCreditListBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CeilingOverviewPageBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.SelectCreditAccountBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.StepInputDestinationBinding;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.SelectDebitAccountBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CeilingUpdateStepInputBindingImpl;
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferSummaryBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from three static tables (layoutIds, LayoutTags.tagsByLayoutName and
 * BrIdNames.namesById), which are filled once when each class loads and only read afterwards, so
 * one instance can serve every lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 26 equals the number of entries. SparseIntArray.get returns 0 for a key that
   * is absent, and because every stored index is at least 1, both getDataBinder overloads read 0
   * as "layout not handled by this mapper".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(26);

  static {
    // Indexes are dense and follow the layout names in alphabetical order. Each index must match a
    // case label in both getDataBinder overloads. For example,
    // R.layout.transfer_fragment_characteristics maps to 16, which selects case 16 and builds
    // TransferCharacteristicsBindingImpl.
    layoutIds.put(R.layout.transfer_fragment_beneficiary_create_step_confirmation, 1);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_create_step_input, 2);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_create_step_input_content_iban_bic, 3);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_create_step_input_content_rib, 4);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_create_step_summary, 5);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_detail, 6);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_overview, 7);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_overview_header, 8);
    layoutIds.put(R.layout.transfer_fragment_beneficiary_trusted, 9);
    layoutIds.put(R.layout.transfer_fragment_ceiling_overview, 10);
    layoutIds.put(R.layout.transfer_fragment_ceiling_overview_content, 11);
    layoutIds.put(R.layout.transfer_fragment_ceiling_update_step_input_destination, 12);
    layoutIds.put(R.layout.transfer_fragment_ceiling_update_step_input_main, 13);
    layoutIds.put(R.layout.transfer_fragment_ceiling_update_summary, 14);
    layoutIds.put(R.layout.transfer_fragment_ceiling_update_validate, 15);
    layoutIds.put(R.layout.transfer_fragment_characteristics, 16);
    layoutIds.put(R.layout.transfer_fragment_invalid_transfer_dialog, 17);
    layoutIds.put(R.layout.transfer_fragment_transfer_amount, 18);
    layoutIds.put(R.layout.transfer_fragment_transfer_amount_cny_currency_dialog, 19);
    layoutIds.put(R.layout.transfer_fragment_transfer_amount_select_currency_dialog, 20);
    layoutIds.put(R.layout.transfer_fragment_transfer_confirmation, 21);
    layoutIds.put(R.layout.transfer_fragment_transfer_create_credit_beneficiary, 22);
    layoutIds.put(R.layout.transfer_fragment_transfer_credit_list, 23);
    layoutIds.put(R.layout.transfer_fragment_transfer_select_credit_account, 24);
    layoutIds.put(R.layout.transfer_fragment_transfer_select_debit_account, 25);
    // Adding a layout takes four matching edits: a new index here, a case in the single-view
    // getDataBinder, a case in the array overload if that binding takes an array of views, and a
    // tag entry in LayoutTags. If one of these is missing, lookups silently return null or 0.
    layoutIds.put(R.layout.transfer_fragment_transfer_summary, 26);
  }

  /**
   * Builds a new list of six new mapper instances on every call, so callers share no list between
   * calls. The list holds the base adapters mapper and one mapper for each module this one depends
   * on.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the number of mappers added below, so the backing array
    // never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
    result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
    result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding in three steps. First it turns the resource id into
   * an index through layoutIds. Next it rejects a view that has no tag. Finally it requires the
   * tag to be exactly "layout/<layout name>_0" before it calls the constructor. Unknown resource
   * ids return null. A known id with a missing or different tag throws, so a view inflated from
   * the wrong layout fails here instead of producing a binding that does not fit it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.transfer_fragment_beneficiary_detail gives 6. Any resource id that was
    // never put into layoutIds, such as a layout from another module, gives 0 and goes straight to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so a view whose layout is unknown is never
      // inspected, and no exception is raised for it even when it has no tag.
      final Object tag = view.getTag();
      // A tag is required for every layout listed here. A null tag is reported with a plain
      // RuntimeException, while a tag that is present but different is reported with
      // IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: an exact equals test against the one accepted tag, a
        // return of the new binding, and otherwise an IllegalArgumentException whose message
        // includes the received tag. Calling equals on the literal keeps the comparison exact, so
        // a tag with any other suffix than "_0" is rejected.
        case  1: {
          if ("layout/transfer_fragment_beneficiary_create_step_confirmation_0".equals(tag)) {
            return new BeneficiaryCreateStepConfirmationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_confirmation is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/transfer_fragment_beneficiary_create_step_input_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_input is invalid. Received: " + tag);
        }
        // The constructors for index 3 and index 4 take an array of root views, so the single view
        // is wrapped in a one-element array here. The array overload of getDataBinder builds these
        // same two classes from the caller's own array.
        case  3: {
          if ("layout/transfer_fragment_beneficiary_create_step_input_content_iban_bic_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepInputIbanBicBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_input_content_iban_bic is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/transfer_fragment_beneficiary_create_step_input_content_rib_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepInputRibBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_input_content_rib is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/transfer_fragment_beneficiary_create_step_summary_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_summary is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/transfer_fragment_beneficiary_detail_0".equals(tag)) {
            // Some binding classes here lack the Impl suffix, but each case still calls the
            // constructor directly with the binding component and the root view.
            return new BeneficiaryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/transfer_fragment_beneficiary_overview_0".equals(tag)) {
            return new BeneficiaryOverviewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_overview is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/transfer_fragment_beneficiary_overview_header_0".equals(tag)) {
            return new BeneficiaryOverviewHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_overview_header is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/transfer_fragment_beneficiary_trusted_0".equals(tag)) {
            return new BeneficiaryTrustedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_trusted is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/transfer_fragment_ceiling_overview_0".equals(tag)) {
            return new CeilingOverviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_overview is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/transfer_fragment_ceiling_overview_content_0".equals(tag)) {
            return new CeilingOverviewPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_overview_content is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/transfer_fragment_ceiling_update_step_input_destination_0".equals(tag)) {
            return new StepInputDestinationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_update_step_input_destination is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/transfer_fragment_ceiling_update_step_input_main_0".equals(tag)) {
            return new CeilingUpdateStepInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_update_step_input_main is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/transfer_fragment_ceiling_update_summary_0".equals(tag)) {
            return new StepSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_update_summary is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/transfer_fragment_ceiling_update_validate_0".equals(tag)) {
            return new StepValidateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_ceiling_update_validate is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/transfer_fragment_characteristics_0".equals(tag)) {
            return new TransferCharacteristicsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_characteristics is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/transfer_fragment_invalid_transfer_dialog_0".equals(tag)) {
            return new InvalidTransferDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_invalid_transfer_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/transfer_fragment_transfer_amount_0".equals(tag)) {
            return new TransferAmountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_amount is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/transfer_fragment_transfer_amount_cny_currency_dialog_0".equals(tag)) {
            return new CnyCurrencyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_amount_cny_currency_dialog is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/transfer_fragment_transfer_amount_select_currency_dialog_0".equals(tag)) {
            return new SelectCurrencyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_amount_select_currency_dialog is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/transfer_fragment_transfer_confirmation_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_confirmation is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/transfer_fragment_transfer_create_credit_beneficiary_0".equals(tag)) {
            return new TransferCreateCreditBeneficiaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_create_credit_beneficiary is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/transfer_fragment_transfer_credit_list_0".equals(tag)) {
            return new TransferCreditListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_credit_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/transfer_fragment_transfer_select_credit_account_0".equals(tag)) {
            return new SelectCreditAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_select_credit_account is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/transfer_fragment_transfer_select_debit_account_0".equals(tag)) {
            return new SelectDebitAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_select_debit_account is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/transfer_fragment_transfer_summary_0".equals(tag)) {
            return new TransferSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_transfer_summary is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown resource ids reach this line, because each index from 1 to 26 has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Turns a root view's tag string back into a layout resource id, using 0 to mean "not found",
   * the same convention layoutIds uses. Example: "layout/transfer_fragment_characteristics_0"
   * returns R.layout.transfer_fragment_characteristics, while
   * "layout/transfer_fragment_characteristics_1" is not a key and returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered before the map lookup, and it gives the same result as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagsByLayoutName.get(tag);
    // The null check comes before auto-unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. The result is null for any id outside 0 to 11. For
   * example, 11 gives "viewModel" and 12 gives null.
   */
  @Override
  public final String convertBrIdToString(int localizedId) {
    String tmpVal = BrIdNames.namesById.get(localizedId);
    return tmpVal;
  }

  /**
   * Handles layouts whose binding is built from several root views. Only the first view's tag is
   * checked, and only indexes 3 and 4 have cases. Any other known layout leaves the switch without
   * a match and returns null. For example, the resource id for transfer_fragment_characteristics
   * gives index 16 and returns null from this overload, even though the single-view overload
   * builds a binding for it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array returns null instead of
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The remaining views in the array are passed on to the constructor as they are, without any
      // check of their own tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  3: {
          if ("layout/transfer_fragment_beneficiary_create_step_input_content_iban_bic_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepInputIbanBicBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_input_content_iban_bic is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/transfer_fragment_beneficiary_create_step_input_content_rib_0".equals(tag)) {
            return new TransferBeneficiaryCreateStepInputRibBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for transfer_fragment_beneficiary_create_step_input_content_rib is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse table used by getLayoutId. Each key must equal, character for character, the tag
   * string that getDataBinder accepts for the same layout. If the two drift apart, a tag can
   * resolve to a layout id and then be rejected when the binding is built.
   */
  public static final class LayoutTags {
    /**
     * Holds 26 entries, one for each layout in layoutIds. The values are R.layout resource ids,
     * not the dense indexes 1 to 26.
     */
    public static final HashMap<String, Integer> tagsByLayoutName = new HashMap<String, Integer>(26);

    static {
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_create_step_confirmation_0", R.layout.transfer_fragment_beneficiary_create_step_confirmation);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_create_step_input_0", R.layout.transfer_fragment_beneficiary_create_step_input);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_create_step_input_content_iban_bic_0", R.layout.transfer_fragment_beneficiary_create_step_input_content_iban_bic);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_create_step_input_content_rib_0", R.layout.transfer_fragment_beneficiary_create_step_input_content_rib);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_create_step_summary_0", R.layout.transfer_fragment_beneficiary_create_step_summary);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_detail_0", R.layout.transfer_fragment_beneficiary_detail);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_overview_0", R.layout.transfer_fragment_beneficiary_overview);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_overview_header_0", R.layout.transfer_fragment_beneficiary_overview_header);
      tagsByLayoutName.put("layout/transfer_fragment_beneficiary_trusted_0", R.layout.transfer_fragment_beneficiary_trusted);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_overview_0", R.layout.transfer_fragment_ceiling_overview);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_overview_content_0", R.layout.transfer_fragment_ceiling_overview_content);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_update_step_input_destination_0", R.layout.transfer_fragment_ceiling_update_step_input_destination);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_update_step_input_main_0", R.layout.transfer_fragment_ceiling_update_step_input_main);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_update_summary_0", R.layout.transfer_fragment_ceiling_update_summary);
      tagsByLayoutName.put("layout/transfer_fragment_ceiling_update_validate_0", R.layout.transfer_fragment_ceiling_update_validate);
      tagsByLayoutName.put("layout/transfer_fragment_characteristics_0", R.layout.transfer_fragment_characteristics);
      tagsByLayoutName.put("layout/transfer_fragment_invalid_transfer_dialog_0", R.layout.transfer_fragment_invalid_transfer_dialog);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_amount_0", R.layout.transfer_fragment_transfer_amount);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_amount_cny_currency_dialog_0", R.layout.transfer_fragment_transfer_amount_cny_currency_dialog);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_amount_select_currency_dialog_0", R.layout.transfer_fragment_transfer_amount_select_currency_dialog);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_confirmation_0", R.layout.transfer_fragment_transfer_confirmation);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_create_credit_beneficiary_0", R.layout.transfer_fragment_transfer_create_credit_beneficiary);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_credit_list_0", R.layout.transfer_fragment_transfer_credit_list);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_select_credit_account_0", R.layout.transfer_fragment_transfer_select_credit_account);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_select_debit_account_0", R.layout.transfer_fragment_transfer_select_debit_account);
      tagsByLayoutName.put("layout/transfer_fragment_transfer_summary_0", R.layout.transfer_fragment_transfer_summary);
    }
  }

  /**
   * Names for the binding variable ids of this module, indexed densely from 0 to 11. Read only by
   * convertBrIdToString.
   */
  public static final class BrIdNames {
    /**
     * The capacity of 12 matches the ids 0 to 11 put below.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(12);

    static {
      // Id 0 is the catch-all entry that data binding uses to mean every property. The named
      // variables follow from 1 upward, in alphabetical order.
      namesById.put(0, "_all");
      namesById.put(1, "accessibilityTraversalAfter");
      namesById.put(2, "accessibilityTraversalBefore");
      namesById.put(3, "fragmentManager");
      namesById.put(4, "label");
      namesById.put(5, "labelAccessibility");
      namesById.put(6, "lifecycle");
      namesById.put(7, "sharedModel");
      namesById.put(8, "value");
      namesById.put(9, "valueAccessibility");
      namesById.put(10, "viewData");
      // A new variable means a new entry at id 12. If a variable is added without an entry,
      // convertBrIdToString returns null for its id.
      namesById.put(11, "viewModel");
    }
  }
}
