package com.evvetia.phenix.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes

/*
 * Context shortcuts for ThemeAttributeResolver, named as their callers name them. Each returns
 * null (or 0 for a resource id) when the theme does not define the attribute.
 */

fun Context.resolveColor(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveColor(this, attr)

fun Context.resolveColorAttribute(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveColor(this, attr)

fun Context.getAttrColor(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveColor(this, attr)

/** A colour or any other plain number the attribute holds. */
fun Context.resolveNumber(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveInt(this, attr)

fun Context.resolveDrawable(@AttrRes attr: Int?): Drawable? = ThemeAttributeResolver.resolveDrawable(this, attr)

fun Context.getAttrDrawable(@AttrRes attr: Int?): Drawable? = ThemeAttributeResolver.resolveDrawable(this, attr)

fun Context.getDrawableFromAttr(@AttrRes attr: Int?): Drawable? = ThemeAttributeResolver.resolveDrawable(this, attr)

fun Context.resolveDrawableRes(@AttrRes attr: Int?): Int = ThemeAttributeResolver.resolveResourceId(this, attr)

fun Context.resolveResourceId(@AttrRes attr: Int?): Int = ThemeAttributeResolver.resolveResourceId(this, attr)

fun Context.getAttributeResourceId(@AttrRes attr: Int?): Int = ThemeAttributeResolver.resolveResourceId(this, attr)

/** A dimension in pixels, a colour or an integer, as ThemeAttributeResolver.resolve reads it. */
fun Context.resolveAttribute(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveInt(this, attr)

fun Context.resolveInt(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveInt(this, attr)

fun Context.getAttrInt(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveInt(this, attr)

fun Context.resolveDimensionAttr(@AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveDimension(this, attr)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, @AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveColor(context, attr)

@JvmName("resolveDrawableOf")
fun resolveDrawable(context: Context, @AttrRes attr: Int?): Drawable? =
    ThemeAttributeResolver.resolveDrawable(context, attr)

fun resolveDimension(context: Context, @AttrRes attr: Int?): Int? = ThemeAttributeResolver.resolveDimension(context, attr)

/** The font resource id the attribute refers to, for ResourcesCompat.getFont. */
fun resolveFont(context: Context, @AttrRes attr: Int?): Int = ThemeAttributeResolver.resolveResourceId(context, attr)
