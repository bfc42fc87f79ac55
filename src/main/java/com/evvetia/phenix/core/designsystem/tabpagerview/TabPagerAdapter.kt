/*
 * Supplies ViewPager2 with one fragment per tab item, building each page from the Fragment class
 * held in that item's LiveData. updateData replaces the whole item list, and getItemCount reports
 * its current size.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    private val items: MutableList<TabPagerItemViewData> = mutableListOf()

    fun updateData(items: List<TabPagerItemViewData>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun createFragment(position: Int): Fragment {
        // A null fragment class leaves no page to build, so this throws instead of returning an
        // empty page.
        val fragment = items[position].fragment.value?.newInstance()
            ?: throw NoFragmentFoundException()

        return fragment
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NoFragmentFoundException : IllegalStateException(
        "TabPagerItemViewData.fragment should contain a fragment."
    )
}
