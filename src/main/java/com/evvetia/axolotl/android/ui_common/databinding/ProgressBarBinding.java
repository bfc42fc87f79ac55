/*
 * Base data-binding class for a layout holding a ProgressBar; it exposes the bar and a
 * ProgressViewModel variable that subclasses set through setViewModel.
 */
package com.evvetia.axolotl.android.ui_common.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public ProgressViewModel mViewModel;

    public ProgressBarBinding(Object bindingComponent, View view, ProgressBar progressBar) {
        // The 1 tells ViewDataBinding that the layout observes one local field.
        super(bindingComponent, view, 1);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ProgressViewModel progressViewModel);
}
