/*
 * Maps this module's layouts to their generated data-binding classes. A layout resource id is
 * first turned into a local index from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against that layout's expected tag string, and only then is the binding
 * built. InnerLayoutIdLookup runs the reverse way, from tag to resource id, and InnerBrLookup
 * turns binding-variable ids into names. collectDependencies returns seven further mappers, which
 * data binding consults for layouts not mapped here.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardConfirmationBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailFragmentBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailOptionsBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardOverviewBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardOverviewFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CeilingOverviewBindingImpl;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CeilingStepInputBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CeilingStepValidateBinding;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.StepSummaryBinding;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a resource id to a local index. SparseIntArray.get returns 0 for an unknown id, which
     * is why callers treat any value not above 0 as no match. The capacity of 10 matches the ten
     * entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    /**
     * Binding-variable ids 0 to 11 mapped to their names, with id 0 being the data-binding "_all"
     * entry.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            // Capacity 12 covers ids 0 to 11 exactly. The array is published to sKeys before
            // filling, but the static initializer completes before any outside read.
            SparseArray<String> sparseArray = new SparseArray<>(12);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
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

    /**
     * Maps a tag string to its layout resource id, the reverse of the tag checks in getDataBinder.
     * Each tag is the layout name with a "layout/" prefix and a "_0" suffix.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> map = new HashMap<>(10);
            sKeys = map;
            map.put("layout/card_overview_ceiling_fragment_overview_0", Integer.valueOf(R.layout.card_overview_ceiling_fragment_overview));
            map.put("layout/card_overview_ceiling_fragment_update_step_input_0", Integer.valueOf(R.layout.card_overview_ceiling_fragment_update_step_input));
            map.put("layout/card_overview_ceiling_fragment_update_step_summary_0", Integer.valueOf(R.layout.card_overview_ceiling_fragment_update_step_summary));
            map.put("layout/card_overview_ceiling_fragment_update_step_validate_0", Integer.valueOf(R.layout.card_overview_ceiling_fragment_update_step_validate));
            map.put("layout/card_overview_dialog_fragment_card_detail_options_0", Integer.valueOf(R.layout.card_overview_dialog_fragment_card_detail_options));
            map.put("layout/card_overview_fragment_blocking_card_confirmation_0", Integer.valueOf(R.layout.card_overview_fragment_blocking_card_confirmation));
            map.put("layout/card_overview_fragment_card_detail_0", Integer.valueOf(R.layout.card_overview_fragment_card_detail));
            map.put("layout/card_overview_fragment_card_detail_options_content_0", Integer.valueOf(R.layout.card_overview_fragment_card_detail_options_content));
            map.put("layout/card_overview_fragment_card_detail_redirection_card_content_0", Integer.valueOf(R.layout.card_overview_fragment_card_detail_redirection_card_content));
            map.put("layout/card_overview_fragment_card_overview_0", Integer.valueOf(R.layout.card_overview_fragment_card_overview));
        }
    }

    static {
        // Indices follow the alphabetical order of the layout names, and each must have a case in
        // getDataBinder. Adding a layout needs an entry here, a tag in InnerLayoutIdLookup and a
        // matching case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_ceiling_fragment_overview, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_ceiling_fragment_update_step_input, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_ceiling_fragment_update_step_summary, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_ceiling_fragment_update_step_validate, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_dialog_fragment_card_detail_options, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_fragment_blocking_card_confirmation, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_fragment_card_detail, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_fragment_card_detail_options_content, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_fragment_card_detail_redirection_card_content, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_overview_fragment_card_overview, 10);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the seven mappers added below, which are new instances on each call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 11, since SparseArray.get yields null for a missing
        // key.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds the binding for a single root view. An unknown layout id yields null, leaving it to
     * another mapper, while a known id with a missing or wrong tag throws. For example,
     * R.layout.card_overview_fragment_card_overview gives index 10. A root tagged
     * "layout/card_overview_fragment_card_overview_0" then gets a CardOverviewBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means layoutId is not one of this module's ten layouts, so this returns null rather
        // than throwing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be verified, so it is treated as an error
        // rather than a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares with equals on the string literal, so a tag that is not a String also
        // fails. The IllegalArgumentException it throws names the received tag.
        switch (localizedLayoutId) {
            case 1:
                if (!"layout/card_overview_ceiling_fragment_overview_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_ceiling_fragment_overview is invalid. Received: " + tag);
                }
                return new CeilingOverviewBindingImpl(bindingComponent, view);
            case 2:
                if (!"layout/card_overview_ceiling_fragment_update_step_input_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_ceiling_fragment_update_step_input is invalid. Received: " + tag);
                }
                return new CeilingStepInputBinding(bindingComponent, view);
            case 3:
                if (!"layout/card_overview_ceiling_fragment_update_step_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_ceiling_fragment_update_step_summary is invalid. Received: " + tag);
                }
                return new StepSummaryBinding(bindingComponent, view);
            case 4:
                if (!"layout/card_overview_ceiling_fragment_update_step_validate_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_ceiling_fragment_update_step_validate is invalid. Received: " + tag);
                }
                return new CeilingStepValidateBinding(bindingComponent, view);
            case 5:
                if (!"layout/card_overview_dialog_fragment_card_detail_options_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_dialog_fragment_card_detail_options is invalid. Received: " + tag);
                }
                return new CardDetailBinding(bindingComponent, view);
            case 6:
                if (!"layout/card_overview_fragment_blocking_card_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_fragment_blocking_card_confirmation is invalid. Received: " + tag);
                }
                return new CardConfirmationBinding(bindingComponent, view);
            // Binding classes are not always named after their layouts. Here the card_detail
            // layout builds CardOverviewFragmentBindingImpl, and case 5 builds CardDetailBinding
            // for the options dialog. The pairing lives only in this switch.
            case 7:
                if (!"layout/card_overview_fragment_card_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_fragment_card_detail is invalid. Received: " + tag);
                }
                return new CardOverviewFragmentBindingImpl(bindingComponent, view);
            case 8:
                if (!"layout/card_overview_fragment_card_detail_options_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_fragment_card_detail_options_content is invalid. Received: " + tag);
                }
                // The bindings for indices 8 and 9 take a View array, so the single root is
                // wrapped in a one-element array. The array overload below accepts several roots
                // for the same two layouts.
                return new CardDetailOptionsBinding(bindingComponent, new View[]{view});
            case 9:
                if (!"layout/card_overview_fragment_card_detail_redirection_card_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for card_overview_fragment_card_detail_redirection_card_content is invalid. Received: " + tag);
                }
                return new CardDetailFragmentBinding(bindingComponent, new View[]{view});
            case 10:
                // Same check as the other cases with the branches swapped: a matching tag returns,
                // and anything else falls through to the throw.
                if ("layout/card_overview_fragment_card_overview_0".equals(tag)) {
                    return new CardOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_overview_fragment_card_overview is invalid. Received: " + tag);
            default:
                // The lookup holds only indices 1 to 10, so this is reached only if the table
                // gains an entry without a case here.
                return null;
        }
    }

    /**
     * Array form for layouts with several root views. Only indices 8 and 9 are built, and the tag
     * comes from the first view. Every other known layout returns null here, even with a valid
     * tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before the lookup, so views[0] exists below.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == 8) {
            if (!"layout/card_overview_fragment_card_detail_options_content_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for card_overview_fragment_card_detail_options_content is invalid. Received: " + tag);
            }
            return new CardDetailOptionsBinding(bindingComponent, views);
        }
        if (localizedLayoutId == 9) {
            if (!"layout/card_overview_fragment_card_detail_redirection_card_content_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for card_overview_fragment_card_detail_redirection_card_content is invalid. Received: " + tag);
            }
            return new CardDetailFragmentBinding(bindingComponent, views);
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one missing from InnerLayoutIdLookup, returns 0, the same no-match value
        // the layout lookup uses. Otherwise the stored resource id is returned.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
