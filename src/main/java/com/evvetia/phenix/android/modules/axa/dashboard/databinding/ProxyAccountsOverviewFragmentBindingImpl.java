/*
 * Binds the proxy accounts overview layout to its view model: LiveData values choose which of the
 * account list, the message area and the progress bar is visible, and fill the texts, image and
 * two included buttons. Each observed change arrives in onFieldChange, which sets one bit in
 * mDirtyFlags; setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the sources whose masks
 * are hit, re-registers each LiveData in its slot, pushes values to the views, then flushes both
 * included button bindings.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragmentViewModel;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public final class ProxyAccountsOverviewFragmentBindingImpl extends ProxyAccountsOverviewFragmentBinding {

	/**
	 * Ten bound slots in all; the static block records that the view at binding index 5 includes
	 * the two button layouts, whose bindings take indices 8 and 9.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

	/* dirty flags:
	   0x1 viewModel.loading, 0x2 primaryButton, 0x4 viewModel.retryButton.visible,
	   0x8 secondaryButton, 0x10 viewModel.descriptionText.text, 0x20 viewModel.titleText.text,
	   0x40 viewModel.noAccountButton.visible, 0x80 viewModel, 0x100 full invalidation,
	   0x200/0x400 noAccountButton.visible false/true, 0x800/0x1000 noAccountButton.visible true/false */
	public long mDirtyFlags = 0xffffffffffffffffL;

	static {
		String[] layouts = new String[] { "ds_button_primary", "ds_button_secondary"};
		sIncludes.setIncludes(5, layouts, new int[] { 8, 9}, new int[] { R.layout.ds_button_primary, R.layout.ds_button_secondary});
	}

	public ProxyAccountsOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated root and fills a 10-entry array by binding index; the
		// private constructor then casts each entry to its field.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
	}

	private ProxyAccountsOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Array positions decide which view each field gets, e.g. retryLayout takes index 0 and
		// the primary button binding index 8, so they must stay in step with sIncludes and the
		// layout.
		super(bindingComponent, root
			, (com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) bindings[9]
			, (android.widget.ProgressBar) bindings[7]
			);
		// Clearing the tags that mapBindings matched frees each view's tag once the view is held
		// in a field.
		this.accessibilityOverlay.setTag(null);
		this.recyclerView.setTag(null);
		// Registering the included binding as contained lets its changes reach this binding.
		setContainedBinding(this.primaryButton);
		this.titleText.setTag(null);
		this.imageView.setTag(null);
		this.descriptionText.setTag(null);
		this.noAccountsLayout.setTag(null);
		this.retryLayout.setTag(null);
		setContainedBinding(this.secondaryButton);
		this.progressBar.setTag(null);
		// Stores this binding on the root view so it can be found again from that view.
		setRootTag(root);
		// Starts from a full invalidation, replacing the all-ones initial value of mDirtyFlags, so
		// the first executeBindings reads every source.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x100 is part of every mask tested in executeBindings, so this one bit makes
				// every block run.
				mDirtyFlags = 0x100L;
		}
		// Included bindings keep their own dirty state, so they are invalidated separately.
		primaryButton.invalidateAll();
		secondaryButton.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending when this binding or either included button still has unapplied changes.
		if (primaryButton.hasPendingBindings()) {
			return true;
		}
		if (secondaryButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 14 is the id that setViewModel also notifies; any other id is left unset and reported
		// with false.
		if (14 == variableId) {
			setViewModel((com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragmentViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragmentViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x80 is in every mask of executeBindings, so a new view model re-reads every source,
			// just as a full invalidation does; the views change only when that pass runs.
			mDirtyFlags |= 0x80L;
		}
		// Tells observers of this binding that the view model property changed.
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included buttons observe LiveData too, so they get the same owner as this binding.
		primaryButton.setLifecycleOwner(lifecycleOwner);
		secondaryButton.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 2 retry
		// visible, 4 description, 5 title, 6 no-account visible; slots 1 and 3 are the included
		// buttons. Unknown slots return false and the change is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLoading((LiveData) object, fieldId);
			case 1 :
				return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
			case 2 :
				return onChangeViewModelRetryButtonVisible((LiveData) object, fieldId);
			case 3 :
				return onChangeSecondaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
			case 4 :
				return onChangeViewModelDescriptionTextText((LiveData) object, fieldId);
			case 5 :
				return onChangeViewModelTitleTextText((LiveData) object, fieldId);
			case 6 :
				return onChangeViewModelNoAccountButtonVisible((LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
		// Each handler below sets the bit 1 << localFieldId, e.g. slot 5 sets 0x20, and only when
		// fieldId is 0; any other fieldId leaves the flags unchanged and returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePrimaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton, int fieldId) {
		// Bits 0x2 and 0x8 select no block in executeBindings; they keep hasPendingBindings true
		// until the next pass clears them, while the buttons refresh through executeBindingsOn.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelRetryButtonVisible(LiveData ViewModelRetryButtonVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSecondaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding SecondaryButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDescriptionTextText(LiveData ViewModelDescriptionTextText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitleTextText(LiveData ViewModelTitleTextText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelNoAccountButtonVisible(LiveData ViewModelNoAccountButtonVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and clear under the lock, so a change arriving while the views are updated
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData viewModelLoading = null;
		LiveData viewModelTitleTextText = null;
		java.lang.CharSequence viewModelTitleTextTextGet = null;
		LiveData viewModelDescriptionTextText = null;
		java.lang.CharSequence viewModelDescriptionTextTextGet = null;
		LiveData viewModelNoAccountButtonVisible = null;
		ImageViewData.Implementation viewModelNoAccountsOrErrorImageGet = null;
		LiveData viewModelRetryButtonVisible = null;
		ButtonViewData viewModelNoAccountButtonGet = null;
		ButtonViewData viewModelRetryButtonGet = null;
		ProxyAccountsOverviewFragmentViewModel viewModel = this.viewModel;
		TextViewData.Implementation viewModelDescriptionTextGet = null;
		TextViewData.Implementation viewModelTitleTextGet = null;
		boolean viewModelLoadingGet = false;
		boolean noAccountButtonHidden = false;
		boolean noAccountButtonShown = false;
		boolean retryButtonShown = false;
		boolean messageVisible = true;
		boolean recyclerViewVisible = false;

		// 0x1f5 is the union of the masks 0x181, 0x1a0, 0x190 and 0x1c4 below; when none of those
		// bits is set, no source is re-read.
		if ((dirtyFlags & 0x1f5L) != 0) {
			if ((dirtyFlags & 0x181L) != 0) {
					if (viewModel != null) {
						// read viewModel.loading
						viewModelLoading = viewModel.getLoading();
					}
					// Re-registering slot 0 moves the observer to the current LiveData, or drops
					// it when the view model or getLoading gives null; safeUnbox then turns a
					// missing value into false, which hides the progress bar.
					updateLiveDataRegistration(0, viewModelLoading);

					// read viewModel.loading.getValue()
					viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
			}
			if ((dirtyFlags & 0x1a0L) != 0) {
					if (viewModel != null) {
						// read viewModel.titleText
						viewModelTitleTextGet = viewModel.getTitleText();
					}

					if (viewModelTitleTextGet != null) {
						// read viewModel.titleText.text
						viewModelTitleTextText = viewModelTitleTextGet.getText();
					}
				// Title and description use the same chain: a null view model, TextViewData or
				// LiveData leaves the text null.
				updateLiveDataRegistration(5, viewModelTitleTextText);

					if (viewModelTitleTextText != null) {
						// read viewModel.titleText.text.getValue()
						viewModelTitleTextTextGet = (java.lang.CharSequence) viewModelTitleTextText.getValue();
					}
			}
			// The image and retry button data are re-read only for a new view model or a full
			// invalidation, not when a LiveData value changes.
			if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
						// read viewModel.noAccountsOrErrorImage
						viewModelNoAccountsOrErrorImageGet = viewModel.getNoAccountsOrErrorImage();
						// read viewModel.retryButton
						viewModelRetryButtonGet = viewModel.getRetryButton();
			}
			if ((dirtyFlags & 0x190L) != 0) {
					if (viewModel != null) {
						// read viewModel.descriptionText
						viewModelDescriptionTextGet = viewModel.getDescriptionText();
					}

					if (viewModelDescriptionTextGet != null) {
						// read viewModel.descriptionText.text
						viewModelDescriptionTextText = viewModelDescriptionTextGet.getText();
					}
				updateLiveDataRegistration(4, viewModelDescriptionTextText);

					if (viewModelDescriptionTextText != null) {
						// read viewModel.descriptionText.text.getValue()
						viewModelDescriptionTextTextGet = (java.lang.CharSequence) viewModelDescriptionTextText.getValue();
					}
			}
			// 0x1c4 holds both the no-account visibility bit 0x40 and the retry visibility bit
			// 0x4, so a change to either recomputes the whole visibility chain.
			if ((dirtyFlags & 0x1c4L) != 0) {
					if (viewModel != null) {
						// read viewModel.noAccountButton
						viewModelNoAccountButtonGet = viewModel.getNoAccountButton();
					}

					if (viewModelNoAccountButtonGet != null) {
						// read viewModel.noAccountButton.visible
						viewModelNoAccountButtonVisible = viewModelNoAccountButtonGet.isVisible();
					}
				updateLiveDataRegistration(6, viewModelNoAccountButtonVisible);

				// The value is recorded as pairs of derived bits: hidden sets 0x1000 and 0x200,
				// shown sets 0x800 and 0x400. These bits exist only in the local dirtyFlags.
				boolean viewModelNoAccountButtonVisibleGet = ViewDataBinding.safeUnbox(viewModelNoAccountButtonVisible != null ? (Boolean) viewModelNoAccountButtonVisible.getValue() : null);
				noAccountButtonHidden = !viewModelNoAccountButtonVisibleGet;
				noAccountButtonShown = viewModelNoAccountButtonVisibleGet;
				if(noAccountButtonHidden) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
				if(noAccountButtonShown) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
		}

		// the retry button is only read when the no-account button is hidden
		if ((dirtyFlags & 0x1200L) != 0) {
					if (viewModel != null) {
						// read viewModel.retryButton
						viewModelRetryButtonGet = viewModel.getRetryButton();
					}

					if (viewModelRetryButtonGet != null) {
						// read viewModel.retryButton.visible
						viewModelRetryButtonVisible = viewModelRetryButtonGet.isVisible();
					}
				updateLiveDataRegistration(2, viewModelRetryButtonVisible);

				// A null link anywhere in the retry chain unboxes to false, so the retry button
				// then counts as hidden.
				retryButtonShown = ViewDataBinding.safeUnbox(viewModelRetryButtonVisible != null ? (Boolean) viewModelRetryButtonVisible.getValue() : null);
				// With the no-account button hidden, the list is visible exactly when the retry
				// button is hidden.
				if ((dirtyFlags & 0x1000L) != 0) {
					recyclerViewVisible = !retryButtonShown;
				}
				if ((dirtyFlags & 0x200L) == 0) {
					retryButtonShown = false;
				}
		}
		if ((dirtyFlags & 0x1c4L) != 0) {
			// Worked cases: no-account shown gives message on and list off, with retry never read;
			// hidden with retry shown gives message on and list off; hidden with retry hidden
			// gives message off and list on.
			if (!noAccountButtonShown) {
				messageVisible = retryButtonShown;
			}
			if (!noAccountButtonHidden) {
				recyclerViewVisible = false;
			}
		}
		else {
			messageVisible = false;
			recyclerViewVisible = false;
		}

		if ((dirtyFlags & 0x1c4L) != 0) {
				// The overlay, title, image and description share one flag, so the message area
				// appears and disappears as a whole.
				VisibilityViewDataBinding.setVisibility(this.accessibilityOverlay, messageVisible);
				VisibilityViewDataBinding.setVisibility(this.recyclerView, recyclerViewVisible);
				VisibilityViewDataBinding.setVisibility(this.titleText, messageVisible);
				VisibilityViewDataBinding.setVisibility(this.imageView, messageVisible);
				VisibilityViewDataBinding.setVisibility(this.descriptionText, messageVisible);
		}
		if ((dirtyFlags & 0x180L) != 0) {
				// The primary button takes the no-account button data and the secondary button the
				// retry button data; both can be null when the view model is null.
				this.primaryButton.setViewData(viewModelNoAccountButtonGet);
				ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageView, viewModelNoAccountsOrErrorImageGet);
				this.secondaryButton.setViewData(viewModelRetryButtonGet);
		}
		if ((dirtyFlags & 0x190L) != 0) {
				TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTextTextGet);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {
				TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextTextGet);
		}
		if ((dirtyFlags & 0x181L) != 0) {
				// Progress bar visibility follows loading alone, apart from the message and list
				// logic.
				VisibilityViewDataBinding.setVisibility(this.progressBar, viewModelLoadingGet);
		}
		// Run last so each included binding applies the view data passed to it earlier in this
		// pass.
		executeBindingsOn(primaryButton);
		executeBindingsOn(secondaryButton);
	}
}
