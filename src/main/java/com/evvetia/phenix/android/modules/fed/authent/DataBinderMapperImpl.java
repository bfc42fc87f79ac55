/*
 * Tells the AndroidX data binding runtime which binding class to create for each of this module's
 * layouts. Three static tables drive it: INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a local
 * index from 1 to 19, LayoutTagMap turns a root-view tag string back into a layout id, and BrIdMap
 * turns a binding variable id into its name. getDataBinder first maps the layout id to an index,
 * then checks the view's tag against the tag expected for that index before building the binding.
 * collectDependencies returns the other mappers offered to the runtime alongside this one.
 */
package com.evvetia.phenix.android.modules.fed.authent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthenticationFragmentAltBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthenticationFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentBiometryBinding;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentCarouselBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentMenuBinding;
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentPasswordBinding;
import com.evvetia.phenix.android.modules.fed.authent.databinding.BiometryDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.ConfirmationDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.EnrolledUsersBinding;
import com.evvetia.phenix.android.modules.fed.authent.databinding.HandleDevicesContentBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.MCodeDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.NewDeviceDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.NoContractBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.OperationSummaryDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.PasswordDialogBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.SingleViewBinding;
import com.evvetia.phenix.android.modules.fed.authent.databinding.SpinnerBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.SummaryViewsBindingImpl;
import com.evvetia.phenix.android.modules.fed.authent.databinding.UserDataBiometryBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 19 matches the 19 entries added in the static block below. SparseIntArray.get
     * yields 0 for a missing key, which is why indices start at 1: a 0 means the layout is not one
     * of this mapper's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    /**
     * As a static nested holder, this map is built on first access, the first convertBrIdToString
     * call, not when the outer class loads.
     */
    public static final class BrIdMap {
        public static final SparseArray<String> names;

        static {
            // Ids 0 to 11 are contiguous. Id 0, "_all", is the data binding id for a change to
            // every variable, and the other eleven follow in alphabetical order; an id outside
            // that range has no entry.
            SparseArray<String> sparseArray = new SparseArray<>(12);
            names = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "accessibilityTraversalAfter");
            sparseArray.put(2, "accessibilityTraversalBefore");
            sparseArray.put(3, "fragmentManager");
            sparseArray.put(4, "label");
            sparseArray.put(5, "labelAccessibility");
            sparseArray.put(6, "lifecycle");
            sparseArray.put(7, "sharedModel");
            sparseArray.put(8, "value");
            sparseArray.put(9, "valueAccessibility");
            sparseArray.put(10, "viewData");
            sparseArray.put(11, "viewModel");
        }
    }

    /**
     * Also a static nested holder, so the tag map is built on the first getLayoutId call rather
     * than with the outer class.
     */
    public static final class LayoutTagMap {
        /**
         * Keys are the full tag strings, folder prefix and trailing _0 included, exactly as
         * compared in getDataBinder.
         */
        public static final HashMap<String, Integer> tagToLayout;

        static {
            // There are 20 tags for 19 layouts because
            // authentication_fragment_enrolled_authentication has a default and an h600dp variant,
            // and both tags resolve to the same layout id.
            HashMap<String, Integer> hashMap = new HashMap<>(20);
            tagToLayout = hashMap;
            hashMap.put("layout/authentication_dialog_password_0", Integer.valueOf(R.layout.authentication_dialog_password));
            hashMap.put("layout/authentication_fragment_authentication_0", Integer.valueOf(R.layout.authentication_fragment_authentication));
            hashMap.put("layout/authentication_fragment_authentication_no_carousel_0", Integer.valueOf(R.layout.authentication_fragment_authentication_no_carousel));
            // One boxed Integer is reused for both variant keys of that layout.
            Integer valueOf = Integer.valueOf((int) R.layout.authentication_fragment_enrolled_authentication);
            hashMap.put("layout/authentication_fragment_enrolled_authentication_0", valueOf);
            hashMap.put("layout-h600dp/authentication_fragment_enrolled_authentication_0", valueOf);
            hashMap.put("layout/authentication_fragment_enrolled_biometry_0", Integer.valueOf(R.layout.authentication_fragment_enrolled_biometry));
            hashMap.put("layout/authentication_fragment_enrolled_mcode_0", Integer.valueOf(R.layout.authentication_fragment_enrolled_mcode));
            hashMap.put("layout/authentication_fragment_enrolled_menu_items_0", Integer.valueOf(R.layout.authentication_fragment_enrolled_menu_items));
            hashMap.put("layout/authentication_fragment_enrolled_separator_0", Integer.valueOf(R.layout.authentication_fragment_enrolled_separator));
            hashMap.put("layout/authentication_fragment_enrolled_users_0", Integer.valueOf(R.layout.authentication_fragment_enrolled_users));
            hashMap.put("layout/authentication_fragment_handle_devices_0", Integer.valueOf(R.layout.authentication_fragment_handle_devices));
            hashMap.put("layout/authentication_fragment_no_contract_0", Integer.valueOf(R.layout.authentication_fragment_no_contract));
            hashMap.put("layout/authentication_fragment_xcanal_3ds_operation_summary_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_3ds_operation_summary));
            hashMap.put("layout/authentication_fragment_xcanal_authentication_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_authentication));
            hashMap.put("layout/authentication_fragment_xcanal_biometry_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_biometry));
            hashMap.put("layout/authentication_fragment_xcanal_confirmation_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_confirmation));
            hashMap.put("layout/authentication_fragment_xcanal_mcode_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_mcode));
            hashMap.put("layout/authentication_fragment_xcanal_new_device_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_new_device));
            hashMap.put("layout/authentication_fragment_xcanal_operation_summary_0", Integer.valueOf(R.layout.authentication_fragment_xcanal_operation_summary));
            hashMap.put("layout/biometry_fingers_update_dialog_0", Integer.valueOf(R.layout.biometry_fingers_update_dialog));
        }
    }

    static {
        // Each index here must equal a case label in getDataBinder. Adding a layout needs an entry
        // in this block, one in LayoutTagMap and a new case; without them, getDataBinder returns
        // null for that layout or getLayoutId returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_dialog_password, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_authentication, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_authentication_no_carousel, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_authentication, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_biometry, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_mcode, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_menu_items, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_separator, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_enrolled_users, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_handle_devices, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_no_contract, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_3ds_operation_summary, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_authentication, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_biometry, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_confirmation, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_mcode, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_new_device, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment_xcanal_operation_summary, 18);
        // The last index, 19, also equals the number of entries and of cases, so a further layout
        // would take 20 plus a matching case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometry_fingers_update_dialog, 19);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a new list of eight other mappers on each call, in the order of the add calls
        // below, from the base adapters mapper to the design system's.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.android.modules.fed.sensitiveoperation.DataBinderMapperImpl());
        arrayList.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id of authentication_fragment_enrolled_mcode maps to 6, the view's tag must
        // then be "layout/authentication_fragment_enrolled_mcode_0", and the result is an
        // AuthentPasswordBinding. Binding class names do not follow layout names, so read the
        // case, not the name.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id absent from the table gives 0, and null then tells the caller this mapper
        // has no binding for it; the view is not read in that case.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tags compared below carry the layout folder and file name, and the tag is the only
        // thing that tells apart the two variants handled in case 4.
        Object tag = view.getTag();
        // The tag check comes before the index switch, so an untagged root view of a known layout
        // always throws and never yields null.
        if (tag != null) {
            // Each case accepts exactly one tag, except case 4, which accepts two. Any other tag
            // throws IllegalArgumentException quoting the received tag, so a view tagged for
            // another layout fails instead of getting the wrong binding.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/authentication_dialog_password_0".equals(tag)) {
                        return new PasswordDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_dialog_password is invalid. Received: " + tag);
                case 2:
                    // Here the carousel binding belongs to authentication_fragment_authentication,
                    // while the plain AuthentBindingImpl in case 3 belongs to the no_carousel
                    // variant.
                    if ("layout/authentication_fragment_authentication_0".equals(tag)) {
                        return new AuthentCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_authentication is invalid. Received: " + tag);
                case 3:
                    if ("layout/authentication_fragment_authentication_no_carousel_0".equals(tag)) {
                        return new AuthentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_authentication_no_carousel is invalid. Received: " + tag);
                case 4:
                    // The default-folder variant gives AuthenticationFragmentAltBindingImpl, and
                    // the h600dp variant below gives AuthenticationFragmentBindingImpl, so the
                    // binding class depends on which layout resource was chosen at inflation.
                    if ("layout/authentication_fragment_enrolled_authentication_0".equals(tag)) {
                        return new AuthenticationFragmentAltBindingImpl(component, view);
                    }
                    if ("layout-h600dp/authentication_fragment_enrolled_authentication_0".equals(tag)) {
                        return new AuthenticationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_authentication is invalid. Received: " + tag);
                case 5:
                    if ("layout/authentication_fragment_enrolled_biometry_0".equals(tag)) {
                        return new UserDataBiometryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_biometry is invalid. Received: " + tag);
                case 6:
                    if ("layout/authentication_fragment_enrolled_mcode_0".equals(tag)) {
                        return new AuthentPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_mcode is invalid. Received: " + tag);
                case 7:
                    if ("layout/authentication_fragment_enrolled_menu_items_0".equals(tag)) {
                        return new AuthentMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_menu_items is invalid. Received: " + tag);
                case 8:
                    if ("layout/authentication_fragment_enrolled_separator_0".equals(tag)) {
                        return new SingleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_separator is invalid. Received: " + tag);
                case 9:
                    if ("layout/authentication_fragment_enrolled_users_0".equals(tag)) {
                        return new EnrolledUsersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_enrolled_users is invalid. Received: " + tag);
                case 10:
                    if ("layout/authentication_fragment_handle_devices_0".equals(tag)) {
                        return new HandleDevicesContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_handle_devices is invalid. Received: " + tag);
                case 11:
                    if ("layout/authentication_fragment_no_contract_0".equals(tag)) {
                        return new NoContractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_no_contract is invalid. Received: " + tag);
                case 12:
                    if ("layout/authentication_fragment_xcanal_3ds_operation_summary_0".equals(tag)) {
                        return new SummaryViewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_3ds_operation_summary is invalid. Received: " + tag);
                case 13:
                    if ("layout/authentication_fragment_xcanal_authentication_0".equals(tag)) {
                        return new SpinnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_authentication is invalid. Received: " + tag);
                case 14:
                    if ("layout/authentication_fragment_xcanal_biometry_0".equals(tag)) {
                        return new BiometryDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_biometry is invalid. Received: " + tag);
                case 15:
                    if ("layout/authentication_fragment_xcanal_confirmation_0".equals(tag)) {
                        return new ConfirmationDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_confirmation is invalid. Received: " + tag);
                case 16:
                    if ("layout/authentication_fragment_xcanal_mcode_0".equals(tag)) {
                        return new MCodeDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_mcode is invalid. Received: " + tag);
                case 17:
                    if ("layout/authentication_fragment_xcanal_new_device_0".equals(tag)) {
                        return new NewDeviceDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_new_device is invalid. Received: " + tag);
                case 18:
                    if ("layout/authentication_fragment_xcanal_operation_summary_0".equals(tag)) {
                        return new OperationSummaryDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment_xcanal_operation_summary is invalid. Received: " + tag);
                case 19:
                    if ("layout/biometry_fingers_update_dialog_0".equals(tag)) {
                        return new AuthentBiometryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for biometry_fingers_update_dialog is invalid. Received: " + tag);
                // Reached only for an index without a case; every index the lookup holds, 1 to 19,
                // has one.
                default:
                    return null;
            }
        } else {
            // For a known layout, an untagged root view is an error rather than a null result.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both give 0. For example,
        // "layout-h600dp/authentication_fragment_enrolled_authentication_0" returns the same id as
        // the default-folder tag.
        if (tag == null || (num = LayoutTagMap.tagToLayout.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for any id outside 0 to 11.
        return BrIdMap.names.get(localizedId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload serves bindings across several root views. It never builds a binding, so
        // it only returns null or throws. It throws when the first view of a known layout has no
        // tag, and a null or empty array skips the check.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
