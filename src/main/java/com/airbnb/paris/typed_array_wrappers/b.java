/*
 * Abstract accessors read by integer index, returning booleans, ints, floats, color state lists,
 * drawables, text and a typeface. Alongside them is a shared set a of the null_ resource ids from
 * six resource types.
 */
package com.airbnb.paris.typed_array_wrappers;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.axabanque.fr.R;

import java.util.Set;

import kotlin.collections.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class b {
    @NotNull
    public static final Set<Integer> a = p.j(new Integer[]{R.anim.null_, R.array.null_, R.color.null_, R.drawable.null_, R.font.null_, R.string.null_});

    public abstract boolean a(int i);

    @Nullable
    public abstract ColorStateList b(int i);

    public abstract int c(int i);

    @Nullable
    public abstract Drawable d(int i);

    public abstract float e(int i);

    /**
     * Unlike every other accessor here, f takes no index.
     */
    @Nullable
    public abstract Typeface f();

    public abstract int g(int i);

    public abstract int h(int i);

    public abstract int i(int i);

    @Nullable
    public abstract CharSequence j(int i);

    public abstract boolean k(int i);
}
