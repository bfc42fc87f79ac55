/*
 * Declares the binding for the fullscreen dialog layout. It keeps direct references to the
 * layout's body container, header text, root, separator and right-hand image, plus the shared
 * dialog model that drives them. The static factories either inflate the layout or attach to an
 * already inflated view, and each route reaches the library's ViewDataBinding helpers with the
 * same layout id. Concrete subclasses must implement setSharedModel, which is the setter this
 * class exposes for the model field.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel;

public abstract class DsFragmentFullscreenDialogBinding extends ViewDataBinding {
  public final FrameLayout fullscreenDialogBody;

  public final AppCompatTextView fullscreenDialogHeader;

  public final ConstraintLayout fullscreenDialogRoot;

  public final View fullscreenDialogSeparator;

  public final AppCompatImageView imageRightDialog;

  /**
   * Assigned by the subclass's setSharedModel and returned unchanged by getSharedModel; it stays
   * null until a model is supplied.
   */
  public DsFullScreenDialogSharedModel mSharedModel;

  public DsFragmentFullscreenDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fullscreenDialogBody, AppCompatTextView fullscreenDialogHeader,
      ConstraintLayout fullscreenDialogRoot, View fullscreenDialogSeparator,
      AppCompatImageView imageRightDialog) {
    // The local field count tells the base class how many observable fields the subclass watches.
    // The view references are final and assigned once after super, so they stay tied to this
    // inflated view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenDialogBody = fullscreenDialogBody;
    this.fullscreenDialogHeader = fullscreenDialogHeader;
    this.fullscreenDialogRoot = fullscreenDialogRoot;
    this.fullscreenDialogSeparator = fullscreenDialogSeparator;
    this.imageRightDialog = imageRightDialog;
  }

  public abstract void setSharedModel(DsFullScreenDialogSharedModel sharedModel);

  public DsFullScreenDialogSharedModel getSharedModel() {
    return mSharedModel;
  }

  public static DsFragmentFullscreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so both overloads inflate the same layout by the same path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsFragmentFullscreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DsFragmentFullscreenDialogBinding>inflateInternal(inflater, R.layout.ds_fragment_fullscreen_dialog, root, attachToRoot, component);
  }

  public static DsFragmentFullscreenDialogBinding inflate(LayoutInflater inflater) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsFragmentFullscreenDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<DsFragmentFullscreenDialogBinding>inflateInternal(inflater, R.layout.ds_fragment_fullscreen_dialog, null, false, component);
  }

  public static DsFragmentFullscreenDialogBinding bind(View view) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsFragmentFullscreenDialogBinding bind(View view,
      Object component) {
    return (DsFragmentFullscreenDialogBinding)bind(component, view, R.layout.ds_fragment_fullscreen_dialog);
  }
}
