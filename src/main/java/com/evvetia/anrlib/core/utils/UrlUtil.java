/*
 * Joins path fragments into one URL with exactly one separating slash added where a fragment lacks
 * it.
 */
package com.evvetia.anrlib.core.utils;

import java.io.StringWriter;

/**
 * Some util Url methods.
 */
public final class UrlUtil {

    /**
     * Concatenate path parts not null.
     *
     * @param pathParts parts to concatenate
     * @return url string
     */
    public static final String makeUrl(final String... pathParts) {
        if (pathParts == null || (pathParts.length == 1 && pathParts[0] == null)) {
            throw new IllegalArgumentException();
        }
        final StringWriter sb = new StringWriter();
        for (int i = 0; i < pathParts.length; i++) {
            String part = pathParts[i].trim();
            if (i > 0 && !part.startsWith("/")) {
                part = "/" + part;
            }
            if (i < (pathParts.length - 1) && part.endsWith("/")) {
                part = part.replaceFirst("([^:])/+$", "$1");
            }
            sb.append(part);
        }

        return sb.toString();
    }

}
