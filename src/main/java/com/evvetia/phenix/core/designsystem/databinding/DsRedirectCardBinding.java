/*
 * Binds the redirect card layout to typed view fields and a RedirectCardViewData holder. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.ds_redirect_card, and
 * bind hands an existing view to ViewDataBinding.bind with the same layout id. A concrete subclass
 * implements setViewData and keeps the value in mViewData, which getViewData returns.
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
import com.evvetia.phenix.core.designsystem.redirectcard.RedirectCardViewData;

public abstract class DsRedirectCardBinding extends ViewDataBinding {

  public final AppCompatTextView body;

  public final AppCompatImageView imageTitle;

  public final AppCompatImageView redirectAction;

  public final ConstraintLayout redirectCard;

  public final Barrier redirectTitleBarrier;

  public final ConstraintLayout textLayout;

  public final AppCompatTextView textTitle;

  /**
   * Stays null until a subclass's setViewData stores a value; getViewData only reads it back.
   */
  public RedirectCardViewData mViewData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size the subclass's
   * observed-field slots; the seven views are stored as given, with no null checks.
   */
  public DsRedirectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView body, AppCompatImageView imageTitle, AppCompatImageView redirectAction,
      ConstraintLayout redirectCard, Barrier redirectTitleBarrier, ConstraintLayout textLayout,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.imageTitle = imageTitle;
    this.redirectAction = redirectAction;
    this.redirectCard = redirectCard;
    this.redirectTitleBarrier = redirectTitleBarrier;
    this.textLayout = textLayout;
    this.textTitle = textTitle;
  }

  public abstract void setViewData(RedirectCardViewData viewData);

  public RedirectCardViewData getViewData() {
    return mViewData;
  }

  public static DsRedirectCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsRedirectCardBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsRedirectCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsRedirectCardBinding>inflateInternal(inflater, R.layout.ds_redirect_card, root, attachToRoot, component);
  }

  @Deprecated
  public static DsRedirectCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsRedirectCardBinding>inflateInternal(inflater, R.layout.ds_redirect_card, null, false, component);
  }

  public static DsRedirectCardBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DsRedirectCardBinding bind(View view, Object component) {
    // The layout id ds_redirect_card lets the library choose the binding for this view, and the
    // cast relies on that binding being of this type.
    return (DsRedirectCardBinding)bind(component, view, R.layout.ds_redirect_card);
  }
}
