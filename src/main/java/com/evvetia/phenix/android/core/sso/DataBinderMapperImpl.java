/*
 * Maps the SSO module's two layouts to their binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local id, then the root view's tag must match
 * the expected "layout/<name>_0" string before the matching binding is built. LayoutTagIds gives
 * the reverse lookup from tag to resource id, BrIds names the bindable ids, and
 * collectDependencies returns the mappers of other modules alongside this one.
 */
package com.evvetia.phenix.android.core.sso;

import androidx.databinding.ViewDataBinding;

import com.axabanque.fr.R;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    private static final int LAYOUT_SSOFRAGMENTCHROMETABS = 2;

    private static final int LAYOUT_FRAGMENTSSO = 1;

    /**
     * Maps resource id to local id. SparseIntArray.get returns 0 for an absent key, which is why
     * the local ids start at 1.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sso, LAYOUT_FRAGMENTSSO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sso_fragment_chrome_tabs, LAYOUT_SSOFRAGMENTCHROMETABS);
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout has no entry here, and the method falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSSO: {
                    // A tag other than the expected string, for example "layout/fragment_sso_1",
                    // is rejected with IllegalArgumentException rather than binding the wrong
                    // class.
                    if("layout/fragment_sso_0".equals(tag)) {
                        return new com.evvetia.phenix.android.core.sso.databinding.FragmentSsoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sso is invalid. Received: " + tag);
                }
                case  LAYOUT_SSOFRAGMENTCHROMETABS: {
                    if("layout/sso_fragment_chrome_tabs_0".equals(tag)) {
                        return new com.evvetia.phenix.android.core.sso.databinding.SsoFragmentChromeTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sso_fragment_chrome_tabs is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // The multi-view overload checks only the first view's tag and returns null for every
        // layout, including the two known ones.
        if(views == null || views.length == 0) {
            return null;
        }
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
    public final int getLayoutId(String tag) {
        // Null tags and tags absent from LayoutTagIds both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.LAYOUT_TAG_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id with no entry, such as 4.
        return BrIds.BR_NAMES.get(localId);
    }

    @Override
    public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        return result;
    }

    public static final class BrIds {
        public static final android.util.SparseArray<String> BR_NAMES = new android.util.SparseArray<String>(4);

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "lifecycle");
            BR_NAMES.put(2, "viewData");
            BR_NAMES.put(3, "viewModel");
        }
    }

    public static final class LayoutTagIds {
        public static final java.util.HashMap<String, Integer> LAYOUT_TAG_IDS = new java.util.HashMap<String, Integer>(2);

        static {
            // Each tag here is exactly the one getDataBinder requires for the same layout, so
            // getLayoutId and getDataBinder agree.
            LAYOUT_TAG_IDS.put("layout/fragment_sso_0", R.layout.fragment_sso);
            LAYOUT_TAG_IDS.put("layout/sso_fragment_chrome_tabs_0", R.layout.sso_fragment_chrome_tabs);
        }
    }
}
