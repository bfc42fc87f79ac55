/*
 * Declares the abstract binding for the ds_virtual_card layout. It holds final references to the
 * layout's text views, guidelines, holder and image, plus a nullable VirtualCardViewData. Its
 * static factories either inflate the layout or wrap an existing view. The non-deprecated inflate
 * and bind overloads read the default DataBindingComponent and then delegate, with a null
 * component, to deprecated overloads that call ViewDataBinding.inflateInternal or bind with
 * R.layout.ds_virtual_card.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData;

/**
 * Abstract so that a concrete subclass supplies setViewData. Every view field is final and is
 * assigned exactly once in the constructor from the views it is handed.
 */
public abstract class DsVirtualCardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cryptogramLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cryptogramValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstPartVirtualCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fourthPartVirtualCard;

  /**
   * The five Guideline fields are kept only as references; nothing in this class reads them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineGlobalInformations;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTopVirtualCardInformations;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTopVirtualCardNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView personLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView realCardLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondPartVirtualCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView thirdPartVirtualCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView validityDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView validityLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout virtualCardHolder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView virtualCardImage;

  /**
   * Public and nullable, and null by Java default until assigned; getViewData returns it
   * unchanged.
   */
  @Nullable
  public VirtualCardViewData mViewData;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments are stored in parameter order. Many of them share the AppCompatTextView
   * type, so passing two views in swapped order would still compile but bind the wrong views.
   */
  public DsVirtualCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView amountLabel,
      androidx.appcompat.widget.AppCompatTextView amountValue,
      androidx.appcompat.widget.AppCompatTextView cryptogramLabel,
      androidx.appcompat.widget.AppCompatTextView cryptogramValue,
      androidx.appcompat.widget.AppCompatTextView firstPartVirtualCard,
      androidx.appcompat.widget.AppCompatTextView fourthPartVirtualCard,
      androidx.constraintlayout.widget.Guideline guidelineEnd,
      androidx.constraintlayout.widget.Guideline guidelineGlobalInformations,
      androidx.constraintlayout.widget.Guideline guidelineLeft,
      androidx.constraintlayout.widget.Guideline guidelineTopVirtualCardInformations,
      androidx.constraintlayout.widget.Guideline guidelineTopVirtualCardNumber,
      androidx.appcompat.widget.AppCompatTextView personLabel,
      androidx.appcompat.widget.AppCompatTextView realCardLabel,
      androidx.appcompat.widget.AppCompatTextView secondPartVirtualCard,
      androidx.appcompat.widget.AppCompatTextView thirdPartVirtualCard,
      androidx.appcompat.widget.AppCompatTextView validityDate,
      androidx.appcompat.widget.AppCompatTextView validityLabel,
      androidx.constraintlayout.widget.ConstraintLayout virtualCardHolder,
      androidx.appcompat.widget.AppCompatImageView virtualCardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.cryptogramLabel = cryptogramLabel;
    this.cryptogramValue = cryptogramValue;
    this.firstPartVirtualCard = firstPartVirtualCard;
    this.fourthPartVirtualCard = fourthPartVirtualCard;
    this.guidelineEnd = guidelineEnd;
    this.guidelineGlobalInformations = guidelineGlobalInformations;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTopVirtualCardInformations = guidelineTopVirtualCardInformations;
    this.guidelineTopVirtualCardNumber = guidelineTopVirtualCardNumber;
    this.personLabel = personLabel;
    this.realCardLabel = realCardLabel;
    this.secondPartVirtualCard = secondPartVirtualCard;
    this.thirdPartVirtualCard = thirdPartVirtualCard;
    this.validityDate = validityDate;
    this.validityLabel = validityLabel;
    this.virtualCardHolder = virtualCardHolder;
    this.virtualCardImage = virtualCardImage;
  }

  /**
   * Abstract: the concrete binding decides how new view data reaches the views.
   */
  public abstract void setViewData(@Nullable VirtualCardViewData viewData);

  @Nullable
  public VirtualCardViewData getViewData() {
    return mViewData;
  }

  /**
   * Inflates ds_virtual_card under the optional root and attaches it only when attachToRoot is
   * true, passing a null component on to the four-argument overload.
   */
  @NonNull
  public static DsVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding library is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DsVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Each inflate overload ends here, and component is passed unchanged to inflateInternal together
   * with the ds_virtual_card layout id.
   */
  @NonNull
  @Deprecated
  public static DsVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsVirtualCardBinding>inflateInternal(inflater, R.layout.ds_virtual_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsVirtualCardBinding>inflateInternal(inflater, R.layout.ds_virtual_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id given to bind is ds_virtual_card, so the
   * view is expected to come from that layout.
   */
  public static DsVirtualCardBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsVirtualCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a DsVirtualCardBinding.
    return (DsVirtualCardBinding)bind(component, view, R.layout.ds_virtual_card);
  }
}
