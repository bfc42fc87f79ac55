/*
 * Supplies the data-binding mapper for this module. It maps binding-field ids to names, tags to
 * layout ids and layout ids to bindings, and lists the mappers of other modules that the
 * data-binding framework should also consult. Its own layout tables get no entries in this code,
 * so its layout lookups fall back to their defaults.
 */
package com.evvetia.axolotl.android.chat;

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
     * SparseIntArray.get returns 0 for an unknown key, and no key is added here, so each lookup of
     * this table yields 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(5);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        dependencies.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        dependencies.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        dependencies.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only when the lookup is positive; a positive id with an untagged view
        // throws, and every other case returns null.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // SparseArray.get gives null for an unmapped id: 4 yields label, and 12 yields null.
        return BrIdHolder.brIdNames.get(brId);
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag maps to 0.
        if (tag == null) {
            return 0;
        }
        Integer id = LayoutIdHolder.layoutIds.get(tag);
        if (id != null) {
            return id.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks run left to right, so a null or empty array returns null before views[0] is
        // read.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static final class BrIdHolder {
        public static final SparseArray<String> brIdNames = new SparseArray<>(12);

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

    public static final class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
