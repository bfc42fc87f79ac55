/*
 * Combines a TabLayout and a ViewPager2 into a tabbed pager fed by TabPagerViewData. Setup waits
 * until the fragment manager, the lifecycle owner and the view data all exist. It then creates the
 * adapter once, wires the listeners and the mediator, and builds the tabs. updatePagerItems reuses
 * or creates custom tab views and passes the items to the adapter. Tab callbacks keep each item's
 * selected flag and the indicator color in step, and the observed selected index moves the pager.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeSyncListener
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabPagerViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.component.KoinComponent

class TabPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsTabPagerViewBinding>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
),
    KoinComponent {

    companion object {
        /**
         * If any item text contains this, newly created titles are not capped at one line.
         */
        private const val CARRIAGE_RETURN = "\n"
    }

    /**
     * Stays null until onTabPagerViewReady runs, and setup is skipped once it is set.
     */
    private var adapter: TabPagerAdapter? = null

    /**
     * Selection changes are copied into the item data. A reselected tab counts as selected again,
     * so its indicator color is applied again.
     */
    private val tabSelector = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            QuickMonitorLogging.logD("onTabSelected ${tab?.position}")
            tab?.apply {
                updateTab(this, true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            QuickMonitorLogging.logD("onTabUnselected ${tab?.position}")
            tab?.apply {
                updateTab(this, false)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            QuickMonitorLogging.logD("onTabReselected")
            tab?.apply {
                updateTab(this, true)
            }
        }
    }

    private val onPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            QuickMonitorLogging.logD("onPageSelected $position")

            // The item at the new page is reported with its position to the view data's callback.
            // If the list or the callback is null, nothing is reported.
            viewData?.items?.value?.get(position)?.also { itemViewData ->

                viewData?.onPageChange?.invoke(position, itemViewData)
            }
        }
    }

    private fun initializePager() {
        // This is reached from the lifecycle owner callback and from both setters. Setup runs only
        // when all three inputs are present, so they can be supplied in any order.
        if (adapter == null) {
            QuickMonitorLogging.logD("Initialize Tab Pager View")
            val fragmentManager = fragmentManager
            val lifecycle = lifecycle
            val viewData = viewData
            if (fragmentManager != null && lifecycle != null && viewData != null) {
                onTabPagerViewReady(fragmentManager, lifecycle, viewData)
            }
        } else {
            QuickMonitorLogging.logD("Tab Pager View already initialized")
        }
    }

    private fun initializeTabulation(
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        index: Int
    ): SizeAwareTextView {

        // Each new tab gets its own item view, which shares this view's lifecycle owner.
        val view = TabPagerItemView(context)

        view.lifecycle = lifecycle
        val titleView = view.binding.title

        tab.customView = view

        // A tab is selected on add only if it is the first one, so index 0 starts selected.
        tabLayout.addTab(tab, index, tabLayout.tabCount == 0)

        return titleView
    }

    override fun getLayoutId(): Int {
        return R.layout.ds_tab_pager_view
    }

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        initializePager()
    }

    var fragmentManager: FragmentManager?
        get() = binding.fragmentManager
        set(value) {
            binding.fragmentManager = value
            initializePager()
        }

    var viewData: TabPagerViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            initializePager()
        }

    /**
     * Uses the item's color resource when it has one. Otherwise it falls back to the theme's
     * uiTabLayout_indicator_selected_color.
     */
    private fun manageSelectedTabIndicator(viewData: TabPagerItemViewData) {
        val color = viewData.selectedIndicatorColor.value?.let { color ->
            ContextCompat.getColor(context, color)
        } ?: TypedValue().let { typedValue ->
            context.theme.resolveAttribute(R.attr.uiTabLayout_indicator_selected_color, typedValue, true)
            typedValue.data
        }

        binding.fragmentPagerTabTabholder.setSelectedTabIndicatorColor(color)
    }

    private fun onTabPagerViewReady(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        viewData: TabPagerViewData
    ) {
        adapter = TabPagerAdapter(fragmentManager, lifecycleOwner.lifecycle)

        binding.fragmentPagerTabViewpager.adapter = adapter
        binding.fragmentPagerTabViewpager.registerOnPageChangeCallback(onPageChange)
        binding.fragmentPagerTabTabholder.addOnTabSelectedListener(tabSelector)

        // The configure callback only logs, because updatePagerItems builds the tabs. The two
        // false flags turn off auto-refresh and smooth scrolling.
        TabLayoutMediator(
            binding.fragmentPagerTabTabholder,
            binding.fragmentPagerTabViewpager,
            false,
            false
        ) { _, _ ->
            QuickMonitorLogging.logD("Tabs configuration are handled by updatePagerItems")
        }.attach()

        // Items are applied once from their current value, and a null list leaves both the tabs
        // and the adapter untouched.
        updatePagerItems(adapter, viewData.items.value)

        viewData.selected.observe(lifecycleOwner) {
            // Moves to the observed index without animation. The mediator then selects the
            // matching tab, and onPageSelected reports the item.
            binding.fragmentPagerTabViewpager.setCurrentItem(it, false)
        }
    }

    private fun updatePagerItems(
        adapter: TabPagerAdapter?,
        items: List<TabPagerItemViewData>?
    ) {
        if (adapter == null) return
        if (items == null) return

        // Used for size sync
        val uninitializedTitleList = mutableListOf<SizeAwareTextView>()

        // Used for line count
        var containsCarriageReturn = false

        with(binding.fragmentPagerTabTabholder) {

            // Tabs are matched to items by index. An existing tab is reused; a missing tab is
            // created and its title is collected.
            items.forEachIndexed { index, itemViewData ->

                itemViewData.text.value?.also {

                    if (!containsCarriageReturn) containsCarriageReturn = it.contains(CARRIAGE_RETURN)
                }

                val tabItem = this.getTabAt(index) ?: run {

                    // Used for size sync
                    val tab = this.newTab()
                    val textView = initializeTabulation(this, tab, index)

                    uninitializedTitleList.add(textView)

                    return@run tab
                }

                // Selection is recomputed from the view's index, which defaults to 0. For example,
                // with selected set to 2, only the third item is marked and sets the indicator
                // color.
                itemViewData.also { itemViewData ->

                    itemViewData.selected.value = index == (viewData?.selected?.value ?: 0)

                    if (itemViewData.selected.value == true) {

                        manageSelectedTabIndicator(itemViewData)
                    }

                    (tabItem.customView as TabPagerItemView)
                        .viewData = itemViewData
                }
            }

            // Remove pagerTabs when items shrink in size
            for (i in items.size until childCount) {
                removeTabAt(i)
            }
        }

        // The adapter gets the same list, so the page count becomes items.size.
        adapter.updateData(items)

        // One listener is shared by every title created in this call. Titles of reused tabs are
        // not registered.
        val listener = SizeSyncListener(uninitializedTitleList)

        uninitializedTitleList.forEach { textView ->

            textView.onTextSizeChangedListener = listener

            if (!containsCarriageReturn) {
                // The one-line cap applies only to titles created in this call, and only when no
                // item text has a newline.
                textView.maxLines = 1
            }
        }
    }

    private fun updateTab(
        tab: TabLayout.Tab,
        pSelected: Boolean
    ) {
        // This cast relies on every tab's custom view having been set by initializeTabulation.
        val view = (tab.customView as TabPagerItemView)

        // During addTab, the first tab is selected before updatePagerItems assigns its data, so
        // that callback is ignored here.
        if (view.viewData == null) return

        view.viewData?.apply {
            // postValue defers the change to the main thread, so the flag updates after this
            // callback returns.
            selected.postValue(pSelected)

            if (pSelected) {
                manageSelectedTabIndicator(this)
            }
        }
    }
}
