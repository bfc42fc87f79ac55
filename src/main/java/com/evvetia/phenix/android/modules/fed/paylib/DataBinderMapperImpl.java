/*
 * Maps data binding layouts to binding classes for the paylib module, which has one bound layout.
 * A view tag resolves to a layout resource id through LayoutIdLookup, and layoutCodes turns that
 * id into a local code. getDataBinder checks the root view's tag and builds PaylibBindingImpl for
 * that code. collectDependencies lists six other modules' mappers so their layouts resolve too.
 * convertBrIdToString names variable ids through BrIdLookup.
 */
package com.evvetia.phenix.android.modules.fed.paylib;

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
	private static final int LAYOUT_PAYLIBINFOFRAGMENT = 1;
	/**
	 * SparseIntArray.get returns 0 for a layout id that is not here, and callers treat 0 as a
	 * layout this mapper does not handle.
	 */
	public static final SparseIntArray layoutCodes = new SparseIntArray(1);

	static {
		layoutCodes.put(R.layout.paylib_info_fragment, 1);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
		arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		arrayList.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
		arrayList.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
		arrayList.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
		arrayList.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
		arrayList.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
		return arrayList;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// R.layout.paylib_info_fragment gives 1, which matches LAYOUT_PAYLIBINFOFRAGMENT. Any
		// other id gives 0 and returns null.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			if (localizedLayoutId == LAYOUT_PAYLIBINFOFRAGMENT) {
				// A layout this mapper owns whose root tag differs from the LayoutIdLookup key
				// throws rather than returning null.
				if (!"layout/paylib_info_fragment_0".equals(tag)) {
					throw new IllegalArgumentException(
							"The tag for paylib_info_fragment is invalid. Received: " + tag);
				}
				return new com.evvetia.phenix.android.modules.fed.paylib.databinding.PaylibBindingImpl(
						bindingComponent, view);
			}
		}
		return null;
	}

	@Override
	public final int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// A null tag and an unknown tag both give 0.
		Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
		return tmpVal == null ? 0 : tmpVal.intValue();
	}

	@Override
	public final ViewDataBinding getDataBinder(
			DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if (views == null || views.length == 0) {
			return null;
		}
		// For a known layout, this only checks that the first view has a tag. Every path in this
		// overload returns null.
		if (layoutCodes.get(layoutId) > 0) {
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
		return BrIdLookup.brIds.get(localId);
	}

	public static final class LayoutIdLookup {
		public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

		static {
			layoutIds.put("layout/paylib_info_fragment_0", R.layout.paylib_info_fragment);
		}
	}

	public static final class BrIdLookup {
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
