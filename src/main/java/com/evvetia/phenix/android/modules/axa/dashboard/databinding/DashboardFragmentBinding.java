/*
 * Declares the views and bindable inputs of the dashboard screen binding: an accessibility
 * overlay, an included inlaid banner, top and bottom layouts, title and description texts, a
 * progress bar, a tab pager and an image. The constructor only stores the views it receives and
 * reserves seven observable slots in ViewDataBinding. How the view model and fragment manager are
 * applied is left to a subclass through the abstract setters.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsInlaidBannerBinding;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
	public final AccessibilityOverlay accessibilityOverlay;

	/**
	 * This is the binding of an included layout, not a view, so the banner's own views are reached
	 * through it.
	 */
	public final DsInlaidBannerBinding inlaidBanner;

	public final FrameLayout frameLayout;

	public final ConstraintLayout constraintLayoutTop;

	public final AppCompatTextView titleText;

	public final ConstraintLayout constraintLayoutBottom;

	public final AppCompatTextView descriptionText;

	public final ProgressBar progressBar;

	public final TabPagerView tabPagerView;

	public final AppCompatImageView imageView;

	/**
	 * Null until assigned; nothing in this class writes it, and the same holds for lifecycleOwner
	 * and fragmentManager below.
	 */
	public DashboardFragmentViewModel viewModel;

	public LifecycleOwner lifecycleOwner;

	public FragmentManager fragmentManager;

	public DashboardFragmentBinding(
         Object _bindingComponent, View _root,
         AccessibilityOverlay accessibilityOverlay, DsInlaidBannerBinding inlaidBanner,
         FrameLayout frameLayout, ConstraintLayout constraintLayoutTop,
         AppCompatTextView titleText, ConstraintLayout constraintLayoutBottom,
         AppCompatTextView descriptionText, ProgressBar progressBar, TabPagerView tabPagerView,
         AppCompatImageView imageView) {
      	// The 7 is the number of observable slots ViewDataBinding keeps for this binding, so a
      	// subclass can register LiveData only under ids 0 to 6.
      	super(_bindingComponent, _root, 7);
        this.accessibilityOverlay = accessibilityOverlay;
        this.inlaidBanner = inlaidBanner;
        this.frameLayout = frameLayout;
        this.constraintLayoutTop = constraintLayoutTop;
        this.titleText = titleText;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.tabPagerView = tabPagerView;
        this.imageView = imageView;
  	}

	public abstract void setViewModel(DashboardFragmentViewModel viewModel);

	/**
	 * Declared abstract like setViewModel, so each subclass decides whether setting it marks
	 * bindings dirty.
	 */
	public abstract void setFragmentManager(FragmentManager fragmentManager);

}
