/*
 * Abstract data binding for the ds_section_title_multiple layout. It holds an
 * AccessibilityOverlay, a ConstraintLayout holder and four text views (primary title, secondary
 * title, subtotal title and subtotal amount), plus the bound MultipleTitleSectionViewData. Callers
 * get an instance from the static inflate or bind helpers, which resolve it through
 * ViewDataBinding with this layout's id. Data then goes in through setViewData, which a concrete
 * subclass implements to push it into the views.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.sectiontitle.MultipleTitleSectionViewData;

public abstract class DsSectionTitleMultipleBinding extends ViewDataBinding {
  @NonNull
  public final AccessibilityOverlay overlay;

  @NonNull
  public final ConstraintLayout sectionTitleMultipleHolder;

  @NonNull
  public final AppCompatTextView sectionTitleMultiplePrimaryTitle;

  @NonNull
  public final AppCompatTextView sectionTitleMultipleSecondaryTitle;

  @NonNull
  public final AppCompatTextView sectionTitleMultipleSubtotalAmount;

  @NonNull
  public final AppCompatTextView sectionTitleMultipleSubtotalTitle;

  /**
   * getViewData reads this field back; the subclass's setViewData assigns it, and the Bindable
   * mark allows property-change notification for it.
   */
  @Bindable
  public MultipleTitleSectionViewData mViewData;

  public DsSectionTitleMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessibilityOverlay overlay,
      ConstraintLayout sectionTitleMultipleHolder, AppCompatTextView sectionTitleMultiplePrimaryTitle,
      AppCompatTextView sectionTitleMultipleSecondaryTitle,
      AppCompatTextView sectionTitleMultipleSubtotalAmount,
      AppCompatTextView sectionTitleMultipleSubtotalTitle) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed inputs
    // from it. The view references are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.sectionTitleMultipleHolder = sectionTitleMultipleHolder;
    this.sectionTitleMultiplePrimaryTitle = sectionTitleMultiplePrimaryTitle;
    this.sectionTitleMultipleSecondaryTitle = sectionTitleMultipleSecondaryTitle;
    this.sectionTitleMultipleSubtotalAmount = sectionTitleMultipleSubtotalAmount;
    this.sectionTitleMultipleSubtotalTitle = sectionTitleMultipleSubtotalTitle;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewData(@Nullable MultipleTitleSectionViewData viewData);

  @Nullable
  public MultipleTitleSectionViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsSectionTitleMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component before delegating, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsSectionTitleMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<DsSectionTitleMultipleBinding>inflateInternal(inflater, R.layout.ds_section_title_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static DsSectionTitleMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsSectionTitleMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved and the view is not
    // attached, so the caller must add it.
    return ViewDataBinding.<DsSectionTitleMultipleBinding>inflateInternal(inflater, R.layout.ds_section_title_multiple, null, false, component);
  }

  public static DsSectionTitleMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsSectionTitleMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ds_section_title_multiple, so the binding found
    // for it is of this type.
    return (DsSectionTitleMultipleBinding)bind(component, view, R.layout.ds_section_title_multiple);
  }
}
