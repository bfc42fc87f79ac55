/*
 * Resolves data-binding classes for this module's five layouts. getDataBinder looks up the layout
 * resource id in layoutIds, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId goes the other way, from tag to resource id,
 * through LayoutIdMap. collectDependencies lists the mappers of the libraries this module builds
 * on, and convertBrIdToString reads variable names from BrIdMap. All tables are static and filled
 * once in class initializers, so layoutIds, the switch cases and LayoutIdMap must be edited
 * together.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.AccountDetailFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.ExternalAccountDetailsBindingImpl;
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.AccountsOverviewBinding;
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.RecordedTransactionsFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.UpcomingTransactionsFragmentBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 5 and never use 0, because a SparseIntArray lookup miss returns 0
     * and getDataBinder reads that as a layout this module does not own.
     */
    private static final int LAYOUT_ACCOUNTOVERVIEWFRAGMENTRECORDEDTRANSACTIONS = 1;

    private static final int LAYOUT_ACCOUNTOVERVIEWFRAGMENTUPCOMINGTRANSACTIONS = 2;

    private static final int LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTDETAIL = 3;

    private static final int LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTEXTERNALDETAIL = 4;

    private static final int LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTSOVERVIEW = 5;

    /**
     * Keyed by R.layout resource id, valued by the local codes above; the capacity of 5 matches
     * the entry count.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // A layout added here also needs a case in getDataBinder and a tag in LayoutIdMap; without
        // the case, a known id falls through the switch and returns null.
        layoutIds.put(R.layout.account_overview_fragment_recorded_transactions, LAYOUT_ACCOUNTOVERVIEWFRAGMENTRECORDEDTRANSACTIONS);
        layoutIds.put(R.layout.account_overview_fragment_upcoming_transactions, LAYOUT_ACCOUNTOVERVIEWFRAGMENTUPCOMINGTRANSACTIONS);
        layoutIds.put(R.layout.accounts_overview_fragment_account_detail, LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTDETAIL);
        layoutIds.put(R.layout.accounts_overview_fragment_account_external_detail, LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTEXTERNALDETAIL);
        layoutIds.put(R.layout.accounts_overview_fragment_accounts_overview, LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTSOVERVIEW);
    }

    /**
     * Returns a fresh list of seven mappers on each call, sized to that count, so bindings
     * declared by the base adapters and the listed library modules can be resolved alongside this
     * module's own.
     */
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

    /**
     * Example: for R.layout.accounts_overview_fragment_account_detail, layoutIds yields 3, the tag
     * must equal "layout/accounts_overview_fragment_account_detail_0", and an
     * AccountDetailFragmentBindingImpl is built on the view. An id missing from the table yields
     * 0, and null comes back without the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only ids owned by this module reach the tag checks.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a missing tag is treated as an error rather than a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACCOUNTOVERVIEWFRAGMENTRECORDEDTRANSACTIONS: {
                    // The comparison uses equals against one exact string, so a tag of another
                    // type or with another suffix throws, and the received tag is put in the
                    // message.
                    if ("layout/account_overview_fragment_recorded_transactions_0".equals(tag)) {
                        return new RecordedTransactionsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for account_overview_fragment_recorded_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTOVERVIEWFRAGMENTUPCOMINGTRANSACTIONS: {
                    if ("layout/account_overview_fragment_upcoming_transactions_0".equals(tag)) {
                        return new UpcomingTransactionsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for account_overview_fragment_upcoming_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTDETAIL: {
                    if ("layout/accounts_overview_fragment_account_detail_0".equals(tag)) {
                        return new AccountDetailFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_overview_fragment_account_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTEXTERNALDETAIL: {
                    if ("layout/accounts_overview_fragment_account_external_detail_0".equals(tag)) {
                        return new ExternalAccountDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_overview_fragment_account_external_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSOVERVIEWFRAGMENTACCOUNTSOVERVIEW: {
                    if ("layout/accounts_overview_fragment_accounts_overview_0".equals(tag)) {
                        return new AccountsOverviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_overview_fragment_accounts_overview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds; every id in the table either returns a
        // binding or throws.
        return null;
    }

    /**
     * Maps a root tag back to its layout resource id; a null tag or an unregistered tag gives 0,
     * the same miss value the layoutIds lookup uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        // The map value is an Integer, so the miss is turned into 0 before unboxing to avoid a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a layout whose root produces several views. It returns null on every path: for
     * a null or empty array, and for any layout after still requiring the first view of a known
     * layout to carry a tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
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
     * Returns the binding variable name for an id, or null when the id is outside 0 to 12, since
     * SparseArray.get gives null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return BrIdMap.brNamesById.get(localId);
    }

    /**
     * Table of binding variable ids to names, with 0 reserved for "_all"; its capacity of 13
     * matches the 13 entries.
     */
    public static final class BrIdMap {
        public static final SparseArray<String> brNamesById = new SparseArray<String>(13);

        static {
            brNamesById.put(0, "_all");
            brNamesById.put(1, "accessibilityTraversalAfter");
            brNamesById.put(2, "accessibilityTraversalBefore");
            brNamesById.put(3, "childFragmentManager");
            brNamesById.put(4, "fragmentManager");
            brNamesById.put(5, "label");
            brNamesById.put(6, "labelAccessibility");
            brNamesById.put(7, "lifecycle");
            brNamesById.put(8, "sharedModel");
            brNamesById.put(9, "value");
            brNamesById.put(10, "valueAccessibility");
            brNamesById.put(11, "viewData");
            brNamesById.put(12, "viewModel");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact string one case compares
     * against, and each value is the R.layout id that layoutIds maps to that case's local code.
     */
    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

        static {
            layoutIdsByTag.put("layout/account_overview_fragment_recorded_transactions_0", R.layout.account_overview_fragment_recorded_transactions);
            layoutIdsByTag.put("layout/account_overview_fragment_upcoming_transactions_0", R.layout.account_overview_fragment_upcoming_transactions);
            layoutIdsByTag.put("layout/accounts_overview_fragment_account_detail_0", R.layout.accounts_overview_fragment_account_detail);
            layoutIdsByTag.put("layout/accounts_overview_fragment_account_external_detail_0", R.layout.accounts_overview_fragment_account_external_detail);
            layoutIdsByTag.put("layout/accounts_overview_fragment_accounts_overview_0", R.layout.accounts_overview_fragment_accounts_overview);
        }
    }
}
