/*
 * Declares the binding for the document card layout: it holds the layout's six views as final
 * fields, plus a lifecycle owner and a DocumentCardViewData variable. Subclasses implement the two
 * setters. The static inflate and bind methods resolve the binding for
 * R.layout.ds_document_card_view. Overloads without a component argument pass null for it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData;

public abstract class DsDocumentCardViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView dsDocumentCardViewFirstLine;

  @NonNull
  public final AppCompatTextView dsDocumentCardViewFirstLineAnnotation;

  @NonNull
  public final AppCompatImageView dsDocumentCardViewIcon;

  @NonNull
  public final ConstraintLayout dsDocumentCardViewRoot;

  @NonNull
  public final AppCompatTextView dsDocumentCardViewSecondLine;

  @NonNull
  public final AppCompatTextView dsDocumentCardViewThirdLine;

  /**
   * Written by the subclass setters. The getters return these fields as they are, so they stay
   * null until set.
   */
  public LifecycleOwner mLifecycle;

  public DocumentCardViewData mViewData;

  /**
   * _localFieldCount goes to super, where it sizes the slots for observed fields.
   */
  public DsDocumentCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dsDocumentCardViewFirstLine,
      AppCompatTextView dsDocumentCardViewFirstLineAnnotation,
      AppCompatImageView dsDocumentCardViewIcon, ConstraintLayout dsDocumentCardViewRoot,
      AppCompatTextView dsDocumentCardViewSecondLine,
      AppCompatTextView dsDocumentCardViewThirdLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsDocumentCardViewFirstLine = dsDocumentCardViewFirstLine;
    this.dsDocumentCardViewFirstLineAnnotation = dsDocumentCardViewFirstLineAnnotation;
    this.dsDocumentCardViewIcon = dsDocumentCardViewIcon;
    this.dsDocumentCardViewRoot = dsDocumentCardViewRoot;
    this.dsDocumentCardViewSecondLine = dsDocumentCardViewSecondLine;
    this.dsDocumentCardViewThirdLine = dsDocumentCardViewThirdLine;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner Lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@Nullable DocumentCardViewData ViewData);

  @Nullable
  public DocumentCardViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsDocumentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsDocumentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true and
    // root is non-null, the view is added to root.
    return ViewDataBinding.<DsDocumentCardViewBinding>inflateInternal(inflater, R.layout.ds_document_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DsDocumentCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The (Object) cast picks the component overload rather than the ViewGroup one, which would
    // also accept a bare null.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static DsDocumentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the returned view is not attached to any
    // parent.
    return ViewDataBinding.<DsDocumentCardViewBinding>inflateInternal(inflater, R.layout.ds_document_card_view, null, false, component);
  }

  public static DsDocumentCardViewBinding bind(@NonNull View view) {
    // loads DataBindingUtil before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsDocumentCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on view and casts it to this type.
    return (DsDocumentCardViewBinding)bind(component, view, R.layout.ds_document_card_view);
  }
}
