/*
 * Maps data binding layouts to binding classes for the parameters module, which has one bound
 * layout. getLayoutId turns a view tag into a layout resource id through LayoutIdLookup.
 * layoutCodes turns that resource id into a local code, and getDataBinder checks the root view's
 * tag before building the binding for that code. collectDependencies lists the mappers of other
 * modules so the data binding runtime can also resolve their layouts. convertBrIdToString names
 * binding variable ids through BrIdLookup.
 */
package com.evvetia.phenix.android.modules.fed.parameters;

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
	private static final int LAYOUT_PARAMETERSFRAGMENT = 1;
	/**
	 * Keys are layout resource ids and values are local codes. SparseIntArray.get returns 0 for an
	 * unknown key, and callers read 0 as a layout this mapper does not handle.
	 */
	public static final SparseIntArray layoutCodes = new SparseIntArray(1);

	static {
		layoutCodes.put(R.layout.parameters_fragment, 1);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		// The order of this list sets the order in which the runtime registers the other mappers.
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
	public final ViewDataBinding getDataBinder(
			DataBindingComponent bindingComponent, View view, int layoutId) {
		// For example, R.layout.parameters_fragment gives 1, which matches
		// LAYOUT_PARAMETERSFRAGMENT. Any other layout id gives 0, skips the block and returns
		// null, so another mapper can try it.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			if (localizedLayoutId == LAYOUT_PARAMETERSFRAGMENT) {
				// The tag must equal the exact string stored in LayoutIdLookup. For a layout this
				// mapper owns, a wrong tag throws instead of returning null.
				if (!"layout/parameters_fragment_0".equals(tag)) {
					throw new IllegalArgumentException(
							"The tag for parameters_fragment is invalid. Received: " + tag);
				}
				return new com.evvetia.phenix.android.modules.fed.parameters.databinding
						.ParametersFragmentBindingImpl(bindingComponent, view);
			}
		}
		return null;
	}

	@Override
	public final int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// A null tag and an unknown tag both give 0, the same "not found" value that layoutCodes
		// uses.
		Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
		return tmpVal == null ? 0 : tmpVal.intValue();
	}

	@Override
	public final ViewDataBinding getDataBinder(
			DataBindingComponent component, View[] view, int layoutId) {
		if (view == null || view.length == 0) {
			return null;
		}
		// For a known layout, this only checks that the first view has a tag. Every path in this
		// overload returns null.
		if (layoutCodes.get(layoutId) > 0) {
			Object tag = view[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public final String convertBrIdToString(int localId) {
		// SparseArray.get returns null for any id outside 0 to 11.
		return BrIdLookup.brIds.get(localId);
	}

	public static final class LayoutIdLookup {
		public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

		static {
			layoutIds.put("layout/parameters_fragment_0", R.layout.parameters_fragment);
		}
	}

	public static final class BrIdLookup {
		/**
		 * Index 0 holds "_all". Indexes 1 to 11 hold the variable names in alphabetical order.
		 */
		public static final SparseArray<String> brIds = new SparseArray<>(12);

		static {
			brIds.put(0, "_all");
			brIds.put(1, "accessibilityTraversalAfter");
			brIds.put(2, "accessibilityTraversalBefore");
			brIds.put(3, "fragmentManager");
			brIds.put(4, "label");
			brIds.put(5, "labelAccessibility");
			brIds.put(6, "lifecycle");
			brIds.put(7, "sharedModel");
			brIds.put(8, "value");
			brIds.put(9, "valueAccessibility");
			brIds.put(10, "viewData");
			brIds.put(11, "viewModel");
		}
	}
}
