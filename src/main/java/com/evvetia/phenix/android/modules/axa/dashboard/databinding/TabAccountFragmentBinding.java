/*
 * Declares the views of the account tab binding: a list, a message image with title, subtitle and
 * description, two included design-system buttons, a progress bar, top and bottom layouts and an
 * accessibility overlay, plus the view model field. The constructor only stores the views it
 * receives and reserves eight observable slots. setViewModel is abstract, so how a new view model
 * reaches the views is left to a subclass.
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
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public abstract class TabAccountFragmentBinding extends ViewDataBinding {
	public final AccessibilityOverlay accessibilityOverlay;

	public final RecyclerView recyclerView;

	/**
	 * primaryButton and secondaryButton are bindings of included layouts rather than views, so
	 * their own views are reached through them.
	 */
	public final DsButtonPrimaryBinding primaryButton;

	public final AppCompatTextView titleText;

	public final AppCompatImageView imageView;

	public final AppCompatTextView descriptionText;

	public final ConstraintLayout constraintLayoutTop;

	public final DsButtonSecondaryBinding secondaryButton;

	public final ProgressBar progressBar;

	public final ConstraintLayout constraintLayoutBottom;

	public final AppCompatTextView subtitleText;

	/**
	 * Null until assigned; nothing in this class writes it.
	 */
	public TabAccountFragmentViewModel viewModel;

	public TabAccountFragmentBinding(
         Object _bindingComponent, View _root,
         AccessibilityOverlay accessibilityOverlay, RecyclerView recyclerView,
         DsButtonPrimaryBinding primaryButton, AppCompatTextView titleText,
         AppCompatImageView imageView, AppCompatTextView descriptionText,
         ConstraintLayout constraintLayoutTop, DsButtonSecondaryBinding secondaryButton,
         ProgressBar progressBar, ConstraintLayout constraintLayoutBottom,
         AppCompatTextView subtitleText) {
      	// Eight slots, one more than the overview binding, so a subclass can register observables
      	// under ids 0 through 7.
      	super(_bindingComponent, _root, 8);
        this.accessibilityOverlay = accessibilityOverlay;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.constraintLayoutTop = constraintLayoutTop;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.subtitleText = subtitleText;
  	}

	public abstract void setViewModel(TabAccountFragmentViewModel viewModel);

}
