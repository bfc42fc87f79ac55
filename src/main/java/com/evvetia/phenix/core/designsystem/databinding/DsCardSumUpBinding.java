/*
 * Declares the abstract data-binding holder for the ds_card_sum_up layout. It keeps final
 * references to each view in that layout. Three of those references, the balance and in-progress
 * "button" entries, are nested DsSubCardBinding objects rather than plain views. It also holds two
 * bindable variables, a CardSumUpViewData and a LifecycleOwner. Callers get an instance from
 * inflate, which inflates R.layout.ds_card_sum_up through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view that has already been inflated. Writing the variables is left abstract,
 * so the concrete subclass decides how a new value schedules a rebind; the getters here only
 * return the stored fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;

public abstract class DsCardSumUpBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatTextView accountName;

	@NonNull
	public final AppCompatButton activateCard;

	@NonNull
	public final ConstraintLayout amountLayout;

	@NonNull
	public final AppCompatTextView balanceAmount;

	/**
	 * A binding of its own rather than a view, so its root view and its variables are reached
	 * through this object; firstInProgressButton and secondInProgressButton work the same way.
	 */
	@NonNull
	public final DsSubCardBinding balanceAmountButton;

	@NonNull
	public final AppCompatTextView balanceLabel;

	@NonNull
	public final AppCompatTextView cardIdentifier;

	@NonNull
	public final AppCompatImageView cardImage;

	@NonNull
	public final AppCompatTextView cardLabel;

	@NonNull
	public final AppCompatTextView cardStatus;

	@NonNull
	public final AppCompatImageView chevronAction;

	@NonNull
	public final AppCompatTextView clientName;

	@NonNull
	public final ConstraintLayout creditCardSumUp;

	@NonNull
	public final AppCompatImageView dottedLine;

	@NonNull
	public final Group fastActionBarGroup;

	@NonNull
	public final FastActionBarLayout fastActionBarLayout;

	@NonNull
	public final AppCompatTextView firstInProgressAmount;

	@NonNull
	public final DsSubCardBinding firstInProgressButton;

	@NonNull
	public final AppCompatTextView firstInProgressLabel;

	@NonNull
	public final AppCompatTextView secondInProgressAmount;

	@NonNull
	public final DsSubCardBinding secondInProgressButton;

	@NonNull
	public final AppCompatTextView secondInProgressLabel;

	/**
	 * A ConstraintLayout helper that only positions other views; it carries no data of its own.
	 */
	@NonNull
	public final Barrier topBarrier;

	@Bindable
	public CardSumUpViewData mViewData;
	@Bindable
	public LifecycleOwner mLifecycle;

	/**
	 * Receives views that the subclass has already located in the inflated root, and stores them
	 * unchanged. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
	 * fields with it. Nothing is bound until the variables are set and bindings run.
	 */
	public DsCardSumUpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView accountName, AppCompatButton activateCard, ConstraintLayout amountLayout, AppCompatTextView balanceAmount, DsSubCardBinding balanceAmountButton, AppCompatTextView balanceLabel, AppCompatTextView cardIdentifier, AppCompatImageView cardImage, AppCompatTextView cardLabel, AppCompatTextView cardStatus, AppCompatImageView chevronAction, AppCompatTextView clientName, ConstraintLayout creditCardSumUp, AppCompatImageView dottedLine, Group fastActionBarGroup, FastActionBarLayout fastActionBarLayout, AppCompatTextView firstInProgressAmount, DsSubCardBinding firstInProgressButton, AppCompatTextView firstInProgressLabel, AppCompatTextView secondInProgressAmount, DsSubCardBinding secondInProgressButton, AppCompatTextView secondInProgressLabel, Barrier topBarrier) {
		super( _bindingComponent, _root, _localFieldCount);
		this.accountName = accountName;
		this.activateCard = activateCard;
		this.amountLayout = amountLayout;
		this.balanceAmount = balanceAmount;
		this.balanceAmountButton = balanceAmountButton;
		this.balanceLabel = balanceLabel;
		this.cardIdentifier = cardIdentifier;
		this.cardImage = cardImage;
		this.cardLabel = cardLabel;
		this.cardStatus = cardStatus;
		this.chevronAction = chevronAction;
		this.clientName = clientName;
		this.creditCardSumUp = creditCardSumUp;
		this.dottedLine = dottedLine;
		this.fastActionBarGroup = fastActionBarGroup;
		this.fastActionBarLayout = fastActionBarLayout;
		this.firstInProgressAmount = firstInProgressAmount;
		this.firstInProgressButton = firstInProgressButton;
		this.firstInProgressLabel = firstInProgressLabel;
		this.secondInProgressAmount = secondInProgressAmount;
		this.secondInProgressButton = secondInProgressButton;
		this.secondInProgressLabel = secondInProgressLabel;
		this.topBarrier = topBarrier;
	}

	/**
	 * Implementations are expected to store the value in mViewData, because getViewData reads that
	 * field directly.
	 */
	public abstract void setViewData( @Nullable CardSumUpViewData viewData);

	@Nullable
	public CardSumUpViewData getViewData() {
		return mViewData;
	}

	public abstract void setLifecycle( LifecycleOwner lifecycle);

	@Nullable
	public LifecycleOwner getLifecycle() {
		return mLifecycle;
	}

	/**
	 * Passes a null component, so the library's default binding component is used; with
	 * attachToRoot true the inflated view is also added to root.
	 */
	@NonNull
	public static DsCardSumUpBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, null);
	}

	/**
	 * Inflates with no parent and does not attach, so the caller must add binding.getRoot() to a
	 * view tree itself.
	 */
	@NonNull
	public static DsCardSumUpBinding inflate( LayoutInflater inflater) {
		return inflate( inflater, null);
	}

	@NonNull
	@Deprecated
	public static DsCardSumUpBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout and builds the binding class that the library has
		// registered for that layout id; the result is typed to this abstract class.
		return ViewDataBinding.<DsCardSumUpBinding>inflateInternal( inflater, R.layout.ds_card_sum_up, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static DsCardSumUpBinding inflate( LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DsCardSumUpBinding>inflateInternal( inflater, R.layout.ds_card_sum_up, null, false, component);
	}

	/**
	 * The view must be the root of an inflated ds_card_sum_up layout, because the lookup below is
	 * keyed on that layout id.
	 */
	public static DsCardSumUpBinding bind( View view) {
		return bind( view, null);
	}

	@Deprecated
	public static DsCardSumUpBinding bind( View view, Object component) {
		// The library finds or creates the binding registered for this layout id on the given
		// view, and the result is then cast to this type.
		return (DsCardSumUpBinding)ViewDataBinding.bind( component, view, R.layout.ds_card_sum_up);
	}
}
