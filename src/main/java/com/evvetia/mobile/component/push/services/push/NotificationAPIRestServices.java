/*
 * Builds HTTP requests for the notification API, grouped into three nested classes: feature
 * settings, installed applications and devices. Each nested instance is created through its
 * newInstance factory with an Android Context, which it hands to QueryBuilder.newDefault for every
 * request. Every method reads the base URL from AndroidHttpLib's HTTP context at call time,
 * appends a path built from Constantes, sets the HTTP method and the JSON content type, usually
 * attaches the OAuth token, and returns the configured QueryBuilder to the caller.
 * ParametragesFonctionnalites.recuperer also reads the application code from AndroidPushLib's
 * application context, so that context must be available before it is called.
 */
package com.evvetia.mobile.component.push.services.push;

import android.content.Context;

import com.evvetia.domi.notificationapi.shared.model.v2.appareil.Appareil;
import com.evvetia.domi.notificationapi.shared.model.v2.application.ApplicationInstallee;
import com.evvetia.domi.notificationapi.shared.model.v2.application.UpdateInstalledApplicationRequest;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.ParametrageFonctionnalite;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.push.AndroidPushLib;
import com.evvetia.mobile.component.push.constants.Constantes;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The type Notification API rest services.
 */
public class NotificationAPIRestServices {

    /**
     * The type Parametrages fonctionnalites.
     */
    public static class ParametragesFonctionnalites {

        /**
         * Kept for the life of this instance and passed to each QueryBuilder.newDefault call
         * below.
         */
        private Context context;

        /**
         * Private, so newInstance is the only way to get an instance.
         */
        private ParametragesFonctionnalites(final Context context) {
            this.context = context;
        }

        /**
         * Cree un parametrage d'une fonctionnalite
         * @param token
         * @param request
         * @return
         */
        public QueryBuilder creer(final OauthToken token, final ParametrageFonctionnalite request) {
            // The base URL is read again on every call, so a change to the HTTP context's
            // notification API URL applies to the next request built.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL;

            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(request);
        }

        /**
         * Modifie le statut push d'un parametrage.
         * @param token
         * @param idParametrage
         * @return
         */
        public QueryBuilder modifierFonctionnalite(final OauthToken token, final String idParametrage, final boolean statutGlobal) {

            // With idParametrage "42" this gives base +
            // "/notificationapi/v2/oauth/parametrages-fonctionnalites/42/modification-statut-push".
            // The id is concatenated as is, with no encoding, so a null id becomes the text "null"
            // in the path.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL +Constantes.SEPARATOR +
                    idParametrage +Constantes.V2_PUSH_MODIFICATION_URL;

            // The boolean itself is the JSON body; the path alone tells the server which status is
            // being changed.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(statutGlobal);
        }

        /**
         * Modifie le statut global d'un parametrage.
         * @param token
         * @param idParametrage
         * @return
         */
        public QueryBuilder modifierStatutGlobal (final OauthToken token, final String idParametrage, final boolean statutGlobal) {

            // Same shape as modifierFonctionnalite, but the path ends with
            // "/modification-statut-global", so for id "42" it is
            // ".../parametrages-fonctionnalites/42/modification-statut-global".
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL +Constantes.SEPARATOR +
                    idParametrage +Constantes.V2_STATUT_MODIFICATION_URL;

            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(statutGlobal);
        }

        /**
         * Recupere les parametrages pour l'application;
         * @param token
         * @param enumFonctionnalite
         * @return
         */
        public QueryBuilder recuperer (final OauthToken token, final String enumFonctionnalite) {
            // GET on the same collection path that creer posts to; filtering is done only through
            // the optional query parameters added below.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL;

            final QueryBuilder builder = QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.GET)
                    .contentType("application/json")
                    .oAuthToken(token);

            // The application code comes from the push library's application context; when it is
            // null, empty or whitespace, StringUtils.isNotBlank is false and the enumApplication
            // parameter is left out instead of being sent empty.
            if (StringUtils.isNotBlank(AndroidPushLib.getApplicationContext().getApplicationCode())) {
                builder.param(Constantes.ENUM_APPLICATION, AndroidPushLib.getApplicationContext().getApplicationCode());
            }

            // Same rule for the feature filter: a null, empty or whitespace enumFonctionnalite
            // adds no enumFonctionnalite parameter.
            if (StringUtils.isNotBlank(enumFonctionnalite)) {
                builder.param(Constantes.ENUM_FONCTIONNALITE, enumFonctionnalite);
            }

            // Returns the builder configured above, with zero, one or both filter parameters
            // depending on the two checks.
            return builder;
        }

