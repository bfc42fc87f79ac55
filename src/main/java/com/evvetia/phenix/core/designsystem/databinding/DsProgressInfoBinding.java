/*
 * Gives callers a typed handle on the ds_progress_info layout: three views (the holder, a status
 * icon and a progress bar) and two bindable values, a ProgressInfoViewData and a LifecycleOwner.
 * Both setters are abstract, so the subclass stores each value and schedules the refresh. The
 * getters only return the stored fields. Every static inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout id, and those helpers build the concrete subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData;

public abstract class DsProgressInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout progressInfoHolder;

  @NonNull
  public final AppCompatImageView progressInfoIcon;

  @NonNull
  public final ProgressView progressInfoProgressBar;

  /**
   * Stays null until setViewData runs.
   */
  @Bindable
  public ProgressInfoViewData mViewData;

  /**
   * A lifecycle supplied as a layout variable, held in its own field. The subclass hands it to the
   * progress bar.
   */
  @Bindable
  public LifecycleOwner mLifecycle;

  /**
   * Receives views the subclass has already found. The int is the number of LiveData slots the
   * subclass observes.
   */
  public DsProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout progressInfoHolder, AppCompatImageView progressInfoIcon,
      ProgressView progressInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressInfoHolder = progressInfoHolder;
    this.progressInfoIcon = progressInfoIcon;
    this.progressInfoProgressBar = progressInfoProgressBar;
  }

  public abstract void setViewData(@Nullable ProgressInfoViewData viewData);

  @Nullable
  public ProgressInfoViewData getViewData() {
    return mViewData;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  @NonNull
  public static DsProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component means the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DsProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // This resolves to the overload that takes a component, which inflates with no parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create.
    return ViewDataBinding.<DsProgressInfoBinding>inflateInternal(inflater, R.layout.ds_progress_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsProgressInfoBinding>inflateInternal(inflater, R.layout.ds_progress_info, null, false, component);
  }

  public static DsProgressInfoBinding bind(@NonNull View view) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsProgressInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for this view, and the result is cast to this type.
    return (DsProgressInfoBinding)bind(component, view, R.layout.ds_progress_info);
  }
}
