/*
 * Abstract binding for the parameters layout. It exposes the layout's RecyclerView, a settable
 * lifecycle owner and a bindViews hook, and it passes zero observed local fields to
 * ViewDataBinding.
 */
package com.evvetia.phenix.android.modules.fed.parameters.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ParametersFragmentBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public LifecycleOwner sharedModel;

	public ParametersFragmentBinding(
			Object bindingComponent, View root, RecyclerView recyclerView) {
		super(bindingComponent, root, 0);
		this.recyclerView = recyclerView;
	}

	public abstract void bindViews();
}
