/*
 * Declares the credit tab binding, which holds the laid-out views and the two included
 * design-system button bindings as final fields. It keeps the view model in the public mViewModel
 * field and leaves setViewModel to a subclass. The subclass passes in views it has already
 * resolved from the layout, and this class only stores them.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public abstract class TabCreditFragmentBinding extends ViewDataBinding {
  /**
   * The subclass reads this on each executeBindings. Assigning it directly instead of through
   * setViewModel marks nothing dirty, so no rebind follows.
   */
  public TabCreditFragmentViewModel mViewModel;

  public final AccessibilityOverlay accessibilityOverlay;

  public final RecyclerView recyclerView;

  public final DsButtonPrimaryBinding primaryButton;

  public final AppCompatTextView descriptionTextView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleTextView;

  public final ConstraintLayout contentLayout;

  public final DsButtonSecondaryBinding secondaryButton;

  public final ConstraintLayout containerLayout;

  public TabCreditFragmentBinding(Object _bindingComponent, View _root,
      AccessibilityOverlay accessibilityOverlay, RecyclerView recyclerView,
      DsButtonPrimaryBinding primaryButton, AppCompatTextView descriptionTextView,
      AppCompatImageView imageView, AppCompatTextView titleTextView,
      ConstraintLayout contentLayout, DsButtonSecondaryBinding secondaryButton,
      ConstraintLayout containerLayout) {
    // The 6 reserves six local observable slots, matching the slot ids 0 to 5 that the subclass's
    // onFieldChange handles.
    super(_bindingComponent, _root, 6);
    this.accessibilityOverlay = accessibilityOverlay;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.containerLayout = containerLayout;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(TabCreditFragmentViewModel viewModel);
}
