/*
 * Shows a vertical list of spinner items bound from SpinnerViewData. Wiring needs both a lifecycle
 * owner and view data, which may arrive in either order. onLifeCycleOwnerSet configures the
 * RecyclerView and wires any data already set, and setViewData wires the data when an owner
 * already exists. Wiring makes a new adapter and observes spinnerItems, pointing each item's click
 * at onClickItem before handing the list to the adapter.
 */
package com.evvetia.phenix.core.designsystem.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerBinding

class SpinnerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseBindingView<DsSpinnerBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_spinner

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {

        val spinnerRecycleView = binding.spinnerRecyclerView
        spinnerRecycleView.setHasFixedSize(true)
        spinnerRecycleView.layoutManager = LinearLayoutManager(spinnerRecycleView.context)
        ContextCompat.getDrawable(spinnerRecycleView.context, R.drawable.ds_spinner_item_decoration)
            ?.let { drawable ->
                spinnerRecycleView.addItemDecoration(SpinnerItemDecoration(drawable))
            }
        getViewData()?.let { viewData ->
            onLifecycleViewDataSet(lifecycleOwner, viewData)
        }
    }

    fun onLifecycleViewDataSet(lifecycleOwner: LifecycleOwner, viewData: SpinnerViewData) {
        // A new adapter is installed on each call, so rows use the current owner and accessibility
        // text.
        binding.spinnerRecyclerView.adapter =
            SpinnerAdapter(lifecycleOwner, viewData.accessibilityItemClickText)

        viewData.spinnerItems.observe(lifecycleOwner) { list ->
            // Forward each item's click to the spinner's item click callback
            list.forEach { itemViewData ->
                itemViewData.onClick = {
                    itemViewData.spinnerItem.value?.let {
                        viewData.onClickItem(it)
                    }
                }
            }
            (binding.spinnerRecyclerView.adapter as SpinnerAdapter).setData(list)
        }
    }

    fun getViewData(): SpinnerViewData? = binding.viewData

    fun setViewData(value: SpinnerViewData?) {
        binding.viewData = value

        lifecycle?.let { lifecycleOwner ->
            getViewData()?.let { viewData ->
                onLifecycleViewDataSet(lifecycleOwner, viewData)
            }
        }
    }
}
