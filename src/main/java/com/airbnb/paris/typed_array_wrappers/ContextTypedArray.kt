/*
 * Adapts a TypedArray to TypedArrayWrapper, giving fixed defaults for absent attributes (false, 0,
 * -1 or -1f) and, for the resource-backed getters and font, returning 0 or null when the
 * attribute's resource id is in TypedArrayWrapper.a; recycle releases the wrapped array.
 */
package com.airbnb.paris.typed_array_wrappers

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

internal class ContextTypedArray(private val context: Context, val typedArray: TypedArray) : TypedArrayWrapper() {

    override fun getBoolean(index: Int) = typedArray.getBoolean(index, false)

    override fun hasValue(index: Int) = typedArray.hasValue(index)

    override fun getResourceId(index: Int) = if (isUnsupported(index)) 0 else typedArray.getResourceId(index, 0)

    override fun getDimensionPixelSize(index: Int) = typedArray.getDimensionPixelSize(index, -1)

    override fun getText(index: Int) = if (isUnsupported(index)) null else typedArray.getText(index)

    override fun getFloat(index: Int) = typedArray.getFloat(index, -1f)

    override fun getInt(index: Int) = typedArray.getInt(index, -1)

    override fun getLayoutDimension(index: Int) = typedArray.getLayoutDimension(index, -1)

    override fun getColorStateList(index: Int)  = if (isUnsupported(index)) null else typedArray.getColorStateList(index)

    override fun getDrawable(index: Int) = if (isUnsupported(index)) null else typedArray.getDrawable(index)

    override val font: Typeface?
        get() {
            if (isUnsupported(24)) {
                return null
            }
            val fontId =
                typedArray.getResourceId(24, 0)

            // A zero id means index 24 is not a resource reference, so it is read as a family name
            // string; Typeface.create accepts a null name and then gives the default family.
            return if (fontId != 0) {
                ResourcesCompat.getFont(context, fontId)
            } else {
                val fontFamily = typedArray.getString(24)
                Typeface.create(fontFamily, Typeface.NORMAL)
            }
        }

    fun recycle() = typedArray.recycle()

    /**
     * The id is read with default 0, so plain values and absent attributes are checked as 0.
     */
    private fun isUnsupported(index: Int) = typedArray.getResourceId(index, 0) in TypedArrayWrapper.a
}
