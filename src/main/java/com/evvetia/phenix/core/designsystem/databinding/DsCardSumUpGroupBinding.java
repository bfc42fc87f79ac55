/*
 * Declares the abstract binding holder for the ds_card_sum_up_group layout. It references a nested
 * section-title binding, a RecyclerView that lists the cards, and the root ConstraintLayout, and
 * it stores a CardSumUpGroupCellViewData and a LifecycleOwner as bindable variables. The static
 * inflate and bind methods produce instances keyed to R.layout.ds_card_sum_up_group. Setting the
 * variables is abstract, and the concrete subclass turns each change into a rebind.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupCellViewData;

public abstract class DsCardSumUpGroupBinding extends ViewDataBinding {

	@NonNull
	public final DsSectionTitleBinding accountOwnerLabel;

	@NonNull
	public final RecyclerView cardsRecyclerView;

	@NonNull
	public final ConstraintLayout creditCardSumUpGroup;

	/**
	 * Read directly by getViewData, so a setter that skipped this field would make the getter
	 * return a stale value.
	 */
	@Bindable
	public CardSumUpGroupCellViewData mViewData;
	@Bindable
	public LifecycleOwner mLifecycle;

	/**
	 * Stores the three references unchanged; the subclass is the one that locates them in the
	 * inflated root.
	 */
	public DsCardSumUpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, DsSectionTitleBinding accountOwnerLabel, RecyclerView cardsRecyclerView, ConstraintLayout creditCardSumUpGroup) {
		super( _bindingComponent, _root, _localFieldCount);
		this.accountOwnerLabel = accountOwnerLabel;
		this.cardsRecyclerView = cardsRecyclerView;
		this.creditCardSumUpGroup = creditCardSumUpGroup;
	}

	public abstract void setViewData( @Nullable CardSumUpGroupCellViewData viewData);

	@Nullable
	public CardSumUpGroupCellViewData getViewData() {
		return mViewData;
	}

	public abstract void setLifecycle( LifecycleOwner lifecycle);

	@Nullable
	public LifecycleOwner getLifecycle() {
		return mLifecycle;
	}

	@NonNull
	public static DsCardSumUpGroupBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
		// A null component selects the library's default binding component.
		return inflate( inflater, root, attachToRoot, null);
	}

	@NonNull
	public static DsCardSumUpGroupBinding inflate( LayoutInflater inflater) {
		return inflate( inflater, null);
	}

	@NonNull
	@Deprecated
	public static DsCardSumUpGroupBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<DsCardSumUpGroupBinding>inflateInternal( inflater, R.layout.ds_card_sum_up_group, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static DsCardSumUpGroupBinding inflate( LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DsCardSumUpGroupBinding>inflateInternal( inflater, R.layout.ds_card_sum_up_group, null, false, component);
	}

	public static DsCardSumUpGroupBinding bind( View view) {
		return bind( view, null);
	}

	@Deprecated
	public static DsCardSumUpGroupBinding bind( View view, Object component) {
		// The view must be the root of a ds_card_sum_up_group layout, because the binding class is
		// looked up by that layout id before the cast.
		return (DsCardSumUpGroupBinding)ViewDataBinding.bind( component, view, R.layout.ds_card_sum_up_group);
	}
}
