/*
 * Binds a CardSumUpGroupCellViewData to the ds_card_sum_up_group views. The constructor maps the
 * root into three slots and passes them to the abstract parent. The setters, and onFieldChange for
 * the observed LiveData, record what changed as bits in mDirtyFlags and then request a rebind.
 * executeBindings takes those bits and clears them, and each mask picks which of three updates
 * runs. The updates hand the cards list and the lifecycle variable to
 * CardSumUpGroupBindingAdapter, push the section title into the nested binding, and set the root's
 * visibility.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupBindingAdapter;
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupCellViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

import java.util.List;

public class DsCardSumUpGroupBindingImpl extends DsCardSumUpGroupBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Bit layout: 0x1 nested label changed, 0x2 section-title LiveData changed, 0x4 visibility
	 * LiveData changed, 0x8 viewData set, 0x10 lifecycle set, 0x20 full invalidation. All reads
	 * and writes of this field are done under synchronized(this).
	 */
	private long mDirtyFlags;

	static {
		// the section title layout is included at binding index 2
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		// The include sits inside the view at index 0, the root; the tag string and the layout id
		// identify it so mapBindings can build the nested binding.
		sIncludes.setIncludes(0, new String[] {"ds_section_title"}, new int[] {2}, new int[] {R.layout.ds_section_title});
		sViewsWithIds = null;
	}

	public DsCardSumUpGroupBindingImpl( @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root and fills three slots: 0 the root ConstraintLayout, 1 the
		// RecyclerView, and 2 the nested section-title binding, matching the casts in the private
		// constructor.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private DsCardSumUpGroupBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super( bindingComponent, root, 3, (DsSectionTitleBinding) bindings[ 2], (RecyclerView) bindings[ 1], (ConstraintLayout) bindings[ 0] );
		// invalidateAll below overwrites this with 0x20, which still hits every update mask.
		mDirtyFlags = -1L;
		// Makes this binding the container of accountOwnerLabel; its bindings then run from
		// executeBindingsOn at the end of executeBindings.
		setContainedBinding(this.accountOwnerLabel);
		// Clears the tags that mapBindings used to find these views.
		this.cardsRecyclerView.setTag(null);
		this.creditCardSumUpGroup.setTag(null);
		setRootTag( root);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner( LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner( lifecycleOwner);
		accountOwnerLabel.setLifecycleOwner( lifecycleOwner);
	}

	/**
	 * Returns false for any id other than viewData or lifecycle, so a caller can tell that this
	 * layout does not declare the variable.
	 */
	public boolean setVariable( int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewData == variableId) {
			setViewData( (CardSumUpGroupCellViewData) variable);
		}
		else if (BR.lifecycle == variableId) {
			setLifecycle( (LifecycleOwner) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The field is written before the flag, so the rebind that requestRebind schedules reads the
	 * new value.
	 */
	public void setViewData(@Nullable CardSumUpGroupCellViewData viewData) {
		this.mViewData = viewData;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.viewData);
		super.requestRebind();
	}

	public void setLifecycle(@Nullable LifecycleOwner lifecycle) {
		this.mLifecycle = lifecycle;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.lifecycle);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange( int localFieldId, Object object, int fieldId)  {
		switch (localFieldId) {
			case 0 :
				return onChangeAccountOwnerLabel( (DsSectionTitleBinding) object, fieldId);
			case 1 :
				return onChangeViewDataSectionTitle( (MutableLiveData<SectionTitleViewData>) object, fieldId);
			case 2 :
				return onChangeViewDataVisibilityInt( (LiveData<Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeAccountOwnerLabel(DsSectionTitleBinding accountOwnerLabel, int fieldId) {
		// Only a whole-object change (BR._all) sets the bit; any other field id returns false and
		// triggers no rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewDataSectionTitle(MutableLiveData<SectionTitleViewData> viewDataSectionTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewDataVisibilityInt(LiveData<Integer> viewDataVisibilityInt, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking a copy and clearing under the lock means a change that arrives while binding
			// runs sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SectionTitleViewData viewDataSectionTitle = null;
		LiveData<SectionTitleViewData> liveDataSectionTitle = null;
		CardSumUpGroupCellViewData viewData = mViewData;
		LifecycleOwner lifecycle = mLifecycle;
		List viewDataCards = null;
		LiveData<Integer> liveDataVisibilityInt = null;
		int viewDataVisibilityInt = 0;

		// 0x3e covers every bit except 0x1, so a change only in the nested label skips all reads
		// here.
		if ((dirtyFlags & 0x3eL) != 0) {


			// 0x38 = viewData, lifecycle or full invalidation. If viewData is null, viewDataCards
			// stays null and the adapter receives null.
			if (((dirtyFlags & 0x38L) != 0) && (viewData != null)) {
				// read viewData.cards
				viewDataCards = viewData.getCards();
			}
			// 0x2a = section-title LiveData, viewData or full invalidation; for example,
			// setViewData gives 0x8, and 0x8 & 0x2a is non-zero.
			if ((dirtyFlags & 0x2aL) != 0) {

				if (viewData != null) {
					// read viewData.getSectionTitle()
					liveDataSectionTitle = viewData.getSectionTitle();
				}
				// Swaps the LiveData observed in slot 1 for the current one; passing null stops
				// observing the previous one.
				updateLiveDataRegistration(1, liveDataSectionTitle);


				if (liveDataSectionTitle != null) {
					// read viewData.getSectionTitle().getValue()
					viewDataSectionTitle = liveDataSectionTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x2cL) != 0) {

				if (viewData != null) {
					// read viewData.getVisibilityInt()
					liveDataVisibilityInt = viewData.getVisibilityInt();
				}
				// Slot 2 is the visibility LiveData. A null LiveData or a null value unboxes to 0,
				// which is View.VISIBLE.
				updateLiveDataRegistration(2, liveDataVisibilityInt);


				// read viewData.getVisibilityInt().getValue()
				viewDataVisibilityInt = ViewDataBinding.safeUnbox(liveDataVisibilityInt != null ? liveDataVisibilityInt.getValue() : null);
			}
		}
		if ((dirtyFlags & 0x38L) != 0) {

			// Receives the lifecycle variable (mLifecycle), not the owner given through
			// setLifecycleOwner.
			CardSumUpGroupBindingAdapter.cardSumUpGroupAdapter(this.cardsRecyclerView, viewDataCards, lifecycle);
		}
		if ((dirtyFlags & 0x2aL) != 0) {

			this.accountOwnerLabel.setViewData(viewDataSectionTitle);
		}
		if ((dirtyFlags & 0x2cL) != 0) {

			this.creditCardSumUpGroup.setVisibility(viewDataVisibilityInt);
		}
		// Runs every pass, so pending changes in the nested binding are applied even when no bit
		// of this binding is set.
		executeBindingsOn(accountOwnerLabel);
	}

	@Override
	public boolean hasPendingBindings() {
		// Also reports pending work when only the nested binding has some.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (accountOwnerLabel.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs: 0x20 alone matches the 0x38, 0x2a and 0x2c masks, so
				// all three updates rerun, and the nested binding is invalidated as well.
				mDirtyFlags = 0x20L;
		}
		accountOwnerLabel.invalidateAll();
		requestRebind();
	}

}
