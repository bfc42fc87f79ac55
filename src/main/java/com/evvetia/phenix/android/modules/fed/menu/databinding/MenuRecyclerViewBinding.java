/*
 * Abstract binding base whose layout exposes a single RecyclerView; subclasses implement
 * bindViews.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuRecyclerViewBinding extends ViewDataBinding {
    public LifecycleOwner lifecycleOwner;
    public final RecyclerView recyclerView;

    public abstract void bindViews();

    public MenuRecyclerViewBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        // Zero observable fields, so nothing in this binding is watched for changes.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
