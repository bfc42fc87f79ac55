/*
 * Plugs this module into Android data binding: it maps layout ids and view tags to binding
 * objects, lists the dependency mappers to consult, and turns BR ids into field names. Here both
 * layout tables are empty, so neither getDataBinder overload finds an index above 0 and each
 * returns null, and getLayoutId returns 0 for every tag; bindings for other layouts come from the
 * mappers listed in collectDependencies.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation;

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
     * SparseIntArray.get returns 0 for missing keys, and 0 is the value the methods read as not
     * handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static final class BrIdNames {
        /**
         * Keys are BR field ids; 0, _all, is the id data binding uses to mean every property.
         */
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

    public static final class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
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
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int id = layoutIds.get(layoutId);
        // With the empty table id is always 0, so the tag check is skipped and null is returned.
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // Only the first view's tag is examined; a null or empty array returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if (id <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Ids outside 0 to 11 return null, since SparseArray.get gives null for missing keys.
        return BrIdNames.brIdNames.get(id);
    }
}
