/*
 * Holds the observable tab bar state: its items, the selected index event, whether that index must
 * match a tab, and a callback invoked on navigation.
 */
package com.evvetia.phenix.core.designsystem.navigation.tabbar

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

class TabbarViewData {
    var validIndexRequired: MutableLiveData<Boolean> = MutableLiveData(true)
    var items: MutableLiveData<List<TabbarItemViewData>> = MutableLiveData(emptyList())
    /**
     * Starts as an External event at index 0, so the first tab is selected once observed.
     */
    val selected: MutableStateFlow<Event> = MutableStateFlow(Event.External(index = DEFAULT_INDEX_SELECTED))
    var onNavigationUpdate: (Event, TabbarItemViewData) -> Unit = { _, _ -> }

    enum class TabSelectedType {
        USER, EXTERNAL
    }

    sealed class Event(val index: Int) {
        class User(index: Int) : Event(index)
        class External(index: Int) : Event(index)
    }

    companion object {
        const val DEFAULT_INDEX_SELECTED = 0
    }
}
