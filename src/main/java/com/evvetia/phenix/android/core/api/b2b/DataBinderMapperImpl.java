/*
 * Mapper that declares no layouts: its layout and tag tables are empty, so getDataBinder returns
 * null and getLayoutId returns 0. It supplies names for variable ids 0 to 3 and lists seven
 * dependent mappers. One of them is the core api mapper, so that mapper's own dependencies are
 * reachable from here as well.
 */
package com.evvetia.phenix.android.core.api.b2b;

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
     * This table never receives entries; every get returns SparseIntArray's default of 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 equals the mappers added. Unlike the core api mapper, this list also
        // includes that mapper itself.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Never true while the table is empty, so view.getTag is not called and the method returns
        // null.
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
        // A null tag and an unknown tag both give 0; since the map is empty, every tag is unknown.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is touched.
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
        // Returns the name for ids 0 to 3 and null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Four variable names indexed from 0, with _all first, then lifecycle, viewData and viewModel.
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
         * An empty map; getLayoutId reads it and therefore always falls back to 0.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
