/*
 * Resolves data binding classes for three saving overview layouts. A static table maps each
 * R.layout id to a local constant numbered 1 to 3. getDataBinder looks that constant up, checks
 * that the view's tag equals the expected "_0" layout tag and builds the matching BindingImpl.
 * getLayoutId works the other way, from a tag to a layout id. collectDependencies lists the
 * mappers of other modules, and convertBrIdToString names the local variable ids.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentDetailBindingImpl;
import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentDetailOperationsBindingImpl;
import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentOverviewBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_SAVINGOVERVIEWFRAGMENTDETAIL = 1;
    private static final int LAYOUT_SAVINGOVERVIEWFRAGMENTDETAILOPERATIONS = 2;
    private static final int LAYOUT_SAVINGOVERVIEWFRAGMENTOVERVIEW = 3;
    /**
     * Maps an R.layout id to a local constant; it is filled by the static block below and has
     * three entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);
    public static final class BrIdLookup {
        /**
         * Index-to-name table for the twelve local variable ids 0 to 11, read by
         * convertBrIdToString.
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

    public static final class LayoutIdLookup {
        /**
         * Reverse lookup from a root view tag to its R.layout id, read by getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(3);

        static {
            layoutIdByTag.put("layout/saving_overview_fragment_detail_0", Integer.valueOf(R.layout.saving_overview_fragment_detail));
            layoutIdByTag.put("layout/saving_overview_fragment_detail_operations_0", Integer.valueOf(R.layout.saving_overview_fragment_detail_operations));
            layoutIdByTag.put("layout/saving_overview_fragment_overview_0", Integer.valueOf(R.layout.saving_overview_fragment_overview));
        }
    }

    static {
        layoutIds.put(R.layout.saving_overview_fragment_detail, LAYOUT_SAVINGOVERVIEWFRAGMENTDETAIL);
        layoutIds.put(R.layout.saving_overview_fragment_detail_operations, LAYOUT_SAVINGOVERVIEWFRAGMENTDETAILOPERATIONS);
        layoutIds.put(R.layout.saving_overview_fragment_overview, LAYOUT_SAVINGOVERVIEWFRAGMENTOVERVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers from other modules are listed here, so lookups this class cannot answer can
        // be resolved by one of them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id yields 0, which skips the whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout whose root view carries no tag cannot be checked against its
            // expected tag, so it fails immediately instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_SAVINGOVERVIEWFRAGMENTDETAIL: {
                    // The tag must match exactly; for example, a view with layout id
                    // saving_overview_fragment_detail and tag
                    // "layout/saving_overview_fragment_detail_0" gets a
                    // SavingOverviewFragmentDetailBindingImpl, and any other tag throws
                    // IllegalArgumentException.
                    if ("layout/saving_overview_fragment_detail_0".equals(tag)) {
                        return new SavingOverviewFragmentDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saving_overview_fragment_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_SAVINGOVERVIEWFRAGMENTDETAILOPERATIONS: {
                    if ("layout/saving_overview_fragment_detail_operations_0".equals(tag)) {
                        return new SavingOverviewFragmentDetailOperationsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saving_overview_fragment_detail_operations is invalid. Received: " + tag);
                }
                case  LAYOUT_SAVINGOVERVIEWFRAGMENTOVERVIEW: {
                    if ("layout/saving_overview_fragment_overview_0".equals(tag)) {
                        return new SavingOverviewFragmentOverviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saving_overview_fragment_overview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array returns null. For a handled layout, this overload only checks
        // that the first view has a tag, and no branch builds a binding, so it always returns
        // null.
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

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
        // Unboxes the stored id, or returns 0 when the tag is not one of the three keys.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 11, so unknown ids produce null.
        String tmpVal = BrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }
}
