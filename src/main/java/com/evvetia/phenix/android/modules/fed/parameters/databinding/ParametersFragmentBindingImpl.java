/*
 * Concrete binding for the parameters layout that tracks pending work in a dirty-flag word. The
 * constructor maps the layout's one bound view, links the root to this binding and calls
 * invalidateAll, which sets a flag and asks for a rebind. executeBindings then only clears the
 * flags, because no expressions are bound. setVariable accepts two ids and stores only the
 * lifecycle owner.
 */
package com.evvetia.phenix.android.modules.fed.parameters.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.parameters.presentation.ParametersViewModel;

public final class ParametersFragmentBindingImpl extends ParametersFragmentBinding {
	/**
	 * Starts at -1, so every bit is set until the constructor's invalidateAll sets the word to 4.
	 */
	public long mDirtyFlags = -1L;
	public ParametersFragmentBindingImpl(
			DataBindingComponent bindingComponent, View root) {
		// mapBindings is asked for one slot, and slot 0 is cast to RecyclerView, so that bound
		// view must be a RecyclerView or construction throws.
		super(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
		recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until executeBindings resets
			// the word to 0.
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		// Id 7 stores the lifecycle owner and id 14 only checks the type. Any other id returns
		// false, which tells the caller this layout has no such variable. A value of the wrong
		// type for either id throws ClassCastException.
		if (7 == variableId) {
			sharedModel = (LifecycleOwner) variable;
			variableSet = true;
		} else if (14 == variableId) {
			// The view model is type-checked but not kept by this layout
			ParametersViewModel viewModel = (ParametersViewModel) variable;
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void bindViews() {}
}
