/*
 * Base binding for a layout whose only bound view is a RecyclerView. It holds that view and a
 * lifecycle owner field, with clear() left abstract.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuRecyclerBinding extends ViewDataBinding  {

    public LifecycleOwner mLifecycleOwner;
    public final RecyclerView recyclerView;

    public MenuRecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
    ) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void clear();
}
