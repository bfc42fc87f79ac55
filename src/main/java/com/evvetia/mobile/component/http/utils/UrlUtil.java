package com.evvetia.mobile.component.http.utils;

import java.io.StringWriter;

public final class UrlUtil {

    /**
     * Permet de construire une url à partir de plusieurs bouts d'url.
     * <p>Exemple d'un appel :
     * <p>
     *
     * <pre>{@code makeUrl("test", "choucroute", "truc/bidule/");}</pre>
     * <p>
     * Le résultat de cet appel est test/choucroute/truc/bidule/ : chaque bout d'url après le premier
     * est préfixé par un '/' si besoin, et les '/' de trailing sont supprimés sur tous les bouts
     * sauf le dernier, dont le slash trailing est conservé.</p>
     */
    public final static String makeUrl(String... fragments) {
        // Only a null array or a single null fragment is rejected here. A null among several
        // fragments fails at trim with a NullPointerException.
        if (fragments == null || (fragments.length == 1 && fragments[0] == null)) {
            throw new IllegalArgumentException();
        }

        StringWriter url = new StringWriter();
        for (int i = 0; i < fragments.length; i++) {
            // Trimmed first so surrounding spaces do not hide a leading or trailing slash.
            String fragment = fragments[i].trim();
            if (i > 0 && !fragment.startsWith("/")) {
                fragment = "/" + fragment;
            }

            if (i < (fragments.length - 1) && fragment.endsWith("/")) {
                url.append(fragment.replaceFirst("([^:])/+$", "$1"));
            } else {
                url.append(fragment);
            }
        }

        return url.toString();
    }
}
