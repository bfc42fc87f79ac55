/*
 * Abstract binding for the documents screen, holding its root layout, recycler and progress
 * spinner. It reserves no observed fields and declares bindContent for subclasses.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;

@SuppressWarnings("all")
public abstract class DocumentsFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ProgressView spinner;

    public LifecycleOwner mLifecycleOwner;

    /**
     * Takes the root view first and the binding component last, and reorders them for the
     * ViewDataBinding constructor.
     */
    public DocumentsFragmentBinding(View _root, ConstraintLayout rootLayout, RecyclerView recyclerView, ProgressView spinner, Object _bindingComponent) {
        // Zero observed-field slots, so nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    public abstract void bindContent();
}
