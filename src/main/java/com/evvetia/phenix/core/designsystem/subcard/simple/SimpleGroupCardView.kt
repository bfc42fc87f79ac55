/*
 * Shows a group card whose sub-card container is filled from the view data's subCategories
 * LiveData. Setting viewData and receiving a lifecycle owner both lead to onLifecycleViewDataSet,
 * which runs only once both are present. That method detaches the previous observer, then observes
 * the new list and recreates one SimpleSubCardView per entry on every emission.
 * removeSubCardsObserver is the only state kept between calls, so switching data leaves a single
 * observer writing into the container.
 */
package com.evvetia.phenix.core.designsystem.subcard.simple

import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSimpleGroupCardBinding
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData
import android.content.Context

open class SimpleGroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsSimpleGroupCardBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_simple_group_card

    /** Removes the sub-card observer of the view data observed last. */
    private var removeSubCardsObserver: () -> Unit = {}

    var viewData: SimpleGroupCardViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // With no owner yet, observation is deferred; onLifeCycleOwnerSet picks up the stored
            // data later.
            val lifecycleOwner = lifecycle ?: return
            val dataToUse = viewData ?: return
            onLifecycleViewDataSet(lifecycleOwner, dataToUse)
        }

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        val dataToUse = viewData ?: return
        onLifecycleViewDataSet(lifecycleOwner, dataToUse)
    }

    open fun onLifecycleViewDataSet(
        lifecycleOwner: LifecycleOwner,
        viewData: SimpleGroupCardViewData
    ) {
        // Detach the earlier registration first, or old and new data would both rebuild the same
        // container.
        removeSubCardsObserver()
        // Rebuild one sub card view per sub category on each change
        val observer = Observer<List<SubCardViewData>> { subcards ->
            val subCardList = binding.subCardList
            // Clearing first makes each emission replace the views, so a list of 3 after a list of
            // 5 leaves 3 sub cards.
            subCardList.removeAllViews()
            subcards.forEach { data ->
                val view = SimpleSubCardView(subCardList.context)
                view.viewData = data
                subCardList.addView(view)
            }
        }
        // LiveData delivers the current list, if any, once the owner is active.
        viewData.subCategories.observe(lifecycleOwner, observer)
        // Captures this data and this observer, so the next call removes exactly this
        // registration.
        removeSubCardsObserver = { viewData.subCategories.removeObserver(observer) }
    }

}
