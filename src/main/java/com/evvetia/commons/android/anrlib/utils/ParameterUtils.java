/*
 * Validates input parameters: a failing check logs the given message and throws
 * IllegalArgumentException carrying that same message.
 */
package com.evvetia.commons.android.anrlib.utils;

import timber.log.Timber;

/**
 * Utilitaire sur les parametres d'entree
 */
public class ParameterUtils {

    public static void checkNonEmpty(String param, String nullMessage) {
        checkNullData(param, nullMessage);
        // The null check runs first, so trim() never sees null; a whitespace-only string such as "
        // " is rejected as well.
        if (param.trim().isEmpty()) {
            Timber.e(nullMessage);
            throw new IllegalArgumentException(nullMessage);
        }
    }

    public static void checkNullData(Object data, String nullMessage) {
        if (data == null) {
            Timber.e(nullMessage);
            throw new IllegalArgumentException(nullMessage);
        }
    }
}
