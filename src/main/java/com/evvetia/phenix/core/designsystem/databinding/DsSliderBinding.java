/*
 * Declares the typed binding for the ds_slider layout. It keeps the header, the minimum and
 * maximum progress labels, the Material Slider, its holder and the thumb label, holds the
 * SliderViewData variable, and offers static ways to inflate or bind that layout. Plain overloads
 * pass a null component to deprecated ones, which give ViewDataBinding the layout id. Turning a
 * view data into view state is left to a subclass through the abstract setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.slider.SliderViewData;
import com.google.android.material.slider.Slider;

public abstract class DsSliderBinding extends ViewDataBinding {
  public final AppCompatTextView dsHeaderSlider;

  public final AppCompatTextView dsMaxProgressSlider;

  public final AppCompatTextView dsMinProgressSlider;

  /**
   * The Material Slider itself; the three text views around it are separate fields and are not
   * linked to it here.
   */
  public final Slider dsSlidersBar;

  public final ConstraintLayout dsSlidersHolder;

  public final AppCompatTextView dsThumbSlider;

  /**
   * Filled by the subclass's setViewData; getViewData returns it unchanged.
   */
  public SliderViewData mViewData;

  /**
   * The six views must arrive in parameter order, since each one is stored into the field of the
   * same name; _localFieldCount goes to the base class.
   */
  public DsSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dsHeaderSlider,
      AppCompatTextView dsMaxProgressSlider, AppCompatTextView dsMinProgressSlider,
      Slider dsSlidersBar, ConstraintLayout dsSlidersHolder,
      AppCompatTextView dsThumbSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsHeaderSlider = dsHeaderSlider;
    this.dsMaxProgressSlider = dsMaxProgressSlider;
    this.dsMinProgressSlider = dsMinProgressSlider;
    this.dsSlidersBar = dsSlidersBar;
    this.dsSlidersHolder = dsSlidersHolder;
    this.dsThumbSlider = dsThumbSlider;
  }

  public abstract void setViewData(SliderViewData viewData);

  public SliderViewData getViewData() {
    return mViewData;
  }

  public static DsSliderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsSliderBinding inflate(LayoutInflater inflater) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Hands the ds_slider layout id, parent and attach choice to ViewDataBinding, whose result is
   * returned typed as DsSliderBinding.
   */
  @Deprecated
  public static DsSliderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsSliderBinding>inflateInternal(inflater, R.layout.ds_slider, root, attachToRoot, component);
  }

  @Deprecated
  public static DsSliderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsSliderBinding>inflateInternal(inflater, R.layout.ds_slider, null, false, component);
  }

  /**
   * Binds to an existing ds_slider root view rather than inflating; the null component leads to
   * the deprecated overload.
   */
  public static DsSliderBinding bind(View view) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsSliderBinding bind(View view, Object component) {
    return (DsSliderBinding)bind(component, view, R.layout.ds_slider);
  }
}
