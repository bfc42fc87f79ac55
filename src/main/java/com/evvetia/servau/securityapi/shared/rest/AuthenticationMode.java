package com.evvetia.servau.securityapi.shared.rest;

import java.util.Arrays;

public enum AuthenticationMode {
    NONE,
    XCANAL,
    PASSWORD,
    CHALLENGE;

    /**
     * Compare le nom de l'enum avec la chaine donnée
     * @param name Nom à comparer
     * @param authMode Enum à tester
     * @return True si le nom matche (sensible à la casse)
     */
    public static boolean matchesName(String name, AuthenticationMode authMode) {
        // A null name gives false. A null authMode throws NullPointerException.
        return authMode.name().equals(name);
    }

    /**
     * Unlike EnrollmentType.fromValue, this returns null for an unknown name, a null name or a
     * different case.
     */
    public static AuthenticationMode getFromString(String modeAuth) {
        return Arrays.stream(AuthenticationMode.values()).filter(authenticationMode -> authenticationMode.name().equals(modeAuth)).findFirst()
                .orElse(null);
    }
}
