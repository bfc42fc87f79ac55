/*
 * A custom toolbar view driven by NavToolbarViewData. Wiring needs both a view data object and a
 * lifecycle owner. Whichever arrives second, through the viewData setter or onLifeCycleOwnerSet,
 * calls onLifeCycleOwnerViewDataSet. That call installs the openSearch lambda and starts observing
 * the actions list. Search mode hides the title, back icon and actions and shows the SearchView.
 * Closing the search, or a submission the caller accepts, shows them again.
 */
package com.evvetia.phenix.core.designsystem.navigation.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsNavToolbarBinding
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarBindingAdapter.toolbarSetDrawableOrHide

class NavToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseBindingView<DsNavToolbarBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_nav_toolbar

    var viewData: NavToolbarViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // If no lifecycle is available yet, wiring waits until onLifeCycleOwnerSet runs.
            lifecycle?.let { lifecycle ->
                value?.also { vd -> onLifeCycleOwnerViewDataSet(lifecycle, vd) }
            }
        }

    init {
        binding.navToolbarSearchView.apply {
            // Returning false lets the SearchView also perform its default close behaviour after
            // the view is hidden.
            setOnCloseListener {
                this.visibility = View.GONE
                // viewData is read when the search closes, so the latest icon and back state are
                // used.
                reShowElementsAfterSearching(viewData?.icon, viewData?.hasBack?.value)
                false
            }
        }
    }

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        lifecycle?.let { lifecycle ->
            viewData?.also { vd -> onLifeCycleOwnerViewDataSet(lifecycle, vd) }
        }
    }

    private fun hideAllElementsForSearching() {
        binding.apply {
            // INVISIBLE rather than GONE keeps these views' space, so the toolbar layout does not
            // shift while searching.
            navToolbarTitle.visibility = View.INVISIBLE
            navToolbarBackIcon.visibility = View.INVISIBLE
            navToolbarActions.visibility = View.INVISIBLE
        }
    }

    private fun reShowElementsAfterSearching(
        icon: ImageViewData.Implementation?,
        hasBack: Boolean?,
    ) {
        binding.navToolbarTitle.visibility = View.VISIBLE
        // The back icon goes through the same visibility rule as normal binding, so a toolbar
        // without back keeps it hidden instead of forcing it visible.
        binding.navToolbarBackIcon.toolbarSetDrawableOrHide(icon, hasBack)
        with(binding.navToolbarActions) {
            // Actions reappear only if updateActions has installed an adapter, meaning a non-null
            // actions list has arrived at least once.
            if (this.adapter != null) {
                visibility = View.VISIBLE
            }
        }
    }

    private fun onLifeCycleOwnerViewDataSet(
        lifecycleOwner: LifecycleOwner,
        data: NavToolbarViewData,
    ) {
        // Callers of openSearch pass a callback that returns true when the search should close.
        data.openSearch = { textCallback ->
            hideAllElementsForSearching()
            val searchView = binding.navToolbarSearchView
            searchView.visibility = View.VISIBLE
            searchView.isIconified = false
            searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // For example, if the callback returns false for "abc", the SearchView
                        // stays open with that query.
                        if (textCallback(query)) {
                            searchView.visibility = View.GONE
                            reShowElementsAfterSearching(data.icon, data.hasBack.value)
                        }
                        // Returning false leaves the default submit handling to the SearchView.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        return false
                    }
                },
            )
        }

        // Emissions are delivered only while lifecycleOwner is active, and observation stops when
        // it is destroyed.
        data.actions.observe(lifecycleOwner, Observer(::updateActions))
    }

    private fun updateActions(list: List<NavigationItem.Action>?) {
        // A null emission leaves the previously shown actions in place.
        list?.also {
            val binderView = binding.navToolbarActions
            binderView.layoutManager =
                LinearLayoutManager(binderView.context, LinearLayoutManager.HORIZONTAL, false)

            // Each non-null emission builds a new layout manager and adapter rather than updating
            // the existing ones.
            val adapter = NavToolbarActionsAdapter()
            adapter.setItems(it)
            binderView.adapter = adapter
        }
    }
}
