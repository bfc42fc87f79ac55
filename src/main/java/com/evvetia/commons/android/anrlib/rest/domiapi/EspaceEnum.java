package com.evvetia.commons.android.anrlib.rest.domiapi;

/**
 * Names must match the server's espace strings exactly, as they are read with valueOf.
 */
public enum EspaceEnum {

    /**
     * Espace particulier
     */
    PART,

    /**
     * Espace profession indépendante
     */
    PRO,

    /**
     * Espace association
     */
    ASSO,

    /**
     * Espace agricole
     */
    AGRI,

    /**
     * Espace jeune
     */
    JEUNE
}
