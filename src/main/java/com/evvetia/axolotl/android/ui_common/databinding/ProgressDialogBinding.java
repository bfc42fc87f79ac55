/*
 * Base data-binding class for a dialog layout with a ProgressView; subclasses store a
 * ProgressDialogViewModel in viewData and push it into the view.
 */
package com.evvetia.axolotl.android.ui_common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final ProgressView progressView;
    public ProgressDialogViewModel viewData;

    public ProgressDialogBinding(Object bindingComponent, View view, ProgressView progressView) {
        // Zero observable local fields, so there are no field changes to track.
        super(bindingComponent, view, 0);
        this.progressView = progressView;
    }

    public abstract void setViewData(ProgressDialogViewModel progressDialogViewModel);
}
