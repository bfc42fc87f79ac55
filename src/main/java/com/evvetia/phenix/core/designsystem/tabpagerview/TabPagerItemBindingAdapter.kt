/*
 * Styles a tab title from theme attributes, choosing its text color and typeface by the bound
 * flag. Each call sets both properties, using either the selected pair or the unselected pair of
 * attributes.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.evvetia.phenix.core.designsystem.R

object TabPagerItemBindingAdapter {

    @BindingAdapter("ds_tabPagerItem_selected")
    @JvmStatic
    fun TextView.selected(selected: Boolean?) {

        this.setTextColor(
            TypedValue().let { typedValue ->
                context.theme.resolveAttribute(
                    if (selected == true) {
                        R.attr.uiTabLayout_selected_textColor
                    } else {
                        R.attr.uiTabLayout_textColor
                    }, typedValue, true
                )

                // References are resolved, so data is passed to setTextColor as the final color
                // int.
                typedValue.data
            }
        )

        this.typeface = TypedValue().let { typedValue ->
            context.theme.resolveAttribute(
                if (selected == true) {
                    R.attr.uiTabItemSelectedTextFont
                } else {
                    R.attr.uiTabItemTextFont
                }, typedValue, true
            )

            // The font attribute is read as a resource id and then loaded through ResourcesCompat.
            ResourcesCompat.getFont(context, typedValue.resourceId)
        }
    }
}
