/*
 * Maps the dashboard module's five layouts to their binding classes. getDataBinder translates a
 * layout resource id into a local id from 1 to 5, checks that the root view's tag is that layout's
 * "layout/<name>_0" string, and builds the matching binding. LayoutTagIds turns such a tag back
 * into its resource id, BrIds names the twelve bindable ids, and collectDependencies lists nine
 * mappers from other modules.
 */
package com.evvetia.phenix.android.modules.axa.dashboard;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.axa.dashboard.databinding.InsuranceButtonBinding;
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabCreditFragmentBindingImpl;
import com.axabanque.fr.R;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids 1 to 5 follow the alphabetical order of the layout names. None is 0, the value
     * SparseIntArray returns for an unknown key.
     */
    private static final int LAYOUT_PROXYACCOUNTSOVERVIEWFRAGMENT = 2;

    private static final int LAYOUT_TABCREDITFRAGMENT = 4;

    private static final int LAYOUT_TABACCOUNTFRAGMENT = 3;

    private static final int LAYOUT_DASHBOARDFRAGMENT = 1;

    private static final int LAYOUT_TABINSURANCEFRAGMENT = 5;

    /**
     * Initial capacity 5 matches the five entries put in the static block.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proxy_accounts_overview_fragment, LAYOUT_PROXYACCOUNTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_account_fragment, LAYOUT_TABACCOUNTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_credit_fragment, LAYOUT_TABCREDITFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_insurance_fragment, LAYOUT_TABINSURANCEFRAGMENT);
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // An unregistered layout id yields 0, skips the tag check and ends at the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag throws RuntimeException, while a present but unexpected tag throws
                // IllegalArgumentException inside the switch.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DASHBOARDFRAGMENT: {
                    if("layout/dashboard_fragment_0".equals(tag)) {
                        // For example, a view inflated from dashboard_fragment with the tag
                        // "layout/dashboard_fragment_0" gets a FragmentDashboardBinding; any other
                        // tag string throws.
                        return new com.evvetia.phenix.android.modules.axa.dashboard.databinding.FragmentDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PROXYACCOUNTSOVERVIEWFRAGMENT: {
                    if("layout/proxy_accounts_overview_fragment_0".equals(tag)) {
                        return new com.evvetia.phenix.android.modules.axa.dashboard.databinding.ProxyAccountsOverviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for proxy_accounts_overview_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TABACCOUNTFRAGMENT: {
                    if("layout/tab_account_fragment_0".equals(tag)) {
                        return new com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabAccountFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_account_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TABCREDITFRAGMENT: {
                    if("layout/tab_credit_fragment_0".equals(tag)) {
                        return new TabCreditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_credit_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TABINSURANCEFRAGMENT: {
                    if("layout/tab_insurance_fragment_0".equals(tag)) {
                        return new InsuranceButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_insurance_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts without a local id, because every known layout either returns a
        // binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and even a known layout ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both give 0, for example "layout/dashboard_fragment_1".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.LAYOUT_TAG_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Unknown ids, such as 12, give null from SparseArray.get.
        return BrIds.BR_NAMES.get(localId);
    }

    @Override
    public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added; the first is the data binding library's base
        // adapters mapper.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.b2b.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.theme.axa.DataBinderMapperImpl());
        return result;
    }

    public static final class BrIds {
        /**
         * Ids 1 to 11 map to names in alphabetical order after "_all" at 0, and capacity 12 fits
         * them exactly.
         */
        public static final android.util.SparseArray<String> BR_NAMES = new android.util.SparseArray<String>(12);

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "accessibilityTraversalAfter");
            BR_NAMES.put(2, "accessibilityTraversalBefore");
            BR_NAMES.put(3, "fragmentManager");
            BR_NAMES.put(4, "label");
            BR_NAMES.put(5, "labelAccessibility");
            BR_NAMES.put(6, "lifecycle");
            BR_NAMES.put(7, "sharedModel");
            BR_NAMES.put(8, "value");
            BR_NAMES.put(9, "valueAccessibility");
            BR_NAMES.put(10, "viewData");
            BR_NAMES.put(11, "viewModel");
        }
    }

    public static final class LayoutTagIds {
        public static final java.util.HashMap<String, Integer> LAYOUT_TAG_IDS = new java.util.HashMap<String, Integer>(5);


        static {
            // Each tag here is exactly the string getDataBinder compares against for the same
            // layout, so getLayoutId and getDataBinder agree.
            LAYOUT_TAG_IDS.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
            LAYOUT_TAG_IDS.put("layout/proxy_accounts_overview_fragment_0", R.layout.proxy_accounts_overview_fragment);
            LAYOUT_TAG_IDS.put("layout/tab_account_fragment_0", R.layout.tab_account_fragment);
            LAYOUT_TAG_IDS.put("layout/tab_credit_fragment_0", R.layout.tab_credit_fragment);
            LAYOUT_TAG_IDS.put("layout/tab_insurance_fragment_0", R.layout.tab_insurance_fragment);
        }
    }
}
