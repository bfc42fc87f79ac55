package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

import timber.log.Timber;

/**
 * Cache les typefaces
 */
public class TypeFaces {

    /** Cache en memoire des typefaces. */
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    /**
     * Renvoie une typeface personnalisee
     * @param context Le context de l'activite.
     * @param assetName Le nom de la typeface dans assets.
     * @return La typeface, null si introuvable.
     */
    public static Typeface getTypeFace(Context context, String assetName) {
        // The lock covers the check-then-put, so each asset is loaded at most once across threads.
        // Failures are not cached: a missing asset is retried on every call and returns null each
        // time.
        synchronized (cache) {
            if (!cache.containsKey(assetName)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetName);
                    cache.put(assetName, t);
                } catch (Exception e) {
                    Timber.e(e, "Typeface non chargee.");
                    return null;
                }
            }
            return cache.get(assetName);
        }
    }
}
