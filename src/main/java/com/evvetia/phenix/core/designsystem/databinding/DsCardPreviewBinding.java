/*
 * Holds typed references to the six views of the card preview layout and the CardPreviewViewData
 * bound to them. Static factories inflate R.layout.ds_card_preview or bind to an existing view of
 * that layout. The inflate overloads chain to ViewDataBinding.inflateInternal and the bind
 * overloads to the generic bind, supplying a null component when none is given. Because
 * setViewData is abstract, a subclass decides how the view data reaches the views; getViewData
 * simply returns the mViewData field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData;

public abstract class DsCardPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardPreviewChevronActionButton;

  @NonNull
  public final AppCompatTextView cardPreviewIdentifier;

  @NonNull
  public final AppCompatImageView cardPreviewImagePreview;

  @NonNull
  public final ConstraintLayout cardPreviewLayout;

  @NonNull
  public final AppCompatTextView cardPreviewName;

  @NonNull
  public final LinearLayoutCompat cardPreviewPreviewTitleLayout;

  /**
   * Null until a subclass stores a value through setViewData; getViewData reads it back unchanged.
   */
  @Bindable
  public CardPreviewViewData mViewData;

  /**
   * The views are assigned once to final fields. _localFieldCount goes to the base class to size
   * its LiveData registration slots.
   */
  public DsCardPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardPreviewChevronActionButton, AppCompatTextView cardPreviewIdentifier,
      AppCompatImageView cardPreviewImagePreview, ConstraintLayout cardPreviewLayout,
      AppCompatTextView cardPreviewName, LinearLayoutCompat cardPreviewPreviewTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreviewChevronActionButton = cardPreviewChevronActionButton;
    this.cardPreviewIdentifier = cardPreviewIdentifier;
    this.cardPreviewImagePreview = cardPreviewImagePreview;
    this.cardPreviewLayout = cardPreviewLayout;
    this.cardPreviewName = cardPreviewName;
    this.cardPreviewPreviewTitleLayout = cardPreviewPreviewTitleLayout;
  }

  public abstract void setViewData(@Nullable CardPreviewViewData viewData);

  @Nullable
  public CardPreviewViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DsCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Same as calling inflateInternal with no parent, attachToRoot false and a null component,
   * reached through the two-argument overload.
   */
  @NonNull
  public static DsCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal call returns the binding for ds_card_preview, typed by this
    // method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_card_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsCardPreviewBinding>inflateInternal(inflater, R.layout.ds_card_preview, null, false, component);
  }

  /**
   * Binds a view already inflated from ds_card_preview, passing a null component to the
   * two-argument overload.
   */
  public static DsCardPreviewBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsCardPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this class, so the view must come from ds_card_preview
    // for the cast to hold.
    return (DsCardPreviewBinding)bind(component, view, R.layout.ds_card_preview);
  }
}