        /**
         * New instance parametrages fonctionnalites.
         *
         * @param context the context
         * @return the parametrages fonctionnalites
         */
        public static ParametragesFonctionnalites newInstance(final Context context) {
            // Only way to build an instance; the given Context is used for every request this
            // instance makes.
            return new ParametragesFonctionnalites(context);
        }

    }

    /**
     * The type Applications installees.
     */
    public static class ApplicationsInstallees {

        /**
         * Kept for the life of this instance and passed to each QueryBuilder.newDefault call
         * below.
         */
        private Context context;

        /**
         * Private, so newInstance is the only way to get an instance.
         */
        private ApplicationsInstallees(final Context context) {
            this.context = context;
        }

        /**
         * Cree une applic installee.
         * @param token
         * @param request
         * @return
         */
        public QueryBuilder creer(final OauthToken token, final ApplicationInstallee request) {
            // POST to the OAuth collection path, with the ApplicationInstallee serialized as the
            // JSON body.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_OAUTH_URL;

            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(request);
        }

        /**
         * Recupere les applications installees par la valeur du token.
         *
         * @param token       the token
         * @param valeurToken the valeur token
         * @return the query builder
         */
        public QueryBuilder getApplications(final OauthToken token, final String valeurToken) {
            // Uses the path without the "/oauth" segment, unlike creer and the modifier methods,
            // while still attaching the OAuth token below.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_URL;

            // The token value is sent as the valeurToken query parameter rather than in the path
            // or body.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.GET)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .param("valeurToken", valeurToken);
        }

        /**
         * Modifier appareil id query builder.
         *
         * @param token      the token
         * @param idApplic   the id applic
         * @param idAppareil the id appareil
         * @return the query builder
         */
        public QueryBuilder modifierAppareilId(final OauthToken token, final String idApplic, final String idAppareil) {

            // With idApplic "7" this gives base +
            // "/notificationapi/v2/oauth/applications-installees/7/modification-appareil"; the id
            // is concatenated without encoding.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_OAUTH_URL +Constantes.SEPARATOR +
                    idApplic +Constantes.V2_APPAREIL_MODIFICATION_URL;

            // The device id string alone is the JSON body.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(idAppareil);
        }

        /**
         * Modifier codes acces query builder.
         *
         * @param token      the token
         * @param idApplic   the id applic
         * @param codesAcces the codes acces
         * @return the query builder
         */
        public QueryBuilder modifierCodesAcces(final OauthToken token, final String idApplic, final List<String> codesAcces) {
            // Path ends with "/modification-acces", for example
            // ".../applications-installees/7/modification-acces" when idApplic is "7".
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_OAUTH_URL +Constantes.SEPARATOR +
                    idApplic +Constantes.V2_ACCES_MODIFICATION_URL;

            // The whole list is posted as the JSON body, so an empty list is sent as it is.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(codesAcces);
        }

        /**
         * Modifier valeur token query builder.
         *
         * @param token      the token
         * @param idApplic   the id applic
         * @param valueToken the value token
         * @return the query builder
         */
        public QueryBuilder modifierValeurToken(final OauthToken token, final String idApplic, final String valueToken) {
            // Path ends with "/modification-valeur-token"; the new token value is the JSON body.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_OAUTH_URL +Constantes.SEPARATOR +
                    idApplic +Constantes.V2_TOKEN_MODIFICATION_URL;


            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(valueToken);
        }

        /**
         * Recupere les applications;
         * @param token
         * @param applicationCode
         * @return
         */
        public QueryBuilder recuperer (final OauthToken token, final String applicationCode) {
            // GET on the OAuth collection path, the same path creer posts to.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_OAUTH_URL;

            // The applicationCode argument is sent under the query parameter name valeurToken.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.GET)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .param("valeurToken", applicationCode);
        }

        /**
         * Sur appel on a besoin de pouvoir changer le token
         *
         * @param applicationInstalleeId
         * @param request
         * @return
         */
        public QueryBuilder updateTokenValue (final String applicationInstalleeId, final UpdateInstalledApplicationRequest request) {
            // With id "7" this gives base + "/notificationapi/v2/applications-installees/7/token",
            // on the path without the "/oauth" segment.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() +
                    Constantes.V2_APPLICATIONS_INSTALLEES_URL +Constantes.SEPARATOR +
                    applicationInstalleeId+ Constantes.V2_TOKEN_FIREBASE_REFRESH;

            // PUT with the request as JSON body; this method takes no OauthToken and calls no
            // oAuthToken, so it sets no token itself.
            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.PUT)
                    .contentType("application/json")
                    .jsonPut(request);
        }

        /**
         * New instance applications installees.
         *
         * @param context the context
         * @return the applications installees
         */
        public static ApplicationsInstallees newInstance(final Context context) {
            return new ApplicationsInstallees(context);
        }

    }

    /**
     * The type Appareils.
     */
    public static class Appareils {

        /**
         * Kept for the life of this instance and passed to each QueryBuilder.newDefault call
         * below.
         */
        private Context context;

        /**
         * Private, so newInstance is the only way to get an instance.
         */
        private Appareils(final Context context) {
            this.context = context;
        }

        /**
         * Cree un appareil.
         * @param token
         * @param request
         * @return
         */
        public QueryBuilder creer(final OauthToken token, final Appareil request) {
            // POST to "/notificationapi/v2/oauth/appareils" with the Appareil serialized as the
            // JSON body.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() + Constantes.V2_APPAREILS_URL;

            return QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.POST)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .jsonPost(request);
        }

        /**
         * Recupere un appareil.
         * @param token
         * @param idVendeur
         * @param numeroSerie
         * @param modele
         * @param codeEfs
         * @return
         */
        public QueryBuilder recuperer (final OauthToken token, final String idVendeur, final String numeroSerie, final String modele, final String codeEfs) {
            // Same path as creer, read with GET; the device is picked out by the four query
            // parameters below.
            final String url = AndroidHttpLib.getHttpContext().getNotificationApiUrl() + Constantes.V2_APPAREILS_URL;

            // All four parameters are added on every call, blank or not, unlike
            // ParametragesFonctionnalites.recuperer, which leaves blank filters out.
            final QueryBuilder queryBuilder= QueryBuilder.newDefault(context)
                    .url(url)
                    .method(QueryBuilder.HttpMethod.GET)
                    .contentType("application/json")
                    .oAuthToken(token)
                    .param ("idVendeur", idVendeur)
                    .param ("numeroSerie", numeroSerie)
                    .param ("modele", modele)
                    .param ("codeEfs", codeEfs);
            return queryBuilder;
        }

        /**
         * New instance appareils.
         *
         * @param context the context
         * @return the appareils
         */
        public static Appareils newInstance(final Context context) {
            // Only way to build an instance; the given Context is used for every request this
            // instance makes.
            return new Appareils(context);
        }

    }

}
