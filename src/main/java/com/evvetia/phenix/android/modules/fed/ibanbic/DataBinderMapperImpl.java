/*
 * Maps this module's single data-bound layout to its binding class and answers the data binding
 * framework's lookups by layout id, by root tag and by variable id. getDataBinder first checks the
 * layout id against an internal table, then requires the root view's tag to match the expected
 * layout tag before building an IbanBicFragmentBinding. getLayoutId and convertBrIdToString read
 * the two nested static tables, and collectDependencies lists further mappers for layouts not
 * handled here.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.ibanbic.databinding.IbanBicFragmentBinding;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index starting at 1; SparseIntArray.get returns 0 for
     * unknown ids, which the callers treat as a layout that is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iban_bic_fragment, 1);
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts fall through to null; a known layout whose root has no tag is an error.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // The tag must match exactly, including its _0 suffix: a root tagged
                        // "layout/iban_bic_fragment_0" gets a new IbanBicFragmentBinding, and any
                        // other tag throws.
                        if ("layout/iban_bic_fragment_0".equals(tag)) {
                            return new IbanBicFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for iban_bic_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() != null) {
                return null;
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
    }

    /**
     * A null or unknown tag gives 0, meaning no layout; "layout/iban_bic_fragment_0" gives the
     * iban_bic_fragment layout id.
     */
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal.intValue();
        }
    }

    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 11.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public final List<DataBinderMapper> collectDependencies() {
        // The list is rebuilt on each call, with six new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Reverse of the tag check above: the tag string expected on the root view, mapped to its
         * layout resource id.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/iban_bic_fragment_0", R.layout.iban_bic_fragment);
        }
    }

    public static final class InnerBrLookup {
        /**
         * Names of the binding variable ids, with 0 standing for "_all"; the ids follow the
         * alphabetical order of the names.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(12);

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
}
