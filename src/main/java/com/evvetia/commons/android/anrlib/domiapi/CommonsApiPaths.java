package com.evvetia.commons.android.anrlib.domiapi;

/**
 * Contient les paths des services spécifiques aux applications
 */

public interface CommonsApiPaths {

    /**
     * Constante publique sous forme de chemin vers le service permettant la récupération d'un accessToken via OAuth
     */
    String FRONT_OAUTH_SERVICE_PATH = "/oauth";

    /**
     * Unlike FRONT_OAUTH_SERVICE_PATH, this constant and FRONT_PRIVATE_PATH carry no slash.
     */
    String HABILITATION_CON = "con";

    /**
     * Constante publique correspondant à la catégorie "Espace privé"
     */
    String FRONT_PRIVATE_PATH = "prive";

}
