package com.evvetia.phenix.core.designsystem.navigation.tabbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView
import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeSyncListener
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabBarViewBinding
import com.google.android.material.tabs.TabLayout
import org.koin.core.component.KoinComponent

/**
 * A View that show tabulations
 *
 */
class TabbarView : BaseBindingView<DsTabBarViewBinding>, KoinComponent {

    /**
     * One-shot flag: null means the next selection is reported as a user event.
     */
    private var tabSelectedType: TabbarViewData.TabSelectedType? = null

    /**
     * -1 means no tab has been chosen yet. It also decides the indicator color in
     * manageSelectedTabIndicator.
     */
    private var currentIndex = -1

    var viewData: TabbarViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value

            // Build UI from ViewData as soon as ViewData and LifeCycleOwner are connected
            lifecycle?.let { lifecycle ->
                value?.let { onLifeCycleOwnerViewDataSet(lifecycle, it) }
            }
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int =
        R.layout.ds_tab_bar_view

    // region IMPLEMENTATION

    /**
     * The View depends on its owner lifecycle to set LiveData observers
     */
    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        // Build UI from ViewData as soon as ViewData and LifeCycleOwner are connected
        lifecycle?.let { lifecycle ->
            viewData?.let { onLifeCycleOwnerViewDataSet(lifecycle, it) }
        }

