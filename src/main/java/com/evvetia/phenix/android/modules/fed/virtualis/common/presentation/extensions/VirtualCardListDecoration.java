package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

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
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.virtualis_card_divider);
        // When the drawable lookup returns null, the default divider is kept and the divider is still
        // passed on.
        if (drawable != null) {
            divider.setDrawable(drawable);
        }

        view.addItemDecoration(divider);
    }
}
