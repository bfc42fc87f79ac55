package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t;

import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

/**
 * Extension to add divider on virtual card list.
 */
public final class VirtualCardListDecoration {
    /**
     * Each call builds a new divider and passes it to the view, so repeated calls pass one divider
     * per call.
     */
    public static final void addDivider(@NotNull RecyclerView view, @NotNull Context context) {
        t divider = new t(context);
        Object contextCompatField = androidx.core.content.a.a_8;
        Drawable drawable = androidx.core.content.a.c.b(context, R.drawable.virtualis_card_divider);
        // When the drawable lookup returns null, n is left as it was and the divider is still
        // passed on.
        if (drawable != null) {
            divider.n = drawable;
        }

        view.g(divider);
    }
}
