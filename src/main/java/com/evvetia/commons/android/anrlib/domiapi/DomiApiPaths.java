package com.evvetia.commons.android.anrlib.domiapi;

public interface DomiApiPaths {
    /**
     * Constante publique sous forme de chemin vers le service générique
     */
    String FRONT_JSON_SERVICE_PATH = "/json/";

    /**
     * Constante publique correspondant à la catégorie "Espace privé"
     */
    String USER_CATEGORY = "edr/";

    /**
     * Constante publique sous forme de chemin vers le service générique sous oauth
     */
    String FRONT_OAUTH_JSON_SERVICE_PATH = "/oauth" + FRONT_JSON_SERVICE_PATH;

    /**
     * Liste des services utilisés dans l'applications
     */
    String INFOS_PERSON = "infosPerson";
    /**
     * Each part already ends with a slash, so plain concatenation gives
     * "/oauth/json/edr/infosPerson".
     */
    String INFOS_PERSON_OAUTH_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + DomiApiPaths.USER_CATEGORY + INFOS_PERSON;
    String MODIFY_COORD = "modifierCoord";
    String MODIFY_COORD_OAUTH_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + USER_CATEGORY + MODIFY_COORD;
    String INFOS_PERSON_COORD = "infosPersonCoord";
    String INFOS_PERSON_COORD_OAUTH_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + USER_CATEGORY + INFOS_PERSON_COORD;
    String MODIFY_PASSWORD = "modifyPassword";
    /**
     * USER_CATEGORY is left out here, giving "/oauth/json/modifyPassword".
     */
    String MODIFY_PASSWORD_OAUTH_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + MODIFY_PASSWORD;
    /**
     * These two begin with a slash and are not joined to any prefix in this interface.
     */
    String GET_OAUTH_TOKENS = "/getOAuthTokens";
    String DELETE_OAUTH_TOKEN = "/deleteOAuthToken";
    String GET_OAUTH_CHECK_ESPACE = "checkEspace";
    /**
     * Also built without USER_CATEGORY, giving "/oauth/json/checkEspace".
     */
    String GET_OAUTH_CHECK_ESPACE_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + GET_OAUTH_CHECK_ESPACE;
    String GET_OAUTH_ACCES_ABONNEMENT = "accesAbonnement";
    String GET_OAUTH_ACCES_ABONNEMENT_PATH = FRONT_OAUTH_JSON_SERVICE_PATH + GET_OAUTH_ACCES_ABONNEMENT;
}
