/*
 * Resolves data-binding objects for five layouts. A layout resource id is turned into a small
 * local index. The root view's tag is then checked against one expected "layout/..._0" string, and
 * the matching binding class is built. InnerLayoutIdLookup maps tag strings back to resource ids,
 * and InnerBrLookup maps binding-variable ids to names. collectDependencies supplies the other
 * modules' mappers so their layouts can be resolved too. All tables are static and are filled
 * once, when the class is initialized.
 */
package com.evvetia.phenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.databinding.ContainerBindingImpl;
import com.evvetia.phenix.databinding.MainBindingImpl;
import com.evvetia.phenix.databinding.NavToolbarBindingImpl;
import com.evvetia.phenix.databinding.NetworkErrorBindingImpl;
import com.evvetia.phenix.databinding.SplashScreenBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index from 1 to 5. SparseIntArray.get returns 0 for an
     * unknown id, so the indices start at 1 and callers test for a value above 0.
     */
    public static final SparseIntArray layoutIdLookup;

    static {
        // The capacity of 5 equals the number of entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(R.layout.network_unavailable, 1);
        sparseIntArray.put(R.layout.phenix_activity_launcher, 2);
        sparseIntArray.put(R.layout.phenix_activity_login, 3);
        sparseIntArray.put(R.layout.phenix_activity_phenix, 4);
        sparseIntArray.put(R.layout.phenix_activity_push, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, and its capacity of 12 equals the number of mappers
        // added.
        List<DataBinderMapper> result = new ArrayList<>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.push.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.core.data.common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.sso.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.modules.fed.authent.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.modules.fed.updatelayer.technical.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.phenix_activity_phenix resolves to 4 and reaches the
        // MainBindingImpl case. A layout id that is not in the table gives 0 and falls through to
        // return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag is an error rather than a null result, because the tag is what the
            // switch below checks.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. Any other tag, such as one with a
            // different suffix, throws IllegalArgumentException naming the layout and the tag
            // received.
            switch (localizedLayoutId) {
                case  (1):
                    if ("layout/network_unavailable_0".equals(tag)) {
                        return new NetworkErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for network_unavailable is invalid. Received: " + tag);
                case  (2):
                    if ("layout/phenix_activity_launcher_0".equals(tag)) {
                        return new SplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phenix_activity_launcher is invalid. Received: " + tag);
                case  (3):
                    if ("layout/phenix_activity_login_0".equals(tag)) {
                        return new NavToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phenix_activity_login is invalid. Received: " + tag);
                case  (4):
                    if ("layout/phenix_activity_phenix_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phenix_activity_phenix is invalid. Received: " + tag);
                case  (5):
                    if ("layout/phenix_activity_push_0".equals(tag)) {
                        return new ContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phenix_activity_push is invalid. Received: " + tag);
            }
        }
        // Null is returned only for layout ids outside layoutIdLookup, which leaves the caller
        // free to try other mappers.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/phenix_activity_push_0" yields R.layout.phenix_activity_push. A tag
        // that is not in the map gets null from the HashMap, which is returned as 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty check runs before the lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // For a known layout, only the first view's tag is checked. The method returns null in
        // every case that does not throw.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 11.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the same five layouts as layoutIdLookup, keyed by tag string, so the two tables must
     * be kept in step when a layout is added or removed.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/network_unavailable_0", R.layout.network_unavailable);
            sKeys.put("layout/phenix_activity_launcher_0", R.layout.phenix_activity_launcher);
            sKeys.put("layout/phenix_activity_login_0", R.layout.phenix_activity_login);
            sKeys.put("layout/phenix_activity_phenix_0", R.layout.phenix_activity_phenix);
            sKeys.put("layout/phenix_activity_push_0", R.layout.phenix_activity_push);
        }
    }

    /**
     * Maps binding-variable ids 0 to 11 to their names; the capacity of 12 matches the entry
     * count.
     */
    public static final class InnerBrLookup {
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
