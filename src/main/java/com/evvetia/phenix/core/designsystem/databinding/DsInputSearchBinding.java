/*
 * Declares the view references and the inflate and bind entry points for the ds_input_search
 * layout, which holds one SearchViewData variable. A subclass supplies setViewData, which stores
 * into mViewData, the field getViewData returns. The inflate overloads without a component, and
 * bind(View), pass DataBindingUtil's default component on to overloads that call ViewDataBinding's
 * inflation or bind helper with R.layout.ds_input_search.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchEditText;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;

public abstract class DsInputSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView prefix;

  @NonNull
  public final AppCompatTextView searchError;

  @NonNull
  public final ConstraintLayout searchHolder;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final SearchEditText searchInputEditText;

  @NonNull
  public final LinearLayoutCompat searchInputHolder;

  @NonNull
  public final AppCompatImageView searchInputIcon;

  @NonNull
  public final AppCompatTextView searchLabel;

  @NonNull
  public final Barrier searchLabelBarrier;

  /**
   * Written by the subclass's setViewData and read back through getViewData; it stays null until a
   * view data object is set.
   */
  public SearchViewData mViewData;

  public DsInputSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView prefix, AppCompatTextView searchError, ConstraintLayout searchHolder,
      AppCompatImageView searchIcon, SearchEditText searchInputEditText,
      LinearLayoutCompat searchInputHolder, AppCompatImageView searchInputIcon,
      AppCompatTextView searchLabel, Barrier searchLabelBarrier) {
    // The local field count is passed in by the subclass, which decides how many observable
    // sources it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.prefix = prefix;
    this.searchError = searchError;
    this.searchHolder = searchHolder;
    this.searchIcon = searchIcon;
    this.searchInputEditText = searchInputEditText;
    this.searchInputHolder = searchInputHolder;
    this.searchInputIcon = searchInputIcon;
    this.searchLabel = searchLabel;
    this.searchLabelBarrier = searchLabelBarrier;
  }

  public abstract void setViewData(@Nullable SearchViewData viewData);

  @Nullable
  public SearchViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DsInputSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; when it is false, parent
    // is used only for layout parameters.
    return ViewDataBinding.<DsInputSearchBinding>inflateInternal(inflater, R.layout.ds_input_search, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DsInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<DsInputSearchBinding>inflateInternal(inflater, R.layout.ds_input_search, null, false, component);
  }

  @NonNull
  public static DsInputSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsInputSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ds_input_search, because the layout id passed
    // here selects which binding class is created.
    return (DsInputSearchBinding)bind(component, view, R.layout.ds_input_search);
  }
}
