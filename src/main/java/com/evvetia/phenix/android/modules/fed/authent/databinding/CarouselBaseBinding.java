/*
 * Abstract data binding base for the authentication carousel layout. It holds final references to
 * the root layout, the included carousel and primary and secondary button bindings, an image and a
 * tab selector. A concrete subclass supplies those views and implements setViewModel. The nullable
 * viewModel and the public lifecycleOwner fields are left for that subclass to fill and read.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselV2Binding;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout;

/**
 * {@link ViewDataBinding} dedicated to the authentication carousel.
 * This layout includes following components:
 * <ul>
 * <li>{@link DsCarouselV2Binding} a carousel</li>
 * <li>{@link TabSelectorLayout} a tab selector</li>
 * <li>{@link DsButtonPrimaryBinding} a button</li>
 * <li>{@link DsButtonSecondaryBinding} another button</li>
 * <li>{@link AppCompatImageView} an image</li>
 * </ul>
 */
public abstract class CarouselBaseBinding extends ViewDataBinding {

	// WIDGETS //
	@NonNull
	public final ConstraintLayout layout;
	@NonNull
	public final DsCarouselV2Binding carouselBinding;
	@NonNull
	public final DsButtonPrimaryBinding primaryButton;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final DsButtonSecondaryBinding secondaryButton;
	@NonNull
	public final TabSelectorLayout tabSelector;

	// DATA OBJECTS //
	@Nullable
	public AuthenticationFragmentViewModel viewModel;

	// LIFE CYCLE //
	public LifecycleOwner lifecycleOwner;

	/**
	 * Each widget argument is stored as given in its final field, so a subclass must pass views
	 * already found in the inflated layout.
	 */
	public CarouselBaseBinding(@Nullable Object component,
	                           @NonNull View rootView,
	                           @NonNull ConstraintLayout layout,
	                           @NonNull DsCarouselV2Binding carouselBinding,
	                           @NonNull DsButtonPrimaryBinding primaryButton,
	                           @NonNull AppCompatImageView imageView,
	                           @NonNull DsButtonSecondaryBinding secondaryButton,
	                           @NonNull TabSelectorLayout tabSelector) {
		// The 3 tells ViewDataBinding how many observable local fields the subclass tracks, so its
		// onFieldChange ids run from 0 to 2.
		super(component, rootView, 3);
		this.layout = layout;
		this.carouselBinding = carouselBinding;
		this.primaryButton = primaryButton;
		this.imageView = imageView;
		this.secondaryButton = secondaryButton;
		this.tabSelector = tabSelector;
	}

	/**
	 * Setter for binding the {@link AuthenticationFragmentViewModel}.
	 */
	public abstract void setViewModel(@Nullable AuthenticationFragmentViewModel authentViewModel);

}
