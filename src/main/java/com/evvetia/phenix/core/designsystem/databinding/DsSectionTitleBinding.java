/*
 * Abstract data binding for the ds_section_title layout. It holds the header and subheader text
 * views, their ConstraintLayout holder and the bound SectionTitleViewData. The static inflate and
 * bind helpers create or attach the binding through ViewDataBinding, and a concrete subclass
 * implements setViewData to push the view data into the three views.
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

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public abstract class DsSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sectionTitleHeader;

  @NonNull
  public final ConstraintLayout sectionTitleHolder;

  @NonNull
  public final AppCompatTextView sectionTitleSubHeader;

  /**
   * getViewData reads this field back; the subclass assigns it in setViewData, and the Bindable
   * mark lets property observers be told when it changes.
   */
  @Bindable
  public SectionTitleViewData mViewData;

  public DsSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sectionTitleHeader, ConstraintLayout sectionTitleHolder,
      AppCompatTextView sectionTitleSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitleHeader = sectionTitleHeader;
    this.sectionTitleHolder = sectionTitleHolder;
    this.sectionTitleSubHeader = sectionTitleSubHeader;
  }

  /**
   * Null is accepted and is treated by the subclass as having no data to show.
   */
  public abstract void setViewData(@Nullable SectionTitleViewData viewData);

  @Nullable
  public SectionTitleViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component so callers need not pass one. root supplies the
    // layout parameters and, when attachToRoot is true, is the parent the view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsSectionTitleBinding>inflateInternal(inflater, R.layout.ds_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static DsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved and the view is not
    // attached, so the caller must add it.
    return ViewDataBinding.<DsSectionTitleBinding>inflateInternal(inflater, R.layout.ds_section_title, null, false, component);
  }

  public static DsSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ds_section_title, so the binding found for it is
    // of this type.
    return (DsSectionTitleBinding)bind(component, view, R.layout.ds_section_title);
  }
}
