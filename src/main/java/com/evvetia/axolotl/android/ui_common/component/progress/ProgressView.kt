/*
 * Hosts the progress bar layout through its binding base class and exposes the binding's progress
 * view model as a read-write property.
 */
package com.evvetia.axolotl.android.ui_common.component.progress

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.databinding.ProgressBarBinding
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.axabanque.fr.R

/**
 * A custom view to display progress indeterminate loaders
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseBindingView<ProgressBarBinding>(context, attrs, 0, 0) {

    override fun getLayoutId(): Int = R.layout.progress_view

    /**
     * The view data
     */
    var viewData: ProgressViewModel?
        get() = binding.mViewModel
        set(value) {
            // The value goes through the binding's setter, which marks the binding dirty and
            // requests a rebind with the new model.
            binding.setViewModel(value)
        }

}
