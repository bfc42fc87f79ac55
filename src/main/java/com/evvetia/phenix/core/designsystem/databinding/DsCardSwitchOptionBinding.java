/*
 * Declares the abstract binding holder for the ds_card_switch_option layout. It keeps final
 * references to the root ConstraintLayout, a description text, a read-only state text, a
 * SwitchCompat and a layout barrier. It also stores a CardSwitchOptionViewData and a
 * LifecycleOwner as bindable variables that the concrete subclass applies to those views. inflate
 * builds an instance from R.layout.ds_card_switch_option, and bind wraps a root view that has
 * already been inflated.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData;

public abstract class DsCardSwitchOptionBinding extends ViewDataBinding {

	@NonNull
	public final Barrier switchOptionBarrier;

	@NonNull
	public final AppCompatTextView switchOptionDescription;

	@NonNull
	public final ConstraintLayout switchOptionMain;

	@NonNull
	public final AppCompatTextView switchOptionReadOnlyState;

	@NonNull
	public final SwitchCompat switchOptionSwitchButton;

	/**
	 * Returned as-is by getViewData; the subclass's setViewData is expected to store the value
	 * here before a rebind.
	 */
	@Bindable
	public CardSwitchOptionViewData mViewData;
	@Bindable
	public LifecycleOwner mLifecycle;

	/**
	 * Stores the references as given; the subclass locates them in the inflated root and passes
	 * _localFieldCount to size the table of observed fields.
	 */
	public DsCardSwitchOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier switchOptionBarrier, AppCompatTextView switchOptionDescription, ConstraintLayout switchOptionMain, AppCompatTextView switchOptionReadOnlyState, SwitchCompat switchOptionSwitchButton) {
		super( _bindingComponent, _root, _localFieldCount);
		this.switchOptionBarrier = switchOptionBarrier;
		this.switchOptionDescription = switchOptionDescription;
		this.switchOptionMain = switchOptionMain;
		this.switchOptionReadOnlyState = switchOptionReadOnlyState;
		this.switchOptionSwitchButton = switchOptionSwitchButton;
	}

	public abstract void setViewData( @Nullable CardSwitchOptionViewData viewData);

	@Nullable
	public CardSwitchOptionViewData getViewData() {
		return mViewData;
	}

	public abstract void setLifecycle( LifecycleOwner lifecycle);

	@Nullable
	public LifecycleOwner getLifecycle() {
		return mLifecycle;
	}

	@NonNull
	public static DsCardSwitchOptionBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, null);
	}

	@NonNull
	public static DsCardSwitchOptionBinding inflate( LayoutInflater inflater) {
		// Inflates with no parent and does not attach, so the caller adds getRoot() to its own
		// view tree.
		return inflate( inflater, null);
	}

	@NonNull
	@Deprecated
	public static DsCardSwitchOptionBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object component) {
		// Builds the binding class that the library has registered for
		// R.layout.ds_card_switch_option, typed to this abstract class.
		return ViewDataBinding.<DsCardSwitchOptionBinding>inflateInternal( inflater, R.layout.ds_card_switch_option, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static DsCardSwitchOptionBinding inflate( LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DsCardSwitchOptionBinding>inflateInternal( inflater, R.layout.ds_card_switch_option, null, false, component);
	}

	public static DsCardSwitchOptionBinding bind( View view) {
		return bind( view, null);
	}

	@Deprecated
	public static DsCardSwitchOptionBinding bind( View view, Object component) {
		// The view must be the root of a ds_card_switch_option layout, because the binding is
		// looked up by that layout id and then cast.
		return (DsCardSwitchOptionBinding)ViewDataBinding.bind( component, view, R.layout.ds_card_switch_option);
	}
}
