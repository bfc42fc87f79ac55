/*
 * Holds typed references to a biometry introduction screen's views and the view model they show.
 * Two of the references are bindings of included design-system layouts. A concrete subclass must
 * implement setModel to store and bind the model; getModel only returns the stored field.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class BiometryIntroBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final DsSectionTitleBinding sectionTitle;

  public final DsButtonPrimaryBinding actionButton;

  public BiometryFingersUpdateViewModel mModel;

  public final ConstraintLayout rootLayout;

  public BiometryIntroBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, DsSectionTitleBinding sectionTitle,
      DsButtonPrimaryBinding actionButton, ConstraintLayout rootLayout) {
    // The 4 is the number of observable local fields for which the base binding reserves
    // change-tracking slots.
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.sectionTitle = sectionTitle;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(BiometryFingersUpdateViewModel model);

  public BiometryFingersUpdateViewModel getModel() {
    return mModel;
  }
}
