/*
 * Declares the views of a layout with an image, a text label, a caption and an included primary
 * button inside a container, plus the UnavailableViewModel that SmiDetailBindingImpl binds to
 * them. Unlike SmiBaseBinding it has no lifecycle owner field, and setViewModel is left to the
 * subclass.
 */
package com.evvetia.phenix.android.modules.fed.smi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SmiDetailBaseBinding extends ViewDataBinding {

  public final DsButtonPrimaryBinding buttonPrimary;

  public final AppCompatTextView caption;

  public final ShapeableImageView image;

  public final ConstraintLayout container;

  public final AppCompatTextView label;

  public UnavailableViewModel mViewModel;

  public SmiDetailBaseBinding(
    Object _bindingComponent,
    View _root,
    DsButtonPrimaryBinding buttonPrimary,
    AppCompatTextView caption,
    ShapeableImageView image,
    ConstraintLayout container,
    AppCompatTextView label
  ) {
    // The 3 reserves observed field slots for local field ids 0, 1 and 2 in SmiDetailBindingImpl:
    // label text, button and caption text.
    super(_bindingComponent, _root, 3);
    this.buttonPrimary = buttonPrimary;
    this.caption = caption;
    this.image = image;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(UnavailableViewModel viewModel);
}
