/*
 * Declares the view references and the static inflate and bind entry points for the category title
 * layout, and leaves the binding work to a concrete subclass that implements setViewData. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.ds_category_title, and the
 * shorter overloads pass a null component.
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
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.pfm.category.CategoryTitleViewData;

/**
 * Subclasses receive the three views already located from the layout and fill mViewData through
 * setViewData.
 */
public abstract class DsCategoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final ConstraintLayout categoryTitleHolder;

  @NonNull
  public final AppCompatTextView categoryTitleText;

  /**
   * Read back by getViewData; null until a view data object is set.
   */
  @Bindable
  public CategoryTitleViewData mViewData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for the subclass.
   */
  public DsCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView categoryTitle, ConstraintLayout categoryTitleHolder,
      AppCompatTextView categoryTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.categoryTitleHolder = categoryTitleHolder;
    this.categoryTitleText = categoryTitleText;
  }

  public abstract void setViewData(@Nullable CategoryTitleViewData viewData);

  @Nullable
  public CategoryTitleViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_category_title, null, false,
      component);
  }

  @NonNull
  public static DsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is required here, but attachToRoot still decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsCategoryTitleBinding>inflateInternal(inflater, R.layout.ds_category_title, root, attachToRoot, component);
  }

  @NonNull
  public static DsCategoryTitleBinding bind(@NonNull View view) {
    // Resolves the binding for a view that was already inflated from this layout.
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static DsCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked @Nullable, unlike the one-argument bind that delegates to it.
    return (DsCategoryTitleBinding)bind(component, view, R.layout.ds_category_title);
  }
}
