/*
 * Resolves Android resources and theme attributes for a ResourceProvider by trying each activity
 * from the ActivityHolder in turn and then the application context, returning the first result
 * whose call does not throw an Exception. The plain fetch methods wrap a single Context or
 * Resources call in onAllContext. The attribute methods go through resolveThemeAttribute, which
 * turns a failed lookup into false, and then check that the resolved TypedValue has the expected
 * type. The required variants also treat an empty result as an error that names the resource
 * entry.
 */
package com.evvetia.axolotl.android.common.implementations

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.Either
import org.koin.core.component.KoinComponent

internal class FrameworkRepository(
    private val appContext: Context,
    private val activityHolder: ActivityHolder
) : ResourceProvider, KoinComponent {

    // Runs the action on each activity, then on the application context, and returns the first success.
    private inline fun <T> onAllContext(crossinline action: Context.() -> T): T {
        // Activities come first, so their themes are tried before the application's. With no
        // activities, only the application context is tried.
        val contexts = activityHolder.getActivities() + appContext

        // Only the last failure is kept as the cause: if activities A and B and the application
        // context all fail, the cause is the application context's exception.
        var thrown: Exception? = null
        contexts.forEach {
            // The return inside forEach leaves onAllContext directly because forEach is inline. If
            // A fails and B succeeds, B's result is returned and the application context is never
            // tried.
            when (val result = onContext(it, action)) {
                is Either.Left -> {
                    thrown = result.value
                }
                is Either.Right -> return result.value
            }
        }

        throw IllegalStateException("Can't find context to execute action.", thrown)
    }

    /**
     * Only Exception is caught here; any other Throwable escapes both this method and
     * onAllContext.
     */
    private inline fun <T> onContext(
        context: Context,
        crossinline action: Context.() -> T
    ): Either<Exception, T> {
        return try {
            Either.Right(context.action())
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    override fun fetchColor(id: Int): Int = onAllContext {
        ResourcesCompat.getColor(resources, id, theme)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun fetchDrawable(id: Int, vararg args: Any): Drawable? = onAllContext {
        getDrawable(id)
    }

    override fun fetchTypedArray(id: Int, vararg args: Any): TypedArray = onAllContext {
        resources.obtainTypedArray(id)
    }

    override fun fetchQuantityString(id: Int, quantity: Int, vararg args: Any): String =
        onAllContext {
            resources.getQuantityString(id, quantity, *args)
        }

    override fun fetchString(id: Int, vararg args: Any): String = onAllContext {
        getString(id, *args)
    }

    override fun fetchDimen(id: Int): Float = onAllContext {
        resources.getDimension(id)
    }

    override fun fetchInteger(id: Int): Int =
        onAllContext {
            resources.getInteger(id)
        }

    override fun fetchBoolean(id: Int): Boolean = onAllContext {
        resources.getBoolean(id)
    }

    fun fetchStringArray(id: Int, vararg args: Any): Array<String> = onAllContext {
        resources.getStringArray(id)
    }

    @SuppressLint("DiscouragedApi")
    fun fetchIdentifier(name: String, type: String, packageName: String): Int =
        onAllContext {
            resources.getIdentifier(name, type, packageName)
        }

    override fun fetchColorAttribute(colorAttr: Int): Int {
        val value = TypedValue()
        // Passing true for resolveRefs follows references to the final value, so an attribute
        // pointing at a color resource yields the color int itself. The range check accepts any
        // color-int type from the first to the last inclusive.
        check(resolveThemeAttribute(colorAttr, value, true)) { "Cannot resolve attribute" }
        require(!(value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT)) { "Attribute isn't a color" }
        return value.data
    }

    override fun fetchDrawableAttribute(drawableAttr: Int): Drawable? {
        val value = TypedValue()
        // Passing false for resolveRefs keeps the attribute as a reference, so value.data holds
        // the drawable's resource id, which fetchDrawable then loads.
        check(resolveThemeAttribute(drawableAttr, value, false)) { "Cannot resolve attribute" }
        require(value.type == TypedValue.TYPE_REFERENCE) { "Attribute isn't a reference" }

        // A data value of 0 is not a valid resource id, so null is returned instead of attempting
        // a lookup.
        if (value.data == 0) return null

        return fetchDrawable(value.data)
    }


    override fun fetchRequiredString(id: Int, vararg args: Any): String {
        // An empty string counts as missing, and the error names the resource entry looked up on
        // the application context.
        return onAllContext { getString(id, *args) }.ifEmpty {
            throw UnoverriddenResourceError(appContext.resources.getResourceEntryName(id))
        }
    }

    fun fetchDimenAttribute(dimenAttr: Int): Float {
        val value = TypedValue()
        check(resolveThemeAttribute(dimenAttr, value, true)) { "Cannot resolve attribute" }
        require(value.type == TypedValue.TYPE_DIMENSION) { "Attribute isn't a dimension" }
        // The value is converted with the system display metrics, not those of the context that
        // resolved the attribute.
        return value.getDimension(Resources.getSystem().displayMetrics)
    }

    fun fetchStringAttribute(stringAttr: Int): CharSequence {
        val value = TypedValue()
        check(resolveThemeAttribute(stringAttr, value, true)) { "Cannot resolve attribute" }
        require(value.type == TypedValue.TYPE_STRING) { "Attribute isn't a string" }
        return value.string
    }

    fun fetchThemedResource(attr: Int, typedValue: TypedValue, resolveRefs: Boolean) {
        // check turns a false from resolveAttribute into an exception, so onAllContext moves on to
        // the next context's theme. typedValue is filled in place and nothing is returned.
        onAllContext { check(theme.resolveAttribute(attr, typedValue, resolveRefs)) { "Cannot resolve attribute" } }
    }

    override fun resolveThemeAttribute(
        attr: Int,
        typedValue: TypedValue,
        resolveRefs: Boolean
    ): Boolean {
        // Any exception, including the IllegalStateException from onAllContext when no theme
        // resolves the attribute, becomes false here.
        var result = false
        try {
            fetchThemedResource(attr, typedValue, resolveRefs)
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    fun fetchRequiredQuantityString(id: Int, quantity: Int, vararg args: Any): String {
        return fetchQuantityString(id, quantity, *args).ifEmpty {
            // Thrown inside onAllContext; as an Error it is not caught there and reaches the caller.
            onAllContext { throw UnoverriddenResourceError(resources.getResourceEntryName(id)) }
        }
    }

    fun fetchRequiredStringArray(id: Int, vararg args: Any): Array<String> {
        // An empty array counts as missing, just as an empty string does in fetchRequiredString.
        return onAllContext { fetchStringArray(id, *args) }.ifEmpty {
            onAllContext { throw UnoverriddenResourceError(resources.getResourceEntryName(id)) }
        }
    }
}
