/*
 * Declares the typed view holder for the ds_two_lines_card_icon_button_view layout: two text
 * lines, an icon button and their ConstraintLayout root. The constructor stores the four views in
 * final fields, and a nullable field holds the TwoLinesCardIconButtonViewData the layout binds to.
 * The static inflate and bind factories build instances from the layout resource, while a subclass
 * implements setViewData and keeps the views updated.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.TwoLinesCardIconButtonViewData;

/**
 * Abstract so the binding logic lives in a subclass; the public fields give callers direct access
 * to each line and to the icon button.
 */
public abstract class DsTwoLinesCardIconButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView twoLineCardIconButtonFirstLine;

  @NonNull
  public final AppCompatImageButton twoLineCardIconButtonIcon;

  @NonNull
  public final AppCompatTextView twoLineCardIconButtonSecondLine;

  @NonNull
  public final ConstraintLayout twoLinesCardIconButtonRoot;

  /**
   * The root ConstraintLayout is the last parameter, so a subclass must cast its collected views
   * in this exact order.
   */
  public DsTwoLinesCardIconButtonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView twoLineCardIconButtonFirstLine,
      AppCompatImageButton twoLineCardIconButtonIcon,
      AppCompatTextView twoLineCardIconButtonSecondLine,
      ConstraintLayout twoLinesCardIconButtonRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoLineCardIconButtonFirstLine = twoLineCardIconButtonFirstLine;
    this.twoLineCardIconButtonIcon = twoLineCardIconButtonIcon;
    this.twoLineCardIconButtonSecondLine = twoLineCardIconButtonSecondLine;
    this.twoLinesCardIconButtonRoot = twoLinesCardIconButtonRoot;
  }

  /**
   * getViewData returns only the field below, so it stays null until an implementation of this
   * setter assigns it.
   */
  public abstract void setViewData(@Nullable TwoLinesCardIconButtonViewData viewData);

  @Nullable
  public TwoLinesCardIconButtonViewData getViewData() {
    return mViewData;
  }

  /**
   * Public and mutable; writing it directly skips setViewData and so requests no rebind.
   */
  @Nullable
  public TwoLinesCardIconButtonViewData mViewData;

  /**
   * Delegates to the four-argument overload with no binding component; the component fetched on
   * the line above is not passed along.
   */
  @NonNull
  public static DsTwoLinesCardIconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_* attributes are not resolved
   * against a container.
   */
  @NonNull
  public static DsTwoLinesCardIconButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DsTwoLinesCardIconButtonViewBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates R.layout.ds_two_lines_card_icon_button_view and returns its binding, adding it to
   * root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DsTwoLinesCardIconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsTwoLinesCardIconButtonViewBinding>inflateInternal(inflater, R.layout.ds_two_lines_card_icon_button_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsTwoLinesCardIconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsTwoLinesCardIconButtonViewBinding>inflateInternal(inflater, R.layout.ds_two_lines_card_icon_button_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * ds_two_lines_card_icon_button_view.
   */
  @NonNull
  @Deprecated
  public static DsTwoLinesCardIconButtonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsTwoLinesCardIconButtonViewBinding)bind(component, view, R.layout.ds_two_lines_card_icon_button_view);
  }
}
