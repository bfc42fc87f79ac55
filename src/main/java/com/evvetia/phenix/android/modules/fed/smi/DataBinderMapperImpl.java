/*
 * Links this module's two layouts to their generated binding classes for Android data binding. The
 * layoutIds table turns a layout resource id into a local index of 1 or 2, LayoutTags turns a
 * view's root tag back into a layout id, and getDataBinder uses the index to pick a binding class
 * once the view's tag matches the expected string. The two tables and the tag strings in
 * getDataBinder must stay in step; layouts owned by other libraries are resolved through the
 * mappers from collectDependencies.
 */
package com.evvetia.phenix.android.modules.fed.smi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.smi.databinding.SmiBindingImpl;
import com.evvetia.phenix.android.modules.fed.smi.databinding.SmiDetailBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing layout, which
     * getDataBinder reads as not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.feature_not_allowed_fragment, 1);
        layoutIds.put(R.layout.smi_fragment, 2);
    }

    public static final class BrIdNames {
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
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(2);

        static {
            // The _0 suffix is part of the tag the inflated root view carries; getDataBinder
            // compares against these exact strings.
            tagToLayoutId.put("layout/feature_not_allowed_fragment_0", Integer.valueOf(R.layout.feature_not_allowed_fragment));
            tagToLayoutId.put("layout/smi_fragment_0", Integer.valueOf(R.layout.smi_fragment));
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // For example, R.layout.smi_fragment gives index 2; a view tagged layout/smi_fragment_0
        // then yields SmiDetailBindingImpl, and any other non-null tag throws
        // IllegalArgumentException.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (id == 1) {
                if (!"layout/feature_not_allowed_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for feature_not_allowed_fragment is invalid. Received: " + tag);
                }
                // The feature_not_allowed_fragment layout is bound with SmiBindingImpl, not
                // SmiDetailBindingImpl.
                return new SmiBindingImpl(mapperComponent, view);
            } else if (id != 2) {
                return null;
            } else {
                if (!"layout/smi_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for smi_fragment is invalid. Received: " + tag);
                }
                return new SmiDetailBindingImpl(mapperComponent, view);
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags give 0, the same as a null tag.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // This overload never builds a binding: for a known layout it returns null when the first
        // view is tagged and throws otherwise.
        if (id <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Ids outside 0 to 11 return null.
        return BrIdNames.brIdNames.get(id);
    }
}
