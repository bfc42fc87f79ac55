package com.evvetia.mobile.component.push.constants;

/**
 * The type Constantes.
 */
public final class Constantes {

    /**
     * Separateur de l'url
     */
    public static final String SEPARATOR = "/";

    /**
     * The constant V2_TOKEN_FIREBASE_REFRESH.
     */
    public static final String V2_TOKEN_FIREBASE_REFRESH = SEPARATOR + "token";

    /**
     * The constant V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL.
     */
    public static final String V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL = "/notificationapi/v2/oauth/parametrages-fonctionnalites";

    /**
     * The constant V2_APPLICATIONS_INSTALLEES_OAUTH_URL.
     */
    public static final String V2_APPLICATIONS_INSTALLEES_OAUTH_URL = "/notificationapi/v2/oauth/applications-installees";

    /**
     * The constant V2_APPLICATIONS_INSTALLEES_URL.
     */
    public static final String V2_APPLICATIONS_INSTALLEES_URL = "/notificationapi/v2/applications-installees";

    /**
     * The constant V2_APPAREILS_URL.
     */
    public static final String V2_APPAREILS_URL = "/notificationapi/v2/oauth/appareils";

    /**
     * The constant V2_PUSH_MODIFICATION_URL.
     */
    public static final String V2_PUSH_MODIFICATION_URL = SEPARATOR + "modification-statut-push";

    /**
     * The constant V2_STATUT_MODIFICATION_URL.
     */
    public static final String V2_STATUT_MODIFICATION_URL = SEPARATOR + "modification-statut-global";

    /**
     * The constant V2_TOKEN_MODIFICATION_URL.
     */
    public static final String V2_TOKEN_MODIFICATION_URL = SEPARATOR + "modification-valeur-token";

    /**
     * The constant V2_APPAREIL_MODIFICATION_URL.
     */
    public static final String V2_APPAREIL_MODIFICATION_URL = SEPARATOR + "modification-appareil";

    /**
     * The constant V2_ACCES_MODIFICATION_URL.
     */
    public static final String V2_ACCES_MODIFICATION_URL = SEPARATOR + "modification-acces";

    /**
     * The constant V2_SERIAL_NUMBER_MODIFICATION_URL.
     */
    public static final String V2_SERIAL_NUMBER_MODIFICATION_URL = SEPARATOR + "serial";


    /**
     * The constant APPLICATION_CODE_MOYEN_DE_PAIEMENT.
     */
    public static final String APPLICATION_CODE_MOYEN_DE_PAIEMENT = "MPAY";

    /**
     * The constant APPLICATION_CODE_PART.
     */
    public static final String APPLICATION_CODE_PART = "PART";

    /**
     * The constant APPLICATION_CODE_PRO.
     */
    public static final String APPLICATION_CODE_PRO = "PRO";

    /**
     * The constant ENUM_APPLICATION.
     */
    public static final String ENUM_APPLICATION = "enumApplication";

    /**
     * The constant ENUM_FONCTIONNALITE.
     */
    public static final String ENUM_FONCTIONNALITE = "enumFonctionnalite";


    /**
     * The constant APPLICATION_ID.
     */
    public static final String APPLICATION_ID = "application_id";

    /**
     * The constant SUBSCRIPTION_SUCCEED_KEY.
     */
    public static final String SUBSCRIPTION_SUCCEED_KEY = "SUBSCRIPTION_SUCCEED_";

    /**
     * The constant FCM_HELPER_KEY.
     */
    public static final String FCM_HELPER_KEY = "FCMHelper";

    /**
     * Constructeur prive
     */
    private Constantes() {

    }

}
