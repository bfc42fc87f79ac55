/*
 * Compound view that inflates its info box layout into itself and applies its XML attributes in
 * init: text, icon drawable, icon tint, text color and background. The public setters later locate
 * the inner text view by id on every call and change its text or movement method. The layout must
 * be inflated before any lookup, because each lookup uses !! and throws if the id is absent.
 */
package com.evvetia.mobile.component.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spanned
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvetia.mobile.component.ui.R

/**
 * Only the XML-inflation constructor exists, so the view cannot be created from code with just a
 * Context.
 */
class InfoBoxView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    fun setText(text: String) {
        // The !! throws if the inflated layout has no view with this id.
        val textView = findViewById<AppCompatTextView>(R.id.anr_info_box_text)!!
        textView.text = text
    }

    fun setText(text: Spanned) {
        val textView = findViewById<AppCompatTextView>(R.id.anr_info_box_text)!!
        textView.text = text
    }

    fun setMovementMethod(movement: MovementMethod) {
        val textView = findViewById<AppCompatTextView>(R.id.anr_info_box_text)!!
        textView.movementMethod = movement
    }

    init {
        // Must run first, because every findViewById below depends on the inflated children.
        View.inflate(context, R.layout.anr_layout_info_box_view, this)

        //récupération des éventuellesattaches
        val infoBoxTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBoxView)

        //set text
        val textView = findViewById<AppCompatTextView>(R.id.anr_info_box_text)!!
        // When the attribute is absent, getString returns null and the text view is left empty.
        textView.text = infoBoxTypedArray.getString(R.styleable.InfoBoxView_text)

        //set icon
        val iconImageView = findViewById<AppCompatImageView>(R.id.anr_info_box_icon)!!
        iconImageView.setImageDrawable(
            infoBoxTypedArray.getDrawable(R.styleable.InfoBoxView_iconDrawable)
        )

        //set icon color
        val iconColor = infoBoxTypedArray.getColor(R.styleable.InfoBoxView_iconTint, 0)
        // 0 is the "unset" default, so a color whose value is 0 (fully transparent) is never
        // applied as a tint.
        if (iconColor != 0) {
            iconImageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        }

        //set Text Color
        val textColor = infoBoxTypedArray.getColor(R.styleable.InfoBoxView_textColor, 0)

        // The same 0 sentinel applies here, so a text color of 0 leaves the layout's own color in
        // place.
        if (textColor != 0) {
            textView.setTextColor(textColor)
        }
        //set background
        val background = infoBoxTypedArray.getDrawable(R.styleable.InfoBoxView_background)
        // The drawable is set on the inner layout found by id, not on this view itself.
        if (background != null) {
            val infoBoxLayout = findViewById<ConstraintLayout>(R.id.anr_info_box_layout)!!
            infoBoxLayout.background = background
        }

        //fin de récupération des attributs
        infoBoxTypedArray.recycle()
    }
}
