package com.evvetia.domi.notificationapi.shared;

/**
 * Déclaration des constantes associées aux chemins REST.
 */
public interface NotificationApiPaths {
    /**
     * Chemin REST racine associé à l'api notificationapi Public.
     */
    String API_PUBLIC = "/notificationapi/";

    /**
     * Préfixe associé à la v1 de l'api.
     */
    String V1 = "v1";
	
    /**
     * Préfixe associé à la v2 de l'api.
     */
    String V2 = "v2";

    /**
     * Préfixe associé à OAuth.
     */
    String OAUTH = "oauth";
}
