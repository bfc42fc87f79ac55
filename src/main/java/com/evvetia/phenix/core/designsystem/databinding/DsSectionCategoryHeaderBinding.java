/*
 * Holds the section category header's typed view references and its current view data, and offers
 * static factories that either inflate the ds_section_category_header layout or bind an existing
 * view. Every inflate overload ends in inflateInternal with that layout id, and bind casts the
 * binding the base class finds for the view.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.pfm.SectionCategoryHeaderViewData;
import com.google.android.material.textview.MaterialTextView;

public abstract class DsSectionCategoryHeaderBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor and never reassigned, so they remain
   * valid for the binding's lifetime.
   */
  public final AppCompatImageView sectionCategoryHeaderLeftIcon;

  public final AppCompatImageView sectionCategoryHeaderRightIcon;

  public final ConstraintLayout sectionCategoryHeaderRoot;

  public final View sectionCategoryHeaderSeparator;

  public final MaterialTextView sectionCategoryHeaderText;

  /**
   * Holds the last value passed to setViewData, which the implementation assigns; it is null until
   * then.
   */
  public SectionCategoryHeaderViewData mViewData;

  public DsSectionCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView sectionCategoryHeaderLeftIcon, AppCompatImageView sectionCategoryHeaderRightIcon,
      ConstraintLayout sectionCategoryHeaderRoot, View sectionCategoryHeaderSeparator,
      MaterialTextView sectionCategoryHeaderText) {
    // _localFieldCount fixes how many observed LiveData slots the base class keeps; the
    // implementation passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionCategoryHeaderLeftIcon = sectionCategoryHeaderLeftIcon;
    this.sectionCategoryHeaderRightIcon = sectionCategoryHeaderRightIcon;
    this.sectionCategoryHeaderRoot = sectionCategoryHeaderRoot;
    this.sectionCategoryHeaderSeparator = sectionCategoryHeaderSeparator;
    this.sectionCategoryHeaderText = sectionCategoryHeaderText;
  }

  public abstract void setViewData(SectionCategoryHeaderViewData viewData);

  /**
   * Returns the held reference itself, not a copy.
   */
  public SectionCategoryHeaderViewData getViewData() {
    return mViewData;
  }

  public static DsSectionCategoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that its static state is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null
      );
  }

  public static DsSectionCategoryHeaderBinding inflate(LayoutInflater inflater) {
    // Touches DataBindingUtil so that its static state is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With no parent, the root view is not attached and gets no layout params from a parent.
    return inflate(inflater, null
      );
  }

  @Deprecated
  public static DsSectionCategoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsSectionCategoryHeaderBinding>inflateInternal(inflater, R.layout.ds_section_category_header, root, attachToRoot, component);
  }

  @Deprecated
  public static DsSectionCategoryHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsSectionCategoryHeaderBinding>inflateInternal(inflater, R.layout.ds_section_category_header, null, false, component);
  }

  /**
   * The view must come from the ds_section_category_header layout, since the lookup uses that
   * layout id.
   */
  public static DsSectionCategoryHeaderBinding bind(View view) {
    // Touches DataBindingUtil so that its static state is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null
      );
  }

  @Deprecated
  public static DsSectionCategoryHeaderBinding bind(View view, Object component) {
    // The base bind returns a general binding, cast here to this type.
    return (DsSectionCategoryHeaderBinding)bind(component, view, R.layout.ds_section_category_header);
  }
}
