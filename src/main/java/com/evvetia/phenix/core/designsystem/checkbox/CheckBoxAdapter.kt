/*
 * Binds a theme attribute to a checkbox through data binding and replaces its button drawable with
 * the drawable that the attribute resolves to.
 */
package com.evvetia.phenix.core.designsystem.checkbox

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import com.evvetia.phenix.core.utils.resolveDrawable

object CheckBoxAdapter {
    @BindingAdapter(value = ["buttonStyle"])
    @JvmStatic
    fun AppCompatCheckBox.setCheckboxStyle(
        @AttrRes style: Int
    ) {
        setButtonDrawable(context.resolveDrawable(style))
    }
}
