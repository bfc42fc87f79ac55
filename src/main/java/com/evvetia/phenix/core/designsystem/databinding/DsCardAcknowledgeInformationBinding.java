/*
 * Holds typed references to the four views of the acknowledge-information card and the
 * CardAcknowledgeInformationViewData bound to them. It also offers static factories that either
 * inflate R.layout.ds_card_acknowledge_information or attach to a view already inflated from it.
 * The inflate overloads chain down to ViewDataBinding.inflateInternal, and the bind overloads
 * chain to the generic bind; each passes a null component when the caller gives none. setViewData
 * is abstract, and the subclass in this package implements it by storing the value in mViewData
 * and requesting a rebind. getViewData only reads that field.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.acknowledgeInformation.CardAcknowledgeInformationViewData;

public abstract class DsCardAcknowledgeInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView acknowledgeText;

  @NonNull
  public final AppCompatImageView advisorIcon;

  @NonNull
  public final ConstraintLayout cardAcknowledgeContainer;

  @NonNull
  public final AppCompatTextView informationTextview;

  /**
   * Null until a subclass's setViewData stores a value, and read back unchanged by getViewData.
   */
  @Bindable
  public CardAcknowledgeInformationViewData mViewData;

  /**
   * _localFieldCount tells the base class how many LiveData registration slots the subclass uses.
   * The four views are assigned once to final fields and stay fixed for the binding's lifetime.
   */
  public DsCardAcknowledgeInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView acknowledgeText, AppCompatImageView advisorIcon,
      ConstraintLayout cardAcknowledgeContainer, AppCompatTextView informationTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgeText = acknowledgeText;
    this.advisorIcon = advisorIcon;
    this.cardAcknowledgeContainer = cardAcknowledgeContainer;
    this.informationTextview = informationTextview;
  }

  public abstract void setViewData(@Nullable CardAcknowledgeInformationViewData viewData);

  @Nullable
  public CardAcknowledgeInformationViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters. The call goes on to the four-argument overload with a null component.
   */
  @NonNull
  public static DsCardAcknowledgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Equivalent to inflating with no parent, not attached, and a null component, through the
   * two-argument overload.
   */
  @NonNull
  public static DsCardAcknowledgeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCardAcknowledgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_card_acknowledge_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsCardAcknowledgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsCardAcknowledgeInformationBinding>inflateInternal(inflater, R.layout.ds_card_acknowledge_information, null, false, component);
  }

  /**
   * Expects a view whose hierarchy was inflated from ds_card_acknowledge_information; it delegates
   * to the two-argument bind with a null component.
   */
  public static DsCardAcknowledgeInformationBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsCardAcknowledgeInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsCardAcknowledgeInformationBinding)bind(component, view, R.layout.ds_card_acknowledge_information);
  }
}
