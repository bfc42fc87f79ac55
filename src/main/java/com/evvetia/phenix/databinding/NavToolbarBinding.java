/*
 * Declares the toolbar layout's ConstraintLayout root and NavToolbarView, plus the lifecycle owner
 * and toolbar view model the binding reads. Subclasses implement setViewModel. The zero passed to
 * super means no fields are observed, so only the setters trigger rebinds.
 */
package com.evvetia.phenix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavToolbarViewModel;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarView;

public abstract class NavToolbarBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final NavToolbarView toolbar;

  public LifecycleOwner mLifecycleOwner;

  public NavToolbarViewModel mViewModel;

  public NavToolbarBinding(Object _bindingComponent, View _root, ConstraintLayout root, NavToolbarView toolbar) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NavToolbarViewModel viewModel);

}