        // Set TabLayout listener
        binding.fragmentNavTabTabholder.addOnTabSelectedListener(tabSelector)
    }

    /**
     * Implement the TabLayout.OnTabSelectedListener tab communication (callback)
     */
    private val tabSelector: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        /**
         * Called when a tab enters the selected state.
         * @param tab The tab that was selected
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onTabChosen(tab)
        }

        /**
         * Called when a tab that is already selected is chosen again by the user. Some applications
         * may use this action to return to the top level of a category.
         * @param tab The tab that was reselected.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Reselecting a tab still emits an event, so the parent is notified again for the same
            // index.
            onTabChosen(tab)
        }

        /**
         * Called when a tab exits the selected state.
         * @param tab The tab that was unselected
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Only the visual state is reset here. No event is emitted for the tab being left.
            tab?.let {
                updateTab(
                    tab = tab,
                    isSelected = false
                )
            }
        }
    }

    // endregion

    // region PRIVATE

    private fun onTabChosen(tab: TabLayout.Tab?) {
        // Set current pager index
        val position = tab?.position ?: TabbarViewData.DEFAULT_INDEX_SELECTED
        currentIndex = position

        tab?.let {
            updateTab(tab, true)
        }

        // Create event depending on user or external interaction
        val tabbarEvent = createTabbarEvent(position = tab?.position ?: TabbarViewData.DEFAULT_INDEX_SELECTED)

        // Propagate view event back to the parent view
        setCurrentIndex(tabbarEvent)
    }

    private fun createTabbarEvent(position: Int): TabbarViewData.Event {
        val tabbarEvent =
            if (tabSelectedType == TabbarViewData.TabSelectedType.EXTERNAL) {
                TabbarViewData.Event.External(index = position)
            } else {
                TabbarViewData.Event.User(index = position)
            }
        // Reset so that only the selection triggered by an external index is labelled External.
        // Later taps are reported as User.
        tabSelectedType = null
        return tabbarEvent
    }

    private fun initializeTabulation(
        tabbarLayout: TabLayout,
        selectedTab: TabLayout.Tab,
        position: Int
    ): SizeAwareTextView {
        val tabbarItemView = TabbarItemView(context).apply {
            // The item view observes its data with the same lifecycle owner as this view.
            lifecycle = this@TabbarView.lifecycle
        }

        // Set view binding
        val navBarText = tabbarItemView.binding.navBarText
        // The custom view is set before the tab is added, so the tab is complete when the
        // TabLayout lays it out.
        selectedTab.setCustomView(tabbarItemView)

        // Add the tab at its position
        tabbarLayout.addTab(
            selectedTab,
            position
        )
        return navBarText
    }

    /**
     * Manage the colors in the indicator of the tabbar
     */
    private fun manageSelectedTabIndicator(data: TabbarItemViewData) {
        var tabIndicatorColor: Int
        // Any index above -1, even one with no matching tab, gets the selected color. Only -1
        // falls back to the unselected color.
        if (currentIndex > -1) {
            tabIndicatorColor = (data.selectedIndicatorColor.value?.let {
                ContextCompat.getColor(
                    context,
                    it
                )
            }
                ?: run {
                    val typedValueTabColor = TypedValue()
                    context.theme.resolveAttribute(R.attr.uiNavTabbar_indicator_selected_color, typedValueTabColor, true)
                    typedValueTabColor.data
                })
        } else {
            val typedValueTabColor = TypedValue()
            context.theme.resolveAttribute(R.attr.uiNavTabbar_indicator_unselected_color, typedValueTabColor, true)
            tabIndicatorColor = typedValueTabColor.data
        }
        binding.fragmentNavTabTabholder.setSelectedTabIndicatorColor(tabIndicatorColor)
    }

    private fun onLifeCycleOwnerViewDataSet(lifecycle: LifecycleOwner, viewData: TabbarViewData) {
        // Observe the list of items to show
        viewData.items.observe(
            lifecycle,
            { items ->
                // Update tabs with the items
                updatePagerItems(items)
            })
        // Receive the index (position) selected
        viewData.selected.asLiveData().observe(
            lifecycle,
            { event ->
                currentIndex = event.index
                // Must be set before tab.select(), because onTabSelected calls createTabbarEvent
                // synchronously and reads this flag.
                tabSelectedType = TabbarViewData.TabSelectedType.EXTERNAL
                val tab = binding.fragmentNavTabTabholder.getTabAt(event.index)
                var tabFound = false
                tab?.let {
                    tabFound = true
                    tab.select()
                }
                if (!tabFound) {
                    // No selection callback will consume the flag, so it is cleared here.
                    // Otherwise the next user tap would be reported as External.
                    tabSelectedType = null
                    // Example: with index -1 and this flag false, the previously selected tab is
                    // styled unselected and the indicator takes the unselected color.
                    if (viewData.validIndexRequired.value == false) {
                        // Use current index if the new index does not match with any existing tab
                        val currentIndex = binding.fragmentNavTabTabholder.selectedTabPosition
                        // selectedTabPosition is -1 when nothing is selected, and getTabAt(-1)
                        // returns null, so nothing is updated.
                        val tabAttached = binding.fragmentNavTabTabholder.getTabAt(currentIndex)
                        tabAttached?.let {
                            updateTab(it, false)
                            (it.customView as TabbarItemView).viewData?.also { data -> manageSelectedTabIndicator(data) }
                        }
                    }
                }
            }
        )
    }

    private fun setCurrentIndex(event: TabbarViewData.Event) {
        // The tab is selected programmatically only if the TabLayout's selection differs from the
        // event index.
        if (binding.fragmentNavTabTabholder.selectedTabPosition != event.index) {
            updateTab(event.index, true)
        }
        val data: TabbarItemViewData? = viewData?.items?.value?.get(event.index)
        data?.run {
            viewData?.onNavigationUpdate?.invoke(event, this)
        }
    }

    private fun updatePagerItems(items: List<TabbarItemViewData>?) {
        if (items == null) {
            return
        }
        // The SizeAwareTextView of the newly created tabs, on which a shared listener is set at the end
        val mutableList: MutableList<SizeAwareTextView> = mutableListOf()

        with(binding.fragmentNavTabTabholder) {
            items.forEachIndexed { index, tabItemData ->
                val tabLayout = this
                var tabAt = tabLayout.getTabAt(index)
                if (tabAt == null) {
                    tabAt = tabLayout.newTab()
                    val navBarText = initializeTabulation(tabLayout, tabAt, index)
                    mutableList.add(navBarText)
                }
                // Selection flags are recomputed from currentIndex on every items update. An index
                // received before the tabs existed is applied once they are built.
                tabItemData.selected.value = index == currentIndex
                if (tabItemData.selected.value == true) {
                    manageSelectedTabIndicator(tabItemData)
                }
                (tabAt.customView as TabbarItemView).viewData = tabItemData
            }

            // Synchronise all the SizeAwareTextView thanks to a share listener
            val sizeSyncListener = SizeSyncListener(
                mutableList
            )
            // Only tabs created in this pass share the new listener. Existing tabs keep the
            // listener from earlier passes.
            mutableList.forEach { sizeAwareTextView ->
                sizeAwareTextView.onTextSizeChangedListener = sizeSyncListener
            }

            // Remove all items from index end of list
            val currentTabCount = tabCount
            // Removal runs from the end so lower indices stay valid. Example: 5 tabs and 3 items
            // removes tabs 4 then 3. The range is empty when there are no more tabs than items.
            for (i in currentTabCount - 1 downTo items.size) {
                removeTabAt(i)
            }
        }
    }

    private fun updateTab(tabIndex: Int, isSelected: Boolean): TabLayout.Tab? {
        val tab = binding.fragmentNavTabTabholder.getTabAt(tabIndex)
        tab?.let {
            updateTab(
                tab = tab,
                isSelected = isSelected
            )
        }
        return tab
    }

    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            val parent = tab.parent
            requireNotNull(parent) { "Tab not attached to a TabLayout" }
            val selectedTabPosition = parent.selectedTabPosition
            // Selection is skipped when the tab is already selected, which avoids looping through
            // onTabSelected. post defers it until the current listener callback returns.
            if (!(selectedTabPosition != -1 && selectedTabPosition == tab.position)) {
                post {
                    tab.select()
                }
            }
        }

        // This cast assumes every tab got a TabbarItemView from initializeTabulation.
        val tabbarItemView = tab.customView as TabbarItemView
        tabbarItemView.viewData?.let {
            // postValue applies later on the main thread, unlike the direct value assignments used
            // for text appearance.
            it.selected.postValue(isSelected)
            if (isSelected) {
                manageSelectedTabIndicator(data = it)
            }
            it.textAppearance.value =
                if (isSelected) R.style.NavTabbarTextStyle else R.style.NavTabbarTextStyle_UnSelected
        }
    }

    // endregion
}
