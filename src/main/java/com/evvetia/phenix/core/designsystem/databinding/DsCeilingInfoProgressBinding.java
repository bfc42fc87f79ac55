/*
 * Gives typed access to the views of the ds_ceiling_info_progress layout: the root constraint
 * layout, a TextProgressView, two text views and a barrier. It also offers static entry points
 * that inflate or bind that layout. Each non-deprecated overload reads the default component and
 * then delegates to its deprecated twin with a null component, which passes the layout id to
 * ViewDataBinding. The view fields are set once in the constructor. The viewData is held in
 * mViewData, but how it is set is left to a subclass through the abstract setter.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData;
import com.evvetia.phenix.core.designsystem.progress.TextProgressView;

@SuppressWarnings("unused")
public abstract class DsCeilingInfoProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ceilingInfoProgress;

  @NonNull
  public final TextProgressView ceilingInfoProgressBar;

  @NonNull
  public final AppCompatTextView ceilingInfoProgressCeilingText;

  @NonNull
  public final AppCompatTextView ceilingInfoProgressLabel;

  @NonNull
  public final Barrier ceilingInfoProgressTextsBarrier;

  @Nullable
  public CeilingInfoProgressViewData mViewData;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * will track. Each view argument is stored in the final field of the same name.
   */
  public DsCeilingInfoProgressBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout ceilingInfoProgress,
      @NonNull TextProgressView ceilingInfoProgressBar,
      @NonNull AppCompatTextView ceilingInfoProgressCeilingText,
      @NonNull AppCompatTextView ceilingInfoProgressLabel,
      @NonNull Barrier ceilingInfoProgressTextsBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceilingInfoProgress = ceilingInfoProgress;
    this.ceilingInfoProgressBar = ceilingInfoProgressBar;
    this.ceilingInfoProgressCeilingText = ceilingInfoProgressCeilingText;
    this.ceilingInfoProgressLabel = ceilingInfoProgressLabel;
    this.ceilingInfoProgressTextsBarrier = ceilingInfoProgressTextsBarrier;
  }

  @NonNull
  public static DsCeilingInfoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the field makes sure the binding utility class is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCeilingInfoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsCeilingInfoProgressBinding>inflateInternal(inflater, R.layout.ds_ceiling_info_progress, null, false, component);
  }

  @NonNull
  public static DsCeilingInfoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the field makes sure the binding utility class is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsCeilingInfoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of this call.
    return ViewDataBinding.<DsCeilingInfoProgressBinding>inflateInternal(inflater, R.layout.ds_ceiling_info_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DsCeilingInfoProgressBinding bind(@NonNull View view) {
    // Reading the field makes sure the binding utility class is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DsCeilingInfoProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id and casts the result to this
    // type.
    return (DsCeilingInfoProgressBinding) ViewDataBinding.bind(component, view, R.layout.ds_ceiling_info_progress);
  }

  @Nullable
  public CeilingInfoProgressViewData getViewData() {
    return mViewData;
  }

  /**
   * Abstract; the subclass decides how a new value reaches mViewData and the views. getViewData
   * only returns the field.
   */
  public abstract void setViewData(@Nullable CeilingInfoProgressViewData viewData);
}
