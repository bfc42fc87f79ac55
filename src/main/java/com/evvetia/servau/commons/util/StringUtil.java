package com.evvetia.servau.commons.util;

import java.text.Normalizer;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Removes the accents: "Hélène" gives "Helene". Null stays null.
     */
    public static String sansAccent(String value) {
        if (value == null) {
            return null;
        }
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
