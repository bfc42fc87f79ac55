/*
 * Shows one sub card bound to a SubCardViewData. Setting data and receiving a lifecycle owner both
 * lead to onLifecycleViewDataSet, which is called only when both are present. Binding the data
 * covers plain display, and the hook here is empty for subclasses to fill.
 */
package com.evvetia.phenix.core.designsystem.subcard.simple

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSimpleSubCardBinding
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData

open class SimpleSubCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsSimpleSubCardBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_simple_sub_card

    var viewData: SubCardViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // Whichever of owner or data arrives second triggers the hook, so the hook runs again
            // on every later data change.
            val lifecycleOwner = lifecycle ?: return
            val dataToUse = viewData ?: return
            onLifecycleViewDataSet(lifecycleOwner, dataToUse)
        }

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        val dataToUse = viewData ?: return
        onLifecycleViewDataSet(lifecycleOwner, dataToUse)
    }

    /**
     * Empty by default; subclasses override it to attach work tied to the owner's lifecycle.
     */
    open fun onLifecycleViewDataSet(
        lifecycleOwner: LifecycleOwner,
        viewData: SubCardViewData
    ) {
    }
}
