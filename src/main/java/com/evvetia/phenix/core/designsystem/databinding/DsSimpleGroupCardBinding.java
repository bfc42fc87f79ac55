/*
 * Declares the typed binding for the ds_simple_group_card layout. It keeps the layout's holder,
 * title and sub-card list views, stores the view data and lifecycle owner variables, and offers
 * static ways to inflate or bind that layout. Each plain inflate or bind overload passes a null
 * component to a deprecated overload, which hands the layout id to ViewDataBinding. The two
 * abstract setters are left to a subclass, which decides how a new value turns into view updates;
 * the getters only return the stored fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardViewData;

public abstract class DsSimpleGroupCardBinding extends ViewDataBinding {
  public final ConstraintLayout parametersCardHolder;

  public final AppCompatTextView parametersCardTitle;

  public final LinearLayout subCardList;

  /**
   * Written by the subclass's setLifecycle and returned unchanged by getLifecycle; nothing else in
   * this class reads it.
   */
  public LifecycleOwner mLifecycle;

  public SimpleGroupCardViewData mViewData;

  /**
   * Receives views already found in the inflated layout; _localFieldCount is handed to the base
   * class as the number of observed fields the subclass tracks by index.
   */
  public DsSimpleGroupCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parametersCardHolder,
      AppCompatTextView parametersCardTitle, LinearLayout subCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parametersCardHolder = parametersCardHolder;
    this.parametersCardTitle = parametersCardTitle;
    this.subCardList = subCardList;
  }

  public abstract void setLifecycle(LifecycleOwner lifecycle);

  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(SimpleGroupCardViewData viewData);

  public SimpleGroupCardViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  public static DsSimpleGroupCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsSimpleGroupCardBinding inflate(LayoutInflater inflater) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsSimpleGroupCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsSimpleGroupCardBinding>inflateInternal(inflater, R.layout.ds_simple_group_card, root, attachToRoot, component);
  }

  @Deprecated
  public static DsSimpleGroupCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsSimpleGroupCardBinding>inflateInternal(inflater, R.layout.ds_simple_group_card, null, false, component);
  }

  /**
   * Expects the root view of an already inflated ds_simple_group_card layout rather than inflating
   * a new one.
   */
  public static DsSimpleGroupCardBinding bind(View view) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsSimpleGroupCardBinding bind(View view, Object component) {
    return (DsSimpleGroupCardBinding)bind(component, view, R.layout.ds_simple_group_card);
  }
}
