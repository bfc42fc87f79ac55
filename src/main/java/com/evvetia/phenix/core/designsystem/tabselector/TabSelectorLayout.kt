/*
 * Builds a row of tab selector item views from an observable item list and marks only the item at
 * the selected index as selected. Observers on the items and on the selected index are registered
 * once a lifecycle owner and view data are both present, from whichever of the two is set second.
 * Each observed change rebuilds every child view and routes each item's click to selecting its
 * index. It then attaches one text-size listener to every label and reapplies the selection, which
 * also notifies onNavigationUpdate.
 */
package com.evvetia.phenix.core.designsystem.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeSyncListener
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabSelectorViewBinding

import org.koin.core.component.KoinComponent

class TabSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsTabSelectorViewBinding>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    companion object {
        private const val CARRIAGE_RETURN = "\n"
        const val WEIGHT = 1f
    }

    override fun getLayoutId(): Int = R.layout.ds_tab_selector_view

    /**
     * Last index received from the selected LiveData, used as a fallback when the view data has no
     * selected value; -1 matches no item, so nothing gets marked.
     */
    private var currentIndex: Int = -1

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        lifecycle?.let { lifecycle ->
            viewData?.let { viewData ->
                onLifeCycleOwnerViewDataSet(lifecycle, viewData)
            }
        }
    }

    private fun onLifeCycleOwnerViewDataSet(lifecycle: LifecycleOwner, viewData: TabSelectorLayoutData) {
        viewData.items.observe(lifecycle) {
            updateViews(lifecycle, viewData.items.value.orEmpty().toList())
        }
        viewData.selected.observe(lifecycle) {
            currentIndex = it
            updateViews(lifecycle, viewData.items.value.orEmpty().toList())
        }
    }

    /**
     * Sets selected to true for the item at position and false for all others, then reports the
     * position and item to onNavigationUpdate. For a position of -1 or past the end, every item is
     * deselected and nothing is reported.
     */
    private fun onNewElementSelected(position: Int) {
        viewData?.items?.value?.forEachIndexed { index, element ->
            element.selected.value = (index == position)
        }
        viewData?.items?.value?.getOrNull(position)?.let {
            viewData?.onNavigationUpdate?.invoke(position, it)
        }
    }

    private fun updateViews(lifecycle: LifecycleOwner, viewData: List<TabSelectorItemViewData>) {
        var hasCarriageReturn = false
        val textViews = mutableListOf<SizeAwareTextView>()
        // Children are rebuilt from scratch on every update, so state held by the old item views
        // is lost.
        binding.fragmentSelectorTab.removeAllViews()

        val tabSelectorViews = viewData.mapIndexed { index, listElement ->
            if (listElement.text.value?.contains(CARRIAGE_RETURN) == true) {
                hasCarriageReturn = true
            }
            // Overwrites any earlier click handler on the item, so a click selects this item's
            // index in this layout.
            listElement.onClick = { onNewElementSelected(index) }
            TabSelectorItemView(binding.fragmentSelectorTab.context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            }.apply {
                this.lifecycle = lifecycle
                this.viewData = listElement
                textViews.add(this.binding.tabSelectorText)
            }
        }
        tabSelectorViews.onEach {
            binding.fragmentSelectorTab.addView(it)
        }

        // A single listener built over all labels is attached to each label's text-size change
        // callback.
        val syncListener = SizeSyncListener(textViews)

        // Labels stay on a single line unless one of the tabs contains an explicit line break
        textViews.onEach {
            it.onTextSizeChangedListener = syncListener
            if (!hasCarriageReturn) it.setMaxLines(1)
        }

        // Reapplying selection after the rebuild means onNavigationUpdate fires on every item-list
        // or selected change, not only on clicks.
        onNewElementSelected(
            this.viewData?.selected?.value ?: currentIndex
        )
    }

    var viewData: TabSelectorLayoutData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // If a lifecycle owner is already present, observers are registered here; otherwise
            // onLifeCycleOwnerSet registers them later.
            lifecycle?.let { lifecycle ->
                value?.let { viewData ->
                    onLifeCycleOwnerViewDataSet(lifecycle, viewData)
                }
            }
        }
}
