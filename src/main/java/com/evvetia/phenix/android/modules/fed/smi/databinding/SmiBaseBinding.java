/*
 * Declares the views of a layout that holds an image, a text label and an included primary button
 * inside a container, plus the lifecycle owner and ForbiddenViewModel that SmiBindingImpl binds to
 * them. SmiBindingImpl supplies the views and implements setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.smi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.ForbiddenViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SmiBaseBinding extends ViewDataBinding {

  public final DsButtonPrimaryBinding buttonPrimary;

  public final ShapeableImageView image;

  public final ConstraintLayout container;

  public final AppCompatTextView label;

  public LifecycleOwner mLifecycleOwner;

  public ForbiddenViewModel mViewModel;

  public SmiBaseBinding(
    Object _bindingComponent,
    View _root,
    DsButtonPrimaryBinding buttonPrimary,
    ShapeableImageView image,
    ConstraintLayout container,
    AppCompatTextView label
  ) {
    // The 2 reserves the observed field slots that SmiBindingImpl uses as local field ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.buttonPrimary = buttonPrimary;
    this.image = image;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(ForbiddenViewModel viewModel);
}
