/*
 * Binds a progress bar to a progress view model and tints the bar with the model's accent color.
 * Pending work is kept as bits in mDirtyFlags: 0x1 when the observed accent color changes, 0x2
 * when a model is set and 0x4 on full invalidation. Setters set their bits under a lock and
 * request a rebind, and executeBindings clears the bits and applies the tint.
 */
package com.evvetia.axolotl.android.ui_common.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel

/**
 * Binding of the progress bar layout: applies the view model's accent color
 * to the indeterminate tint of the progress bar
 */
class ProgressBarDataBinding(bindingComponent: DataBindingComponent?, view: View) :
    ProgressBarBinding(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as ProgressBar
    ) {

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: ProgressViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 13 is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (13 == variableId) {
            setViewModel(variable as ProgressViewModel?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAccentColor(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelAccentColor(viewModelAccentColor: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0 marks the accent color dirty, and returning true signals that the change
        // needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun executeBindings() {
        var j: Long
        var viewModelAccentColorJava: Int?
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during binding
            // sets fresh bits for the next pass.
            j = mDirtyFlags
            mDirtyFlags = 0
        }

        var progressViewModel = mViewModel
        var accentColorInt = 0

        if (j and 7 != 0L) {
            if (progressViewModel != null) {
                viewModelAccentColorJava = progressViewModel.accentColor.value
            } else {
                viewModelAccentColorJava = null
            }
            // Re-registers the observer under local field id 0, moving it to the new model's color
            // or dropping it when the model is null.
            updateLiveDataRegistration(0, progressViewModel?.accentColor)

            // Unboxing the @ColorInt integer, null gives 0
            accentColorInt = ViewDataBinding.safeUnbox(viewModelAccentColorJava)
        }

        if (j and 7 != 0L) {
            binding_tintAttrrAccentColor(progressBar, accentColorInt)
        }
    }

    companion object {
        private fun binding_tintAttrrAccentColor(
            progressBar: ProgressBar,
            accentColor: Int
        ) {
            // The value is resolved as a color resource id, so 0 (from a null or unset color)
            // leaves the current tint unchanged.
            if (accentColor != 0) {
                val resources = progressBar.context.resources
                progressBar.indeterminateTintList =
                    ColorStateList.valueOf(ResourcesCompat.getColor(resources, accentColor, null))
            }
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * This runs after mDirtyFlags is set to -1, so invalidateAll replaces it with 0x4 and
     * schedules the first binding.
     */
    init {
        progressBar.tag = null
        setRootTag(view)
        invalidateAll()
    }

}
