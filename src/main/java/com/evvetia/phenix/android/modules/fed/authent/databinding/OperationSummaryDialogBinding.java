/*
 * Declares the typed view references of an operation-summary dialog, along with the lifecycle
 * owner and shared model that a concrete subclass binds. Three references are bindings of included
 * design-system layouts and one is a nested summary binding. setModel and setLifecycle are
 * abstract so the subclass can mark its own dirty bits, while getModel just returns the stored
 * field. inflate builds the binding by inflating the dialog layout with the default binding
 * component.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class OperationSummaryDialogBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	public final RelativeLayout rootLayout;
	public final AppCompatTextView titleText;
	public final AppCompatTextView confirmationText;
	public final SummaryViewsBinding operationSummaryLayout;
	/**
	 * Hosts operationSummaryLayout; the subclass shows or hides this container from the model's
	 * is3DS flag.
	 */
	public final FrameLayout visibilityContainer;
	public final DsButtonPrimaryBinding authorizeButton;
	public final DsInformationCardViewBinding infoCard;
	public final DsButtonSecondaryBinding refuseButton;
	public final ConstraintLayout contentLayout;

	/**
	 * The subclass stores the argument of setLifecycle here and hands it to
	 * operationSummaryLayout.
	 */
	public LifecycleOwner mLifecycleOwner;
	public OperationSummaryDialogSharedModel mModel;

	public OperationSummaryDialogBinding(final Object bindingComponent,
	                                     final View root,
	                                     final RelativeLayout rootLayout,
	                                     final AppCompatTextView titleText,
	                                     final AppCompatTextView confirmationText,
	                                     final SummaryViewsBinding operationSummaryLayout,
	                                     final FrameLayout visibilityContainer,
	                                     final DsButtonPrimaryBinding authorizeButton,
	                                     final DsInformationCardViewBinding infoCard,
	                                     final DsButtonSecondaryBinding refuseButton,
	                                     final ConstraintLayout contentLayout) {
		// Reserves 4 observable local fields, one per included binding: summary layout, info card,
		// refuse button and authorize button.
		super(
				bindingComponent,
				root,
				4);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.confirmationText = confirmationText;
		this.operationSummaryLayout = operationSummaryLayout;
		this.visibilityContainer = visibilityContainer;
		this.authorizeButton = authorizeButton;
		this.infoCard = infoCard;
		this.refuseButton = refuseButton;
		this.contentLayout = contentLayout;
	}

	public abstract void setLifecycle(LifecycleOwner lifecycle);

	public abstract void setModel(OperationSummaryDialogSharedModel model);

	public OperationSummaryDialogSharedModel getModel() {
		return mModel;
	}

	/**
	 * Inflates {@code authentication_fragment_xcanal_operation_summary} into root, with the default binding component.
	 */
	public static OperationSummaryDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only supplies layout params and the caller must add the
		// inflated view itself.
		return ViewDataBinding.inflateInternal(inflater, com.axabanque.fr.R.layout.authentication_fragment_xcanal_operation_summary, root, attachToRoot,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
