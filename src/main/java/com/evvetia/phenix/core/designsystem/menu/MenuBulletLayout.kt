/*
 * Renders a MenuBulletLayoutData as a wrapping flex row of inflated bullet items. Setting
 * lifecycle or viewData reruns doUpdate, which detaches the previous observer and, once both are
 * set, observes the items list and rebuilds the children on each emission.
 */
package com.evvetia.phenix.core.designsystem.menu

import com.airbnb.paris.extensions.style
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsMenuBulletItemBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class MenuBulletLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    var lifecycle: LifecycleOwner? = null
        set(value) {
            // Assigning an equal value is ignored, so the observer is not needlessly detached and
            // re-registered.
            if (field == value) return
            field = value
            doUpdate()
        }

    var viewData: MenuBulletLayoutData? = null
        set(value) {
            if (field == value) return
            field = value
            doUpdate()
        }

    init {
        val style = ThemeAttributeResolver.resolveAttribute(context, R.attr.uiMenuBulletList_style)
        style(style)
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.SPACE_AROUND
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Removes the observer that doUpdate last registered, so that earlier items no longer reach
     * the layout once new view data or a new lifecycle owner is set.
     */
    private var removeItemsObserver: () -> Unit = {}

    private fun doUpdate() {
        // Runs before the null checks, so clearing lifecycle or viewData to null still detaches
        // the old observer.
        removeItemsObserver()
        val localLifecycle = lifecycle ?: return
        val localViewData = viewData ?: return
        val itemsObserver = Observer<List<MenuBulletItemViewData>> { items ->
            removeAllViews()
            items.forEach { item ->
                val itemBinding = DsMenuBulletItemBinding.inflate(LayoutInflater.from(context), this, false)
                itemBinding.lifecycle = localLifecycle
                itemBinding.viewData = item
                addView(itemBinding.root)
            }
            postInvalidate()
        }
        localViewData.items.observe(localLifecycle, itemsObserver)
        removeItemsObserver = { localViewData.items.removeObserver(itemsObserver) }

        // Read once here, not observed, so a later isVisible change does not show or hide the
        // layout until another update runs.
        visibility = if (localViewData.isVisible.value == true) View.VISIBLE else View.GONE
    }

}
