/*
 * Binds an operation-summary dialog: two texts, a visibility container, an information card, two
 * buttons and a nested summary binding are driven from one shared model and a lifecycle owner.
 * Setters and child callbacks OR bits into mDirtyFlags and request a rebind. The bits are 1
 * summary layout, 2 info card, 4 refuse button, 8 authorize button, 16 model, 64 lifecycle and 128
 * full invalidation. executeBindings snapshots the mask, rebinds model data when bit 16 or 128 is
 * set, and hands the lifecycle to the summary layout when bit 64 or 128 is set. It then runs each
 * included binding's pending work.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class OperationSummaryDialogBindingImpl extends OperationSummaryDialogBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Finds the scroll view by its id and places it in slot 9.
	 */
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	static {
		// Ten slots, matching indexes 0 to 9.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		// Included layouts are keyed by parent slot: the root (0) gets both buttons at 7 and 8,
		// the content layout (1) gets the info card at 5, and the visibility container (3) gets
		// the summary layout at 6.
		sIncludes.setIncludes(0,
		            new String[]{"ds_button_secondary",
		                         "ds_button_primary"},
		            new int[]{7,
		                      8},
		            new int[]{R.layout.ds_button_secondary,
		                      R.layout.ds_button_primary});
		sIncludes.setIncludes(1,
		            new String[]{"ds_information_card_view"},
		            new int[]{5},
		            new int[]{R.layout.ds_information_card_view});
		sIncludes.setIncludes(3,
		            new String[]{"authentication_fragment_xcanal_3ds_operation_summary"},
		            new int[]{6},
		            new int[]{com.axabanque.fr.R.layout.authentication_fragment_xcanal_3ds_operation_summary});
		
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.axabanque.fr.R.id.authentication_xcanal_operation_summary_scroll_view,
		                  9);
	}
	
	public OperationSummaryDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		// Both tables are passed so mapBindings can fill slots by include index and by view id.
		this(
				bindingComponent,
				root,
				mapBindings(
						bindingComponent,
						root,
						10,
						sIncludes,
						sViewsWithIds));
	}

	private OperationSummaryDialogBindingImpl(final DataBindingComponent bindingComponent,
	                                          final View root,
	                                          final Object[] bindings) {
		// Slot mapping: 0 root, 2 title, 4 confirmation, 6 summary, 3 visibility container, 8
		// authorize, 5 info card, 7 refuse, 1 content layout. A mismatch between the layout and
		// these indexes fails at the casts.
		super(
				bindingComponent,
				root,
				(RelativeLayout) bindings[0],
				(AppCompatTextView) bindings[2],
				(AppCompatTextView) bindings[4],
				(SummaryViewsBinding) bindings[6],
				(FrameLayout) bindings[3],
				(DsButtonPrimaryBinding) bindings[8],
				(DsInformationCardViewBinding) bindings[5],
				(DsButtonSecondaryBinding) bindings[7],
				(ConstraintLayout) bindings[1]);
		final ScrollView scrollView = (ScrollView) bindings[9];
		this.mDirtyFlags = -1;
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.confirmationText.setTag(null);
		// Children registered here forward their changes and rebind requests through this binding.
		setContainedBinding(
				this.operationSummaryLayout);
		this.visibilityContainer.setTag(null);
		setContainedBinding(
				this.authorizeButton);
		setContainedBinding(
				this.infoCard);
		setContainedBinding(
				this.refuseButton);
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets only bit 128, cascades the invalidation to all four included bindings, and then
	 * schedules a pass.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 128;
		}
		this.infoCard.invalidateAll();
		this.operationSummaryLayout.invalidateAll();
		this.refuseButton.invalidateAll();
		this.authorizeButton.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending work when this binding or any of its four children has work.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.infoCard.hasPendingBindings()) {
			return true;
		}
		if (this.operationSummaryLayout.hasPendingBindings()) {
			return true;
		}
		if (this.refuseButton.hasPendingBindings()) {
			return true;
		}
		if (this.authorizeButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Ids 13 and 7 route to setModel and setLifecycle, and id 4 is accepted after a cast. Any
	 * other id returns false.
	 */
	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		if (13 == variableId) {
			setModel(
					(OperationSummaryDialogSharedModel) variable);
		} else if (4 == variableId) {
			final androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) variable;
		} else if (7 == variableId) {
			setLifecycle(
					(LifecycleOwner) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 64 and notifies property 7. On the next pass 64 & 192 is nonzero, so the summary
	 * layout receives the owner, while 64 & 144 = 0 leaves the model-driven views untouched.
	 */
	@Override
	public final void setLifecycle(final LifecycleOwner lifecycle) {
		this.mLifecycleOwner = lifecycle;
		synchronized (this) {
			mDirtyFlags |= 64;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	/**
	 * Sets bit 16. On the next pass 16 & 144 = 16 refills the texts, buttons, card, visibility and
	 * summary model, but 16 & 192 = 0, so the summary layout's lifecycle is not reassigned.
	 */
	@Override
	public final void setModel(final OperationSummaryDialogSharedModel model) {
		this.mModel = model;
		synchronized (this) {
			mDirtyFlags |= 16;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	/**
	 * Local field ids 0 to 3 are the summary layout, info card, refuse button and authorize
	 * button, and each handler marks its own bit.
	 */
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeOperationSummaryLayout((SummaryViewsBinding) object, fieldId);
			case 1:
				return onChangeInfoCard((DsInformationCardViewBinding) object, fieldId);
			case 2:
				return onChangeRefuseButton((DsButtonSecondaryBinding) object, fieldId);
			case 3:
				return onChangeAuthorizeButton((DsButtonPrimaryBinding) object, fieldId);
			default:
				return false;
		}
	}

	/**
	 * Propagates the owner to all four children. This is separate from setLifecycle, which only
	 * feeds the summary layout's lifecycle variable.
	 */
	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.infoCard.setLifecycleOwner(lifecycleOwner);
		this.operationSummaryLayout.setLifecycleOwner(lifecycleOwner);
		this.refuseButton.setLifecycleOwner(lifecycleOwner);
		this.authorizeButton.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Only a whole-binding change (fieldId 0) sets a bit; other field ids return false, so no
	 * rebind is requested. Bits 1 to 8 never match the 144 or 192 masks, so on their own they only
	 * lead to the children rebinding themselves.
	 */
	private boolean onChangeOperationSummaryLayout(final SummaryViewsBinding operationSummaryLayout, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeInfoCard(final DsInformationCardViewBinding infoCard, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRefuseButton(final DsButtonSecondaryBinding refuseButton,
	                                     final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAuthorizeButton(final DsButtonPrimaryBinding authorizeButton,
	                                        final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Example: invalidateAll leaves 128, which passes both masks (128 & 144 and 128 & 192), so
	 * everything is rebound. A refuse-button change alone leaves 4, so only the trailing
	 * executeBindingsOn calls do work.
	 */
	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		// The mask is taken and cleared under the lock, so bits set during this pass survive for
		// the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final OperationSummaryDialogSharedModel model = mModel;
		final LifecycleOwner lifecycle = mLifecycleOwner;
		boolean is3DS = false;
		ButtonViewData.Basic refuseButton = null;
		ButtonViewData.Basic authorizeButton = null;
		TextViewData.Implementation description = null;
		TextViewData.Implementation confirmation = null;
		InformationCardViewData.Basic infoCardOperationFraud = null;
		// With a null model, is3DS stays false and every view data stays null, and these defaults
		// are still applied below.
		if ((dirtyFlags & 144) != 0 && model != null) {
			is3DS = model.is3DS();
			refuseButton = model.getRefuseButton();
			authorizeButton = model.getAuthorizeButton();
			description = model.getDescription();
			confirmation = model.getConfirmation();
			infoCardOperationFraud = model.getInfoCardOperationFraud();
		}

		if ((dirtyFlags & 144) != 0) {
			// The title shows the model's description, while confirmationText shows its
			// confirmation.
			TextBindingAdapter.setTextViewDataText(this.titleText, description);
			TextBindingAdapter.setTextViewDataText(this.confirmationText, confirmation);
			// The summary binding receives the whole model rather than a derived value.
			this.operationSummaryLayout.setSharedModel(model);
			// Shows or hides the container that holds the summary layout, based on is3DS.
			VisibilityViewDataBinding.setVisibility(this.visibilityContainer, is3DS);
			this.authorizeButton.setViewData(authorizeButton);
			this.infoCard.setViewData(infoCardOperationFraud);
			this.refuseButton.setViewData(refuseButton);
		}

		if ((dirtyFlags & 192) != 0) {
			this.operationSummaryLayout.setLifecycle(lifecycle);
		}
		// Children run their pending bindings last, after receiving the fresh data above.
		executeBindingsOn(this.infoCard);
		executeBindingsOn(this.operationSummaryLayout);
		executeBindingsOn(this.refuseButton);
		executeBindingsOn(this.authorizeButton);
	}

}
