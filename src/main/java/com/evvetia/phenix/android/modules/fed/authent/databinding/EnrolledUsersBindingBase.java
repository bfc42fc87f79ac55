/*
 * Holds the root layout and recycler view of the enrolled-users screen and a mutable lifecycle
 * owner, with refresh and setLifecycle left to subclasses. No local observable slots are declared.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EnrolledUsersBindingBase extends ViewDataBinding {

    public LifecycleOwner mLifecycleOwner;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public EnrolledUsersBindingBase(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void refresh();
    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);
}
