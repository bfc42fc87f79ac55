package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Utilitaires pour la manipulation du styles
 */
public class StyleUtils {

    /**
     * A partir de la vue, styler le layout.
     * @param activity l'activite
     * @param themeId le theme a utiliser
     * @return la vue styler d'un nouveau theme
     */
    public static View getThemeWrappedFragmentView(final FragmentActivity activity, final LayoutInflater inflater,
                                                   final ViewGroup container, final int themeId, final int viewLayout) {
        // Cloning the inflater with a themed context applies themeId to this layout only; the
        // activity theme is untouched.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(activity, themeId);
        LayoutInflater customInflater = inflater.cloneInContext(contextWrapper);
        // attachToRoot is false, so the caller, typically a fragment, attaches the view to
        // container itself.
        return customInflater.inflate(viewLayout, container, false);
    }

    /**
     * Permet d'attribuer une fonte personnalisee à un textview.
     * @param view La vue qui va recevoir la fonte.
     * @param context Le context de l'activite.
     * @param typeFace Le nom de la fonte à appliquer.
     */
    public static void setCustomFont(TextView view, Context context, String typeFace) {
        // Skipped in the layout editor preview, where assets are not loaded. If the typeface
        // cannot be loaded, null is passed to setTypeface.
        if (!view.isInEditMode()) {
            view.setTypeface(TypeFaces.getTypeFace(context, typeFace));
        }
    }
}
