/*
 * Resolves data-binding classes for two DSP2 fragment layouts and lists seven dependency mappers
 * for all other layouts. getDataBinder turns a layout resource id into a local index through
 * layoutIndexes, then checks the view's tag against that layout's expected tag string before
 * building a binding. getLayoutId maps a tag back to a layout id, and convertBrIdToString maps a
 * numeric binding property id to its name. Every lookup table is filled once in a static
 * initializer and only read afterwards.
 */
package com.evvetia.phenix.android.modules.fed.dsp2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the case number used in getDataBinder's switch.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

    static {
        layoutIndexes.put(R.layout.dsp2_consent_fragment, 1);
        layoutIndexes.put(R.layout.dsp2_payment_fragment, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 7 equals the number of mappers added below.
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

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray returns 0 for a missing key, so an unknown layout id skips the switch and
        // falls through to null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact tag string is accepted; for example, the payment tag on a
                    // consent layout view throws below.
                    if ("layout/dsp2_consent_fragment_0".equals(tag)) {
                        return new com.evvetia.phenix.android.modules.fed.dsp2.databinding.Dsp2LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dsp2_consent_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dsp2_payment_fragment_0".equals(tag)) {
                        return new com.evvetia.phenix.android.modules.fed.dsp2.databinding.Dsp2BaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dsp2_payment_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag also gives 0, the same value as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This guard avoids reading view[0] of an empty array.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returns null in every case; for a known layout it first throws if the first view has no
        // tag.
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 11.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static final class InnerBrLookup {
        /**
         * Property names indexed by binding id; id 0 is the "_all" entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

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

    public static final class InnerLayoutIdLookup {
        /**
         * Maps a tag string to a layout resource id and is read only by getLayoutId.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/dsp2_consent_fragment_0", R.layout.dsp2_consent_fragment);
            sKeys.put("layout/dsp2_payment_fragment_0", R.layout.dsp2_payment_fragment);
        }
    }
}
