/*
 * Applies style attributes to a wrapped ViewGroup. d reads three boolean attributes from the typed
 * array and sets each view property only when that attribute is present. e ignores its input, and
 * b passes the style to a new b built from field b.
 */
package android.view;

import android.animation.LayoutTransition;

import androidx.collection.e;

import com.airbnb.paris.proxies.c;

public final class a extends com.airbnb.paris.a<c, ViewGroup> {
    @Override
    public final int[] c() {
        return e.m;
    }

    @Override
    public final void d(com.airbnb.paris.styles.a style, com.airbnb.paris.typed_array_wrappers.b typedArray) {
        // The resources are looked up but not used here.
        this.b.getContext().getResources();
        // True installs a new LayoutTransition and false clears it with null.
        if (typedArray.k(2)) {
            ((ViewGroup) this.a_8.a).setLayoutTransition(typedArray.a(2) ? new LayoutTransition() : null);
        }
        if (typedArray.k(0)) {
            ((ViewGroup) this.a_8.a).setClipChildren(typedArray.a(0));
        }
        if (typedArray.k(1)) {
            ((ViewGroup) this.a_8.a).setClipToPadding(typedArray.a(1));
        }
    }

    @Override
    public final void e(com.airbnb.paris.styles.a style, com.airbnb.paris.typed_array_wrappers.b typedArray) {
        this.b.getContext().getResources();
    }

    @Override
    public final void b(com.airbnb.paris.styles.a style) {
        new b(this.b).a(style);
    }

    public a(ViewGroup viewGroup) {
        super(new c(viewGroup));
    }
}
