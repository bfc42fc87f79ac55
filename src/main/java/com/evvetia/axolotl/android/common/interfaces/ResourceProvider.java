/*
 * Reads app resources and theme attributes by id: colors, booleans, integers, dimensions, strings,
 * plurals, drawables and typed arrays. Strings and some other lookups take varargs parameters, and
 * the attribute methods resolve values against the current theme.
 */
package com.evvetia.axolotl.android.common.interfaces;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceProvider {

  /**
   * Takes a color resource id and returns the resolved color as an int.
   */
  int fetchColor(@ColorRes int id);

  boolean fetchBoolean(@BoolRes int id);

  int fetchInteger(@IntegerRes int id);

  float fetchDimen(@DimenRes int id);

  @NotNull
  String fetchString(@StringRes int id, @NotNull Object... parameters);

  @NotNull
  String fetchRequiredString(@StringRes int id, @NotNull Object... parameters);

  /**
   * The count selects the plural form, and parameters fill the format arguments.
   */
  @NotNull
  String fetchQuantityString(@PluralsRes int id, int count,
      @NotNull Object... parameters);

  @Nullable
  Drawable fetchDrawable(@DrawableRes int id, @NotNull Object... parameters);

  @NotNull
  TypedArray fetchTypedArray(@ArrayRes int id, @NotNull Object... parameters);

  /**
   * Writes the resolved attribute into outValue and returns whether it resolved; resolveRefs asks
   * for references to be followed to their final value.
   */
  boolean resolveThemeAttribute(@AttrRes int id, @NotNull TypedValue outValue,
      boolean resolveRefs);

  /**
   * Returns a packed ARGB color int read from a theme attribute.
   */
  @ColorInt
  int fetchColorAttribute(@AttrRes int id);

  @Nullable
  Drawable fetchDrawableAttribute(@AttrRes int id);
}
