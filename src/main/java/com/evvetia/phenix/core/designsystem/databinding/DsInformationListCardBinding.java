/*
 * Declares the typed binding for the ds_information_list_card layout. It holds the single
 * LinearLayoutCompat root and two variables, an InformationListCardViewData and a LifecycleOwner.
 * Static factories inflate that layout or bind an existing view. The non-deprecated ones read the
 * default DataBindingComponent and then hand off with a null component to the deprecated ones,
 * which call inflateInternal or bind with R.layout.ds_information_list_card. Both setters are
 * abstract and are left to a subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData;

public abstract class DsInformationListCardBinding extends ViewDataBinding {
  public final LinearLayoutCompat informationListCard;

  /**
   * Holds whatever was passed to setLifecycle; getLifecycle returns it unchanged.
   */
  public LifecycleOwner mLifecycle;

  /**
   * The card's view data, which stays null until setViewData runs.
   */
  public InformationListCardViewData mViewData;

  /**
   * _localFieldCount sets how many observer slots the base class keeps for this binding.
   */
  public DsInformationListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat informationListCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationListCard = informationListCard;
  }

  public abstract void setLifecycle(LifecycleOwner lifecycle);

  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(InformationListCardViewData viewData);

  public InformationListCardViewData getViewData() {
    return mViewData;
  }

  public static DsInformationListCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload that inflates the layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsInformationListCardBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsInformationListCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DsInformationListCardBinding>inflateInternal(inflater, R.layout.ds_information_list_card, null, false, component);
  }

  @Deprecated
  public static DsInformationListCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated card
    // is added to root.
    return ViewDataBinding.<DsInformationListCardBinding>inflateInternal(inflater, R.layout.ds_information_list_card, root, attachToRoot, component);
  }

  public static DsInformationListCardBinding bind(View view) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // For views already inflated from this layout; a null component is passed on.
    return bind(view, null);
  }

  @Deprecated
  public static DsInformationListCardBinding bind(View view, Object component) {
    // The cast requires view to be the root of a ds_information_list_card layout.
    return (DsInformationListCardBinding)bind(component, view, R.layout.ds_information_list_card);
  }
}
