package com.evvetia.phenix.core.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Reads the values that the current theme gives to the design-system attributes (R.attr.ui*).
 * Every lookup returns null, or 0 where the caller needs a plain int, when the theme does not
 * define the attribute.
 */
object ThemeAttributeResolver {

    /**
     * The theme's value for [attr] with references followed, or null when the theme has none.
     */
    @JvmStatic
    fun getTypedValue(context: Context, @AttrRes attr: Int?): TypedValue? {
        if (attr == null || attr == 0) return null
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue else null
    }

    /**
     * The value as one int: a dimension in pixels, a colour or an integer as it is, and for a
     * reference (style, font, drawable) its resource id; 0 when the theme has no value.
     */
    @JvmStatic
    fun resolve(context: Context, @AttrRes attr: Int?): Int {
        val typedValue = getTypedValue(context, attr) ?: return 0
        return when (typedValue.type) {
            TypedValue.TYPE_DIMENSION ->
                TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
            in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> typedValue.data
            else -> typedValue.resourceId.takeIf { it != 0 } ?: typedValue.data
        }
    }

    /**
     * The value as a colour int. A colour resource given by reference (a colour state list too)
     * gives its default colour.
     */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int?): Int? {
        val typedValue = getTypedValue(context, attr) ?: return null
        return when {
            typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> typedValue.data
            typedValue.resourceId != 0 -> ContextCompat.getColor(context, typedValue.resourceId)
            else -> null
        }
    }

    /**
     * The value as a dimension in pixels, or null when it is not a dimension.
     */
    @JvmStatic
    fun resolveDimension(context: Context, @AttrRes attr: Int?): Int? {
        val typedValue = getTypedValue(context, attr) ?: return null
        return if (typedValue.type == TypedValue.TYPE_DIMENSION) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else {
            null
        }
    }

    /**
     * The drawable the value refers to; a plain colour value gives a ColorDrawable.
     */
    @JvmStatic
    fun resolveDrawable(context: Context, @AttrRes attr: Int?): Drawable? {
        val typedValue = getTypedValue(context, attr) ?: return null
        return when {
            typedValue.resourceId != 0 -> AppCompatResources.getDrawable(context, typedValue.resourceId)
            typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT ->
                ColorDrawable(typedValue.data)
            else -> null
        }
    }

    /**
     * The resource id the value refers to (a style, a font, a drawable), 0 when there is none.
     */
    @JvmStatic
    fun resolveResourceId(context: Context, @AttrRes attr: Int?): Int =
        getTypedValue(context, attr)?.resourceId ?: 0

    @JvmStatic
    fun resolveAttribute(context: Context, @AttrRes attr: Int?): Int = resolve(context, attr)

    @JvmStatic
    fun resolveInt(context: Context, @AttrRes attr: Int?): Int? =
        getTypedValue(context, attr)?.let { resolve(context, attr) }

    @JvmStatic
    fun resolveInteger(context: Context, @AttrRes attr: Int?): Int? =
        getTypedValue(context, attr)?.let { resolve(context, attr) }

    @JvmStatic
    fun getValue(context: Context, @AttrRes attr: Int?): Int = resolve(context, attr)

    @JvmStatic
    fun getAttributeValue(context: Context, @AttrRes attr: Int?): Int? =
        getTypedValue(context, attr)?.let { resolve(context, attr) }

    @JvmStatic
    fun getIntAttr(context: Context, @AttrRes attr: Int?): Int? =
        getTypedValue(context, attr)?.let { resolve(context, attr) }

    @JvmStatic
    fun getStyleRes(context: Context, @AttrRes attr: Int?): Int = resolveResourceId(context, attr)

    @JvmStatic
    fun getDimension(context: Context, @AttrRes attr: Int?): Int? = resolveDimension(context, attr)

    @JvmStatic
    fun getDimensionOrNull(context: Context, @AttrRes attr: Int?): Int? = resolveDimension(context, attr)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, @AttrRes attr: Int?): Int? = resolveDimension(context, attr)

    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int?): Int? = resolveColor(context, attr)

    @JvmStatic
    fun getColorOrNull(context: Context, @AttrRes attr: Int?): Int? = resolveColor(context, attr)

    @JvmStatic
    fun getColorAttr(context: Context, @AttrRes attr: Int?): Int? = resolveColor(context, attr)

    @JvmStatic
    fun getDrawable(context: Context, @AttrRes attr: Int?): Drawable? = resolveDrawable(context, attr)
}
