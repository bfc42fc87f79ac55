/*
 * Mapper with no layouts of its own. Its layout table and tag table are both empty, so binding
 * lookups always return null and tag lookups return 0. Only variable-id names 0 to 3 and the six
 * dependent mappers from collectDependencies carry data.
 */
package com.evvetia.phenix.android.core.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing is ever put into this table, so get returns 0 for every layout id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added; a new list is built on each call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The lookup table is empty, so this test is never true, the tag is never read, and null
        // is returned for every layout.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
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
        // InnerLayoutIdLookup has no entries, so every non-null tag also gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty check runs before views[0] is read; past it, the result is still null for
        // every layout, because the lookup always gives 0.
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
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 return a name; any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names for binding-variable ids: _all at 0, then lifecycle, viewData and viewModel.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "lifecycle");
            sKeys.put(2, "viewData");
            sKeys.put(3, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Created with capacity 0 and never filled, which is why getLayoutId can only return 0.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
