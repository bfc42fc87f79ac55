/*
 * FlexboxLayout that shows a FastActionBarLayoutData list as FastActionBarItemView children. Once
 * a lifecycle owner and view data are both set, it observes the list, reusing children by index,
 * creating missing ones and removing extras. It also observes the visibility flag, and each list
 * update sets that flag, so an empty list hides the bar.
 */
package com.evvetia.phenix.core.designsystem.bar.fastaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter.getImageToUse
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.resolveInt
import com.google.android.flexbox.FlexboxLayout

class FastActionBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Setting either property reruns doUpdate, which does nothing until both are non-null; an
     * equal value is ignored.
     */
    var lifecycle: LifecycleOwner? = null
        set(value) {
            if (field == value) return
            field = value
            doUpdate()
        }

    var viewData: FastActionBarLayoutData? = null
        set(value) {
            if (field == value) return
            field = value
            doUpdate()
        }

    init {

        // Lets children draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Sets the end margin from a theme attribute when the condition holds and resets it to 0
     * otherwise; reassigning layoutParams applies the change.
     */
    private fun addMarginIfNeeded(view: FastActionBarItemView, condition: () -> Boolean) {
        if (condition()) {
            val lp = view.layoutParams as LayoutParams
            lp.marginEnd =
                context.resolveInt(R.attr.uiFastActionBarLeftIconItemsMargin)
                    ?: 0 // TODO : convertDpToPx
            view.layoutParams = lp
        } else {
            val lp = view.layoutParams as LayoutParams
            lp.marginEnd = 0
            view.layoutParams = lp
        }
    }

    private fun doUpdate() {
        val lifecycle = lifecycle ?: return
        val viewData = viewData ?: return
        viewData.isVisible.observe(lifecycle) {
            visibility = if (it) View.VISIBLE else View.GONE
        }
        viewData.items.observe(lifecycle) {
            for (index in it.indices) {
                // getChildAt returns null past the last child, so a list longer than the current
                // children gets new item views.
                val v = getChildAt(index) as? FastActionBarItemView ?: run {
                    // Create the view if needed
                    val child = FastActionBarItemView(context)
                    addView(child)
                    child
                }
                v.lifecycle = lifecycle
                val item = it[index]
                v.viewData = item
                addMarginIfNeeded(v) {
                    // Example: three items that all have a left icon; items 0 and 1 get the
                    // margin, and item 2 gets none because it is last.
                    item.iconLeft.getImageToUse() != null && index < it.size - 1
                }

            }
            //remove extra, from the end so indices stay valid
            for (i in childCount - 1 downTo it.size) {
                try {
                    removeViewAt(i)
                } catch (e: Exception) {
                    QuickMonitorLogging.logE("Cannot remove unused view", e)
                }
            }
            postInvalidate()
            viewData.isVisible.value = it.isNotEmpty()
        }
    }
}
