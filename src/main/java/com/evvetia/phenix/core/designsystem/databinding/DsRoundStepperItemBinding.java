/*
 * Declares the view fields and factory methods for one round stepper item bound to a
 * RoundStepperItemViewData. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.ds_round_stepper_item, and bind maps an existing view through ViewDataBinding.bind with
 * that id. A concrete subclass must supply setViewData and leave the chosen value in mViewData for
 * getViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData;

public abstract class DsRoundStepperItemBinding extends ViewDataBinding {

  public final Barrier barrier;

  public final AppCompatTextView descriptionStep;

  public final AppCompatImageView iconStep;

  public final ConstraintLayout rounded;

  public final AppCompatTextView textStep;

  /**
   * Null until the subclass's setViewData assigns it.
   */
  public RoundStepperItemViewData mViewData;

  /**
   * The five views are kept exactly as passed, and _localFieldCount goes to ViewDataBinding to
   * size the subclass's observed slots.
   */
  public DsRoundStepperItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatTextView descriptionStep,
      AppCompatImageView iconStep, ConstraintLayout rounded, AppCompatTextView textStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.descriptionStep = descriptionStep;
    this.iconStep = iconStep;
    this.rounded = rounded;
    this.textStep = textStep;
  }

  public abstract void setViewData(RoundStepperItemViewData viewData);

  public RoundStepperItemViewData getViewData() {
    return mViewData;
  }

  public static DsRoundStepperItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses a null binding component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsRoundStepperItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent view and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsRoundStepperItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsRoundStepperItemBinding>inflateInternal(inflater, R.layout.ds_round_stepper_item, root, attachToRoot, component);
  }

  @Deprecated
  public static DsRoundStepperItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsRoundStepperItemBinding>inflateInternal(inflater, R.layout.ds_round_stepper_item, null, false, component);
  }

  public static DsRoundStepperItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DsRoundStepperItemBinding bind(View view, Object component) {
    // Uses the layout id to choose the binding for the view, then casts the result to this type.
    return (DsRoundStepperItemBinding)bind(component, view, R.layout.ds_round_stepper_item);
  }
}
