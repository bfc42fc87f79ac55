/*
 * Declares the views of the proxy accounts overview binding: a list, a progress bar, a message
 * area with image, title and description, two layouts and two included design-system buttons, plus
 * the bindable view model. ProxyAccountsOverviewFragmentBindingImpl finds the views and fills them
 * from the view model. This class only stores what its constructor receives.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public abstract class ProxyAccountsOverviewFragmentBinding extends ViewDataBinding {
	public final AccessibilityOverlay accessibilityOverlay;

	public final RecyclerView recyclerView;

	/**
	 * primaryButton and secondaryButton are bindings of included layouts, so the subclass forwards
	 * invalidation and the lifecycle owner to them on top of its own work.
	 */
	public final DsButtonPrimaryBinding primaryButton;

	public final AppCompatTextView titleText;

	public final AppCompatImageView imageView;

	public final AppCompatTextView descriptionText;

	public final ConstraintLayout noAccountsLayout;

	public final ConstraintLayout retryLayout;

	public final DsButtonSecondaryBinding secondaryButton;

	public final ProgressBar progressBar;

	/**
	 * The subclass's setViewModel writes this field and also marks it dirty; writing the field
	 * directly skips that rebind request.
	 */
	public ProxyAccountsOverviewFragmentViewModel viewModel;

	public ProxyAccountsOverviewFragmentBinding(
         Object _bindingComponent, View _root,
         AccessibilityOverlay accessibilityOverlay, RecyclerView recyclerView,
         DsButtonPrimaryBinding primaryButton, AppCompatTextView titleText,
         AppCompatImageView imageView, AppCompatTextView descriptionText,
         ConstraintLayout noAccountsLayout, ConstraintLayout retryLayout,
         DsButtonSecondaryBinding secondaryButton, ProgressBar progressBar) {
      	// Seven slots, matching the ids 0 to 6 that the subclass handles in onFieldChange.
      	super(_bindingComponent, _root, 7);
        this.accessibilityOverlay = accessibilityOverlay;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.noAccountsLayout = noAccountsLayout;
        this.retryLayout = retryLayout;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
  	}

	public abstract void setViewModel(ProxyAccountsOverviewFragmentViewModel viewModel);

}
